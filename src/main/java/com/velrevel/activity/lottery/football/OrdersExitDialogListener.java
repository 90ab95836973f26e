/*
 * Handles the exit dialog of the orders activity; askSaveOnExit decides which button discards the
 * current matches.
 */
package com.velrevel.activity.lottery.football;

import com.velrevel.componet.RecommendDialog;

class OrdersExitDialogListener implements RecommendDialog.DialogActionCallback {

    final JdJCOrdersActivity activity;

    OrdersExitDialogListener(JdJCOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Confirm always removes the selected matches and finishes, first clearing matches and
        // resetting bet state only when askSaveOnExit is set.
        if (activity.askSaveOnExit) {
            activity.clearMatches();
            activity.resetBetState();
        }
        activity.removeSelectedMatches();
        activity.finish();
    }

    @Override
    public void onCancel() {
        // Cancel acts only when askSaveOnExit is false; otherwise the activity stays open.
        if (!activity.askSaveOnExit) {
            activity.clearMatches();
            activity.finish();
        }
    }

    @Override
    public void onExtra() {

    }

}
