/*
 * Fetches one bet list for TrackBetService by passing batch code, ticket date, lottery code,
 * serial number and bet type to queryBuyList and parsing the reply into a ReturnBean. Unless
 * handleResultWithTag stops it, the result field is parsed into BetQueryBean items for
 * dispatchBetHistory. An exception from the call or either parse is printed and turned into
 * notifyNetworkError.
 */
package com.briderel.controller.service;

import com.briderel.model.BetQueryBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

import java.util.List;

class BetListTask implements Runnable {
    final TrackBetService service;
    final String batchCode;
    final String ticketDateTime;
    final String lotteryCode;
    final String serialNumber;
    final String betType;
    final String callbackTag;

    BetListTask(TrackBetService service, String batchCode,
                String ticketDateTime, String lotteryCode, String serialNumber,
                String betType, String callbackTag) {
        this.service = service;
        this.batchCode = batchCode;
        this.ticketDateTime = ticketDateTime;
        this.lotteryCode = lotteryCode;
        this.serialNumber = serialNumber;
        this.betType = betType;
        this.callbackTag = callbackTag;
    }

    @Override
    public void run() {
        try {
            String result = service.httpCommonInterfance.queryBuyList(batchCode,
                    ticketDateTime, lotteryCode, serialNumber, betType);
            ReturnBean returnBean = JsonUtils.parseObject(result,
                    ReturnBean.class);
            // The check runs before the result field is parsed, so a true return skips both the
            // list parse and the dispatch.
            if (service.handleResultWithTag(returnBean, callbackTag))
                return;

            List<BetQueryBean> betBeans = JsonUtils.parseArray(
                    returnBean.getResult(), BetQueryBean.class);
            service.dispatchBetHistory(betBeans, returnBean, callbackTag);

        } catch (Exception e) {
            e.printStackTrace();
            service.notifyNetworkError();
        }
    }
}
