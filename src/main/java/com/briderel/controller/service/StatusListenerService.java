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
    public void requestStatus(String result) {
        execute(new StatusRequestTask(this, result));
    }

    /** 请求参数 */
    public void requestDetail(final String result, final String platformId) {
        execute(new DetailRequestTask(this, platformId, result));
    }

    /** 请求总入口 */
    public void requestSummary(final String result) {
        execute(new SummaryRequestTask(this, result));
    }

    /** 返回总配置 */
    public void notifyStatus(ReturnBean bean, String result) {
        for (TripleResultListener l : listeners) {
            l.onLeagueListTopLoaded(bean, result);
        }
    }

    /** 返回参数 */
    public void notifyDetail(ReturnBean bean, String result) {
        for (TripleResultListener l : listeners) {
            l.onFormatTypeSet(bean, result);
        }
    }

    /** 返回总入口 */
    public void notifySummary(ReturnBean bean, String result) {
        for (TripleResultListener l : listeners) {
            l.onUserFormatTableLoaded(bean, result);
        }
    }

}
