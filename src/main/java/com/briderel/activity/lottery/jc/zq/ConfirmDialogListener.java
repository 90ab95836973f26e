/*
 * Confirmation popup callback for PrizeOptimizationActivity: OK opens the bind-pay-info screen,
 * while cancel and dismiss do nothing.
 */
package com.briderel.activity.lottery.jc.zq;

import com.briderel.component.ConfirmPopup;

/**
 * 确认对话框回调
 */
class ConfirmDialogListener implements ConfirmPopup.ConfirmCallback {
    PrizeOptimizationActivity activity;

    ConfirmDialogListener(PrizeOptimizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnOkClick() {
        activity.openBindPayInfo();
    }

    /**
     * Cancel and dismiss leave the activity unchanged.
     */
    @Override
    public void OnCancleClick() {
    }

    @Override
    public void OnDismiss() {
    }
}
