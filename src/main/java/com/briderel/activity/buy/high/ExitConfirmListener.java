/*
 * Confirm-popup callback for a HighOrderDetail in which only OK acts. It sets keepCodes true, runs
 * resetAfterSuccess and then finishes the screen, in that order.
 */
package com.briderel.activity.buy.high;

import com.briderel.component.ConfirmPopup;

class ExitConfirmListener implements ConfirmPopup.ConfirmCallback {
    final HighOrderDetail owner;

    ExitConfirmListener(HighOrderDetail activity) {
        this.owner = activity;
    }

    @Override
    public void OnOkClick() {
        owner.keepCodes = true;
        owner.resetAfterSuccess();
        owner.finish();
    }

    @Override
    public void OnCancleClick() {
    }

    @Override
    public void OnDismiss() {
    }
}
