/*
 * Runs one score lookup for a LotteryHttpService owner. batchCode and kind go to queryScoreByCode,
 * and the error code decides whether the reply takes the owner's error path or its success
 * notifier. callbackTag is passed on both paths.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Runs queryScoreByCode. Success codes "0000" and "1001" reach notifyScoreByCodeResult, and all other
 * codes go to handleResultWithTag.
 */
class ScoreByCodeTask implements Runnable {
    final LotteryHttpService owner;
    final String batchCode;
    final String kind;
    final String callbackTag;

    ScoreByCodeTask(LotteryHttpService owner, String batchCode, String kind, String callbackTag) {
        this.owner = owner;
        this.batchCode = batchCode;
        this.kind = kind;
        this.callbackTag = callbackTag;
    }

    @Override
    public void run() {
        try {
            String detailInfoResult = owner.httpCommonInterfance.queryScoreByCode(batchCode, kind);
            ReturnBean returnBean = JsonUtils.parseObject(detailInfoResult,
                    ReturnBean.class);
            // A null bean makes getErrorCode throw, the catch prints it, and neither path is
            // called. For example, "1001" goes to notifyScoreByCodeResult, and "9999" goes to
            // handleResultWithTag.
            if (!("0000".equals(returnBean.getErrorCode()) || "1001"
                    .equals(returnBean.getErrorCode()))) {
                owner.handleResultWithTag(returnBean, callbackTag);
            } else {
                owner.notifyScoreByCodeResult(returnBean, callbackTag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
