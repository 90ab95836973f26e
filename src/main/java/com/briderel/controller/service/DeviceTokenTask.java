/*
 * Checks every 30 seconds until the push registration id and a logged-in user are both present. It
 * then stores the id in AppConfig.userNickname and the deviceToken preference, and calls
 * queryMerge with the user number.
 */
package com.briderel.controller.service;

import android.content.Context;
import android.text.TextUtils;

import com.briderel.constants.AppConfig;
import com.briderel.model.UserBean;
import com.umeng.message.PushAgent;

class DeviceTokenTask implements Runnable {
    final QmcSystemService service;
    final Context context;

    DeviceTokenTask(QmcSystemService service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            boolean isGo = true;
            // An interrupt during the sleep throws InterruptedException, which the catch below
            // takes, ending the loop without storing anything.
            while (isGo) {
                String deviceToken = PushAgent.getInstance(context).getRegistrationId();
                UserBean userBean = service.userUtils.getUserBean();
                if (TextUtils.isEmpty(deviceToken) || userBean == null) {
                    Thread.sleep(30000);
                } else {
                    isGo = false;
                    AppConfig.userNickname = deviceToken;
                    service.shellRW.putString("addInfo", "deviceToken", AppConfig.userNickname);
                    service.httpCommonInterface.queryMerge(userBean.getUserno());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
