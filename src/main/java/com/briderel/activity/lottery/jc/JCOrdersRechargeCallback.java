/*
 * Pay-password dialog callback: cancel dismisses the dialog, and confirm stores the entered
 * password in encPassword, then submits with submitBetRequest(true).
 */
package com.briderel.activity.lottery.jc;

import com.briderel.recharge.component.ConfirmPayPwdDialog;

class JCOrdersRechargeCallback implements ConfirmPayPwdDialog.ConfirmPayPwdCallback {

    final JCOrdersActivity activity;

    JCOrdersRechargeCallback(JCOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.payPasswordDialog.dismiss();
    }

    @Override
    public void onConfirm(String payPassword) {
        // Proceeds only while progressDialog is null, which JCOrdersResultRunnable restores after
        // a matching response; otherwise the confirm is dropped.
        if (activity.progressDialog == null) {
            activity.encPassword = payPassword;
            activity.submitBetRequest(true);
        }
    }
}
