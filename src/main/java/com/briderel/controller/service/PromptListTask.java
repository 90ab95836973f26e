package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * The second argument is the tag; only the first is sent to queryByMatchNum.
 */
class PromptListTask implements Runnable{

    final PromptService owner;

    final String firstArg;
    final String secondArg;

    PromptListTask(PromptService owner,final String firstArg,final String secondArg){
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void run() {
        try {
            String result = owner.httpCommonInterfance.queryByMatchNum(firstArg);
            ReturnBean bean =JsonUtils.parseObject(result, ReturnBean.class);
            // Listeners hear only results that handleResultWithTag did not handle.
            if (!owner.handleResultWithTag(bean,secondArg)) {
                owner.notifyMatchPlaysLoaded(bean,secondArg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
