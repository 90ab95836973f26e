package com.briderel.controller.service;

import com.briderel.model.JoinDetatilBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * 请求参与详情
 */
class JoinDetailTask implements Runnable {
	final HeMaiService owner;
	final String arg1, arg2;

	JoinDetailTask(HeMaiService owner, String arg1, String arg2) {
		this.owner = owner;
		this.arg1 = arg1; this.arg2 = arg2;
	}

	@Override
	public void run() {
		try {
			String bet = owner.httpCommonInterfance.queryBetDetail(arg1, arg2);
			ReturnBean returnBean = JsonUtils.parseObject(bet, ReturnBean.class);
			// Unlike the list task, this one uses handleResult with no tag.
			boolean isSessionOut = owner.handleResult(returnBean);
			if (!isSessionOut) {
				// The detail is parsed from the result field; a failure there counts as a network
				// error as well.
				JoinDetatilBean detail = JsonUtils.parseObject(returnBean.getResult(), JoinDetatilBean.class);
				owner.notifyJoinDetail(detail, arg1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			owner.notifyNetworkError();
		}
	}
}
