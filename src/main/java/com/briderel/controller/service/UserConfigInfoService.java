package com.briderel.controller.service;

import callback.FollowListener;
import com.google.inject.Inject;
import com.briderel.model.ReturnBean;
import http.LotteryApi;

/**
 * Groups four account requests. Each one runs as its own task and reports through its own
 * FollowListener callback, with the tag passed back unchanged.
 */
public class UserConfigInfoService extends BaseDataService<FollowListener> {
	@Inject protected LotteryApi mHttpCommonInterface;

	public void requestAccountInfo(String userId, String tag) {
		execute(new AccountInfoTask(this, userId, tag));
	}
	
	/**
	 * Takes no user id, because the request made by the task has no user parameters.
	 */
	public void requestAccountList(String tag) {
		execute(new AccountListTask(this, tag));
	}
	
	public void requestAccountSummary(String userId, String tag) {
		execute(new AccountSummaryTask(this, userId, tag));
	}

	public void requestAccountBalance(String userId, String tag) {
		execute(new AccountBalanceTask(this, userId, tag));
	}

	/**
	 * The dispatch methods are only reached after handleResultWithTag has returned false, so each
	 * listener sees a reply at most once per request.
	 */
	void dispatchAccountInfo(ReturnBean result, String tag) {
		for (FollowListener listener : listeners) {
			listener.onHotLineLoaded(result, tag);
		}
	}
	
	void dispatchAccountList(ReturnBean result, String tag) {
		for (FollowListener listener : listeners) {
			listener.onPhoneTimeSetLoaded(result, tag);
		}
	}

	/**
	 * Declared final so subclasses cannot change how summaries are delivered.
	 */
	final void dispatchAccountSummary(ReturnBean result, String tag) {
		for (FollowListener listener : listeners) {
			listener.onNickNameChecked(result, tag);
		}
	}

	final void dispatchAccountBalance(ReturnBean result, String tag) {
		for (FollowListener listener : listeners) {
			listener.onUserLevelLoaded(result, tag);
		}
	}
}
