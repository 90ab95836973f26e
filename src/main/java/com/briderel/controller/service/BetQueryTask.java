/*
 * Queries bet records for TrackBetService through submitBetList, sending lottery, issue, page
 * range, query type, bet type and the white-list flag, and parses the reply into a ReturnBean.
 * When handleResultWithTag returns false, the result field is parsed into BetQueryBean items and
 * passed to dispatchBets with the callback tag. Exceptions are printed and reported via
 * notifyNetworkError.
 */
package com.briderel.controller.service;

import com.briderel.model.BetQueryBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

import java.util.List;

class BetQueryTask implements Runnable {
    final TrackBetService service;
    final String lotteryId;
    final String issueNumber;
    final String startPageNo;
    final String endPageNo;
    final String queryType;
    final String betType;
    final String callbackTag;
    final boolean whiteListCtrol;

    BetQueryTask(TrackBetService service, String lotteryId, String issueNumber,
                 String startPageNo, String endPageNo, String queryType,
                 String betType, boolean whiteListCtrol, String callbackTag) {
        this.service = service;
        this.lotteryId = lotteryId;
        this.issueNumber = issueNumber;
        this.startPageNo = startPageNo;
        this.endPageNo = endPageNo;
        this.queryType = queryType;
        this.betType = betType;
        this.whiteListCtrol = whiteListCtrol;
        this.callbackTag = callbackTag;
    }

	@Override
	public void run() {
		try {
			// This local lotteryId shadows the field and holds the raw reply text; the request
			// itself sends the field, this.lotteryId.
			String lotteryId = service.httpCommonInterfance.submitBetList(this.lotteryId,
					issueNumber, startPageNo, endPageNo, queryType, betType, whiteListCtrol);
            ReturnBean returnBean = JsonUtils.parseObject(lotteryId, ReturnBean.class);
			if (service.handleResultWithTag(returnBean, callbackTag))
				return;
			List<BetQueryBean> betBeans = JsonUtils.parseArray(returnBean.getResult(), BetQueryBean.class);
			service.dispatchBets(betBeans, returnBean, callbackTag);
		} catch (Exception e) {
			e.printStackTrace();
			service.notifyNetworkError();
		}
	}
}
