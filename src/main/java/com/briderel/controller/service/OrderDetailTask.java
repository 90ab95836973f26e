/*
 * Requests one page of order detail for a user and date range through sendRequestWithOptional. The
 * reply goes to OrderService.dispatchOrderDetail, tagged with lotType, when handleResultWithTag
 * returns false.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class OrderDetailTask implements Runnable {

	final OrderService service;
	final String userId;
	final String startDate;
	final String endDate;
	final String pageNow;
	final String pageSize;
	final String lotType;

	OrderDetailTask(OrderService service, String userId, String startDate, String endDate, String pageNow, String pageSize, String lotType) {
		this.service = service;
		this.userId = userId;
		this.startDate = startDate;
		this.endDate = endDate;
		this.pageNow = pageNow;
		this.pageSize = pageSize;
		this.lotType = lotType;
	}

	@Override
	public void run() {
		try {
			// The last argument is always an empty string; lotType does not reach the request and
			// serves only as the tag.
			String json = service.mHttpCommonInterface.sendRequestWithOptional(userId, startDate, endDate, pageNow, pageSize, "");
			ReturnBean returnBean = JsonUtils.parseObject(json, ReturnBean.class);
			if (!service.handleResultWithTag(returnBean, lotType)) {
				service.dispatchOrderDetail(returnBean, lotType);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a parse error, is printed and then reported through
			// notifyNetworkError.
			service.notifyNetworkError();
		}
	}
}
