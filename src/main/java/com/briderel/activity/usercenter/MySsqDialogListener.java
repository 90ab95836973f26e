/*
 * Confirm callback whose three handlers contain no code, so OK, cancel and dismiss change nothing
 * in the activity.
 */
package com.briderel.activity.usercenter;

import com.briderel.component.ConfirmPopup;

class MySsqDialogListener implements ConfirmPopup.ConfirmCallback {
    final MySsqActivity activity;

    MySsqDialogListener(MySsqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnOkClick() {
    }

    @Override
    public void OnCancleClick() {

    }

    @Override
    public void OnDismiss() {

    }
}
