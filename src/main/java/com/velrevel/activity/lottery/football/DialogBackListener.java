/*
 * Confirm callback for the activity's dialog, where the showExitDialog flag decides the action.
 * When the flag is set, confirming clears the selection; otherwise confirming finishes the
 * activity, and the extra and cancel actions do nothing.
 */
package com.velrevel.activity.lottery.football;

import com.velrevel.componet.RecommendDialog;

class DialogBackListener implements
        RecommendDialog.DialogActionCallback {
    final JdJCBaseActivity activity;

    DialogBackListener(JdJCBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        if (activity.showExitDialog) {
            activity.clearSelection();
        } else {
            activity.finish();
        }
    }

    @Override
    public void onExtra() {

    }

    @Override
    public void onCancel() {

    }
}
