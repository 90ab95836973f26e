package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Runs queryExpectLineup. notifyBalanceResult fires only when handleResult returns false for the
 * bean.
 */
class FetchNotifyTask3 implements Runnable {
    final LotteryHttpService owner;
    final String firstArg;
    final String secondArg;
    final String thirdArg;
    final String callbackTag;

    FetchNotifyTask3(LotteryHttpService owner, String firstArg, String secondArg, String thirdArg, String callbackTag) {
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
            String result = owner.httpCommonInterfance.queryExpectLineup(firstArg, secondArg, thirdArg);
            ReturnBean bean = JsonUtils.parseObject(result, ReturnBean.class);
            if (!owner.handleResult(bean)) {
                owner.notifyBalanceResult(bean, callbackTag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
