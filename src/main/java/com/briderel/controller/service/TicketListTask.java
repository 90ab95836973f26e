/*
 * Fetches order info, parses it and, when handleResult returns false, reports it through
 * notifySecondLoaded with the caller's tag.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class TicketListTask implements Runnable {
    final HttpRequestService service;
    final String orderId;
    final String requestType;
    final String tag;

    /**
     * HttpRequestService passes cmd as orderId, platForm as requestType and id as tag, the same
     * mapping as PrizeOptimizeDetailTask.
     */
    TicketListTask(HttpRequestService service, String orderId, String requestType, String tag) {
        this.service = service;
        this.orderId = orderId;
        this.requestType = requestType;
        this.tag = tag;
    }

    /**
     * A failed request or a reply that does not parse is reported as a network error.
     */
    @Override
    public void run() {
        try {
            String result = service.httpCommonInterfance.queryOrderInfo(orderId, requestType);
            ReturnBean bean = JsonUtils.parseObject(result, ReturnBean.class);
            if (!service.handleResult(bean)) {
                // Listener exceptions are also caught below and turned into a network-error
                // callback.
                service.notifySecondLoaded(bean, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            service.notifyNetworkError();
        }
    }
}
