/*
 * Places a bet with placeBet and forwards the raw ReturnBean to betting listeners, keyed by the
 * pojo's lottery number and the method tag.
 */
package com.briderel.controller.service;

import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class BettingRequestTask implements Runnable {
    /** 外部类引用 */
    final BetService service;
    final BetAndGiftPojo pojo;
    final boolean flag;
    final String method;

    BettingRequestTask(BetService service, BetAndGiftPojo pojo, boolean flag, String method) {
        this.service = service;
        this.pojo = pojo;
        this.flag = flag;
        this.method = method;
    }

    @Override
    public void run() {
        try {
            String userInfo = service.httpCommonInterfance.placeBet(pojo, flag);
            ReturnBean q = JsonUtils.parseObject(userInfo, ReturnBean.class);
            ReturnBean result = q;
            // handleResultWithTag receives method, so any special case it handles carries the
            // caller's tag. If it returns true, no betting update is sent.
            boolean isSpecialFlag = service.handleResultWithTag(q, method);
            if (!isSpecialFlag) {
                service.notifyBettingData(pojo.getLotno(), result, method);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a parse failure, is reported as a network error instead of
            // as betting data.
            service.notifyNetworkError();
        }
    }
}
