package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class FourParamRequestTask implements Runnable {

    final LotteryHttpService owner;
    final String userNo;
    final String lotteryCode;
    final String issue;
    final String tag;

    FourParamRequestTask(LotteryHttpService owner, String userNo, String lotteryCode, String issue, String tag) {
        this.owner = owner;
        this.userNo = userNo;
        this.lotteryCode = lotteryCode;
        this.issue = issue;
        this.tag = tag;
    }

    @Override
    public void run() {
        String result = owner.httpCommonInterfance.queryClasliEventsOptional(userNo,lotteryCode, issue);
        ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);
        if ("0000".equals(returnBean.getErrorCode())
                || "1001".equals(returnBean.getErrorCode())) {
            owner.notifyClasliByEventsWithCommandResult(returnBean, tag);
        } else {
            owner.handleResultWithTag(returnBean, tag);
        }
    }
}
