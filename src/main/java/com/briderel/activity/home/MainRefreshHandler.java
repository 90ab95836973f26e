/*
 * Handler that, for any message whatever its what value, starts a new RefreshTask of the main
 * activity with one empty-string argument.
 */
package com.briderel.activity.home;

import android.os.Handler;
import android.os.Message;

class MainRefreshHandler extends Handler {

    final MainActivity activity;

    MainRefreshHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.new RefreshTask().execute("");
    }
}
