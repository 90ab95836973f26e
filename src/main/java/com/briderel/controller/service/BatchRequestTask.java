package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * thirdArg is sent to no request. It is only the tag for handleResultWithTag and notifySignToGoldResult.
 */
class BatchRequestTask implements Runnable {
    final OrderListenerService owner;
    final String firstArg;
    final String secondArg;
    final String thirdArg;

    BatchRequestTask(OrderListenerService owner, String firstArg, String secondArg, String thirdArg) {
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public void run() {
        try {
            String signToGoldResult = owner.httpCommonInterfance.signToGold(firstArg, secondArg);
            ReturnBean returnBean = JsonUtils.parseObject(signToGoldResult,
                    ReturnBean.class);
            if (!owner.handleResultWithTag(returnBean, thirdArg)) {
                // Concatenating with "" turns a null tag into the string "null" for listeners.
                // handleResultWithTag above still receives the raw value.
                owner.notifySignToGoldResult(returnBean, "" + thirdArg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
