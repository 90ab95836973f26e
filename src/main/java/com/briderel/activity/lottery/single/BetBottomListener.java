/*
 * Handles the bottom bar's clear and bet buttons for FootBallSingleActivity. Clear asks for
 * confirmation only when matches are picked, and bet opens the order page.
 */
package com.briderel.activity.lottery.single;

import com.briderel.R;
import com.briderel.component.BetBottomLayout;

import app.toast.ToastUtil;

/**
 * 清空/投注按钮监听器
 */
class BetBottomListener implements BetBottomLayout.BetBottomLayoutListener {

    private final FootBallSingleActivity activity;

    BetBottomListener(FootBallSingleActivity outerInstance) {
        this.activity = outerInstance;
    }

    @Override
    public void onClearClick() {
        if (activity.hasSelectedMatches()) {
            // Set before the dialog opens, so that ExitDialogListener.OnOkClick clears the picks
            // instead of finishing the activity.
            activity.isResumed = true;
            activity.showConfirmDialog(
                    activity.getResources().getString(R.string.toast_touzhu_title),
                    activity.getResources().getString(R.string.buy_alert_clean));
        } else {
            ToastUtil.showToastMessage(activity, R.string.buy_jc_alert_no_select);
        }
    }

    @Override
    public void onBetClick() {
        activity.openOrderPage();
    }
}
