/*
 * Confirm-popup callback for a DirectionPaySuccessActivity. Only the cancel button acts, and it
 * calls finishWithResult on the owner. OK and dismiss are ignored.
 */
package com.briderel.activity.buy.high;

import com.briderel.component.ConfirmPopup;

/**
 * 取消确认回调
 *
 */
class CancelDialogListener implements ConfirmPopup.ConfirmCallback {
    final DirectionPaySuccessActivity owner;

    CancelDialogListener(DirectionPaySuccessActivity activity) {
        this.owner = activity;
    }

    @Override
    public void OnOkClick() {
    }

    @Override
    public void OnCancleClick() {
        owner.finishWithResult();
    }

    @Override
    public void OnDismiss() {
    }
}
