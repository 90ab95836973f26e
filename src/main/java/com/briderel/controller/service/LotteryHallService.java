/*
 * Starts the two lottery hall loads through execute: requestHall runs LotteryTypeSortTask and
 * requestHomeIconConfig runs HomeIconConfigTask. Both report to the same listener set, the sort
 * list through onLoadResult and the icon config through onSaveResult.
 */
package com.briderel.controller.service;

import com.google.inject.Inject;
import callback.BaseDataListener;
import com.briderel.constants.LotteryManager;
import http.LotteryApi;
import com.briderel.model.BaseBean;

/**
 * 大厅界面的数据加载
 */
public class LotteryHallService extends BaseDataService<BaseDataListener> {

	@Inject LotteryApi httpCommonInterfance;
	/**
	 * LotteryTypeSortTask overwrites this manager's lotteryHallInfoMap and reads its
	 * lotnoLabelMap.
	 */
	@Inject LotteryManager lotteryManager;

	
	/**
	 * 大厅列表请求
	 */
	public void requestHall(final String tag) {
		execute(new LotteryTypeSortTask(this, tag));
	}

	/**
	 * 首页图标配置请求
	 */
	public void requestHomeIconConfig(final String tag) {
		execute(new HomeIconConfigTask(this, tag));
	}
	
	/**
	 * 回调
	 */
	final void notifyHomeIconConfigLoaded(BaseBean baseBean, String tag) {
		for(BaseDataListener l : listeners){
			l.onSaveResult(baseBean, tag);
		}
	}

	/**
	 * 回调
	 */
	final void notifyLotteryTypeSortLoaded(BaseBean baseBean, String tag) {
		for(BaseDataListener l : listeners){
			l.onLoadResult(baseBean, tag);
		}
	}
}
