package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Sends queryJczq with matchId. notifyInfo fires only when handleResult returns false, and
 * errors are printed without a callback.
 */
class InfoRequestTask implements Runnable {
    final InfoListenerService owner;
    final String matchId;
    final String tag;

    InfoRequestTask(InfoListenerService owner, String matchId, String tag) {
        this.owner = owner;
        this.matchId = matchId;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            // 获取结果
            String result = owner.httpCommonInterfance.queryJczq(matchId);
            ReturnBean bean = JsonUtils.parseObject(result, ReturnBean.class);
            if (!owner.handleResult(bean)) {
                owner.notifyInfo(bean, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
