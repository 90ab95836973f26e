package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class BjdcAgainstTask implements Runnable {
    final CountdownService owner;
    final String arg1, arg2, arg3, arg4, arg5;

    BjdcAgainstTask(CountdownService owner, String arg1, String arg2, String arg3, String arg4, String arg5) {
        this.owner = owner;
        this.arg1 = arg1; this.arg2 = arg2; this.arg3 = arg3; this.arg4 = arg4; this.arg5 = arg5;
    }

    @Override
    public void run() {
        try {
            // arg5 is not sent; it is only the tag for handleResultWithTag and the success
            // callback.
            String bet = owner.httpCommonInterfance.queryBjdcAgainst(arg1, arg2, arg3, arg4);
            ReturnBean returnBean = JsonUtils.parseObject(bet, ReturnBean.class);
            boolean isSessionOut = owner.handleResultWithTag(returnBean, arg5);
            if (!isSessionOut) {
                // Null arg5 becomes "null" through the string concatenation.
                owner.notifyBjdcAgainstLoaded(returnBean, "" + arg5);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
