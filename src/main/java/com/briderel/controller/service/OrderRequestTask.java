package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Exchanges gold with all three arguments. onGoldExchanged fires only when handleResult returns
 * false.
 */
class OrderRequestTask implements Runnable {
    final OrderListenerService owner;
    final String firstArg;
    final String secondArg;
    final String thirdArg;

    OrderRequestTask(OrderListenerService owner, String firstArg, String secondArg, String thirdArg) {
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public void run() {
        try {
            String exchangeGoldResult = owner.httpCommonInterfance.exchangeGold(
                    firstArg, secondArg, thirdArg);
            ReturnBean returnBean = JsonUtils.parseObject(exchangeGoldResult,
                    ReturnBean.class);
            if (!owner.handleResult(returnBean)) {
                owner.notifyGoldExchanged(returnBean);
            }
        } catch (Exception e) {
            // Any exception, from the network or from a null bean, also sends listeners a network
            // error.
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
