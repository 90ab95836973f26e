/*
 * Loads the order list for one user number. The queryBuyDetail reply is parsed into a ReturnBean
 * and checked with the untagged handleResult; if that returns false, the bean goes to
 * dispatchResult. Exceptions are printed and reported through notifyNetworkError.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class BuyDetailTask implements Runnable {
	final TrackBetService service;
	final String userNo;
	final boolean whiteListCtrol;

	BuyDetailTask(TrackBetService service, String userNo, boolean whiteListCtrol) {
		this.service = service;
		this.userNo = userNo;
		this.whiteListCtrol = whiteListCtrol;
	}

	@Override
	public void run() {
		try {
			String result = service.httpCommonInterfance.queryBuyDetail(userNo,whiteListCtrol);
			ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);

			if (service.handleResult(returnBean))
				return;
			service.dispatchResult(returnBean, userNo);
		} catch (Exception e) {
			e.printStackTrace();
			service.notifyNetworkError();
		}
	}
}
