/*
 * Handles the bet bar's two buttons. Clear asks for confirmation only when bets are selected,
 * first setting isPopupAllowed so the shared dialog's OK clears the selection instead of closing
 * the screen; with nothing selected it shows a toast. Bet goes to the order flow, and both clicks
 * are tracked.
 */
package com.briderel.activity.lottery.worldcup.buy;

import com.briderel.R;
import com.briderel.component.BetBottomLayout;
import com.briderel.util.StatisticsHelper;

import app.toast.ToastUtil;

/**
 * 投注底部栏回调
 */
class WorldCupBetBottomListener implements BetBottomLayout.BetBottomLayoutListener {

    final WorldCupActivity activity;

    WorldCupBetBottomListener(WorldCupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClearClick() {
        if (activity.hasSelectedBets()) {
            // Must be set before showExitDialog, because WorldCupDialogListener.OnOkClick reads it
            // to choose between clearing and finishing.
            activity.isPopupAllowed = true;
            activity.showExitDialog(
                    activity.getResources().getString(R.string.toast_touzhu_title),
                    activity.getResources().getString(R.string.buy_alert_clean));
        } else {
            ToastUtil.showToastMessage(activity.context, R.string.buy_jc_alert_no_select);
        }
        StatisticsHelper.trackEventIfValid(activity.context, "sjbjc_qc");
    }

    @Override
    public void onBetClick() {
        activity.goToOrders();
        StatisticsHelper.trackEventIfValid(activity.context, "sjbjc_qd");
    }
}
