/*
 * Dialog button listener that finishes the start activity for whichever button was pressed; the
 * button index is ignored.
 */
package com.briderel.activity.home;

import android.content.DialogInterface;

class SplashExitDialogListener implements DialogInterface.OnClickListener {

    final StartActivity activity;

    SplashExitDialogListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
