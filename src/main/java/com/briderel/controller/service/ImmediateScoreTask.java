/*
 * Runs queryImmediateScore with command, date and type off the caller's thread, parses the reply
 * into a ReturnBean and routes it by error code. Codes "0000" and "1001" both count as results and
 * go to notifyScoreListResult with callbackTag, and every other code goes to handleResultWithTag
 * with the same tag.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class ImmediateScoreTask implements Runnable {

    final LotteryHttpService owner;
    final String command;
    final String date;
    final String type;
    final String callbackTag;

    ImmediateScoreTask(LotteryHttpService owner, String command, String date, String type, String callbackTag) {
        this.owner = owner;
        this.command = command;
        this.date = date;
        this.type = type;
        this.callbackTag = callbackTag;
    }

    @Override
    public void run() {
        try {
            String result = owner.httpCommonInterfance.queryImmediateScore(command, date, type);
            ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);
            // A null bean throws here; the exception is only printed below, so listeners get no
            // callback.
            if ("0000".equals(returnBean.getErrorCode())
                    || "1001".equals(returnBean.getErrorCode())) {
                owner.notifyScoreListResult(returnBean, callbackTag);
            } else {
                owner.handleResultWithTag(returnBean, callbackTag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
