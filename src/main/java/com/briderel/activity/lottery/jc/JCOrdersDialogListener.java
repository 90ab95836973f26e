/*
 * Confirm-popup callbacks for the order page. OK always deletes the selected teams and finishes,
 * and clears the bet list and resets state first when shouldConfirmExit is set. Cancel clears and
 * finishes only when neither isFromJdMode nor shouldConfirmExit is set.
 */
package com.briderel.activity.lottery.jc;

import com.briderel.component.ConfirmPopup;

class JCOrdersDialogListener implements ConfirmPopup.ConfirmCallback {

    final JCOrdersActivity activity;

    JCOrdersDialogListener(JCOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnOkClick() {
        if (activity.shouldConfirmExit) {
            activity.clearBetList();
            activity.resetAfterBet();
        }
        activity.deleteSelectedTeams();
        activity.finish();
    }

    @Override
    public void OnDismiss() {
    }

    @Override
    public void OnCancleClick() {
        if (!activity.isFromJdMode && !activity.shouldConfirmExit) {
            activity.clearBetList();
            activity.finish();
        }
    }
}
