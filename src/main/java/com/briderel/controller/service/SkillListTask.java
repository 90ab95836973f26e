/*
 * Fetches a slice of the play-skill list for a lottery number and reports it to SkillService. The
 * reply is parsed into a ReturnBean; when handleResult returns false, its result is parsed as an
 * array of SkillQueryBean and sent with the bean and tag to notifySkillList. Failures go to
 * notifyNetworkError, which takes no tag.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.model.SkillQueryBean;
import com.briderel.util.JsonUtils;

import java.util.List;

/**
 * Sends only the first three arguments; tag is the caller's tag and is echoed back on
 * success.
 */
class SkillListTask implements Runnable {

	final SkillService owner;
	final String lotNo;
	final String start;
	final String size;
    final String tag;

    SkillListTask(SkillService owner, String lotNo, String start, String size, String tag) {
		this.owner = owner;
		this.lotNo = lotNo;
		this.start = start;
		this.size = size;
		this.tag = tag;
	}

	@Override
	public void run() {
		try {
			String returnJsonStr = owner.httpCommonInterfance.queryPlaySkillList( lotNo, start, size );
			ReturnBean result = JsonUtils.parseObject(returnJsonStr, ReturnBean.class);
			if (!owner.handleResult(result)) {
				List<SkillQueryBean> list = JsonUtils.parseArray(result.getResult(), SkillQueryBean.class);
				owner.notifySkillList(list, result, tag);
			}
		} catch (Exception e) {
			e.printStackTrace();
			owner.notifyNetworkError();
		}
	}
}
