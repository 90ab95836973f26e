/*
 * Fetches a user's custom phone reply and hands it to UserConfigInfoService.dispatchCustomPhone,
 * which forwards it to the listeners. handleResultWithTag sees the reply first, and dispatch
 * happens only when it returns false.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Runs the queryCustomPhone request for a user and dispatches the reply as the custom phone.
 */
class AccountInfoTask implements Runnable {
	final UserConfigInfoService service;
	final String userId;
	final String tag;

	AccountInfoTask(UserConfigInfoService service, String userId, String tag) {
		this.service = service;
		this.userId = userId;
		this.tag = tag;
	}
	  
	@Override
	public void run() {
		try {
			String result = service.mHttpCommonInterface.queryCustomPhone(userId);
            ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);//json数据从string类型转换成java对象
            if (!service.handleResultWithTag(returnBean, tag)) {
            	service.dispatchCustomPhone(returnBean, tag);
            }
		} catch (Exception e) {
			// Any exception, including a parse failure, is only printed, so listeners receive no
			// callback for this request.
			e.printStackTrace();
		}
	}
}
