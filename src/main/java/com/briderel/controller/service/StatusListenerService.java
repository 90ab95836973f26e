/*
 * Hands three configuration requests to execute as tasks and sends each result to every
 * TripleResultListener through that request's own callback. The tasks behind requestStatus and
 * requestDetail check the reply with handleResult, while the task behind requestSummary uses
 * handleResultWithTag.
 */
package com.briderel.controller.service;

import com.google.inject.Inject;
import com.briderel.model.ReturnBean;

import callback.TripleResultListener;
import http.LotteryApi;

/** 状态服务 */
public class StatusListenerService extends BaseDataService<TripleResultListener> {

    @Inject
    LotteryApi httpCommonInterfance;

    /** 请求总配置 */
    public void requestStatus(String tag) {
        execute(new StatusRequestTask(this, tag));
    }

    /** 请求参数 */
    public void requestDetail(final String tag, final String type) {
        // requestDetail takes tag before type, but the task constructor takes type before tag. The
        // argument order here swaps them back.
        execute(new DetailRequestTask(this, type, tag));
    }

    /** 请求总入口 */
    public void requestSummary(final String tag) {
        execute(new SummaryRequestTask(this, tag));
    }

    /** 返回总配置 */
    public void notifyStatus(ReturnBean bean, String tag) {
        for (TripleResultListener l : listeners) {
            l.onLeagueListTopLoaded(bean, tag);
        }
    }

    /** 返回参数 */
    public void notifyDetail(ReturnBean bean, String tag) {
        for (TripleResultListener l : listeners) {
            l.onFormatTypeSet(bean, tag);
        }
    }

    /** 返回总入口 */
    public void notifySummary(ReturnBean bean, String tag) {
        for (TripleResultListener l : listeners) {
            l.onUserFormatTableLoaded(bean, tag);
        }
    }

}
