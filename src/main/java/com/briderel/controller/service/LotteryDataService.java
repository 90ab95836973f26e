/*
 * Asks for a lottery's static status through LotteryDataTask. The task later calls back into
 * notifyLotteryDataListeners, which hands the parsed ReturnBean to every HeaderUpdateListener with
 * the caller's request code.
 */
package com.briderel.controller.service;

import com.google.inject.Inject;
import callback.HeaderUpdateListener;
import http.LotteryApi;
import com.briderel.model.ReturnBean;

/**
 * 彩票数据服务
 */
public class LotteryDataService extends BaseDataService<HeaderUpdateListener> {

    @Inject
    LotteryApi httpCommonInterfance;

    /**
     * 获取彩票数据
     *
     * @param reqCode   请求编码
     * @param lotteryId 彩种id
     */
    public void loadLotteryData(String reqCode, String lotteryId) {
        // The task's constructor takes lotteryId before reqCode, the reverse of this method's
        // parameter order.
        execute(new LotteryDataTask(this, lotteryId, reqCode));
    }

    /**
     * 获取到彩票数据时回调
     *
     * @param queryLotteryBean 返回结果
     * @param reqCode          请求编码
     */
    void notifyLotteryDataListeners(ReturnBean queryLotteryBean, String reqCode) {
        // Each registered listener gets the same bean and reqCode, so each must check the code
        // itself.
        for (HeaderUpdateListener listener : listeners) {
            listener.onHeaderUpdated(queryLotteryBean, reqCode);
        }
    }
}
