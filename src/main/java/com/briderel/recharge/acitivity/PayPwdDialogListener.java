/*
 * Callback for a ConfirmPopup tied to the pay-password activity. Its cancel, OK and dismiss
 * handlers all have empty bodies.
 */
package com.briderel.recharge.acitivity;

import com.briderel.component.ConfirmPopup;

class PayPwdDialogListener implements ConfirmPopup.ConfirmCallback {

    final BindPayPwdActivity activity;

    PayPwdDialogListener(BindPayPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnCancleClick() {
    }

    @Override
    public void OnOkClick() {
    }

    @Override
    public void OnDismiss() {
    }
}
