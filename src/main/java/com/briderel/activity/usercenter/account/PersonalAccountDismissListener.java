/*
 * Resets the activity's imageCodeRetried flag whenever the dialog it listens to is dismissed; the
 * captcha refresh callback is what sets the flag true.
 */
package com.briderel.activity.usercenter.account;

import android.content.DialogInterface;

class PersonalAccountDismissListener implements DialogInterface.OnDismissListener {
    final PersonalCenterAccountSettingActivity activity;

    PersonalAccountDismissListener(PersonalCenterAccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.imageCodeRetried = false;
    }
}
