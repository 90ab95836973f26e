package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Runnable that fetches the order summary, parses it into a ReturnBean and reports it with the
 * caller's tag.
 */
class RequestTask implements Runnable {
    final HttpRequestService service;
    final String key;
    final String value;
    final String tag;

    RequestTask(HttpRequestService service, String key, String value, String tag) {
        this.service = service;
        this.key = key;
        this.value = value;
        this.tag = tag;
    }

    /**
     * Any exception, from the network call or from parsing, is printed and swallowed, so listeners
     * get no callback on failure.
     */
    @Override
    public void run() {
        try {
            String str = service.httpCommonInterfance.queryOrderSummary(key, value);
            ReturnBean bean = JsonUtils.parseObject(str, ReturnBean.class);
            // Listeners are notified only when handleResult returns false; a true result ends the
            // task silently.
            if (!service.handleResult(bean)) {
                service.notifyFirstLoaded(bean, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
