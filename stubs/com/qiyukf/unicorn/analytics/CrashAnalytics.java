// Stand-in for the Qiyu customer-service SDK crash report (com.qiyukf.unicorn.analytics.CrashAnalytics):
// the crash is written to the device log; there is no server to report to.
package com.qiyukf.unicorn.analytics;

import android.util.Log;

public class CrashAnalytics {

    public static void reportCrash(Throwable ex) {
        Log.e("CrashAnalytics", "crash", ex);
    }
}
