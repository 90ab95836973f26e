package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Runs queryIssueList with a single argument. notifyStatusResult fires only when handleResult
 * returns false.
 */
class FetchNotifyTask6 implements Runnable {
    final LotteryHttpService owner;
    final String firstArg;
    final String callbackTag;

    FetchNotifyTask6(LotteryHttpService owner, String firstArg, String callbackTag) {
        this.owner = owner;
        this.firstArg = firstArg;
        this.callbackTag = callbackTag;
    }

    @Override
    public void run() {
        // Failures are printed only, so listeners never hear about them.
        try {
            String result = owner.httpCommonInterfance.queryIssueList(firstArg);
            ReturnBean bean = JsonUtils.parseObject(result, ReturnBean.class);
            if (!owner.handleResult(bean)) {
                owner.notifyStatusResult(bean, callbackTag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
