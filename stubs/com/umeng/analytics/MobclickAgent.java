// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent): page and event
// statistics are written to the device log only; nothing is sent over the network.
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    private static boolean activityDurationTrack = true;

    /** Start time of each resumed page, by page name. */
    private static final Map<String, Long> pageStarts = new HashMap<String, Long>();

    public static void openActivityDurationTrack(boolean open) {
        activityDurationTrack = open;
    }

    public static synchronized void onResume(Context context) {
        if (activityDurationTrack) {
            pageStarts.put(context.getClass().getName(), SystemClock.elapsedRealtime());
        }
    }

    public static synchronized void onPause(Context context) {
        Long start = pageStarts.remove(context.getClass().getName());
        if (activityDurationTrack && start != null) {
            Log.d(TAG, "page " + context.getClass().getName() + " " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }
}
