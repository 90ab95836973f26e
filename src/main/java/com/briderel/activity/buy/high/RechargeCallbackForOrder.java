/*
 * Pay-password callback for a HighOrderDetail. Cancel closes payDialog and shows betBtn again.
 * Confirm stores encPassword on the owner and calls prepareSubmit(true).
 */
package com.briderel.activity.buy.high;

import android.view.View;

import com.briderel.recharge.component.ConfirmPayPwdDialog;

/**
 * 充值密码回调
 *
 */
class RechargeCallbackForOrder implements ConfirmPayPwdDialog.ConfirmPayPwdCallback {
    final HighOrderDetail owner;

    RechargeCallbackForOrder(HighOrderDetail activity) {
        this.owner = activity;
    }

    @Override
    public void onCancel() {
        owner.payDialog.dismiss();
        owner.betBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConfirm(String encPassword) {
        // Confirm does nothing while loadingDialog is set.
        if (owner.loadingDialog == null) {
            owner.encPassword = encPassword;
            owner.prepareSubmit(true);
        }
    }
}
