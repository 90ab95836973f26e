package com.briderel.controller.service;

import com.google.inject.Inject;
import com.briderel.model.ReturnBean;

import callback.OrderListener;
import http.LotteryApi;

/**
 * 订单服务
 */
public class OrderListenerService extends BaseDataService<OrderListener> {

    @Inject
    LotteryApi httpCommonInterfance;

    /** 兑换金币 */
    public void requestOrder(String key, String text, final String result) {
        execute(new OrderRequestTask(this, key, text, result));
    }

    /** 签到转金币 */
    public void requestBatch(String key, String password, final String result) {
        execute(new BatchRequestTask(this, key, password, result));
    }

    /** 查询，结果经 notifyOrder 返回 */
    public void requestSimpleOrder(final String platformId, final String result) {
        execute(new OrderSimpleRequestTask(this, platformId, result));
    }

    /** 将 requestSimpleOrder 的结果通知监听器 */
    void notifyOrder(ReturnBean bean, String result) {
        for (OrderListener l : listeners) {
            l.onOrderResult(bean, result);
        }
    }

    /** 将 requestBatch 的结果通知监听器 */
    final void notifyBatch(ReturnBean bean, String result) {
        for (OrderListener l : listeners) {
            l.onBatchResult(bean, result);
        }
    }

	/** 将 requestOrder 的结果通知监听器 */
	void notifyFailure(ReturnBean bean) {
        for (OrderListener l : listeners) {
            l.onExchangeResult(bean);
        }
    }

    
}
