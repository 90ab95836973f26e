package com.briderel.controller.service;

import android.content.Context;

import com.google.inject.Inject;
import com.briderel.model.ReturnBean;

import callback.SingleStepListener;
import http.LotteryApi;

/**
 * Two group requests, queryByUserNo and refuseOrReceive, share one callback, onGiftResult.
 * Listeners must tell them apart by the tag they pass in.
 */
public class GroupListenerService extends BaseDataService<SingleStepListener> {

    @Inject
    LotteryApi httpCommonInterfance;
    @Inject
    Context mContext;

    public void requestQueryByUserNo(final String userNo, final String tag) {
        execute(new QueryByUserNoTask(this, userNo, tag));
    }

    /**
     * flag is forwarded as the second argument to refuseOrReceive along with the injected
     * Context.
     */
    public void requestRefuseOrReceive(final String userNo,final String flag, final String tag) {
        execute(new RefuseOrReceiveTask(this, userNo, flag, tag));
    }

    void notifyResult(ReturnBean bean, String tag) {
        for (SingleStepListener l : listeners) {
            l.onGiftResult(bean, tag);
        }
    }

}
