/*
 * Handles the confirm popup on UcfQuickPayConfirmActivity: OK closes the activity and reports
 * RESULT_OK to the caller only when paySucceeded is set, while dismiss and cancel do nothing.
 */
package com.briderel.recharge.acitivity;

import android.app.Activity;

import com.briderel.component.ConfirmPopup;

/**
 * 快捷支付确认页 — 确认弹窗事件监听器
 */
class UcfConfirmClickListener implements ConfirmPopup.ConfirmCallback {
    final UcfQuickPayConfirmActivity activity;

    UcfConfirmClickListener(UcfQuickPayConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnOkClick() {
        if (activity.paySucceeded) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            // The failure path finishes without setting a result here.
            activity.finish();
        }

    }

    @Override
    public void OnDismiss() {
    }

    @Override
    public void OnCancleClick() {

    }
}
