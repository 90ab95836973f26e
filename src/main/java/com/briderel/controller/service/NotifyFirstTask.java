package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * The second argument is the caller's tag and is not sent with the request.
 */
class NotifyFirstTask implements Runnable{

    final NotifyService owner;

    final String firstArg;
    final String secondArg;

    NotifyFirstTask(NotifyService owner,final String firstArg, final String secondArg){
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void run() {
        try {
            String result = owner.httpCommonInterfance.checkRegister(firstArg);
            ReturnBean bean =JsonUtils.parseObject(result, ReturnBean.class);
            // Listeners are notified only when handleResultWithTag leaves the result unhandled.
            if (!owner.handleResultWithTag(bean,secondArg)) {
                owner.notifyFirst(bean,secondArg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
