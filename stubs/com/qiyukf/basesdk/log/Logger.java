// Stand-in for the Qiyu base SDK logger (com.qiyukf.basesdk.log.Logger): writes to the device log
// and holds the log settings set at SDK init (none before).
package com.qiyukf.basesdk.log;

import android.util.Log;

public class Logger {

    private static LogConfig config;

    public static void setConfig(LogConfig logConfig) {
        config = logConfig;
    }

    public static LogConfig getConfig() {
        return config;
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
