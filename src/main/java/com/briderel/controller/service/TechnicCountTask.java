/*
 * Runs one technical-count request for a LotteryHttpService owner. command, event and lotNo go
 * unchanged to queryTechnicCount, and callbackTag only labels the reply.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Runs queryTechnicCount. notifyTechnicCountResult fires only when handleResult returns false for the
 * bean.
 */
class TechnicCountTask implements Runnable {
    final LotteryHttpService owner;
    final String command;
    final String event;
    final String lotNo;
    final String callbackTag;

    TechnicCountTask(LotteryHttpService owner, String command, String event, String lotNo, String callbackTag) {
        this.owner = owner;
        this.command = command;
        this.event = event;
        this.lotNo = lotNo;
        this.callbackTag = callbackTag;
    }

    @Override
    public void run() {
        // Exceptions are only printed. Unlike LiveUpdateTask, this task does not call
        // notifyNetworkError.
        try {
            String result = owner.httpCommonInterfance.queryTechnicCount(command, event, lotNo);
            ReturnBean bean = JsonUtils.parseObject(result, ReturnBean.class);
            // As in ExpectLineupTask, screening is left to handleResult instead of an error-code
            // check here.
            if (!owner.handleResult(bean)) {
                owner.notifyTechnicCountResult(bean, callbackTag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
