/*
 * Queries events on the owner's HTTP interface on a worker. A parsed reply whose error code is
 * "0000" or "1001" goes to notifyScoresByEventsResult under callbackTag. Any other code, or a null
 * bean, goes to handleResultWithTag instead.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class ClasliByEventsTask implements Runnable {

    final LotteryHttpService owner;
    final String events;
    final String callbackTag;

    ClasliByEventsTask(LotteryHttpService owner, String events, String callbackTag) {
        this.owner = owner;
        this.events = events;
        this.callbackTag = callbackTag;
    }

    @Override
    public void run() {
        try {
            String result = owner.httpCommonInterfance.queryClasliEvents(events);
            ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);
            // As in ClasliByEventsWithCommandTask, a failed request or a reply that does not
            // parse is reported as a network error.
            if (returnBean != null && ("0000".equals(returnBean.getErrorCode())
                    || "1001".equals(returnBean.getErrorCode()))) {
                owner.notifyScoresByEventsResult(returnBean, callbackTag);
            } else {
                // The boolean that handleResultWithTag returns is ignored, so nothing more is sent
                // from here whichever way it decides.
                owner.handleResultWithTag(returnBean, callbackTag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions thrown by the request, by parsing or by either notify call all end here
            // as one network error notice, which carries no callbackTag.
            owner.notifyNetworkError();
        }
    }
}
