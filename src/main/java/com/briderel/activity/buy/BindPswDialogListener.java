/*
 * Handles the buttons of a confirm popup opened by OrderConfirmActivity: OK starts binding a pay
 * password only when the popup was created with the "bindpsw" action, and cancel and dismiss do
 * nothing.
 */
package com.briderel.activity.buy;

import com.briderel.component.ConfirmPopup;

class BindPswDialogListener implements ConfirmPopup.ConfirmCallback {
    final OrderConfirmActivity activity;
    final String action;

    BindPswDialogListener(OrderConfirmActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void OnOkClick() {
        if ("bindpsw".equals(action)) {
            activity.goBindPayPassword();
        }
    }

    @Override
    public void OnCancleClick() {
    }

    @Override
    public void OnDismiss() {
    }
}
