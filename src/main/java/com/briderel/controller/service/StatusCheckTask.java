/*
 * Queries by an action type. When handleResult returns false and the error code is exactly "0000",
 * it passes the bean and requestCode to notifyAccountFailure on the owning AccountService. Any
 * other code produces no callback from here, and exceptions are only printed, with no
 * network-error notice.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * The second argument, requestCode, is only passed back to notifyAccountFailure, not sent with the request.
 */
class StatusCheckTask implements Runnable{

    final AccountService owner;

    final String type;
    final String requestCode;

    StatusCheckTask(AccountService owner,final String type,final String requestCode){
        this.owner = owner;
        this.type = type;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        try {
            String result = owner.httpCommonInterfance.queryByAction(type);
            ReturnBean bean = JsonUtils.parseObject(result, ReturnBean.class);
            if (!owner.handleResult(bean)){
                if ("0000".equals(bean.getErrorCode())){
                    owner.notifyAccountFailure(bean,requestCode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
