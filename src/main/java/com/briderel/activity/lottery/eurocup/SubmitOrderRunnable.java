/*
 * Submits an order in the background. The reply from queryAction is parsed into a ReturnBean and
 * offered to handleResultWithTag. If that returns false, the bean goes to listeners as a failure
 * through dispatchFailure, because notifyFailure is private. Any exception is printed and reported
 * as a network error.
 */
package com.briderel.activity.lottery.eurocup;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class SubmitOrderRunnable implements Runnable {
    final EuroCupRequestService service;
    final String orderId;
    final String userId;
    final String tag;

    SubmitOrderRunnable(EuroCupRequestService eurocuprequestservice, String s, String s1, String s2) {
        this.service = eurocuprequestservice;
        this.orderId = s;
        this.userId = s1;
        this.tag = s2;
    }

    @Override
    public void run() {
        try {
            // As called from submitOrder, orderId holds custype, userId holds userNo and tag holds
            // lotteryType.
            ReturnBean returnBean = JsonUtils.parseObject(service.httpCommonInterfance.queryAction(orderId, userId), ReturnBean.class);

            if (!service.handleResultWithTag(returnBean, tag)) {

                EuroCupRequestService.dispatchFailure(service, returnBean, "" + tag);
            }
        } catch (Exception e) {

            e.printStackTrace();
            service.notifyNetworkError();
        }
    }
}
