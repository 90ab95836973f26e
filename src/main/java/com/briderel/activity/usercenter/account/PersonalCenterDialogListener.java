/*
 * Supplies PersonalCenterActivity's confirm popup with a callback whose OK, cancel and dismiss
 * handlers do nothing, so those popup actions leave the activity unchanged.
 */
package com.briderel.activity.usercenter.account;

import com.briderel.component.ConfirmPopup;

class PersonalCenterDialogListener implements ConfirmPopup.ConfirmCallback {
    final PersonalCenterActivity activity;

    PersonalCenterDialogListener(PersonalCenterActivity activity) {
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
