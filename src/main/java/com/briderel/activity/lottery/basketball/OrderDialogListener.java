/*
 * Confirm-dialog callback for the order screen whose OK and cancel actions both depend on the
 * activity's clearPending flag.
 */
package com.briderel.activity.lottery.basketball;

import com.briderel.component.ConfirmPopup;

class OrderDialogListener implements ConfirmPopup.ConfirmCallback {

    final JcLqOrderActivity activity;

    OrderDialogListener(JcLqOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnOkClick() {
        // With clearPending set, OK also clears teams and resets bet state; in either case the
        // removal and finish below follow.
        if (activity.clearPending) {
            activity.clearSelectedTeams();
            activity.resetBetState();
        }
        activity.removeSelectedTeams();
        activity.finish();
    }

    @Override
    public void OnCancleClick() {
        // Cancel acts only when no clear is pending, clearing the teams and leaving; with a clear
        // pending it does nothing.
        if (!activity.clearPending) {
            activity.clearSelectedTeams();
            activity.finish();
        }
    }

    @Override
    public void OnDismiss() {
    }
}
