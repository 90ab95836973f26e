/*
 * Runs one parameter-type request for StatusListenerService. It uses the owner's injected
 * LotteryApi, and tag travels only to the callback so listeners can match the reply to their
 * request.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Sends type to fetchAmParameter. Listeners get notifyDetail only when handleResult returns
 * false.
 */
class DetailRequestTask implements Runnable {
    final StatusListenerService owner;
    final String type;
    final String tag;

    DetailRequestTask(StatusListenerService owner, String type, String tag) {
        this.owner = owner;
        this.type = type;
        this.tag = tag;
    }

    @Override
    public void run() {
        // Any exception from the request, the parse or handleResult is printed, and no listener is
        // told.
        try {
            String result = owner.httpCommonInterfance.fetchAmParameter(type);
            ReturnBean bean = JsonUtils.parseObject(result, ReturnBean.class);
            if (!owner.handleResult(bean)) {
                owner.notifyDetail(bean, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
