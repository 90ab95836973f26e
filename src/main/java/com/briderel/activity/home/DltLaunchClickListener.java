/*
 * Click handler that starts the Dlt activity, expecting a result under request code 10002, and
 * then cancels the dialog held by the main activity.
 */
package com.briderel.activity.home;

import android.content.Intent;
import android.view.View;

import com.briderel.activity.lottery.dlt.Dlt;

class DltLaunchClickListener implements View.OnClickListener {

    final MainActivity activity;

    DltLaunchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Dlt.class);
        activity.startActivityForResult(intent, 10002);
        activity.dialog.cancel();
    }
}
