/*
 * Time-stop callback for a HighOrderDetail. OK only cancels countDownDialog and leaves the screen
 * open, while cancel runs resetAfterSuccess and then finishes the screen.
 */
package com.briderel.activity.buy.high;

import com.briderel.component.TimeStopDialog;

/**
 * 退出弹窗监听
 *
 */
class ExitDialogListener implements TimeStopDialog.TimeStopCallback {
    final HighOrderDetail owner;

    ExitDialogListener(HighOrderDetail activity) {
        this.owner = activity;
    }

    @Override
    public void onOk() {
        owner.countDownDialog.cancel();
    }

    @Override
    public void onCancel() {
        owner.resetAfterSuccess();
        owner.finish();
    }
}
