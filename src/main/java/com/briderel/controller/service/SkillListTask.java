package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.model.SkillQueryBean;
import com.briderel.util.JsonUtils;

import java.util.List;

/**
 * Sends only the first three arguments; fourthArg is the caller's tag and is echoed back on
 * success.
 */
class SkillListTask implements Runnable {

	final SkillService owner;
	final String firstArg;
	final String secondArg;
	final String thirdArg;
    final String fourthArg;

    SkillListTask(SkillService owner, String firstArg, String secondArg, String thirdArg, String fourthArg) {
		this.owner = owner;
		this.firstArg = firstArg;
		this.secondArg = secondArg;
		this.thirdArg = thirdArg;
		this.fourthArg = fourthArg;
	}

	@Override
	public void run() {
		try {
			String returnJsonStr = owner.httpCommonInterfance.queryPlaySkillList( firstArg, secondArg, thirdArg );
			ReturnBean result = JsonUtils.parseObject(returnJsonStr, ReturnBean.class);
			// A true return from handleResult ends the task without any list callback.
			if (!owner.handleResult(result)) {
				List<SkillQueryBean> list = JsonUtils.parseArray(result.getResult(), SkillQueryBean.class);
				owner.notifySkillList(list, result, fourthArg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			owner.notifyNetworkError();
		}
	}
}
