package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Runs queryUrlWithParameter for the user and delivers the reply, whose result carries "USD", as
 * the user level.
 */
class AccountBalanceTask implements Runnable {

	final UserConfigInfoService service;
	final String userId;
	final String tag;

	AccountBalanceTask(UserConfigInfoService service, String userId, String tag) {
		this.service = service;
		this.userId = userId;
		this.tag = tag;
	}

	@Override
	public void run() {
		try {
			String json = service.mHttpCommonInterface.queryUrlWithParameter(userId);
			ReturnBean returnBean = JsonUtils.parseObject(json, ReturnBean.class);
			// Dispatches only when the result has not already been handled for this tag.
			if (!service.handleResultWithTag(returnBean, tag)) {
				service.dispatchUserLevel(returnBean, tag);
			}
		} catch (Exception e) {
			e.printStackTrace();	
			service.notifyNetworkError();
		}
	}
	
}
