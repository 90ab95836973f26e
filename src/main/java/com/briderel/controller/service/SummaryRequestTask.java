/*
 * Fetches the summary for StatusListenerService by calling fetchAnData with no arguments. Unless
 * handleResultWithTag returns true, the bean and the tag reach notifySummary. Exceptions are
 * printed, and no callback fires.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class SummaryRequestTask implements Runnable {
    final StatusListenerService owner;
    final String tag;

    SummaryRequestTask(StatusListenerService owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            // 总入口请求
            String result = owner.httpCommonInterfance.fetchAnData();
            ReturnBean bean = JsonUtils.parseObject(result, ReturnBean.class);
            if (!owner.handleResultWithTag(bean, tag)) {
                owner.notifySummary(bean, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
