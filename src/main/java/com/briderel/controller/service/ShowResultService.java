/*
 * Lets callers request miss values for a lottery: requestMissValue runs MissValueTask through
 * execute. The task's parsed bean comes back through notifyMissValue, which hands the bean and tag
 * to each SingleReturnListener's onResult.
 */
package com.briderel.controller.service;

import com.google.inject.Inject;
import callback.SingleReturnListener;
import http.LotteryApi;
import com.briderel.model.ReturnBean;

public class ShowResultService extends BaseDataService<SingleReturnListener> {

	@Inject LotteryApi httpCommonInterfance;

	
	/**
	 * tag is not sent; it is only echoed back to listeners.
	 */
	public void requestMissValue(final String lotNo, final String keys, final String tag) {
		execute(new MissValueTask(this, lotNo, keys, tag));
	}

	/**
	 * 回调
	 */
	public void notifyMissValue(ReturnBean bean, String tag) {
		for(SingleReturnListener l : listeners){
			l.onResult(bean, tag);
		}
	}
}
