/*
 * Writes a message to the Android log at debug level.
 */
package com.briderel.analyse.utils;

import android.util.Log;

public class LogUtils {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
