/*
 * Runs the history request for RecordListenerService. userNo goes to fetchYData, and tag comes
 * back with the result so listeners can match the reply to their request.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Sends fetchYData and reports through notifyExchangeLimitLoaded (onExchangeLimitLoaded). The callback fires only when
 * handleResult returns false.
 */
class HistoryRecordRequestTask implements Runnable {
    final RecordListenerService owner;
    final String userNo;
    final String tag;

    HistoryRecordRequestTask(RecordListenerService owner, String userNo, String tag) {
        this.owner = owner;
        this.userNo = userNo;
        this.tag = tag;
    }

    @Override
    public void run() {
        // Exceptions are only printed. Listeners get no callback for a failed request.
        try {
            String result = owner.httpCommonInterfance.fetchYData(userNo);
            ReturnBean bean = JsonUtils.parseObject(result,
                    ReturnBean.class);
            if (!owner.handleResult(bean)) {
                owner.notifyExchangeLimitLoaded(bean, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
