// Stand-in for the PayEco plugin logger (com.payeco.android.plugin.util.LogUtil): writes to the
// device log while enabled; errors are always written.
package com.payeco.android.plugin.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "payeco";
    private static boolean enabled;

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static void log(String msg) {
        if (enabled) {
            Log.d(TAG, msg);
        }
    }

    public static void info(String msg) {
        if (enabled) {
            Log.i(TAG, msg);
        }
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
