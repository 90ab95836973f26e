/*
 * Runnable that calls queryStaticStatus for one lottery id and parses the reply into a ReturnBean.
 * If handleResultWithTag returns false, the bean and reqCode go to LotteryDataService's header
 * listeners. Exceptions are printed and reported as a network error.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class LotteryDataTask implements Runnable {

    final LotteryDataService owner;
    final String lotteryId;
    final String reqCode;

    LotteryDataTask(LotteryDataService owner, String lotteryId, String reqCode) {
        this.owner = owner;
        this.lotteryId = lotteryId;
        this.reqCode = reqCode;
    }

    @Override
    public void run() {
        try {
            String response = owner.httpCommonInterfance.queryStaticStatus(lotteryId);
            ReturnBean returnBean = JsonUtils.parseObject(response, ReturnBean.class);
            // The tag passed here is the same reqCode that the listeners later receive.
            if (!owner.handleResultWithTag(returnBean, reqCode)) {
                owner.notifyLotteryDataListeners(returnBean, reqCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
