/*
 * Sends a cancel request for a joint purchase through queryBetCase with userNo, id and amount, and
 * parses the reply. When handleResult returns false, the bean is passed unchanged to
 * notifyResultBean; any exception leads to notifyNetworkError.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * 请求撤销合买
 */
class CancelTask implements Runnable {
	final HeMaiService owner;
	final String userNo, id, amount;

	CancelTask(HeMaiService owner, String userNo, String id, String amount) {
		this.owner = owner;
		this.userNo = userNo; this.id = id; this.amount = amount;
	}

	@Override
	public void run() {
		try {
			String cancel = owner.httpCommonInterfance.queryBetCase(userNo, id, amount);
			ReturnBean returnBean = JsonUtils.parseObject(cancel, ReturnBean.class);
			boolean isSessionOut = owner.handleResult(returnBean);
			if (!isSessionOut) {
				owner.notifyResultBean(returnBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
			owner.notifyNetworkError();
		}
	}
}
