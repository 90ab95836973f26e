/*
 * Handles the confirm popup of EuroCupActivity: OK either clears the selections or finishes the
 * activity, depending on isExitPending, while cancel and dismiss do nothing.
 */
package com.briderel.activity.lottery.eurocup;

import com.briderel.component.ConfirmPopup;

class EuroCupDialogListener implements ConfirmPopup.ConfirmCallback {
    final EuroCupActivity activity;

    EuroCupDialogListener(EuroCupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnOkClick() {
        if (activity.isExitPending) {
            activity.clearSelections();
        } else {
            activity.finish();
        }
    }

    @Override
    public void OnCancleClick() {
    }

    @Override
    public void OnDismiss() {
    }
}
