package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class HallInfoTask implements Runnable {
	final LotteryHallService owner;
	final String arg1;

	HallInfoTask(LotteryHallService owner, String arg1) {
		this.owner = owner;
		this.arg1 = arg1;
	}

	@Override
	public void run() {
		try {
			String se = owner.httpCommonInterfance.queryHomeIconConfig();
			ReturnBean returnBean = JsonUtils.parseObject(se, ReturnBean.class);
			boolean isSessionOut = owner.handleResultWithTag(returnBean, arg1);
			// An icon-config result not taken by handleResultWithTag is passed to onSaveResult.
			if (!isSessionOut) {
				owner.notifyFailure(returnBean, arg1);
			}
		} catch (Exception e) {
			// Failures are printed only, and no network-error callback is made.
			e.printStackTrace();
		}
	}
}
