package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class ErrorCodeTask implements Runnable {
    final CountdownService owner;
    final String arg1, arg2, arg3, arg4;

    ErrorCodeTask(CountdownService owner, String arg1, String arg2, String arg3, String arg4) {
        this.owner = owner;
        this.arg1 = arg1; this.arg2 = arg2; this.arg3 = arg3; this.arg4 = arg4;
    }

    @Override
    public void run() {
        try {
            // arg4 is not sent; it is only passed back with the result.
            String se = owner.httpCommonInterfance.queryResultByPhase(arg1, arg2, arg3);
            ReturnBean returnBean = JsonUtils.parseObject(se, ReturnBean.class);
            // A null parse result is ignored with no callback.
            if (returnBean != null) {
                // Codes 0000 and 1001 both count as results for the listeners; every other code
                // goes to handleResult.
                if ("0000".equals(returnBean.getErrorCode())
                        || "1001".equals(returnBean.getErrorCode())) {

                    owner.notifyPhaseResultLoaded(returnBean, arg4);

                } else {
                    owner.handleResult(returnBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
