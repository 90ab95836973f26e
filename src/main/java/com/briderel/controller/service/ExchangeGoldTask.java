/*
 * Runs one gold exchange for OrderListenerService. It sends all three values to the owner's
 * LotteryApi and reports to the owner's listeners without any tag.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Exchanges gold with all three arguments. onGoldExchanged fires only when handleResult returns
 * false.
 */
class ExchangeGoldTask implements Runnable {
    final OrderListenerService owner;
    final String userNo;
    final String amount;
    final String numType;

    ExchangeGoldTask(OrderListenerService owner, String userNo, String amount, String numType) {
        this.owner = owner;
        this.userNo = userNo;
        this.amount = amount;
        this.numType = numType;
    }

    @Override
    public void run() {
        try {
            String exchangeGoldResult = owner.httpCommonInterfance.exchangeGold(
                    userNo, amount, numType);
            ReturnBean returnBean = JsonUtils.parseObject(exchangeGoldResult,
                    ReturnBean.class);
            if (!owner.handleResult(returnBean)) {
                // No tag is passed, so listeners cannot tell two concurrent exchanges apart.
                owner.notifyGoldExchanged(returnBean);
            }
        } catch (Exception e) {
            // Besides printing, a thrown exception triggers notifyNetworkError, as in
            // SelectSignTask and SignToGoldTask.
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
