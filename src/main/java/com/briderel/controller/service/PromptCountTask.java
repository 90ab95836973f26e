/*
 * Sends userNo and matchInfo through queryMatchInfo and parses the reply into a ReturnBean. run
 * calls nothing on the owner with it and has no try block, so an exception from the request or the
 * parse leaves run.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class PromptCountTask implements Runnable{

    final PromptService owner;

    final String userNo;
    final String matchInfo;

    PromptCountTask(PromptService owner,final String userNo, final String matchInfo){
        this.owner = owner;
        this.userNo = userNo;
        this.matchInfo = matchInfo;
    }

    @Override
    public void run() {
        String result = owner.httpCommonInterfance.queryMatchInfo( userNo, matchInfo);
        ReturnBean bean =JsonUtils.parseObject(result, ReturnBean.class);
    }
}
