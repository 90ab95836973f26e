/*
 * Connects the payment-password panel to EuroCupOrdersActivity: cancel hides the panel, and
 * confirm stores the password and submits the bet.
 */
package com.briderel.activity.lottery.eurocup;

import android.view.View;

import com.briderel.recharge.component.ConfirmPayPwdLayout;

class EuroCupPayPwdListener implements ConfirmPayPwdLayout.ConfirmPayPwdCallback {
    final EuroCupOrdersActivity activity;

    EuroCupPayPwdListener(EuroCupOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.confirmPayPwdLayout.setVisibility(View.GONE);
    }

    @Override
    public void onConfirm(String payPwd) {
        // A confirm is ignored while progressDialog is non-null, so the password is stored and
        // submitted only when no dialog is set.
        if (activity.progressDialog == null) {
            activity.encPassword = payPwd;
            activity.submitBet(true);
        }
    }
}
