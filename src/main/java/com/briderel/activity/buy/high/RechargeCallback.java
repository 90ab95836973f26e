/*
 * Pay-password callback for IntelligentTrackingNumber. Cancel closes balanceDialog and shows
 * betBtn again. Confirm stores the encrypted password and calls prepareAndSubmit(true).
 */
package com.briderel.activity.buy.high;

import android.view.View;

import com.briderel.recharge.component.ConfirmPayPwdDialog;

/**
 * 充值密码确认框回调
 *
 */
class RechargeCallback implements ConfirmPayPwdDialog.ConfirmPayPwdCallback {
    final IntelligentTrackingNumber owner;

    RechargeCallback(IntelligentTrackingNumber activity) {
        this.owner = activity;
    }

    @Override
    public void onCancel() {
        owner.balanceDialog.dismiss();
        owner.betBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConfirm(String encPassword) {
        // Confirm does nothing while a progressDialog exists, so a repeated confirm during loading
        // is ignored.
        if (owner.progressDialog == null) {
            owner.encPassword = encPassword;
            owner.prepareAndSubmit(true);
        }
    }
}
