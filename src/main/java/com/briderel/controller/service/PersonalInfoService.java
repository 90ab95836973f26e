/*
 * Queues PersonalInfoTask for a user and forwards its result to every PersonalInfoListener through
 * updatePersonalInfo, passing the caller's tag through unchanged.
 */
package com.briderel.controller.service;

import callback.PersonalInfoListener;
import com.google.inject.Inject;
import com.briderel.model.ReturnBean;
import http.LotteryApi;

public class PersonalInfoService extends BaseDataService<PersonalInfoListener> {
	@Inject protected LotteryApi mHttpCommonInterface;
	
	public void requestPersonalInfo(String userId, String tag) {
		execute(new PersonalInfoTask(this, userId, tag));
	}
	
	
	/**
	 * Called by PersonalInfoTask once handleResultWithTag returns false.
	 */
	void dispatchPersonalInfo(ReturnBean result, String tag) {
		for (PersonalInfoListener listener : listeners) {
			listener.updatePersonalInfo(result, tag);
		}
	}
}
