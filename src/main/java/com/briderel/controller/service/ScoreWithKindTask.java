/*
 * Runs one score query by lotNo, batchCode and kind for a LotteryHttpService owner. It shares
 * notifyScoreWithKindOrLiveTextResult with LiveTextTask, so listeners must use callbackTag to know
 * which request produced the bean.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Runs queryScoreWithKind. "0000" and "1001" are success and go to notifyScoreWithKindOrLiveTextResult, and other
 * codes go to handleResultWithTag with the tag.
 */
class ScoreWithKindTask implements Runnable {
    final LotteryHttpService owner;
    final String lotNo;
    final String batchCode;
    final String kind;
    final String callbackTag;

    ScoreWithKindTask(LotteryHttpService owner, String lotNo, String batchCode, String kind, String callbackTag) {
        this.owner = owner;
        this.lotNo = lotNo;
        this.batchCode = batchCode;
        this.kind = kind;
        this.callbackTag = callbackTag;
    }

    @Override
    public void run() {
        try {
            String result = owner.httpCommonInterfance.queryScoreWithKind(lotNo, batchCode, kind);
            ReturnBean bean = JsonUtils.parseObject(result, ReturnBean.class);
            // "1001" counts as success, just like "0000". Any other code, including a null one,
            // goes to handleResultWithTag. A null bean throws here and is only printed.
            if (!("0000".equals(bean.getErrorCode()) || "1001".equals(bean.getErrorCode()))) {
                owner.handleResultWithTag(bean, callbackTag);
            } else {
                owner.notifyScoreWithKindOrLiveTextResult(bean, callbackTag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
