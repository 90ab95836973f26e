// Stand-in for the APICloud engine entry (com.uzmap.pkg.openapi.APICloud): initialised once with
// the application; tracks whether the app's pages are in the foreground.
package com.uzmap.pkg.openapi;

import android.content.Context;

public class APICloud {

    private static final APICloud instance = new APICloud();

    private Context context;
    private boolean resumed;

    public static void initialize(Context context) {
        instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static APICloud get() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public boolean isResumed() {
        return resumed;
    }
}
