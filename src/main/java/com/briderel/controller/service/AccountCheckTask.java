/*
 * Runs one account check in the background: fetches the value for the command, parses it, and
 * passes it with the caller's id to the reload listeners when handleResult returns false.
 */
package com.briderel.controller.service;

import http.RequestCommands;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class AccountCheckTask implements Runnable {
    final QmcSystemService service;
    final String cmd;
    final String id;

    AccountCheckTask(QmcSystemService service, String cmd, String id) {
        this.service = service;
        this.cmd = cmd;
        this.id = id;
    }

    @Override
    public void run() {
        try {
            String str = service.httpCommonInterface.queryValueById(cmd);
            ReturnBean bean = JsonUtils.parseObject(str, ReturnBean.class);
            if (service.handleResult(bean)) {
                // Only the failover command, on a reply that handleResult returns true for, queues
                // host checks. The first checks the stored main host with an empty h5 flag. The
                // second checks a fixed host with "h5", and that host contains the substring
                // HostCheckTask returns early on.
                if (RequestCommands.failoverIpCmd.equals(cmd)) {
                    if (bean != null) {
                        service.checkHost(service.context, service.shellRW.getString("addInfo", "s.lechuangmingcai.com", ""), "");
                        service.checkHost(service.context, "m.lottohost.example", "h5");
                    }
                }
            } else {
                service.notifyReloadResult(bean, id);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
