/*
 * Confirm callback for FootBallSingleActivity's dialog. Only OK acts; cancel and dismiss do
 * nothing.
 */
package com.briderel.activity.lottery.single;

import com.briderel.component.ConfirmPopup;

/**
 * 清空/退出确认对话框回调
 */
class ExitDialogListener implements ConfirmPopup.ConfirmCallback {

    private final FootBallSingleActivity activity;

    ExitDialogListener(FootBallSingleActivity outerInstance) {
        this.activity = outerInstance;
    }

    @Override
    public void OnOkClick() {
        // BetBottomListener sets isResumed before asking to clear. When it is false, OK closes the
        // activity instead.
        if (activity.isResumed) {
            activity.clearSelectedMatches();
        } else {
            activity.finish();
        }
    }

    @Override
    public void OnCancleClick() {
    }

    @Override
    public void OnDismiss() {
    }
}
