/*
 * Dialog cancel listener that finishes the start activity, so cancelling the dialog closes the
 * splash screen.
 */
package com.briderel.activity.home;

import android.content.DialogInterface;

class SplashCancelListener implements DialogInterface.OnCancelListener {

    final StartActivity activity;

    SplashCancelListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
