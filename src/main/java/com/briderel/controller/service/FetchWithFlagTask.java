package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Runs fetchScoreList with the flag passed as given. Success codes "0000" and "1001" go to
 * notifyScoreListResult, and other codes go to handleResultWithTag.
 */
class FetchWithFlagTask implements Runnable {
    final LotteryHttpService owner;
    final String firstArg;
    final String secondArg;
    final boolean flag;
    final String callbackTag;

    FetchWithFlagTask(LotteryHttpService owner, String firstArg, String secondArg, boolean flag, String callbackTag) {
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flag = flag;
        this.callbackTag = callbackTag;
    }

    @Override
    public void run() {
        // Any exception, including a null bean, is only printed, and no listener hears of the
        // failure.
        try {
            String detailInfoResult = owner.httpCommonInterfance.fetchScoreList(firstArg, secondArg, flag);
            ReturnBean returnBean = JsonUtils.parseObject(detailInfoResult,
                    ReturnBean.class);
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
