/*
 * Payment-password dialog callback. Cancel closes the recharge window, and confirm stores the
 * encrypted password and submits the bet again with true.
 */
package com.briderel.activity.lottery.zc;

import com.briderel.recharge.component.ConfirmPayPwdDialog;

class ZcRechargeCallback implements ConfirmPayPwdDialog.ConfirmPayPwdCallback {
    final ZcOrderActivity activity;

    ZcRechargeCallback(ZcOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.rechargePopWindow.dismiss();
    }

    @Override
    public void onConfirm(String encryptedPassword) {
        // A non-null progress dialog blocks a second submission; ZcOrderResultRunnable sets it to
        // null when the matching result arrives.
        if (activity.progressDialog == null) {
            activity.encPassword = encryptedPassword;
            activity.submitBet(true);
        }
    }
}
