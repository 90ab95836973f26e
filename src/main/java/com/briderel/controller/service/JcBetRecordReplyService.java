package com.briderel.controller.service;

import callback.SingleOutcomeListener;
import com.google.inject.Inject;
import com.briderel.model.ReturnBean;
import http.LotteryApi;

/**
 * Loads the match data of a jingcai bet record for its replay and passes the reply to
 * SingleOutcomeListener instances.
 */
public class JcBetRecordReplyService extends BaseDataService<SingleOutcomeListener> {

	@Inject
	LotteryApi httpCommonInterfance;

	/**
	 * events is the comma-separated list of the record's match events.
	 */
	public void loadBetRecordDetailData(String tag, String events) {
		execute(new BetRecordReplyTask(this, events, tag));
	}

	void notifyOutcome(ReturnBean returnBean, String tag) {
		for (SingleOutcomeListener listener : listeners) {
			listener.onOutcome(returnBean, tag);
		}
	}
}
