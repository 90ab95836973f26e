/*
 * Handles the bottom bar on the bet screen. A clean tap asks for confirmation before anything is
 * cleared, and a bet tap hands over to the activity's order flow.
 */
package com.velrevel.activity.lottery.football;

import app.util2.ResourceHelper;

import com.velrevel.componet.JdBetBottomLayout;

class BetBottomCallback implements
        JdBetBottomLayout.BetBottomClickListener {
    final JdJCBaseActivity activity;

    BetBottomCallback(JdJCBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCleanClick() {
        // With no selected matches a clean tap does nothing. Setting showExitDialog before the
        // confirm is shown makes DialogBackListener.onConfirm clear the selection instead of
        // finishing the activity.
        if (activity.hasSelectedMatches()) {
            activity.showExitDialog = true;
            activity.showExitConfirm(activity.getResources().getString(ResourceHelper.getInstance(activity.context).getStringResId("recommend_toast_touzhu_title")),
                    activity.getResources().getString(ResourceHelper.getInstance(activity.context).getStringResId("recommend_buy_alert_clean")));
        }
    }

    @Override
    public void onBetClick() {
        activity.openOrders();
    }
}
