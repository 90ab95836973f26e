package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * The third argument is the tag and is used only for handling and notifying, never sent.
 */
class PromptDetailTask implements Runnable{

    final PromptService owner;

    final String firstArg;
    final String secondArg;

    final String thirdArg;

    PromptDetailTask(PromptService owner,final String firstArg, final String secondArg,final String thirdArg){
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public void run() {
        try {
            String result = owner.httpCommonInterfance.queryLotTypeUrl(firstArg,secondArg);
            ReturnBean bean =JsonUtils.parseObject(result, ReturnBean.class);
            // Only a result left unhandled by handleResultWithTag reaches the listeners.
            if (!owner.handleResultWithTag(bean,thirdArg)) {
                owner.notifyInPlayMatchesLoaded(bean,thirdArg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
