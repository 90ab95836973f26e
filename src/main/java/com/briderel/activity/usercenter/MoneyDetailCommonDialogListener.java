/*
 * Confirm callback whose OK, cancel and dismiss handlers contain no code, so the popup's buttons
 * change nothing in the activity.
 */
package com.briderel.activity.usercenter;

import com.briderel.component.ConfirmPopup;

class MoneyDetailCommonDialogListener implements ConfirmPopup.ConfirmCallback {
    final MoneyDetailCommonActivity activity;

    MoneyDetailCommonDialogListener(MoneyDetailCommonActivity activity) {
        this.activity = activity;
    }

    public void OnOkClick() {
    }

    public void OnCancleClick() {

    }

    public void OnDismiss() {

    }
}
