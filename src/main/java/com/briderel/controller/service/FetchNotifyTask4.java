package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Runs queryScoreWithKind. "0000" and "1001" are success and go to notifyAccountResult, and other
 * codes go to handleResultWithTag with the tag.
 */
class FetchNotifyTask4 implements Runnable {
    final LotteryHttpService owner;
    final String firstArg;
    final String secondArg;
    final String thirdArg;
    final String callbackTag;

    FetchNotifyTask4(LotteryHttpService owner, String firstArg, String secondArg, String thirdArg, String callbackTag) {
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.callbackTag = callbackTag;
    }

    @Override
    public void run() {
        // A null bean or a network exception is caught here and printed. Listeners get no callback
        // in that case.
        try {
            String result = owner.httpCommonInterfance.queryScoreWithKind(firstArg, secondArg, thirdArg);
            ReturnBean bean = JsonUtils.parseObject(result, ReturnBean.class);
            if (!("0000".equals(bean.getErrorCode()) || "1001".equals(bean.getErrorCode()))) {
                owner.handleResultWithTag(bean, callbackTag);
            } else {
                owner.notifyAccountResult(bean, callbackTag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
