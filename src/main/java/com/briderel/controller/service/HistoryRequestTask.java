/*
 * Sends type to queryByAction for AccountService and parses the reply. Unless handleResult returns
 * true, it passes the bean and the tag to notifyAccountSuccess.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class HistoryRequestTask implements Runnable {
    final AccountService owner;
    final String type;
    final String tag;

    HistoryRequestTask(AccountService owner, String type, String tag) {
        this.owner = owner;
        this.type = type;
        this.tag = tag;
    }

    @Override
    public void run() {
        // Failures are printed and produce no callback.
        try {
            String result = owner.httpCommonInterfance.queryByAction(type);
            ReturnBean bean = JsonUtils.parseObject(result,
                    ReturnBean.class);
            if (!owner.handleResult(bean)) {
                owner.notifyAccountSuccess(bean, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
