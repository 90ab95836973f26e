/*
 * Confirm-dialog callback for the basketball screen whose OK, cancel and dismiss handlers have
 * empty bodies, so choosing any button starts no action on the activity.
 */
package com.briderel.activity.lottery.basketball;

import com.briderel.component.ConfirmPopup;

class EmptyDialogListener implements ConfirmPopup.ConfirmCallback {
    final BasketBallActivity activity;

    EmptyDialogListener(BasketBallActivity activity) {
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
