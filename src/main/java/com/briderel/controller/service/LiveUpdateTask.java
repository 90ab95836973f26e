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
        try {
            String result = owner.httpCommonInterfance.queryXidWithTs(event, ts);
            ReturnBean bean = JsonUtils.parseObject(result,
                    ReturnBean.class);
            // A null bean (failed request) goes to handleResultWithTag, which reports it as a
            // network error; a reply that does not parse is reported the same way below.
            if (bean == null || !("0000".equals(bean.getErrorCode()) || "1001".equals(bean
                    .getErrorCode()))) {
                owner.handleResultWithTag(bean, callbackTag);
            } else {
                owner.notifyIssueListOrLiveUpdateResult(bean, callbackTag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
