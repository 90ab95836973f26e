/*
 * Confirm-popup callback for a HighOrderDetail. Only the OK button acts, and it starts the
 * pay-info binding only when the action tag is "bindpsw".
 */
package com.briderel.activity.buy.high;

import com.briderel.component.ConfirmPopup;

/**
 * 确认回调
 *
 */
class BindPasswordConfirmListener implements ConfirmPopup.ConfirmCallback {
    final HighOrderDetail owner;
    final String action;

    BindPasswordConfirmListener(HighOrderDetail activity, String action) {
        this.owner = activity;
        this.action = action;
    }

    @Override
    public void OnOkClick() {
        if ("bindpsw".equals(action)) {
            owner.startBindPayInfo();
        }
    }

    @Override
    public void OnCancleClick() {
    }

    @Override
    public void OnDismiss() {
    }
}
