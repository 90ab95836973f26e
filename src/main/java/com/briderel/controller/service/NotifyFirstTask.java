/*
 * Sends a register check for userNo and reports the reply to NotifyService. When
 * handleResultWithTag returns false for the parsed bean, notifyFirst passes it with the tag to
 * each listener's onFirstAction. Any exception, including one from a listener, becomes a
 * network-error notice.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class NotifyFirstTask implements Runnable{

    final NotifyService owner;

    final String userNo;
    final String tag;

    NotifyFirstTask(NotifyService owner,final String userNo, final String tag){
        this.owner = owner;
        this.userNo = userNo;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String result = owner.httpCommonInterfance.checkRegister(userNo);
            ReturnBean bean =JsonUtils.parseObject(result, ReturnBean.class);
            if (!owner.handleResultWithTag(bean,tag)) {
                owner.notifyFirst(bean,tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
