/*
 * Queries alert messages and hands the reply to HistoryService.dispatchHistory when
 * handleResultWithTag returns false.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class HistoryTask implements Runnable {

	final HistoryService service;
	final String tag;
	final String userId;
	
	HistoryTask(HistoryService service, String tag, String userId) {
		this.service = service;
		this.tag = tag;
		this.userId = userId;
	}

	@Override
	public void run() {
		try {
			// The request is keyed by tag, while userId is what listeners receive as the tag in
			// both calls below.
			String json = service.mHttpCommonInterface.queryAlertMessages(tag);
			ReturnBean returnBean = JsonUtils.parseObject(json, ReturnBean.class);
			if (!service.handleResultWithTag(returnBean, userId)) {
				service.dispatchHistory(returnBean, userId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
