package com.velrevel.activity.lottery.lq;

import com.velrevel.componet.JdBetBottomLayout;

import app.toast.ToastUtil;
import app.util2.ResourceHelper;

/** Anonymous listener for the bottom betting bar — clear-all and purchase */
class BasketBallBetListener implements JdBetBottomLayout.BetBottomClickListener {

    final JdBasketBallActivity activity;

    BasketBallBetListener(JdBasketBallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCleanClick() {
        // Clearing asks for confirmation only when matches are selected. exitPending = true makes
        // the shared dialog's confirm clear the selection instead of finishing.
        if (activity.hasSelectedMatches()) {
            activity.exitPending = true;
            activity.showExitDialog(
                    activity.getResources().getString(
                            ResourceHelper.getInstance(activity.context).getStringResId("recommend_toast_touzhu_title")),
                    activity.getResources().getString(
                            ResourceHelper.getInstance(activity.context).getStringResId("recommend_buy_alert_clean")));
        } else {
            ToastUtil.showMessage(activity,
                    ResourceHelper.getInstance(activity.context).getStringResId("recommend_buy_jc_alert_no_select"));
        }
    }

    @Override
    public void onBetClick() {
        activity.goToOrder();
    }
}
