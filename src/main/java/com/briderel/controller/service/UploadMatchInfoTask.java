/*
 * Sends userNo and matchInfo through queryMatchInfoWithCallback for a LotteryHttpService owner and
 * does not use the reply.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class UploadMatchInfoTask implements Runnable {
    final LotteryHttpService owner;
    final String userNo;
    final String matchInfo;

    UploadMatchInfoTask(LotteryHttpService owner, String userNo, String matchInfo) {
        this.owner = owner;
        this.userNo = userNo;
        this.matchInfo = matchInfo;
    }

    @Override
    public void run() {
        // There is no try block, so an exception from the request or the parse propagates out of
        // run to whatever executes the task.
        String result = owner.httpCommonInterfance.queryMatchInfoWithCallback(userNo, matchInfo);
        // 只发送请求，解析后的结果不再使用
        ReturnBean bean = JsonUtils.parseObject(result,
                ReturnBean.class);
    }
}
