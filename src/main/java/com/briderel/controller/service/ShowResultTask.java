package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class ShowResultTask implements Runnable{
	final ShowResultService owner;
	final String arg1, arg2, arg3;

	ShowResultTask(ShowResultService owner, String arg1, String arg2, String arg3) {
		this.owner = owner;
		this.arg1 = arg1; this.arg2 = arg2; this.arg3 = arg3;
	}

	@Override
	public void run(){
		try{
			String bet = owner.httpCommonInterfance.queryMissValue(arg1, arg2);
			ReturnBean bean = JsonUtils.parseObject(bet, ReturnBean.class);
			// Every parsed result reaches listeners, without handleResult or a session check.
			owner.notifyShowResult(bean, arg3);
		}catch(Exception e){
			// Failures are only printed; listeners get no callback.
			e.printStackTrace();
		}
	}
}
