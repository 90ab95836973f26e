package com.briderel.controller.service;

import com.briderel.model.HeMaiInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

import java.util.List;

/**
 * 请求合买列表
 */
class HeMaiListTask implements Runnable {
	final HeMaiService owner;
	final String arg1, arg2, arg3, arg4, arg5, arg6;

	HeMaiListTask(HeMaiService owner, String arg1, String arg2, String arg3,
			String arg4, String arg5, String arg6) {
		this.owner = owner;
		this.arg1 = arg1; this.arg2 = arg2; this.arg3 = arg3;
		this.arg4 = arg4; this.arg5 = arg5; this.arg6 = arg6;
	}

	@Override
	public void run() {
		try {
			// Only arg1 to arg5 go to the request; arg6 serves as the tag for handleResultWithTag.
			String bet = owner.httpCommonInterfance.queryHallList(arg1, arg2, arg3, arg4, arg5);
			ReturnBean returnBean = JsonUtils.parseObject(bet, ReturnBean.class);
			boolean isSessionOut = owner.handleResultWithTag(returnBean, arg6);
			if (!isSessionOut) {
				// The list is parsed from the bean's result field, not from the whole response.
				List<HeMaiInfoBean> list = JsonUtils.parseArray(returnBean.getResult(), HeMaiInfoBean.class);
				owner.notifyHeMaiList(list, returnBean);
			}
		} catch (Exception e) {
			// Any failure, including a parse failure, ends in notifyNetworkError.
			e.printStackTrace();
			owner.notifyNetworkError();
		}
	}
}
