/*
 * Submits a bet through placeBetAtShop with the caller's random string. It reports the raw
 * ReturnBean to betting listeners, keyed by the pojo's lottery number and the method tag.
 */
package com.briderel.controller.service;

import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class BetResultRequestTask implements Runnable {
    /** 外部类引用 */
    final BetService service;
    final BetAndGiftPojo pojo;
    final String randomString;
    final String method;

    BetResultRequestTask(BetService service, BetAndGiftPojo pojo, String randomString, String method) {
        this.service = service;
        this.pojo = pojo;
        this.randomString = randomString;
        this.method = method;
    }

    @Override
    public void run() {
        try {
            String ticketInfo = service.httpCommonInterfance.placeBetAtShop(pojo, randomString);
            ReturnBean q = JsonUtils.parseObject(ticketInfo, ReturnBean.class);
            ReturnBean result = q;
            // This uses handleResult without the method tag, unlike BettingRequestTask. When it
            // returns true, nothing reaches betting listeners.
            boolean isSpecialFlag = service.handleResult(q);
            if (!isSpecialFlag) {
                service.notifyBettingData(pojo.getLotno(), result, method);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a JSON parse failure, is reported as a network error rather
            // than as a betting result.
            service.notifyNetworkError();
        }
    }
}
