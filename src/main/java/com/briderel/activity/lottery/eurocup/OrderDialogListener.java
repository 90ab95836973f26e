/*
 * Answers the order popup on the orders activity, with the keepBet flag deciding what each button
 * does. Cancel clears the chosen matches and closes only when keepBet is false. OK clears the
 * matches and resets the bet when keepBet is true, then always refreshes the adapter and closes
 * the activity.
 */
package com.briderel.activity.lottery.eurocup;

import com.briderel.component.ConfirmPopup;

class OrderDialogListener implements
        ConfirmPopup.ConfirmCallback {
    final EuroCupOrdersActivity activity;

    OrderDialogListener(EuroCupOrdersActivity betactivity) {
        this.activity = betactivity;
    }

    @Override
    public void OnCancleClick() {
        if (!activity.keepBet) {
            activity.clearSelectedMatches();
            activity.finish();
        }
    }

    @Override
    public void OnOkClick() {
        if (activity.keepBet) {
            activity.clearSelectedMatches();
            activity.resetBet();
        }
        activity.refreshAdapter();
        activity.finish();
    }

    @Override
    public void OnDismiss() {
    }
}
