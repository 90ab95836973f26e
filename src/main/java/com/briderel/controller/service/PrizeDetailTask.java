/*
 * Queries prize details for a game code, issue and type. On success it calls the owner's
 * notifyResult, which reaches each listener's onSecondaryResult with the task's tag.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class PrizeDetailTask implements Runnable {
    final String gameCode;
    final String type;
    final String issue;
    final String tag;
    final CommonDataService owner;

    PrizeDetailTask(CommonDataService owner, String gameCode, String issue, String type, String tag) {
        this.owner = owner;
        this.gameCode = gameCode;
        this.issue = issue;
        this.type = type;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String json = owner.httpCommonInterfance.queryPrizeDetail(gameCode, issue, type);
            ReturnBean returnBean = JsonUtils.parseObject(json, ReturnBean.class);
            if (!owner.handleResult(returnBean)) {
                owner.notifyResult(returnBean, tag);
            }
        } catch (Exception e) {
            // An exception from the query or from parsing becomes one network error sent with the
            // default tag, and listeners get nothing.
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
