/*
 * Runnable that asks a TrackBetService's API client which bet type the user has for a game code,
 * issue number and platform id. If handleResultWithTag returns false, the parsed ReturnBean goes
 * to dispatchMessage with the callback tag. Exceptions are printed and reported as a network
 * error.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class UserBetTypeTask implements Runnable {

    final TrackBetService owner;
    final String issueNo;
    final String gameCode;
    final String platformId;
    final String callbackTag;

    UserBetTypeTask(TrackBetService owner, String gameCode, String issueNo, String platformId, String callbackTag) {
        this.owner = owner;
        this.gameCode = gameCode;
        this.issueNo = issueNo;
        this.platformId = platformId;
        this.callbackTag = callbackTag;
    }

    @Override
    public void run() {
        try {
            // The arguments go in as gameCode, issueNo, platformId, which matches this
            // constructor's order rather than the field order.
            String response = owner.httpCommonInterfance.queryUserBetType(gameCode, issueNo, platformId);
            ReturnBean returnBean = JsonUtils.parseObject(response, ReturnBean.class);
            if (!owner.handleResultWithTag(returnBean, callbackTag)) {
                owner.dispatchMessage(returnBean, callbackTag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
