/*
 * Dialog button listener that sends the user to system settings and then finishes the start
 * activity. Above API level 10 (GINGERBREAD_MR1) it opens the general settings screen; on 10 and
 * below it opens the wireless settings screen.
 */
package com.briderel.activity.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

class SplashSettingsDialogListener implements DialogInterface.OnClickListener {

    final StartActivity activity;

    SplashSettingsDialogListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            activity.startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
        } else {
            activity.startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
        }
        activity.finish();
    }
}
