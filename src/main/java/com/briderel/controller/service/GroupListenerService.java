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

    public void requestWithId(final String id, final String result) {
        execute(new QueryByUserNoTask(this, id, result));
    }

    /**
     * refuse is forwarded as the second argument to refuseOrReceive along with the injected
     * Context.
     */
    public void requestWithIdAndArg(final String id,final String refuse, final String result) {
        execute(new RefuseOrReceiveTask(this, id, refuse, result));
    }

    void notifyResult(ReturnBean bean, String result) {
        for (SingleStepListener l : listeners) {
            l.onGiftResult(bean, result);
        }
    }

}
