/*
 * Confirm-popup callback for JCBaseActivity: OK clears the selected list when exitPromptEnabled is
 * set and otherwise finishes the activity, while dismiss and cancel do nothing.
 */
package com.briderel.activity.lottery.jc;

import com.briderel.component.ConfirmPopup;

class JCBaseDialogListener implements ConfirmPopup.ConfirmCallback {

    final JCBaseActivity activity;

    JCBaseDialogListener(JCBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnOkClick() {
        if (activity.exitPromptEnabled) {
            activity.clearSelectedList();
        } else {
            activity.finish();
        }
    }

    @Override
    public void OnDismiss() {
    }

    @Override
    public void OnCancleClick() {
    }
}
