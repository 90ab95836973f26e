/*
 * Queries results for a lottery number and phase and routes the reply through ForumService. A
 * ReturnBean with code "0000" or "1001" goes to showForum together with the caller's tag. Any
 * other code goes to the untagged handleResult, so the tag is not passed on that path. A null bean
 * produces no callback, and any exception becomes a network-error notice.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * The fourth argument, tag, is echoed to onServiceResult.
 */
class ForumQueryTask implements Runnable{

    final ForumService owner;

    final String lotNo;
    final String phase;
    final String lotteryType;
    final String tag;

    ForumQueryTask(ForumService owner,   final String lotNo, final String phase, final String lotteryType, final String tag){
        this.owner = owner;
        this.lotNo = lotNo;
        this.phase = phase;
        this.lotteryType = lotteryType;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String resultStr = owner.httpCommonInterface.queryResult(lotNo, phase, lotteryType);
            ReturnBean returnBean = JsonUtils.parseObject(resultStr, ReturnBean.class);
            if (returnBean != null) {
                // "1001" is passed on to the listeners like a success
                if ("0000".equals(returnBean.getErrorCode())
                        || "1001".equals(returnBean.getErrorCode())) {
                    owner.showForum(returnBean, tag);
                } else {
                    owner.handleResult(returnBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
