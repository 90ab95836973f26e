/*
 * Starts three joint-purchase requests, each as a task through execute: the hall list
 * (HeMaiListTask), one join detail (JoinDetailTask) and a cancel (CancelTask). Each task calls
 * back into one of the three package-private notify methods here. They loop over listeners: list
 * results go to onHeMaiListLoaded, the detail to onJoinDetailLoaded and cancel replies to
 * onHeMaiOnly.
 */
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

	@Inject LotteryApi httpCommonInterfance;

	/**
	 * 请求合买列表
	 */
	public void requestHeMai(final String pageIndex, final String maxResult, final String lotNo,
			final String orderBy, final String orderDir, final String tag) {
		execute(new HeMaiListTask(this, pageIndex, maxResult, lotNo, orderBy, orderDir, tag));
	}

	/**
	 * 请求参与详情
	 */
	public void requestJoinDetail(final String id, final String userNo) {
		execute(new JoinDetailTask(this, id, userNo));
	}

	/**
	 * 请求撤销合买
	 */
	public void requestCancel(final String userNo, final String id, final String amount) {
		execute(new CancelTask(this, userNo, id, amount));
	}

	/**
	 * Receives the raw cancel reply bean whenever handleResult returned false, so listeners see
	 * every such reply whatever its error code.
	 */
	void notifyResultBean(ReturnBean bean) {
		for (HeMaiListener l : listeners) {
			l.onHeMaiOnly(bean);
		}
	}

	/**
	 * id is the first request argument, echoed back so a listener can match the detail to its
	 * request.
	 */
	void notifyJoinDetail(JoinDetatilBean detail, String id) {
		for (HeMaiListener l : listeners) {
			l.onJoinDetailLoaded(detail, id);
		}
	}

	void notifyHeMaiList(List<HeMaiInfoBean> list, ReturnBean bean) {
		for (HeMaiListener l : listeners) {
			l.onHeMaiListLoaded(list, bean);
		}
	}
}
