/*
 * Loads market detail for one short issue number by parsing the queryByType reply into a
 * ReturnBean. Unless handleResult handles it, the whole bean is passed with the callback tag to
 * dispatchMarketDetail. Exceptions are printed and reported via notifyNetworkError.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

// 获取报单市场详情
class MarketResultTask implements Runnable {
	final MarketService service;
	final String shortIssueNo;
	final String callbackTag;

	MarketResultTask(MarketService service, String shortIssueNo,
			String callbackTag) {
		this.service = service;
		this.shortIssueNo = shortIssueNo;
		this.callbackTag = callbackTag;
	}

	@Override
	public void run() {
		try {
			String shortIssueNo = service.httpCommonInterfance
					.queryByType(this.shortIssueNo);
			ReturnBean returnBean = JsonUtils.parseObject(
					shortIssueNo, ReturnBean.class);

			if (!service.handleResult(returnBean)) {
				service.dispatchMarketDetail(returnBean, callbackTag);
			}
		} catch (Exception e) {
			e.printStackTrace();
			service.notifyNetworkError();
		}
	}
}
