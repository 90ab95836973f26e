/*
 * Confirm callback for the activity's dialog: OK either clears the selection or finishes the
 * activity depending on isPopupAllowed, while cancel and dismiss do nothing.
 */
package com.briderel.activity.lottery.worldcup.buy;

import com.briderel.component.ConfirmPopup;

/**
 * 对话框回调
 */
class WorldCupDialogListener implements ConfirmPopup.ConfirmCallback {

    final WorldCupActivity activity;

    WorldCupDialogListener(WorldCupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnOkClick() {
        // True when the dialog was opened from the bet bar's clear button.
        if (activity.isPopupAllowed) {
            activity.clearSelection();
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
