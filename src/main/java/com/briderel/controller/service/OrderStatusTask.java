/*
 * Sends generateCode for an orderId and passes the parsed reply to
 * OrderService.dispatchOrderSummary when handleResultWithTag returns false. Failures are printed
 * and reported with notifyNetworkError.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class OrderStatusTask implements Runnable {
	final OrderService service;
	final String orderId;
	final String tag;

	OrderStatusTask(OrderService service, String orderId, String tag) {
		this.service = service;
		this.orderId = orderId;
		this.tag = tag;
	}

	@Override
	public void run() {
		try {
			String json = service.mHttpCommonInterface.generateCode(orderId);
			ReturnBean returnBean = JsonUtils.parseObject(json, ReturnBean.class);
			if (!service.handleResultWithTag(returnBean, tag)) {
				// The reply goes out through onCaptchaImageLoaded with the caller's tag.
				service.dispatchOrderSummary(returnBean, tag);
			}
		} catch (Exception e) {
			e.printStackTrace();
			service.notifyNetworkError();
		}
	}
}
