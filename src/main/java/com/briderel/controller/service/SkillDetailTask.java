/*
 * Fetches one play skill by id and reports it to SkillService. The reply becomes a ReturnBean, and
 * when handleResult returns false its result is parsed as a SkillQueryBean and passed with the
 * bean to notifySkillDetail. Any exception becomes a network-error notice.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.model.SkillQueryBean;
import com.briderel.util.JsonUtils;

class SkillDetailTask implements Runnable {

	final SkillService owner;

	final String skillId;

	SkillDetailTask(SkillService owner, String skillId) {
		this.owner = owner;
		this.skillId = skillId;
	}

	@Override
	public void run() {
		try {
			String returnJsonStr = owner.httpCommonInterfance.queryPlaySkillById(skillId);
			ReturnBean result = JsonUtils.parseObject(returnJsonStr, ReturnBean.class);
			if (!owner.handleResult(result)) {
				SkillQueryBean skillQueryBean = JsonUtils.parseObject(result.getResult(), SkillQueryBean.class);
				owner.notifySkillDetail(skillQueryBean, result);
			}
		} catch (Exception e) {
			e.printStackTrace();
			owner.notifyNetworkError();
		}
	}
}
