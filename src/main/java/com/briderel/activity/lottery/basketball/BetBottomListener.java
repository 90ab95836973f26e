/*
 * Handles the two buttons of the bet bottom bar: clear asks for confirmation only when teams are
 * selected, and bet passes straight to the activity.
 */
package com.briderel.activity.lottery.basketball;

import com.briderel.R;
import com.briderel.component.BetBottomLayout;
import app.toast.ToastUtil;

class BetBottomListener implements BetBottomLayout.BetBottomLayoutListener {

    final BasketBallActivity activity;

    BetBottomListener(BasketBallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClearClick() {
        if (activity.hasSelectedTeams()) {
            // Setting backPressed makes DialogListener's OK clear the selection instead of
            // finishing the activity.
            activity.backPressed = true;
            activity.showExitDialog(activity.getResources().getString(R.string.toast_touzhu_title),
                    activity.getResources().getString(R.string.buy_alert_clean));
        } else {
            // With nothing selected there is nothing to clear, so only a toast is shown.
            ToastUtil.showToastMessage(activity, R.string.buy_jc_alert_no_select);
        }
    }

    @Override
    public void onBetClick() {
        activity.onBetClick();
    }
}
