/*
 * Runs one ticket submission off the caller's thread. The constructor captures the values, and run
 * sends them through the service's mHttpCommonInterface, parses the reply into a ReturnBean and
 * hands it back to the service.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Sends the eight request values to loginThirdParty in constructor order and reports the reply
 * under tag.
 */
class SubmitTicketTask implements Runnable {

	final SubmitService service;
	final String userId;
	final String lotNo;
	final String issue;
	final String playType;
	final String fendaRiaSize;
	final String nums;
	final String balance;
	final String oddsList;
	final String tag;

	SubmitTicketTask(SubmitService service, String userId, String lotNo, String issue, String playType,
			String fendaRiaSize, String nums, String balance, String oddsList, String tag) {
		this.service = service;
		this.userId = userId;
		this.lotNo = lotNo;
		this.issue = issue;
		this.playType = playType;
		this.fendaRiaSize = fendaRiaSize;
		this.nums = nums;
		this.balance = balance;
		this.oddsList = oddsList;
		this.tag = tag;
	}

	@Override
	public void run() {
		try {
			String json = service.mHttpCommonInterface.loginThirdParty(userId, lotNo, issue, playType, fendaRiaSize, nums, balance, oddsList);
			ReturnBean returnBean = JsonUtils.parseObject(json, ReturnBean.class);
			// handleResultWithTag sees the bean first, and dispatchSubmitResult passes the reply
			// to listeners under the same tag only when it returns false.
			if (!service.handleResultWithTag(returnBean, tag)) {
				service.dispatchSubmitResult(returnBean, tag);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
