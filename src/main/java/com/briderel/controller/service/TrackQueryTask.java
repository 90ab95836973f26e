/*
 * Queries track records through queryOrderList, sending lottery, issue, page range, status and the
 * white-list flag, and parses the reply into a ReturnBean. When handleResultWithTag returns false,
 * the result field is parsed into TrackQueryBean items for dispatchTracks under the same callback
 * tag. Exceptions are printed and reported via notifyNetworkError.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.model.TrackQueryBean;
import com.briderel.util.JsonUtils;

import java.util.List;

class TrackQueryTask implements Runnable {
	final TrackBetService service;
	final String lotteryId;
	final String issueNumber;
	final String startPageNo;
	final String endPageNo;
	final String status;
	final String callbackTag;
	final boolean whiteListCtrol;

	TrackQueryTask(TrackBetService service, String lotteryId, String issueNumber,
                   String startPageNo, String endPageNo, String status,
                   boolean whiteListCtrol, String callbackTag) {
		this.service = service;
		this.lotteryId = lotteryId;
		this.issueNumber = issueNumber;
		this.startPageNo = startPageNo;
		this.endPageNo = endPageNo;
		this.status = status;
		this.whiteListCtrol = whiteListCtrol;
		this.callbackTag = callbackTag;
	}

	@Override
	public void run() {
		try {
			String result = service.httpCommonInterfance.queryOrderList(lotteryId,
					issueNumber, startPageNo, endPageNo, status,whiteListCtrol);
			ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);
			// A true return means the tagged handler dealt with the reply, so no list is parsed
			// and dispatchTracks is not called.
			if (service.handleResultWithTag(returnBean, callbackTag))
				return;
			List<TrackQueryBean> trackBeans = JsonUtils.parseArray(returnBean.getResult(), TrackQueryBean.class);
			service.dispatchTracks(trackBeans, returnBean, callbackTag);
		} catch (Exception e) {
			e.printStackTrace();
			service.notifyNetworkError();
		}
	}
}
