/*
 * Runs one sign-to-gold conversion for OrderListenerService. It sends userNo and type to
 * signToGold, parses the reply, and reports the bean with the tag unless handleResultWithTag
 * returns true.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * tag is sent to no request. It is only the tag for handleResultWithTag and notifySignToGoldResult.
 */
class SignToGoldTask implements Runnable {
    final OrderListenerService owner;
    final String userNo;
    final String type;
    final String tag;

    SignToGoldTask(OrderListenerService owner, String userNo, String type, String tag) {
        this.owner = owner;
        this.userNo = userNo;
        this.type = type;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String signToGoldResult = owner.httpCommonInterfance.signToGold(userNo, type);
            ReturnBean returnBean = JsonUtils.parseObject(signToGoldResult,
                    ReturnBean.class);
            if (!owner.handleResultWithTag(returnBean, tag)) {
                // "" + tag makes a null tag arrive as the string "null", not as null.
                owner.notifySignToGoldResult(returnBean, "" + tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A thrown exception also reaches listeners through notifyNetworkError.
            owner.notifyNetworkError();
        }
    }
}
