/*
 * Hands an info request for each matchId to execute and passes each result, with the caller's tag,
 * to every registered SingleResultListener.
 */
package com.briderel.controller.service;

import com.google.inject.Inject;
import com.briderel.model.ReturnBean;

import callback.SingleResultListener;
import http.LotteryApi;

/** 信息服务 */
public class InfoListenerService extends BaseDataService<SingleResultListener> {

    @Inject
    LotteryApi httpCommonInterfance;

    /** 请求信息 */
    public void requestInfo(String tag, final String matchId) {
        // tag comes first in this method but second in the task constructor.
        execute(new InfoRequestTask(this, matchId, tag));
    }

    /** 提醒用户请求结果 */
    public void notifyInfo(ReturnBean bean, String tag) {
        for (SingleResultListener l : listeners) {
            l.onInfoResult(bean, tag);
        }
    }
}
