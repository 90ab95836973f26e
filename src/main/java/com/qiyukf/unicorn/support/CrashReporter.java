/*
 * Installs a default uncaught exception handler that wraps the one already set. A crash whose
 * stack trace mentions com.qiyukf is logged with the package and thread name and sent to
 * CrashAnalytics. Every exception is then passed on to the previous handler. Each call to install
 * adds one more wrapper around the handler before it.
 */
package com.qiyukf.unicorn.support;

import android.content.Context;
import android.util.Log;

import com.qiyukf.basesdk.log.Logger;
import com.qiyukf.unicorn.analytics.CrashAnalytics;

public final class CrashReporter {

    public static void install(final Context context) {
        // The previous handler is saved before it is replaced, so the chain can still go on to it.
        final Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                try {
                    final String stackTrace = Log.getStackTraceString(ex);
                    // The check is a plain substring match on the full stack trace text, which
                    // also includes the causes.
                    if (stackTrace.contains("com.qiyukf")) {
                        Logger.error("APP", "************* crash *************\n" +
                                "** Thread: " + context.getPackageName() + "/" + thread.getName() + " **", ex);
                        CrashAnalytics.reportCrash(ex);
                    }
                } catch (Throwable e) {
                    // swallow
                }

                // commit exception
                defaultExceptionHandler.uncaughtException(thread, ex);
            }
        });
    }
}
