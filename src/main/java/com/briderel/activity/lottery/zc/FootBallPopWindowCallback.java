/*
 * Answers the football screen's confirm popup. OK clears the selections and finishes the activity
 * unless isCheckingBet marks a clear-only prompt. Dismissal resets that flag for the next prompt.
 */
package com.briderel.activity.lottery.zc;

import com.briderel.component.ConfirmPopup;

class FootBallPopWindowCallback implements ConfirmPopup.ConfirmCallback {
    final FootBallMainActivity activity;

    FootBallPopWindowCallback(FootBallMainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void OnOkClick() {
        activity.clearSelection();
        if (!activity.isCheckingBet) {
            activity.finish();
        }
    }

    @Override
    public void OnCancleClick() {
    }

    @Override
    public void OnDismiss() {
        activity.isCheckingBet = false;
    }
}
