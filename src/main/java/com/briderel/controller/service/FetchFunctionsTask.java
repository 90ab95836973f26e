package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Queries the amusement list and applies the result only when the second argument is "5", the same
 * value as ArenaFunctionService.channelType.
 */
class FetchFunctionsTask implements Runnable {
    final ArenaFunctionService owner;
    final String firstArg;
    final String secondArg;

    FetchFunctionsTask(ArenaFunctionService owner, String firstArg, String secondArg) {
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void run() {
        try {
            String result = owner.httpCommonInterface.queryAmusementList(firstArg, secondArg);
            ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);
            // Other channel ids and null beans are ignored, which leaves the current channels
            // untouched.
            if (returnBean != null && "5".equals(secondArg)) {
                owner.handleFunctionResult(returnBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
