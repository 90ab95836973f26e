package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Sends queryMatchInfoWithCallback and notifies no one, so callers get no success or failure
 * signal.
 */
class SilentFetchTask implements Runnable {
    final LotteryHttpService owner;
    final String firstArg;
    final String secondArg;

    SilentFetchTask(LotteryHttpService owner, String firstArg, String secondArg) {
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void run() {
        // Exceptions from the call or from parsing are not caught inside this run.
        String result = owner.httpCommonInterfance.queryMatchInfoWithCallback(firstArg, secondArg);
        // 只发送请求，解析后的结果不再使用
        ReturnBean bean = JsonUtils.parseObject(result,
                ReturnBean.class);
    }
}
