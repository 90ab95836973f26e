package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Runs queryImmediateScoreDetail. Listeners get notifyPaymentResult only when handleResult returns
 * false for the bean.
 */
class FetchNotifyTask1 implements Runnable {
    final LotteryHttpService owner;
    final String firstArg;
    final String secondArg;
    final String thirdArg;
    final String callbackTag;

    FetchNotifyTask1(LotteryHttpService owner, String firstArg, String secondArg, String thirdArg, String callbackTag) {
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.callbackTag = callbackTag;
    }

    @Override
    public void run() {
        // Exceptions from the call, parsing, or listeners are printed only. The caller gets no
        // error callback.
        try {
            String result = owner.httpCommonInterfance.queryImmediateScoreDetail(firstArg, secondArg, thirdArg);
            ReturnBean bean = JsonUtils.parseObject(result, ReturnBean.class);
            if (!owner.handleResult(bean)) {
                owner.notifyPaymentResult(bean, callbackTag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
