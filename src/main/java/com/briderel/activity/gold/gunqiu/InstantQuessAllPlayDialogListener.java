/*
 * Confirm-popup callback for InstantQuessAllPlayActivity whose three methods are empty, so OK,
 * cancel and dismiss leave activity state unchanged; the stored activity reference is never read.
 */
package com.briderel.activity.gold.gunqiu;

import com.briderel.component.ConfirmPopup;

/**
 * 弹窗回调，各事件均不做处理
 */
class InstantQuessAllPlayDialogListener implements ConfirmPopup.ConfirmCallback {

    final InstantQuessAllPlayActivity activity;

    InstantQuessAllPlayDialogListener(InstantQuessAllPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnOkClick() {
    }

    @Override
    public void OnCancleClick() {
    }

    @Override
    public void OnDismiss() {

    }
}
