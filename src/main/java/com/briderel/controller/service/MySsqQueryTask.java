/*
 * Runnable behind BetQueryService.loadBetQuery. It calls queryMySsq for userId and parses the
 * reply. If handleResultWithTag returns false, it sends the bean with reqCode to
 * notifyBetQueryListeners. Exceptions are printed and reported as a network error.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class MySsqQueryTask implements Runnable {

    final BetQueryService owner;
    final String userId;
    final String reqCode;

    MySsqQueryTask(BetQueryService owner, String userId, String reqCode) {
        this.owner = owner;
        this.userId = userId;
        this.reqCode = reqCode;
    }

    @Override
    public void run() {
        try {
            String response = owner.httpCommonInterfance.queryMySsq(userId);
            ReturnBean returnBean = JsonUtils.parseObject(response, ReturnBean.class);
            // reqCode is used both as the tag for result handling and as the key listeners
            // receive.
            if (!owner.handleResultWithTag(returnBean, reqCode)) {
                owner.notifyBetQueryListeners(returnBean, reqCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
