/*
 * Fetches the configuration for StatusListenerService by calling fetchAlConfig with no arguments.
 * Unless handleResult returns true, it reports the bean and the tag through notifyStatus.
 * Exceptions are only printed.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class StatusRequestTask implements Runnable {
    final StatusListenerService owner;
    final String tag;

    StatusRequestTask(StatusListenerService owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String result = owner.httpCommonInterfance.fetchAlConfig();
            ReturnBean bean = JsonUtils.parseObject(result, ReturnBean.class);
            if (!owner.handleResult(bean)) {
                owner.notifyStatus(bean, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
