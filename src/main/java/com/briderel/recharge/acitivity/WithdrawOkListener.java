/*
 * Popup callback for WithdrawMoneyActivity in which only OK acts, by calling openBindPayPassword;
 * cancel and dismiss are no-ops.
 */
package com.briderel.recharge.acitivity;

import com.briderel.component.ConfirmPopup;

/**
 * 提示弹窗监听器（确认按钮事件）
 */
class WithdrawOkListener implements ConfirmPopup.ConfirmCallback {
    final WithdrawMoneyActivity activity;

    WithdrawOkListener(WithdrawMoneyActivity activity) {
        this.activity = activity;

    }

    public void OnOkClick() {
        activity.openBindPayPassword();
    }

    @Override
    public void OnCancleClick() {

    }

    public void OnDismiss() {
    }
}
