/*
 * Runs one action query for AccountService, with type as the only parameter. When handleResult
 * returns false and the code is "0000", the bean goes to notifyAccountFailure with requestCode as
 * the tag; other codes and exceptions produce no callback from here.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class SettingsTask implements Runnable{
	final AccountService owner;
	final String type, requestCode;

	SettingsTask(AccountService owner, String type, String requestCode) {
		this.owner = owner;
		this.type = type; this.requestCode = requestCode;
	}

	@Override
	public void run(){
		try{
			// Only type is sent; requestCode is the tag echoed back.
			String result = owner.httpCommonInterfance.queryByAction(type);
			ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);
			boolean reLogin = owner.handleResult(returnBean);

			if (!reLogin && "0000".equals(returnBean.getErrorCode())) {
				owner.notifyAccountFailure(returnBean, requestCode);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
