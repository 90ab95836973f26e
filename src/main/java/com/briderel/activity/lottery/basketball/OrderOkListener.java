/*
 * Confirm-dialog callback whose OK opens the pay-password binding step of the order screen; cancel
 * and dismiss do nothing.
 */
package com.briderel.activity.lottery.basketball;

import com.briderel.component.ConfirmPopup;

class OrderOkListener implements ConfirmPopup.ConfirmCallback {
    final JcLqOrderActivity activity;

    OrderOkListener(JcLqOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnOkClick() {
        this.activity.openBindPayPassword();
    }

    @Override
    public void OnCancleClick() {
    }

    @Override
    public void OnDismiss() {
    }
}
