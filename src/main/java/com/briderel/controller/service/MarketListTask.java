/*
 * Loads the market list for one short issue number and parses the queryLayout reply into a
 * ReturnBean. The result field is parsed into MarketBean items for dispatchMarkets only when
 * handleResult returns false and the error code is "0000". Other codes produce no dispatch, and
 * exceptions go to notifyNetworkError.
 */
package com.briderel.controller.service;

import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

import java.util.List;

// 获取报单市场列表信息
class MarketListTask implements Runnable {
	final MarketService service;
	final String shortIssueNo;
	final String callbackTag;

	MarketListTask(MarketService service, String shortIssueNo,
			String callbackTag) {
		this.service = service;
		this.shortIssueNo = shortIssueNo;
		this.callbackTag = callbackTag;
	}

	@Override
	public void run() {
		try {
			String shortIssueNo = service.httpCommonInterfance
					.queryLayout(this.shortIssueNo);
			ReturnBean returnBean = JsonUtils.parseObject(
					shortIssueNo, ReturnBean.class);
			if (!service.handleResult(returnBean)) {
				if ("0000".equals(returnBean.getErrorCode())) {
					List<MarketBean> beans = JsonUtils.parseArray(
							returnBean.getResult(), MarketBean.class);
					// Concatenating with "" turns a null callbackTag into the string "null"
					// instead of passing null.
					service.dispatchMarkets(beans, "" + callbackTag);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			service.notifyNetworkError();
		}
	}
}
