/*
 * Queues HistoryTask for a user and relays its parsed reply to each FollowItemListener through
 * onAlertMessagesLoaded.
 */
package com.briderel.controller.service;

import callback.FollowItemListener;
import com.google.inject.Inject;
import com.briderel.model.ReturnBean;
import http.LotteryApi;

public class HistoryService extends BaseDataService<FollowItemListener> {
	@Inject protected LotteryApi mHttpCommonInterface;
	
	public void requestHistory(String userId, String tag) {
		// The argument order matches HistoryTask's constructor, which takes tag before userId.
		execute(new HistoryTask(this, tag, userId));
	}

	void dispatchHistory(ReturnBean result, String tag) {
		for (FollowItemListener listener : listeners) {
			listener.onAlertMessagesLoaded(result,tag);
		}
	}
}
