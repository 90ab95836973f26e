/*
 * Worker task that runs the order query for a request and period and parses the reply into a
 * ReturnBean. It forwards the result to notifyFailed unless handleResultWithTag has already
 * handled it, so every unhandled reply takes that path, not only failures.
 */
package com.briderel.activity.lottery.worldcup.buy;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * 查询订单任务
 */
class OrderFetchTask implements Runnable {

    final WorldCupOrderService service;
    final String requestId;
    final String period;
    final String tag;

    OrderFetchTask(WorldCupOrderService service, String requestId, String period, String tag) {
        this.service = service;
        this.requestId = requestId;
        this.period = period;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String json = service.httpCommonInterfance.queryAction(requestId, period);
            ReturnBean returnBean = JsonUtils.parseObject(json, ReturnBean.class);

            if (!service.handleResultWithTag(returnBean, tag)) {
                service.notifyFailed(returnBean, "" + tag);
            }
        } catch (Exception e) {
            // Failures of the request or of JSON parsing both surface as notifyNetworkError.
            e.printStackTrace();
            service.notifyNetworkError();
        }
    }
}
