package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Runs queryXid off the caller's thread. Error codes other than "0000" and "1001" go to
 * handleResultWithTag, and those two reach listeners through notifyScoreWithKindOrLiveTextResult.
 */
class LiveTextTask implements Runnable {
    final LotteryHttpService owner;
    final String event;
    final String callbackTag;

    LiveTextTask(LotteryHttpService owner, String event, String callbackTag) {
        this.owner = owner;
        this.event = event;
        this.callbackTag = callbackTag;
    }

    @Override
    public void run() {
        String result = owner.httpCommonInterfance.queryXid(event);
        ReturnBean bean = JsonUtils.parseObject(result,
                ReturnBean.class);
        // A null bean from parsing throws here, and with no catch in this run the exception leaves
        // the worker thread.
        if (!("0000".equals(bean.getErrorCode()) || "1001".equals(bean
                .getErrorCode()))) {
            owner.handleResultWithTag(bean, callbackTag);
        } else {
            owner.notifyScoreWithKindOrLiveTextResult(bean, callbackTag);
        }
    }
}
