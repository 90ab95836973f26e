package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class SixParamRequestTask implements Runnable {
    final SixParamRequestService service;
    final String arg1, arg2, arg3, arg4, arg5, arg6;

    SixParamRequestTask(SixParamRequestService service, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6) {
        this.service = service;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
    }

    @Override
    public void run() {
        try {
            // All six arguments go to addCopyRecord in the same order they were given.
            String result = service.mHttpCommonInterface.addCopyRecord(
                    arg1, arg2, arg3, arg4, arg5, arg6);
            ReturnBean bean = JsonUtils.parseObject(result, ReturnBean.class);
            // The bean is handled by handleResult only; no listener of this service is notified
            // here.
            service.handleResult(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
