/*
 * Runs one addCopyRecord call off the caller's thread: the six strings given at construction go to
 * the service's mHttpCommonInterface in the same order, the JSON reply is parsed into a ReturnBean
 * and handed to the service's handleResult. Any exception from the call, the parse or the handler
 * is only printed, and nothing else is reported back from here.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class AddCopyRecordTask implements Runnable {
    final AddCopyRecordService service;
    final String userNo, orderMoney, orderId, lottType, fendaRia, recommendLotteryId;

    AddCopyRecordTask(AddCopyRecordService service, String userNo, String orderMoney, String orderId, String lottType, String fendaRia, String recommendLotteryId) {
        this.service = service;
        this.userNo = userNo;
        this.orderMoney = orderMoney;
        this.orderId = orderId;
        this.lottType = lottType;
        this.fendaRia = fendaRia;
        this.recommendLotteryId = recommendLotteryId;
    }

    @Override
    public void run() {
        try {
            String result = service.mHttpCommonInterface.addCopyRecord(
                    userNo, orderMoney, orderId, lottType, fendaRia, recommendLotteryId);
            ReturnBean bean = JsonUtils.parseObject(result, ReturnBean.class);
            service.handleResult(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
