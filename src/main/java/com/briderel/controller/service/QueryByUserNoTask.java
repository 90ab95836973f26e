/*
 * Runs a group query for GroupListenerService. It sends userNo to queryByUserNo, logs the raw
 * reply, and passes the bean with the tag to notifyResult unless handleResultWithTag returns true.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;

class QueryByUserNoTask implements Runnable {
    final GroupListenerService owner;
    final String userNo;
    final String tag;

    QueryByUserNoTask(GroupListenerService owner, String userNo, String tag) {
        this.owner = owner;
        this.userNo = userNo;
        this.tag = tag;
    }

    @Override
    public void run() {
        // Exceptions are printed, and no callback fires.
        try {
            String result = owner.httpCommonInterfance.queryByUserNo(userNo);
            ReturnBean bean = JsonUtils.parseObject(result,
                    ReturnBean.class);
            // The whole response text is logged before any error check.
            LogUtils.logInvocation("TGA", "result == " + result);
            if (!owner.handleResultWithTag(bean, tag)) {
                owner.notifyResult(bean, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
