/*
 * Hands two record requests to execute as tasks and sends each result to every
 * PairOutcomeListener. Each request has its own callback, so a listener can tell which request
 * replied from the callback as well as from the tag.
 */
package com.briderel.controller.service;

import com.google.inject.Inject;
import com.briderel.model.ReturnBean;

import callback.PairOutcomeListener;
import http.LotteryApi;

/* 记录服务 */
public class RecordListenerService extends BaseDataService<PairOutcomeListener> {

    @Inject
    LotteryApi httpCommonInterfance;

    /** 请求记录，结果经 notifyAndroidConfigLoaded 返回 */
    public void requestRecord(String tag) {
        // No user number is sent for this request. Only the tag travels with it.
        execute(new RecordRequestTask(this, tag));
    }

    /** 请求历史记录，结果经 notifyExchangeLimitLoaded 返回 */
    public void requestHistory(final String userNo,
            final String tag) {
        execute(new HistoryRecordRequestTask(this, userNo, tag));
    }

    /** 将 requestHistory 的结果通知监听器 */
    public void notifyExchangeLimitLoaded(ReturnBean bean, String tag) {
        for (PairOutcomeListener l : listeners) {
            l.onExchangeLimitLoaded(bean, tag);
        }
    }

    /** 将 requestRecord 的结果通知监听器 */
    public void notifyAndroidConfigLoaded(ReturnBean bean, String tag) {
        for (PairOutcomeListener l : listeners) {
            l.onAndroidConfigLoaded(bean, tag);
        }
    }

}
