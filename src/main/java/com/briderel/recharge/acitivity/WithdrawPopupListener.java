package com.briderel.recharge.acitivity;

import com.briderel.component.ConfirmPopup;

/**
 * 提示弹窗监听器
 */
class WithdrawPopupListener implements ConfirmPopup.ConfirmCallback {
    final WithdrawMoneyActivity activity;

    WithdrawPopupListener(WithdrawMoneyActivity activity) {
        this.activity = activity;
    }

    /**
     * Ok and cancel both just close the common popup. Dismissal does nothing more.
     */
    public void OnOkClick() {
        activity.commonPopWindow.dismiss();

    }

    public void OnDismiss() {
    }

    @Override
    public void OnCancleClick() {
        activity.commonPopWindow.dismiss();
    }
}
