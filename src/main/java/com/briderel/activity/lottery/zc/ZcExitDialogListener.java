/*
 * Handles the exit confirmation of the order screen. OK clears the bet data only when clearOnExit
 * is set, then resets the selection and closes the screen. Cancel clears the data and closes only
 * when clearOnExit is false; otherwise the screen stays open.
 */
package com.briderel.activity.lottery.zc;

import com.briderel.component.ConfirmPopup;

class ZcExitDialogListener implements ConfirmPopup.ConfirmCallback {
    final ZcOrderActivity activity;

    ZcExitDialogListener(ZcOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnOkClick() {
        if (activity.clearOnExit) {
            activity.clearBetData();
        }
        activity.resetSelection();
        activity.finish();
    }

    @Override
    public void OnCancleClick() {
        if (!activity.clearOnExit) {
            activity.clearBetData();
            activity.finish();
        }
    }

    @Override
    public void OnDismiss() {
    }
}
