package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Runs the queryHotLine request, which needs no user, and dispatches the reply as the hot
 * line.
 */
class AccountListTask implements Runnable {
	final UserConfigInfoService service;
	final String tag;

	AccountListTask(UserConfigInfoService service, String tag) {
		this.service = service;
		this.tag = tag;
	}

	@Override
	public void run() {
		try {
			String result = service.mHttpCommonInterface.queryHotLine();
			ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);
			// Dispatches only when handleResultWithTag returns false.
			if (!service.handleResultWithTag(returnBean, tag)) {
				service.dispatchHotLine(returnBean, tag);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
