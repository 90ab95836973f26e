/*
 * Runs the record request for RecordListenerService. fetchZData takes no arguments, so tag is the
 * only value that changes per call, and it serves only to label the callback.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Fetches fetchZData and reports through notifyAndroidConfigLoaded, not notifyExchangeLimitLoaded. The callback fires only
 * when handleResult returns false.
 */
class RecordRequestTask implements Runnable {
    final RecordListenerService owner;
    final String tag;

    RecordRequestTask(RecordListenerService owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void run() {
        // Failures are only printed, and no listener is told.
        try {
            String result = owner.httpCommonInterfance.fetchZData();
            ReturnBean bean = JsonUtils.parseObject(result,
                    ReturnBean.class);
            if (!owner.handleResult(bean)) {
                owner.notifyAndroidConfigLoaded(bean, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
