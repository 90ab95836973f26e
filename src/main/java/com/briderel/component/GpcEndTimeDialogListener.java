/*
 * Reacts to the time-stop dialog for the end-time view. In intelligence mode, OK reports a
 * confirmed dismissal to the view's listener; otherwise OK only cancels the countdown dialog.
 */
package com.briderel.component;

class GpcEndTimeDialogListener implements TimeStopDialog.TimeStopCallback {
    final GpcEndTimeView view;

    GpcEndTimeDialogListener(GpcEndTimeView endTimeView) {
        this.view = endTimeView;
    }

    public void onOk() {
        if (this.view.mIsIntelligence) {
            if (this.view.timeDialogDismissLisioner != null) {
                this.view.timeDialogDismissLisioner.onTimeDialogDismiss(true);
            }
        } else {
            this.view.comTimeDownDialog.cancel();
        }

    }

    /**
     * Cancel reports false in either mode; when no listener is set, nothing happens.
     */
    public void onCancel() {
        if (this.view.timeDialogDismissLisioner != null) {
            this.view.timeDialogDismissLisioner.onTimeDialogDismiss(false);
        }

    }
}
