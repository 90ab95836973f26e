// Stand-in for the APICloud remote-debug settings: the debug server's socket and file addresses
// and, per app, the time of the last file sync, kept in the app's preferences.
package com.uzmap.pkg.a.a;

import android.content.Context;
import android.content.SharedPreferences;

final class DebugPrefs {

    private static DebugPrefs instance;

    private final SharedPreferences prefs;

    private DebugPrefs(Context context) {
        prefs = context.getSharedPreferences("apicloud_debug", Context.MODE_PRIVATE);
    }

    static synchronized DebugPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new DebugPrefs(context);
        }
        return instance;
    }

    /** The debug server's socket address; empty until one is set. */
    String getUrl() {
        return prefs.getString("url", "");
    }

    String getBaseUrl() {
        return prefs.getString("baseUrl", "");
    }

    void setBaseUrl(String url) {
        prefs.edit().putString("baseUrl", url).apply();
    }

    long getTimestamp(String appId) {
        return prefs.getLong("timestamp_" + appId, 0);
    }

    void saveTimestamp(String appId, long timestamp) {
        prefs.edit().putLong("timestamp_" + appId, timestamp).apply();
    }
}
