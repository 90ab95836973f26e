/*
 * Clears the activity's captchaRetry flag whenever the dialog it is attached to is dismissed,
 * undoing the flag that the captcha refresh path sets.
 */
package com.briderel.activity.usercenter.account;

import android.content.DialogInterface;

class BindingPhoneDismissListener implements DialogInterface.OnDismissListener {

    private final BindingPhoneActivity activity;

    BindingPhoneDismissListener(BindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        activity.captchaRetry = false;
    }
}
