package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Runnable that fetches the order info and reports the parsed ReturnBean with the caller's tag.
 */
class AltRequestTask implements Runnable {
    final HttpRequestService service;
    final String key;
    final String value;
    final String tag;

    AltRequestTask(HttpRequestService service, String key, String value, String tag) {
        this.service = service;
        this.key = key;
        this.value = value;
        this.tag = tag;
    }

    /**
     * As in RequestTask, a failure is only printed and no listener is told.
     */
    @Override
    public void run() {
        try {
            String str = service.httpCommonInterfance.queryOrderInfo(key, value);
            ReturnBean bean = JsonUtils.parseObject(str, ReturnBean.class);
            // Listeners are notified only when handleResult returns false.
            if (!service.handleResult(bean)) {
                service.notifySecondLoaded(bean, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
