/*
 * Fetches the latest result for a game code through ResultTask. ResultTask calls
 * notifyResultListeners, which passes the parsed ReturnBean and the caller's reqCode to every
 * SingleDataListener.
 */
package com.briderel.controller.service;

import com.google.inject.Inject;
import callback.SingleDataListener;
import http.LotteryApi;
import com.briderel.model.ReturnBean;

/**
 * 结果页服务
 */
public class ResultService extends BaseDataService<SingleDataListener> {

    /**
     * ResultTask reads this client through its owner field.
     */
    @Inject
    LotteryApi httpCommonInterfance;

    /**
     * 获取结果数据
     *
     * @param gameCode 游戏编码
     * @param reqCode  请求编码
     */
    public void loadResult(String gameCode, String reqCode) {
        // The task constructor takes gameCode before reqCode, the same order as this method.
        execute(new ResultTask(this, gameCode, reqCode));
    }

    /**
     * 获取到结果数据时回调
     *
     * @param resultBean 返回结果
     * @param reqCode    请求编码
     */
    public void notifyResultListeners(ReturnBean resultBean, String reqCode) {
        // This method is public, so code outside the package can also push a bean to every
        // listener through it.
        for (SingleDataListener singleDataListener : listeners) {
            singleDataListener.onDataReceived(resultBean, reqCode);
        }
    }
}
