/*
 * Confirm-dialog callback for the basketball screen whose OK action depends on the activity's
 * backPressed flag; cancel and dismiss do nothing.
 */
package com.briderel.activity.lottery.basketball;

import com.briderel.component.ConfirmPopup;

class DialogListener implements ConfirmPopup.ConfirmCallback {

    final BasketBallActivity activity;

    DialogListener(BasketBallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnOkClick() {
        // backPressed is set by the clear button, so OK clears the selected teams; otherwise OK
        // leaves the screen.
        if (activity.backPressed) {
            activity.clearSelectedTeams();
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
