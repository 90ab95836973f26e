/*
 * Fetches an order summary, parses it and, when handleResult returns false, reports it through
 * notifyFirstLoaded with the caller's tag.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class PrizeOptimizeDetailTask implements Runnable {
    final HttpRequestService service;
    final String orderId;
    final String requestType;
    final String tag;

    /**
     * HttpRequestService passes its cmd as orderId, platForm as requestType and id as tag.
     */
    PrizeOptimizeDetailTask(HttpRequestService service, String orderId, String requestType, String tag) {
        this.service = service;
        this.orderId = orderId;
        this.requestType = requestType;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String result = service.httpCommonInterfance.queryOrderSummary(orderId, requestType);
            ReturnBean bean = JsonUtils.parseObject(result, ReturnBean.class);
            if (!service.handleResult(bean)) {
                service.notifyFirstLoaded(bean, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
