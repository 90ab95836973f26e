/*
 * Fetches completeUserInfo for the user and parses it. When handleResultWithTag returns false, the
 * reply goes to PersonalInfoService.dispatchPersonalInfo.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class PersonalInfoTask implements Runnable {
	
	final PersonalInfoService service;
	final String userId;
	final String tag;

	PersonalInfoTask(PersonalInfoService service, String userId, String tag) {
		this.service = service;
		this.userId = userId;
		this.tag = tag;
	}

	@Override
	public void run() {
		try {
			String json = service.mHttpCommonInterface.completeUserInfo(userId);
            ReturnBean returnBean = JsonUtils.parseObject(json, ReturnBean.class);//json数据从string类型转换成java对象
            if (!service.handleResultWithTag(returnBean, tag)) {
            	service.dispatchPersonalInfo(returnBean, tag);
            }
		} catch (Exception e) {
			// Errors are only printed, so listeners get no callback when the request or the parse
			// fails.
			e.printStackTrace();
		}
	}
}
