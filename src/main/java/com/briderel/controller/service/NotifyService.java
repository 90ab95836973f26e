/*
 * Starts two user requests and relays each reply to PairActionListener instances through separate
 * callbacks. loadFirstNotify runs the register check, whose result reaches onFirstAction;
 * loadSecondNotify runs the second request, whose result reaches onSecondAction. Both paths carry
 * the caller's tag.
 */
package com.briderel.controller.service;

import com.google.inject.Inject;
import com.briderel.model.ReturnBean;

import callback.PairActionListener;
import http.LotteryApi;

public class NotifyService extends  BaseDataService<PairActionListener> {

    @Inject
    LotteryApi httpCommonInterfance;

    /**
     * tag is not sent; it only returns through onFirstAction so callers can match
     * responses.
     */
    public void loadFirstNotify(final String userNo,final String tag) {
        execute(new NotifyFirstTask(this,userNo,tag));
    }

    /**
     * Works like loadFirstNotify, except that its task's reply ends in notifySecond.
     */
    public void loadSecondNotify(final String userNo,final String tag) {
        execute(new NotifySecondTask(this,userNo,tag));
    }



    public void notifyFirst(ReturnBean result,String tag) {
        for (PairActionListener l : listeners)
            l.onFirstAction(result,tag);
    }

    public void notifySecond( ReturnBean result,String tag) {
        for (PairActionListener l : listeners)
            l.onSecondAction(result,tag);
    }



}
