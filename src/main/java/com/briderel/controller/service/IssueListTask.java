/*
 * Runs one issue-list request for a LotteryHttpService owner. Only lotNo is sent, and callbackTag
 * is handed back to listeners with the result.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Runs queryIssueList with a single argument. notifyIssueListOrLiveUpdateResult fires only when handleResult
 * returns false.
 */
class IssueListTask implements Runnable {
    final LotteryHttpService owner;
    final String lotNo;
    final String callbackTag;

    IssueListTask(LotteryHttpService owner, String lotNo, String callbackTag) {
        this.owner = owner;
        this.lotNo = lotNo;
        this.callbackTag = callbackTag;
    }

    @Override
    public void run() {
        // Exceptions are only printed, and no callback fires.
        try {
            String result = owner.httpCommonInterfance.queryIssueList(lotNo);
            ReturnBean bean = JsonUtils.parseObject(result, ReturnBean.class);
            if (!owner.handleResult(bean)) {
                // LiveUpdateTask uses this same notifier, so listeners need callbackTag to tell
                // issue lists from live updates.
                owner.notifyIssueListOrLiveUpdateResult(bean, callbackTag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
