/*
 * Pay-password dialog callback for the order screen: cancel dismisses the dialog, and confirm
 * stores the password and starts the bet request.
 */
package com.briderel.activity.lottery.basketball;

import com.briderel.recharge.component.ConfirmPayPwdDialog;

class RechargeCallback implements ConfirmPayPwdDialog.ConfirmPayPwdCallback {
    final JcLqOrderActivity activity;

    RechargeCallback(JcLqOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.payDialog.dismiss();
    }

    @Override
    public void onConfirm(String payPassword) {
        // A non-null progressDialog is taken as a request in flight, so further confirms are
        // ignored until OrderPayRunnable nulls it.
        if (activity.progressDialog == null) {
            activity.encPassword = payPassword;
            activity.startBetRequest(true);
        }
    }
}
