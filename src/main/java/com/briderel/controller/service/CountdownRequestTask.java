package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class CountdownRequestTask implements Runnable {
    final CountdownService owner;
    final String arg1, arg2, arg3;

    CountdownRequestTask(CountdownService owner, String arg1, String arg2, String arg3) {
        this.owner = owner;
        this.arg1 = arg1; this.arg2 = arg2; this.arg3 = arg3;
    }

    @Override
    public void run() {
        try {
            String result = owner.httpCommonInterfance.queryAction(arg1, arg2);
            ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);
            // arg3 is the tag; arg1 and arg2 go to queryAction.
            boolean reLogin = owner.handleResultWithTag(returnBean, arg3);

            if (!reLogin) {
                // The tag is concatenated onto an empty string, so a null tag arrives as "null".
                owner.notifyBatchCodeLoaded(returnBean, "" + arg3);
            }

        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
