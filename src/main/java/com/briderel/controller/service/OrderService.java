/*
 * Queues one of three order tasks per request. Each task parses its reply and, unless
 * handleResultWithTag returns true, calls back here so the matching dispatch method can notify
 * every MatchStatusListener.
 */
package com.briderel.controller.service;

import callback.MatchStatusListener;
import com.google.inject.Inject;
import com.briderel.model.ReturnBean;
import http.LotteryApi;

public class OrderService extends BaseDataService<MatchStatusListener> {
	
	@Inject protected LotteryApi mHttpCommonInterface;
	
	public void requestOrderSummary(String userId, String startDate, String typeId, String endDate, String lotNo) {
		// The caller passes typeId before endDate, but the task receives endDate, lotNo, typeId,
		// and typeId becomes its tag.
		execute(new OrderSummaryTask(this, userId, startDate, endDate, lotNo, typeId));
	}
	
	public void requestOrderDetail(String userId, String startDate, String lotNo, String endDate, String pageNow, String pageSize) {
		// lotNo is passed last and becomes the task's lotType, used only as the tag.
		execute(new OrderDetailTask(this, userId, startDate, endDate, pageNow, pageSize, lotNo));
	}
	
	public void requestOrderStatus(String orderId, String tag) {
		execute(new OrderStatusTask(this, orderId, tag));
	}
	
	/**
	 * Called by OrderSummaryTask, which delivers its result through onPhoneCodeLoginResult.
	 */
	void dispatchOrderChanged(ReturnBean result, String tag) {
		for (MatchStatusListener listener : listeners) {
			listener.onPhoneCodeLoginResult(result, tag);
		}
	}
	
	final void dispatchOrderDetail(ReturnBean result, String tag) {
		for (MatchStatusListener listener : listeners) {
			listener.onPhoneCodeSent(result, tag);
		}
	}
	
	/**
	 * Fed by OrderStatusTask, which delivers through onCaptchaImageLoaded.
	 */
	final void dispatchOrderSummary(ReturnBean result, String tag) {
		for (MatchStatusListener listener : listeners) {
			listener.onCaptchaImageLoaded(result, tag);
		}
	}

}
