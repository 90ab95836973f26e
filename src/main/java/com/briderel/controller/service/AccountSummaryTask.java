/*
 * Sends the checkAlias request for userId. When UserConfigInfoService.handleResultWithTag returns
 * false, the parsed reply goes to dispatchNickNameCheck with the caller's tag.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Runs checkAlias for the user and delivers the reply through onNickNameChecked.
 */
class AccountSummaryTask implements Runnable {
	final UserConfigInfoService service;
	final String userId;
	final String tag;

	AccountSummaryTask(UserConfigInfoService service, String userId, String tag) {
		this.service = service;
		this.userId = userId;
		this.tag = tag;
	}

	@Override
	public void run() {
		try {
			String json = service.mHttpCommonInterface.checkAlias(userId);
			ReturnBean returnBean = JsonUtils.parseObject(json, ReturnBean.class);
			if (!service.handleResultWithTag(returnBean, tag)) {
            	service.dispatchNickNameCheck(returnBean, tag);
            }
		} catch (Exception e) {
			// Exceptions are only printed, and no error callback reaches the listeners.
			e.printStackTrace();
		}
	}
}
