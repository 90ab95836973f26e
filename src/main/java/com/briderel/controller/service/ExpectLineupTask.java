/*
 * Runs one lineup query for a LotteryHttpService owner. It forwards command, event and lotNo
 * unchanged to queryExpectLineup. callbackTag is not sent and only travels back with the result,
 * so listeners can match the reply to their request.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Runs queryExpectLineup. notifyExpectLineupResult fires only when handleResult returns false for the
 * bean.
 */
class ExpectLineupTask implements Runnable {
    final LotteryHttpService owner;
    final String command;
    final String event;
    final String lotNo;
    final String callbackTag;

    ExpectLineupTask(LotteryHttpService owner, String command, String event, String lotNo, String callbackTag) {
        this.owner = owner;
        this.command = command;
        this.event = event;
        this.lotNo = lotNo;
        this.callbackTag = callbackTag;
    }

    @Override
    public void run() {
        // An exception from the request, the parse or handleResult is only printed. No callback
        // and no network-error notice follow.
        try {
            String result = owner.httpCommonInterfance.queryExpectLineup(command, event, lotNo);
            ReturnBean bean = JsonUtils.parseObject(result, ReturnBean.class);
            if (!owner.handleResult(bean)) {
                owner.notifyExpectLineupResult(bean, callbackTag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
