/*
 * Runs one sign-status query for OrderListenerService. It sends userNo to querySelectSign and
 * passes the bean on with the tag unless handleResultWithTag returns true.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Queries sign status and reports through notifySignStatusLoaded. Exceptions trigger notifyNetworkError.
 */
class SelectSignTask implements Runnable {
    final OrderListenerService owner;
    final String userNo;
    final String tag;

    SelectSignTask(OrderListenerService owner, String userNo, String tag) {
        this.owner = owner;
        this.userNo = userNo;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String exchangeGoldResult = owner.httpCommonInterfance.querySelectSign(userNo);
            ReturnBean returnBean = JsonUtils.parseObject(exchangeGoldResult, ReturnBean.class);
            if (!owner.handleResultWithTag(returnBean, tag)) {
                // "" + tag turns a null tag into the string "null", so listeners always receive a
                // non-null tag.
                owner.notifySignStatusLoaded(returnBean, "" + tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
