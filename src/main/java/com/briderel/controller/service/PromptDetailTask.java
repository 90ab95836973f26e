/*
 * Queries by lottery type and sort type and reports the reply to PromptService. If
 * handleResultWithTag returns false for the parsed bean, notifyInPlayMatchesLoaded passes it with
 * the tag to each listener's onInPlayMatchesLoaded. A failure is only printed; no network-error
 * notice is sent.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class PromptDetailTask implements Runnable{

    final PromptService owner;

    final String lotType;
    final String sortType;

    final String tag;

    PromptDetailTask(PromptService owner,final String lotType, final String sortType,final String tag){
        this.owner = owner;
        this.lotType = lotType;
        this.sortType = sortType;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String result = owner.httpCommonInterfance.queryLotTypeUrl(lotType,sortType);
            ReturnBean bean =JsonUtils.parseObject(result, ReturnBean.class);
            if (!owner.handleResultWithTag(bean,tag)) {
                owner.notifyInPlayMatchesLoaded(bean,tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
