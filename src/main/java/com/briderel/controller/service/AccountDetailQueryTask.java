/*
 * Runs one account-detail query for TrackBetService. It calls the injected API with the stored
 * filters and parses the reply into a ReturnBean. If the service's handleResultWithTag returns
 * false, it parses the result field into AccountDetailQureyBean items and hands them to
 * dispatchAccountDetails under the same callback tag. Any exception from the call or either parse
 * is printed and reported through notifyNetworkError, so listeners then get no tagged list.
 */
package com.briderel.controller.service;

import com.briderel.model.AccountDetailQureyBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

import java.util.List;

class AccountDetailQueryTask implements Runnable {

	final TrackBetService service;
	final String detailTypes;
	final String startDateTime;
	final String endDateTime;
	final String startPageNo;
	final String endPageNo;
	final String callbackTag;
	final boolean whiteListCtrol;

	AccountDetailQueryTask(TrackBetService service, String detailTypes,
                           String startDateTime, String endDateTime,
                           String startPageNo, String endPageNo,
                           boolean whiteListCtrol, String callbackTag) {
		this.service = service;
		this.detailTypes = detailTypes;
		this.startDateTime = startDateTime;
		this.endDateTime = endDateTime;
		this.startPageNo = startPageNo;
		this.endPageNo = endPageNo;
		this.whiteListCtrol = whiteListCtrol;
		this.callbackTag = callbackTag;
	}

	@Override
	public void run() {
		try {
			String result = service.httpCommonInterfance
					.queryAccountDetailGold(detailTypes, startDateTime,
							endDateTime, startPageNo, endPageNo,whiteListCtrol);
			ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);

			// A true return ends the task here, so no account-detail list is parsed or dispatched
			// for this tag.
			if (service.handleResultWithTag(returnBean, callbackTag))
				return;
			List<AccountDetailQureyBean> betBeans = JsonUtils.parseArray(
					returnBean.getResult(), AccountDetailQureyBean.class);
			service.dispatchAccountDetails(betBeans, returnBean,
					callbackTag);
		} catch (Exception e) {
			e.printStackTrace();
			service.notifyNetworkError();
		}
	}
}
