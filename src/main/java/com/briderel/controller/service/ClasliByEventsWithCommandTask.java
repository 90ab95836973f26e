package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class ClasliByEventsWithCommandTask implements Runnable {

    final LotteryHttpService owner;
    final String events;
    final String lotNo;
    final String command;
    final String callbackTag;

    ClasliByEventsWithCommandTask(LotteryHttpService owner, String events, String lotNo, String command, String callbackTag) {
        this.owner = owner;
        this.events = events;
        this.lotNo = lotNo;
        this.command = command;
        this.callbackTag = callbackTag;
    }

    @Override
    public void run() {
        try {
            String result = owner.httpCommonInterfance.queryClasliEventsOptional(events,lotNo, command);
            ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);
            // A null bean (failed request) goes to handleResultWithTag, which reports it as a
            // network error; a reply that does not parse is reported the same way below.
            if (returnBean != null && ("0000".equals(returnBean.getErrorCode())
                    || "1001".equals(returnBean.getErrorCode()))) {
                owner.notifyClasliByEventsWithCommandResult(returnBean, callbackTag);
            } else {
                owner.handleResultWithTag(returnBean, callbackTag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
