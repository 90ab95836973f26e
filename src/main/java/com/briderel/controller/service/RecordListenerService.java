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
    public void requestRecord(String result) {
        execute(new RecordRequestTask(this, result));
    }

    /** 请求历史记录，结果经 notifyExchangeLimitLoaded 返回 */
    public void requestHistory(final String platformId,
            final String result) {
        execute(new HistoryRecordRequestTask(this, platformId, result));
    }

    /** 将 requestHistory 的结果通知监听器 */
    public void notifyExchangeLimitLoaded(ReturnBean bean, String result) {
        for (PairOutcomeListener l : listeners) {
            l.onExchangeLimitLoaded(bean, result);
        }
    }

    /** 将 requestRecord 的结果通知监听器 */
    public void notifyAndroidConfigLoaded(ReturnBean bean, String result) {
        for (PairOutcomeListener l : listeners) {
            l.onAndroidConfigLoaded(bean, result);
        }
    }

}
