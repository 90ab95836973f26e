package com.briderel.controller.service;

import com.google.inject.Inject;
import com.briderel.model.ReturnBean;

import callback.PairOutcomeListener;
import http.LotteryApi;

/* 记录服务 */
public class RecordListenerService extends BaseDataService<PairOutcomeListener> {

    @Inject
    LotteryApi httpCommonInterfance;

    /** 请求记录，结果经 notifyHistory 返回 */
    public void requestRecord(String result) {
        execute(new RecordRequestTask(this, result));
    }

    /** 请求历史记录，结果经 notifyRecord 返回 */
    public void requestHistory(final String platformId,
            final String result) {
        execute(new HistoryRecordRequestTask(this, platformId, result));
    }

    /** 将 requestHistory 的结果通知监听器 */
    public void notifyRecord(ReturnBean bean, String result) {
        for (PairOutcomeListener l : listeners) {
            l.onOutcomeB(bean, result);
        }
    }

    /** 将 requestRecord 的结果通知监听器 */
    public void notifyHistory(ReturnBean bean, String result) {
        for (PairOutcomeListener l : listeners) {
            l.onOutcomeA(bean, result);
        }
    }

}
