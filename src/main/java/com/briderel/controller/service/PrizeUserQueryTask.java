/*
 * Sends queryParam, which is the url given to requestData, to queryPrizeUser. On success it passes
 * the ReturnBean to onPrimaryResult of each listener, tagged with the caller's tag.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class PrizeUserQueryTask implements Runnable {
    final String queryParam;
    final String tag;
    final CommonDataService owner;

    PrizeUserQueryTask(CommonDataService owner, String queryParam, String tag) {
        this.owner = owner;
        this.queryParam = queryParam;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String json = owner.httpCommonInterfance.queryPrizeUser(queryParam);
            ReturnBean returnBean = JsonUtils.parseObject(json, ReturnBean.class);
            // A null parse result or a code other than "0000" is reported by handleResult and ends
            // the task.
            if (!owner.handleResult(returnBean)) {
                owner.notifyListeners(returnBean, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
