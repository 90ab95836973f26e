/*
 * Runnable that asks the owning BetQueryService's API client to run reactivateMySsq for one state
 * code and bet type, then parses the JSON reply into a ReturnBean. If handleResultWithTag returns
 * false, the bean and reqCode go on to notifyBetQuerySuccess. Any exception is printed and becomes
 * a network-error notice.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class BetQueryPageTask implements Runnable {

    final BetQueryService owner;
    final String stateCode;
    final String betType;
    final String reqCode;

    BetQueryPageTask(BetQueryService owner, String stateCode, String betType, String reqCode) {
        this.owner = owner;
        this.stateCode = stateCode;
        this.betType = betType;
        this.reqCode = reqCode;
    }

    @Override
    public void run() {
        try {
            String response = owner.httpCommonInterfance.reactivateMySsq(stateCode, betType);
            ReturnBean returnBean = JsonUtils.parseObject(response, ReturnBean.class);
            // reqCode is passed to both calls, so listeners can match the reply to the request
            // that started it.
            if (!owner.handleResultWithTag(returnBean, reqCode)) {
                owner.notifyBetQuerySuccess(returnBean, reqCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
