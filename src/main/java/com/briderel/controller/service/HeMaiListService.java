/*
 * Serves placeholder joint-purchase lists. requestHeMaiPlaceholder runs HeMaiPlaceholderTask
 * through execute, and notifyHeMaiList passes the task's list and bean to each listener's
 * onHeMaiListLoaded.
 */
package com.briderel.controller.service;

import com.google.inject.Inject;
import callback.HeMaiListener;
import http.LotteryApi;
import com.briderel.model.HeMaiInfoBean;
import com.briderel.model.ReturnBean;

import java.util.List;

/**
 * 合买列表占位数据
 * 
 */
public class HeMaiListService extends BaseDataService<HeMaiListener> {

	@Inject LotteryApi httpCommonInterfance;

	/**
	 * 生成五条空的合买占位数据
	 */
	public void requestHeMaiPlaceholder() {
		execute(new HeMaiPlaceholderTask(this));
	}

	/**
	 * 回调
	 */
	final void notifyHeMaiList(List<HeMaiInfoBean> heMaiList, ReturnBean returnBean) {
		for (HeMaiListener l : listeners) {
			l.onHeMaiListLoaded(heMaiList, returnBean);
		}
	}
}
