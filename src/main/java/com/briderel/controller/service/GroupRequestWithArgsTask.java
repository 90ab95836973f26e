package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;

/**
 * Calls refuseOrReceive with the owner's Context. The raw response is logged, and onGiftResult
 * fires only when handleResultWithTag returns false.
 */
class GroupRequestWithArgsTask implements Runnable {
    final GroupListenerService owner;
    final String firstArg;
    final String secondArg;
    final String tag;

    GroupRequestWithArgsTask(GroupListenerService owner, String firstArg, String secondArg, String tag) {
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String result = owner.httpCommonInterfance.refuseOrReceive(firstArg, secondArg, owner.mContext);
            ReturnBean bean = JsonUtils.parseObject(result,
                    ReturnBean.class);
            // The full response text is logged, as in GroupRequestTask.
            LogUtils.logInvocation("TGA", "result == " + result);
            if (!owner.handleResultWithTag(bean, tag)) {
                owner.notifyResult(bean, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
