/*
 * Runnable that fetches user-center data for userId, parses it into a ReturnBean and, when
 * handleResult returns false, passes it with reqCode to notifyMessageListeners.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class MessageTask implements Runnable {
    final MessageService owner;

    final String userId;

    final String reqCode;

    MessageTask(MessageService owner, String userId, String reqCode) {
        this.owner = owner;
        this.userId = userId;
        this.reqCode = reqCode;
    }

    @Override
    public void run() {
        try {
            String response = owner.httpCommonInterface.getUserCenter(userId);
            ReturnBean userCenterBean = JsonUtils.parseObject(response, ReturnBean.class);
            if (!owner.handleResult(userCenterBean)) {
                owner.notifyMessageListeners(userCenterBean, reqCode);
            }
        } catch (Exception e) {
            // Failures are only printed here. No network-error notice is sent, so listeners get no
            // callback at all when the call or the parse throws.
            e.printStackTrace();
        }
    }
}
