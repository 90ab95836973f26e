/*
 * Submits submitAccountAction for a user, date range and lotType, and relays the reply to
 * OrderService.dispatchOrderChanged under the type tag.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class OrderSummaryTask implements Runnable {
	final OrderService service;
	final String userId;
	final String startDate;
	final String endDate;
	final String lotType;
	final String type;
	
	OrderSummaryTask(OrderService service, String userId, String startDate, String endDate, String lotType, String type) {
		this.service = service;
		this.userId = userId;
		this.startDate = startDate;
		this.endDate = endDate;
		this.lotType = lotType;
		this.type = type;
	}
	
	@Override
	public void run() {
		try {
			String json = service.mHttpCommonInterface.submitAccountAction(userId, startDate, endDate, lotType);
			ReturnBean returnBean = JsonUtils.parseObject(json, ReturnBean.class);//json数据从string类型转换成java对象
			// type, not lotType, is the tag; OrderService.requestOrderSummary fills it from
			// typeId.
			if (!service.handleResultWithTag(returnBean, type)) {
				service.dispatchOrderChanged(returnBean, type);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Exceptions from the request or from parsing are printed and then reported through
			// notifyNetworkError.
			service.notifyNetworkError();
		}
	}
}
