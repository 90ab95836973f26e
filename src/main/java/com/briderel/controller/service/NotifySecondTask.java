package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class NotifySecondTask implements Runnable{

    final NotifyService owner;

    final String firstArg;
    final String secondArg;

    NotifySecondTask(NotifyService owner,final String firstArg, final String secondArg){
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void run() {
        try {
            // The second request argument is always the fixed value "88".
            String result = owner.httpCommonInterfance.signGiveGold(firstArg,"88");
            ReturnBean bean =JsonUtils.parseObject(result, ReturnBean.class);
            // A result already handled with the tag gets no onSignGiveGoldResult.
            if (!owner.handleResultWithTag(bean,secondArg)) {
                owner.notifySecond(bean,secondArg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
