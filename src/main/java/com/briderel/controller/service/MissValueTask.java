/*
 * Queries miss values for a lotNo and keys and passes the parsed ReturnBean straight to
 * ShowResultService.notifyMissValue with the tag. There is no handleResult step, and exceptions
 * are only printed.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class MissValueTask implements Runnable{
	final ShowResultService owner;
	final String lotNo, keys, tag;

	MissValueTask(ShowResultService owner, String lotNo, String keys, String tag) {
		this.owner = owner;
		this.lotNo = lotNo; this.keys = keys; this.tag = tag;
	}

	@Override
	public void run(){
		try{
			String result = owner.httpCommonInterfance.queryMissValue(lotNo, keys);
			ReturnBean bean = JsonUtils.parseObject(result, ReturnBean.class);
			owner.notifyMissValue(bean, tag);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
