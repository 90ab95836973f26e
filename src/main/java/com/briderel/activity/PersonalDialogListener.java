/*
 * Confirm-popup callback for the personal screen. OK opens the coupon list and records a
 * statistics event. Cancel starts MainActivity on its first tab. Dismiss does nothing.
 */
package com.briderel.activity;

import android.content.Intent;

import com.briderel.activity.home.MainActivity;
import com.briderel.component.ConfirmPopup;
import com.briderel.util.StatisticsHelper;

class PersonalDialogListener implements ConfirmPopup.ConfirmCallback {
    final PersonalActivity activity;
    PersonalDialogListener(PersonalActivity activity) { this.activity = activity; }
    @Override
    public void OnOkClick() {
        activity.openCouponList();
        StatisticsHelper.trackEventIfValid(activity.context, "grzx_yhq");
    }
    @Override
    public void OnCancleClick() {
        // The extras ask MainActivity to open tab index 0, flagged with isTurnByHtml; the intent
        // is started in a new task.
        Intent intent = new Intent(activity.context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isTurnByHtml", true);
        intent.putExtra("mainTabIndex", 0);
        activity.startActivity(intent);
    }
    @Override
    public void OnDismiss() {}
}
