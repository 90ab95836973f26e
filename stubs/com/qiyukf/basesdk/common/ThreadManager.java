// Stand-in for the Qiyu base SDK thread helper (com.qiyukf.basesdk.common.ThreadManager): one
// background handler thread per key, and the UI thread's handler.
package com.qiyukf.basesdk.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class ThreadManager {

    private static final ThreadManager instance = new ThreadManager();
    private static Handler uiHandler;

    private final Map<String, Handler> handlers = new HashMap<String, Handler>();

    public static ThreadManager getInstance() {
        return instance;
    }

    public static synchronized Handler getUiHandler() {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        return uiHandler;
    }

    public synchronized Handler getHandler(String key) {
        Handler handler = handlers.get(key);
        if (handler == null) {
            HandlerThread thread = new HandlerThread(key);
            thread.start();
            handler = new Handler(thread.getLooper());
            handlers.put(key, handler);
        }
        return handler;
    }
}
