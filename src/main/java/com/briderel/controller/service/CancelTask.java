package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * 请求撤销合买
 */
class CancelTask implements Runnable {
	final HeMaiService owner;
	final String arg1, arg2, arg3;

	CancelTask(HeMaiService owner, String arg1, String arg2, String arg3) {
		this.owner = owner;
		this.arg1 = arg1; this.arg2 = arg2; this.arg3 = arg3;
	}

	@Override
	public void run() {
		try {
			String cancel = owner.httpCommonInterfance.queryBetCase(arg1, arg2, arg3);
			ReturnBean returnBean = JsonUtils.parseObject(cancel, ReturnBean.class);
			// Listeners are only told when handleResult returns false.
			boolean isSessionOut = owner.handleResult(returnBean);
			if (!isSessionOut) {
				owner.notifyResultBean(returnBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Failures are reported as network errors, not through onHeMaiOnly.
			owner.notifyNetworkError();
		}
	}
}
