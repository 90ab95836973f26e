/*
 * Sends a signGiveGold request for userNo with the fixed second argument "88". If
 * handleResultWithTag returns false for the parsed bean, the bean and tag go to notifySecond and
 * so to each listener's onSecondAction. Any exception becomes a network-error notice.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class NotifySecondTask implements Runnable{

    final NotifyService owner;

    final String userNo;
    final String tag;

    NotifySecondTask(NotifyService owner,final String userNo, final String tag){
        this.owner = owner;
        this.userNo = userNo;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String result = owner.httpCommonInterfance.signGiveGold(userNo,"88");
            ReturnBean bean =JsonUtils.parseObject(result, ReturnBean.class);
            if (!owner.handleResultWithTag(bean,tag)) {
                owner.notifySecond(bean,tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
