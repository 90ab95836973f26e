package com.briderel.controller.service;

import com.google.inject.Inject;
import http.LotteryApi;

/**
 * Fire-and-forget request: the result only goes through handleResult, with no listener callback of
 * its own.
 */
public class AddCopyRecordService extends BaseDataService {

	@Inject
	protected LotteryApi mHttpCommonInterface;

	public void requestAddCopyRecord(String userNo, String orderMoney, String orderId, String lottType, String fendaRia, String recommendLotteryId) {
		execute(new AddCopyRecordTask(this, userNo, orderMoney, orderId, lottType, fendaRia, recommendLotteryId));
	}
}
