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
	@Inject LotteryManager lotteryManager;

	
	/**
	 * 大厅列表请求
	 */
	public void requestHall(final String hall) {
		execute(new LotteryTypeSortTask(this, hall));
	}

	/**
	 * 大厅状态改变请求
	 */
	public void requestHallStatus(final String hall) {
		execute(new HallInfoTask(this, hall));
	}
	
	/**
	 * 回调
	 */
	final void notifyFailure(BaseBean baseBean, String arg4) {
		for(BaseDataListener l : listeners){
			l.onSaveResult(baseBean, arg4);
		}
	}

	/**
	 * 回调
	 */
	final void notifySuccess(BaseBean baseBean, String arg4) {
		for(BaseDataListener l : listeners){
			l.onLoadResult(baseBean, arg4);
		}
	}
}
