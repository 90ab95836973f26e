/*
 * Queries plays for one match number and reports the reply to PromptService. If
 * handleResultWithTag returns false for the parsed bean, notifyMatchPlaysLoaded passes it with the
 * tag to each listener's onMatchPlaysLoaded. Any exception becomes a network-error notice.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class PromptListTask implements Runnable{

    final PromptService owner;

    final String matchNum;
    final String tag;

    PromptListTask(PromptService owner,final String matchNum,final String tag){
        this.owner = owner;
        this.matchNum = matchNum;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String result = owner.httpCommonInterfance.queryByMatchNum(matchNum);
            ReturnBean bean =JsonUtils.parseObject(result, ReturnBean.class);
            if (!owner.handleResultWithTag(bean,tag)) {
                owner.notifyMatchPlaysLoaded(bean,tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
