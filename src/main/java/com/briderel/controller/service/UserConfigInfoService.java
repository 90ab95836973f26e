package com.briderel.controller.service;

import callback.FollowListener;
import com.google.inject.Inject;
import com.briderel.model.ReturnBean;
import http.LotteryApi;

/**
 * Groups four user-config requests. Each one runs as its own task and reports through its own
 * FollowListener callback, with the tag passed back unchanged.
 */
public class UserConfigInfoService extends BaseDataService<FollowListener> {
	@Inject protected LotteryApi mHttpCommonInterface;

	public void requestCustomPhone(String userId, String tag) {
		execute(new AccountInfoTask(this, userId, tag));
	}
	
	/**
	 * Takes no user id, because the request made by the task has no user parameters.
	 */
	public void requestHotLine(String tag) {
		execute(new AccountListTask(this, tag));
	}
	
	public void requestNickNameCheck(String userId, String tag) {
		execute(new AccountSummaryTask(this, userId, tag));
	}

	public void requestUserLevel(String userId, String tag) {
		execute(new AccountBalanceTask(this, userId, tag));
	}

	/**
	 * The dispatch methods are only reached after handleResultWithTag has returned false, so each
	 * listener sees a reply at most once per request.
	 */
	void dispatchCustomPhone(ReturnBean result, String tag) {
		for (FollowListener listener : listeners) {
			listener.onHotLineLoaded(result, tag);
		}
	}
	
	void dispatchHotLine(ReturnBean result, String tag) {
		for (FollowListener listener : listeners) {
			listener.onPhoneTimeSetLoaded(result, tag);
		}
	}

	/**
	 * Declared final so subclasses cannot change how nickname checks are delivered.
	 */
	final void dispatchNickNameCheck(ReturnBean result, String tag) {
		for (FollowListener listener : listeners) {
			listener.onNickNameChecked(result, tag);
		}
	}

	final void dispatchUserLevel(ReturnBean result, String tag) {
		for (FollowListener listener : listeners) {
			listener.onUserLevelLoaded(result, tag);
		}
	}
}
