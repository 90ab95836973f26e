/*
 * Runs one score-list request for a LotteryHttpService owner. lottId, expect and isZucai go
 * unchanged to fetchScoreList. Only the error code picks the path, and the return value of
 * handleResultWithTag is not read, so that call is the only handling a failing code gets.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Runs fetchScoreList with the isZucai flag passed as given. Success codes "0000" and "1001" go to
 * notifyScoreListResult, and other codes go to handleResultWithTag.
 */
class ScoreListTask implements Runnable {
    final LotteryHttpService owner;
    final String lottId;
    final String expect;
    final boolean isZucai;
    final String callbackTag;

    ScoreListTask(LotteryHttpService owner, String lottId, String expect, boolean isZucai, String callbackTag) {
        this.owner = owner;
        this.lottId = lottId;
        this.expect = expect;
        this.isZucai = isZucai;
        this.callbackTag = callbackTag;
    }

    @Override
    public void run() {
        try {
            String detailInfoResult = owner.httpCommonInterfance.fetchScoreList(lottId, expect, isZucai);
            ReturnBean returnBean = JsonUtils.parseObject(detailInfoResult,
                    ReturnBean.class);
            // Unlike LiveUpdateTask, there is no null check here. A null bean throws, the catch
            // prints it, and no callback or network-error notice follows.
            if (!("0000".equals(returnBean.getErrorCode()) || "1001"
                    .equals(returnBean.getErrorCode()))) {
                owner.handleResultWithTag(returnBean, callbackTag);
            } else {
                owner.notifyScoreListResult(returnBean, callbackTag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
