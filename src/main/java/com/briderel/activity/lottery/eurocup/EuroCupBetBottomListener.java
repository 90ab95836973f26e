/*
 * Routes the bottom bar's clear and bet buttons to EuroCupActivity; clear does nothing unless
 * something is selected.
 */
package com.briderel.activity.lottery.eurocup;

import com.briderel.R;
import com.briderel.component.BetBottomLayout;

class EuroCupBetBottomListener implements BetBottomLayout.BetBottomLayoutListener {
    final EuroCupActivity activity;

    EuroCupBetBottomListener(EuroCupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClearClick() {
        if (activity.hasSelection()) {
            // Set before the dialog opens so that EuroCupDialogListener's OK clears the selections
            // rather than finishing the activity.
            activity.isExitPending = true;
            activity.showExitConfirm(activity.getResources().getString(R.string.toast_touzhu_title), activity.getResources().getString(R.string.buy_alert_clean));
        }
    }

    @Override
    public void onBetClick() {
        activity.goToOrders();
    }
}
