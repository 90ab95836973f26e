package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * The second argument is only passed back to notifyAccountFailure, not sent with the request.
 */
class StatusCheckTask implements Runnable{

    final AccountService owner;

    final String firstArg;
    final String secondArg;

    StatusCheckTask(AccountService owner,final String firstArg,final String secondArg){
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void run() {
        try {
            String result = owner.httpCommonInterfance.queryByAction(firstArg);
            ReturnBean bean = JsonUtils.parseObject(result, ReturnBean.class);
            // notifyAccountFailure is reached only for an unhandled result whose error code is
            // "0000".
            if (!owner.handleResult(bean)){
                if ("0000".equals(bean.getErrorCode())){
                    owner.notifyAccountFailure(bean,secondArg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
