package com.briderel.controller.service;

import com.google.inject.Inject;
import callback.HeMaiListener;
import http.LotteryApi;
import com.briderel.model.HeMaiInfoBean;
import com.briderel.model.JoinDetatilBean;
import com.briderel.model.ReturnBean;

import java.util.List;

/**
 * 合买界面数据加载服务
 * 包含合买列表、参与详情、撤销等接口
 */
public class HeMaiService extends BaseDataService<HeMaiListener> {

	/**
	 * Shared by the list, join-detail and cancel tasks, which reach it through the owner.
	 */
	@Inject LotteryApi httpCommonInterfance;

	/**
	 * 请求合买列表
	 */
	public void requestHeMai(final String arg1, final String arg2, final String arg3,
			final String arg4, final String arg5, final String arg6) {
		execute(new HeMaiListTask(this, arg1, arg2, arg3, arg4, arg5, arg6));
	}

	/**
	 * 请求参与详情
	 */
	public void requestJoinDetail(final String arg1, final String arg2) {
		execute(new JoinDetailTask(this, arg1, arg2));
	}

	/**
	 * 请求撤销合买
	 */
	public void requestCancel(final String arg1, final String arg2, final String arg3) {
		execute(new CancelTask(this, arg1, arg2, arg3));
	}

	/**
	 * Used by CancelTask to hand the raw result to onHeMaiOnly.
	 */
	void notifyResultBean(ReturnBean bean) {
		for (HeMaiListener l : listeners) {
			l.onHeMaiOnly(bean);
		}
	}

	/**
	 * arg1 is the first request argument, echoed back so a listener can match the detail to its
	 * request.
	 */
	void notifyJoinDetail(JoinDetatilBean detail, String arg1) {
		for (HeMaiListener l : listeners) {
			l.onJoinDetailLoaded(detail, arg1);
		}
	}

	/**
	 * The parsed list comes first, then the full bean so listeners can read its other fields.
	 */
	void notifyHeMaiList(List<HeMaiInfoBean> list, ReturnBean bean) {
		for (HeMaiListener l : listeners) {
			l.onHeMaiListLoaded(list, bean);
		}
	}
}
