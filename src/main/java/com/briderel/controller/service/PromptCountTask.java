package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Both arguments go to the request; there is no try block, so an exception escapes run.
 */
class PromptCountTask implements Runnable{

    final PromptService owner;

    final String firstArg;
    final String secondArg;

    PromptCountTask(PromptService owner,final String firstArg, final String secondArg){
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void run() {
        String result = owner.httpCommonInterfance.queryMatchInfo( firstArg, secondArg);
        // The parsed bean is never passed to any listener.
        ReturnBean bean =JsonUtils.parseObject(result, ReturnBean.class);
    }
}
