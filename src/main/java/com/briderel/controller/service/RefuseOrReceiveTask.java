package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;

/**
 * Calls refuseOrReceive with the owner's Context. The raw response is logged, and onGiftResult
 * fires only when handleResultWithTag returns false.
 */
class RefuseOrReceiveTask implements Runnable {
    final GroupListenerService owner;
    final String userNo;
    final String flag;
    final String tag;

    RefuseOrReceiveTask(GroupListenerService owner, String userNo, String flag, String tag) {
        this.owner = owner;
        this.userNo = userNo;
        this.flag = flag;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String result = owner.httpCommonInterfance.refuseOrReceive(userNo, flag, owner.mContext);
            ReturnBean bean = JsonUtils.parseObject(result,
                    ReturnBean.class);
            // The full response text is logged, as in QueryByUserNoTask.
            LogUtils.logInvocation("TGA", "result == " + result);
            if (!owner.handleResultWithTag(bean, tag)) {
                owner.notifyResult(bean, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
