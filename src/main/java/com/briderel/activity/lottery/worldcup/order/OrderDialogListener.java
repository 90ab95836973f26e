/*
 * Confirm-popup callback for the orders screen whose OK and cancel actions both depend on the
 * activity's keepBet flag.
 */
package com.briderel.activity.lottery.worldcup.order;

import com.briderel.component.ConfirmPopup;

class OrderDialogListener implements ConfirmPopup.ConfirmCallback {

    final WorldCupOrdersActivity activity;

    OrderDialogListener(WorldCupOrdersActivity worldcuporderactivity) {
        activity = worldcuporderactivity;
    }

    @Override
    public void OnOkClick() {
        // OK always refreshes the adapter and finishes the activity; only when keepBet is true are
        // the selection and order helper reset first.
        if (activity.keepBet){
            activity.clearSelection();
            activity.resetOrderHelper();
        }
        activity.refreshAdapter();
        activity.finish();
    }

    @Override
    public void OnCancleClick() {

        // Cancel acts only when keepBet is false, clearing the selection and finishing; otherwise
        // the screen stays open.
        if (!activity.keepBet){
            activity.clearSelection();
            activity.finish();
        }

    }

    @Override
    public void OnDismiss() {
    }
}
