/*
 * Fetches the login state values and parses them into a ReturnBean. When handleResult returns
 * false, passes it with the caller's id to the reload listeners, the same channel AccountCheckTask
 * reports on.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class LoginStateTask implements Runnable {
    final QmcSystemService service;
    final String id;

    LoginStateTask(QmcSystemService service, String id) {
        this.service = service;
        this.id = id;
    }

    @Override
    public void run() {
        try {
            String str = service.httpCommonInterface.queryValuesById();
            ReturnBean bean = JsonUtils.parseObject(str, ReturnBean.class);
            if (!service.handleResult(bean)) {
                service.notifyReloadResult(bean, id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
