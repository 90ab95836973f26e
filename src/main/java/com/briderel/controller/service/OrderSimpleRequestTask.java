package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Queries sign status and reports through notifySignStatusLoaded. Exceptions trigger notifyNetworkError.
 */
class OrderSimpleRequestTask implements Runnable {
    final OrderListenerService owner;
    final String firstArg;
    final String tag;

    OrderSimpleRequestTask(OrderListenerService owner, String firstArg, String tag) {
        this.owner = owner;
        this.firstArg = firstArg;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String exchangeGoldResult = owner.httpCommonInterfance.querySelectSign(firstArg);
            ReturnBean returnBean = JsonUtils.parseObject(exchangeGoldResult, ReturnBean.class);
            if (!owner.handleResultWithTag(returnBean, tag)) {
                // The "" concatenation turns a null tag into "null" for listeners.
                owner.notifySignStatusLoaded(returnBean, "" + tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
