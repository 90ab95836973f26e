/*
 * Checks whether a host answers over HTTPS and records a failure in preferences. An "h5" check
 * sets a boolean error flag; any other check replaces four stored host values with fixed
 * alternatives.
 */
package com.briderel.controller.service;

import android.content.Context;
import android.text.TextUtils;

import network.HttpClient;
import com.briderel.util.NetworkUtils;

class HostCheckTask implements Runnable {
    final QmcSystemService service;
    final Context context;
    final String host;
    final String h5;

    HostCheckTask(QmcSystemService service, Context context, String host, String h5) {
        this.service = service;
        this.context = context;
        this.host = host;
        this.h5 = h5;
    }

    @Override
    public void run() {
        try {
            // With no network the check ends early and nothing is written, so an offline device is
            // not recorded as a failed host.
            if (!NetworkUtils.isNetworkAvailable(context)) return;
            String testUrl = host;
            if (!TextUtils.isEmpty(host)) {
                if (host.contains("lottohost.example")) {
                    return;
                } else if (!host.contains("https://")) {
                    testUrl = "https://" + host;
                }
            }

            boolean isHttpOK = HttpClient.isUrlReachable(testUrl);
            if (!isHttpOK) {
                if ("h5".equals(h5)) {
                    service.shellRW.putBoolean("addInfo", "h5_host_error", true);
                } else {
                    service.shellRW.putString("addInfo", "s.lechuangmingcai.com", "s.lottohost.example");
                    service.shellRW.putString("addInfo", "dc.lechuangmingcai.com", "dc.lottohost.example");
                    service.shellRW.putString("addInfo", "data.lechuangmingcai.com", "data.lottohost.example");
                    service.shellRW.putString("addInfo", "m.lechuangmingcai.com", "m.lottohost.example");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
