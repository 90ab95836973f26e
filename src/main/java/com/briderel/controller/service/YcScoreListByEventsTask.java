package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Always sends an empty first argument to fetchYcScoreList, so only events varies per call.
 */
class YcScoreListByEventsTask implements Runnable {
    final LotteryHttpService owner;
    final String events;
    final String callbackTag;

    YcScoreListByEventsTask(LotteryHttpService owner, String events, String callbackTag) {
        this.owner = owner;
        this.events = events;
        this.callbackTag = callbackTag;
    }

    @Override
    public void run() {
        try {
            String detailInfoResult = owner.httpCommonInterfance.fetchYcScoreList("", events);
            ReturnBean returnBean = JsonUtils.parseObject(detailInfoResult,
                    ReturnBean.class);
            // "0000" and "1001" both count as success here and go to notifyScoresByEventsResult.
            // Exceptions are printed, and no callback fires for them.
            if (!("0000".equals(returnBean.getErrorCode()) || "1001"
                    .equals(returnBean.getErrorCode()))) {
                owner.handleResultWithTag(returnBean, callbackTag);
            } else {
                owner.notifyScoresByEventsResult(returnBean, callbackTag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
