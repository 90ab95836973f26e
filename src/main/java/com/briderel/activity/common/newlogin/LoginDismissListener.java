/*
 * Resets the activity's checkCodeShowing flag when the dialog it listens to is dismissed, so the
 * true set in LoginCallback.onRefresh falls back to false.
 */
package com.briderel.activity.common.newlogin;

import android.content.DialogInterface;

class LoginDismissListener implements DialogInterface.OnDismissListener {
    final BaseCommonUserLoginActivity activity;

    LoginDismissListener(BaseCommonUserLoginActivity actv) {
        this.activity = actv;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.checkCodeShowing = false;
    }
}
