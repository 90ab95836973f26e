/*
 * Callback for the activity's confirm popup: only OK acts, opening the bind-pay page, while cancel
 * and dismiss do nothing.
 */
package com.briderel.activity.lottery.eurocup;

import com.briderel.component.ConfirmPopup;

class ConfirmDialogListener implements
        ConfirmPopup.ConfirmCallback {
    final EuroCupOrdersActivity activity;

    ConfirmDialogListener(EuroCupOrdersActivity betactivity) {
        this.activity = betactivity;
    }

    @Override
    public void OnCancleClick() {

    }

    @Override
    public void OnOkClick() {

        activity.openBindPayPage();

    }

    @Override
    public void OnDismiss() {
    }
}
