package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Runs queryXidWithTs with both arguments. Only "0000" and "1001" reach notifyIssueListOrLiveUpdateResult, and
 * every other code goes to handleResultWithTag.
 */
class LiveUpdateTask implements Runnable {
    final LotteryHttpService owner;
    final String event;
    final String ts;
    final String callbackTag;

    LiveUpdateTask(LotteryHttpService owner, String event, String ts, String callbackTag) {
        this.owner = owner;
        this.event = event;
        this.ts = ts;
        this.callbackTag = callbackTag;
    }

    @Override
    public void run() {
        String result = owner.httpCommonInterfance.queryXidWithTs(event, ts);
        ReturnBean bean = JsonUtils.parseObject(result,
                ReturnBean.class);
        // Parsing can return a null bean. Nothing catches the resulting exception, so no callback
        // fires for this request.
        if (!("0000".equals(bean.getErrorCode()) || "1001".equals(bean
                .getErrorCode()))) {
            owner.handleResultWithTag(bean, callbackTag);
        } else {
            owner.notifyIssueListOrLiveUpdateResult(bean, callbackTag);
        }
    }
}
