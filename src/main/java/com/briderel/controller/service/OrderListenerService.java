package com.briderel.controller.service;

import com.google.inject.Inject;
import com.briderel.model.ReturnBean;

import callback.TripleOutcomeListener;
import http.LotteryApi;

/**
 * 订单服务
 */
public class OrderListenerService extends BaseDataService<TripleOutcomeListener> {

    @Inject
    LotteryApi httpCommonInterfance;

    /** 兑换金币 */
    public void requestOrder(String key, String text, final String result) {
        execute(new ExchangeGoldTask(this, key, text, result));
    }

    /** 签到转金币 */
    public void requestBatch(String key, String password, final String result) {
        execute(new SignToGoldTask(this, key, password, result));
    }

    /** 查询，结果经 notifySignStatusLoaded 返回 */
    public void requestSimpleOrder(final String platformId, final String result) {
        execute(new SelectSignTask(this, platformId, result));
    }

    /** 将 requestSimpleOrder 的结果通知监听器 */
    void notifySignStatusLoaded(ReturnBean bean, String result) {
        for (TripleOutcomeListener l : listeners) {
            l.onSignStatusLoaded(bean, result);
        }
    }

    /** 将 requestBatch 的结果通知监听器 */
    final void notifySignToGoldResult(ReturnBean bean, String result) {
        for (TripleOutcomeListener l : listeners) {
            l.onSignToGoldResult(bean, result);
        }
    }

	/** 将 requestOrder 的结果通知监听器 */
	void notifyGoldExchanged(ReturnBean bean) {
        for (TripleOutcomeListener l : listeners) {
            l.onGoldExchanged(bean);
        }
    }

    
}
