package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class SingleParamRequestTask implements Runnable {

    final LotteryHttpService owner;
    final String userNo;
    final String tag;

    SingleParamRequestTask(LotteryHttpService owner, String userNo, String tag) {
        this.owner = owner;
        this.userNo = userNo;
        this.tag = tag;
    }

    @Override
    public void run() {
        String result = owner.httpCommonInterfance.queryClasliEvents(userNo);
        ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);
        if ("0000".equals(returnBean.getErrorCode())
                || "1001".equals(returnBean.getErrorCode())) {
            owner.notifyScoresByEventsResult(returnBean, tag);
        } else {
            owner.handleResultWithTag(returnBean, tag);
        }
    }
}
