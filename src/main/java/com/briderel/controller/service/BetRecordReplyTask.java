/*
 * Queries queryClasliEvents with events on a worker and parses the reply. The reply goes to
 * notifyOutcome under tag unless handleResultWithTag returns true, and any exception is printed
 * and reported to listeners as a network error.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Fetches the match list of the given events and reports it under tag.
 */
class BetRecordReplyTask implements Runnable {

	final JcBetRecordReplyService service;
	final String events;
	final String tag;

	BetRecordReplyTask(JcBetRecordReplyService service, String events, String tag) {
		this.service = service;
		this.events = events;
		this.tag = tag;
	}

	@Override
	public void run() {
		try {
			String json = service.httpCommonInterfance.queryClasliEvents(events);
			ReturnBean returnBean = JsonUtils.parseObject(json, ReturnBean.class);
			// The same tag goes to both handlers, so listeners can match either callback to this
			// request.
			if (!service.handleResultWithTag(returnBean, tag)) {
				service.notifyOutcome(returnBean, tag);
			}
		} catch (Exception e) {
			e.printStackTrace();
			service.notifyNetworkError();
		}
	}
}
