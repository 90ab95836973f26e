/*
 * Runnable that asks the API client of a TrackBetService to delete the order for a game code and
 * issue number. If handleResultWithTag returns false, the parsed ReturnBean goes to
 * dispatchFailure with the callback tag. Exceptions are printed and reported as a network error.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class DeleteOrderTask implements Runnable {

    final TrackBetService owner;
    final String issueNo;
    final String gameCode;
    final String callbackTag;

    /**
     * The parameters come as gameCode then issueNo, the same order deleteOrder takes them,
     * although the fields are declared the other way round.
     */
    DeleteOrderTask(TrackBetService owner, String gameCode, String issueNo, String callbackTag) {
        this.owner = owner;
        this.gameCode = gameCode;
        this.issueNo = issueNo;
        this.callbackTag = callbackTag;
    }

    @Override
    public void run() {
        try {
            String response = owner.httpCommonInterfance.deleteOrder(gameCode, issueNo);
            ReturnBean returnBean = JsonUtils.parseObject(response, ReturnBean.class);
            if (!owner.handleResultWithTag(returnBean, callbackTag)) {
                owner.dispatchFailure(returnBean, callbackTag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
