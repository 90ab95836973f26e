package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class SettingsTask implements Runnable{
	final AccountService owner;
	final String arg1, arg2;

	SettingsTask(AccountService owner, String arg1, String arg2) {
		this.owner = owner;
		this.arg1 = arg1; this.arg2 = arg2;
	}

	@Override
	public void run(){
		try{
			// Only arg1 is sent; arg2 is the tag echoed back.
			String result = owner.httpCommonInterfance.queryByAction(arg1);
			ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);
			boolean reLogin = owner.handleResult(returnBean);

			// Listeners are told only on error code 0000, through notifyAccountFailure.
			if (!reLogin && "0000".equals(returnBean.getErrorCode())) {
				owner.notifyAccountFailure(returnBean, arg2);
			}
		}catch(Exception e){
			// Failures are printed only, and no callback is made.
			e.printStackTrace();
		}
	}
}
