/*
 * Hands three order requests (gold exchange, sign status and sign-to-gold) to execute as tasks.
 * Each task calls back into one notify method here, and that method passes the result to every
 * TripleOutcomeListener. An exception in any of the three tasks also triggers notifyNetworkError.
 */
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
    public void requestExchangeGold(String userNo, String amount, final String numType) {
        // numType is forwarded to exchangeGold. There is no tag, so notifyGoldExchanged reports
        // the result without one.
        execute(new ExchangeGoldTask(this, userNo, amount, numType));
    }

    /** 签到转金币 */
    public void requestSignToGold(String userNo, String type, final String tag) {
        // type goes to signToGold, while tag is not sent and only returns with the result.
        execute(new SignToGoldTask(this, userNo, type, tag));
    }

    /** 查询，结果经 notifySignStatusLoaded 返回 */
    public void requestSelectSign(final String userNo, final String tag) {
        execute(new SelectSignTask(this, userNo, tag));
    }

    /** 将 requestSelectSign 的结果通知监听器 */
    void notifySignStatusLoaded(ReturnBean bean, String tag) {
        for (TripleOutcomeListener l : listeners) {
            l.onSignStatusLoaded(bean, tag);
        }
    }

    /** 将 requestSignToGold 的结果通知监听器 */
    final void notifySignToGoldResult(ReturnBean bean, String tag) {
        for (TripleOutcomeListener l : listeners) {
            l.onSignToGoldResult(bean, tag);
        }
    }

	/** 将 requestExchangeGold 的结果通知监听器 */
	void notifyGoldExchanged(ReturnBean bean) {
        for (TripleOutcomeListener l : listeners) {
            l.onGoldExchanged(bean);
        }
    }

    
}
