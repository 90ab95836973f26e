/*
 * Requests the home-screen icon configuration with no parameters and parses it into a ReturnBean.
 * When handleResultWithTag returns false, the bean goes to
 * LotteryHallService.notifyHomeIconConfigLoaded, which reaches listeners through onSaveResult.
 * Exceptions are only printed.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class HomeIconConfigTask implements Runnable {
	final LotteryHallService owner;
	final String tag;

	HomeIconConfigTask(LotteryHallService owner, String tag) {
		this.owner = owner;
		this.tag = tag;
	}

	@Override
	public void run() {
		try {
			String result = owner.httpCommonInterfance.queryHomeIconConfig();
			ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);
			boolean isSessionOut = owner.handleResultWithTag(returnBean, tag);
			if (!isSessionOut) {
				owner.notifyHomeIconConfigLoaded(returnBean, tag);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
