/*
 * Fetches the detail of one joint-purchase order by id and userNo. When handleResult returns
 * false, the bean's result string is parsed into a JoinDetatilBean and passed with the id to
 * notifyJoinDetail; failures go to notifyNetworkError.
 */
package com.briderel.controller.service;

import com.briderel.model.JoinDetatilBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * 请求参与详情
 */
class JoinDetailTask implements Runnable {
	final HeMaiService owner;
	final String id, userNo;

	JoinDetailTask(HeMaiService owner, String id, String userNo) {
		this.owner = owner;
		this.id = id; this.userNo = userNo;
	}

	@Override
	public void run() {
		try {
			String result = owner.httpCommonInterfance.queryBetDetail(id, userNo);
			ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);
			boolean isSessionOut = owner.handleResult(returnBean);
			if (!isSessionOut) {
				JoinDetatilBean detail = JsonUtils.parseObject(returnBean.getResult(), JoinDetatilBean.class);
				owner.notifyJoinDetail(detail, id);
			}
		} catch (Exception e) {
			e.printStackTrace();
			owner.notifyNetworkError();
		}
	}
}
