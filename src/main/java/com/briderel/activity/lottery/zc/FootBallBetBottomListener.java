/*
 * Connects the bet bar's clear and bet buttons to the football activity. Clear asks for
 * confirmation only when a bet is selected, and bet forwards straight to submitBet.
 */
package com.briderel.activity.lottery.zc;

import com.briderel.R;
import com.briderel.component.BetBottomLayout;

import app.toast.ToastUtil;

class FootBallBetBottomListener implements BetBottomLayout.BetBottomLayoutListener {
    final FootBallMainActivity activity;

    FootBallBetBottomListener(FootBallMainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClearClick() {
        // The flag is set before the dialog opens so that its OK handler clears the selection
        // without finishing the screen. It stays set on the no-selection path, where no dialog
        // opens.
        activity.isCheckingBet = true;
        if (activity.hasBetSelected()) {
            activity.showExitDialog(activity.getResources()
                            .getString(R.string.toast_touzhu_title),
                    activity.getResources().getString(R.string.buy_alert_clean));
        } else {
            ToastUtil.showToastMessage(activity, R.string.buy_jc_alert_no_select);
        }
    }

    @Override
    public void onBetClick() {
        activity.submitBet();
    }
}
