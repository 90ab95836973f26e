package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Sends queryJczq with platformId. notifyInfo fires only when handleResult returns false, and
 * errors are printed without a callback.
 */
class InfoRequestTask implements Runnable {
    final InfoListenerService owner;
    final String firstArg;
    final String tag;

    InfoRequestTask(InfoListenerService owner, String firstArg, String tag) {
        this.owner = owner;
        this.firstArg = firstArg;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            // 获取结果
            String result = owner.httpCommonInterfance.queryJczq(firstArg);
            ReturnBean bean = JsonUtils.parseObject(result, ReturnBean.class);
            if (!owner.handleResult(bean)) {
                owner.notifyInfo(bean, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
