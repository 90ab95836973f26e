/*
 * Queues SubmitTicketTask from bindThirdAccount and relays results to each SimpleDataListener
 * through onSimpleResult.
 */
package com.briderel.controller.service;

import callback.SimpleDataListener;
import com.google.inject.Inject;
import com.briderel.model.ReturnBean;
import http.LotteryApi;

public class SubmitService extends BaseDataService<SimpleDataListener> {
	
	@Inject protected LotteryApi mHttpCommonInterface;

	public void bindThirdAccount(String userId, String lotNo, String tag, String issue, String playType, 
			String fendaRiaSize, String nums, String balance, String oddsList) {
		// The task takes tag last, after oddsList, while bindThirdAccount receives it third; the
		// other arguments keep the method's order.
		execute(new SubmitTicketTask(this, userId, lotNo, issue, playType, fendaRiaSize, nums, balance, oddsList, tag));
	}

	final void dispatchSubmitResult(ReturnBean result, String tag) {
		for (SimpleDataListener listener : listeners) {
			listener.onSimpleResult(result, tag);
		}
	}
}
