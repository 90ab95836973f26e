package com.briderel.controller.service;

import com.google.inject.Inject;
import callback.SingleReturnListener;
import http.LotteryApi;
import com.briderel.model.ReturnBean;

public class ShowResultService extends BaseDataService<SingleReturnListener> {

	@Inject LotteryApi httpCommonInterfance;

	
	/**
	 * arg3 is not sent; it is only echoed back to listeners.
	 */
	public void requestShowResult(final String arg1, final String arg2, final String arg3) {
		execute(new ShowResultTask(this, arg1, arg2, arg3));
	}

	/**
	 * 回调
	 */
	public void notifyShowResult(ReturnBean bean, String arg3) {
		for(SingleReturnListener l : listeners){
			l.onResult(bean, arg3);
		}
	}
}
