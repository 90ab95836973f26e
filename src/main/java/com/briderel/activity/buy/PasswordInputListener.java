/*
 * Passes the pay-password dialog's results to OrderConfirmActivity. Cancel dismisses payDialog.
 * Confirm hands the input to betPojo.setEncPassword and calls submitBet, but is skipped while a
 * progressDialog exists or when the input is empty.
 */
package com.briderel.activity.buy;

import android.text.TextUtils;

import com.briderel.recharge.component.ConfirmPayPwdDialog;

class PasswordInputListener implements ConfirmPayPwdDialog.ConfirmPayPwdCallback {
    final OrderConfirmActivity activity;

    PasswordInputListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.payDialog.dismiss();
    }

    @Override
    public void onConfirm(String inputPassword) {
        if ((activity.progressDialog == null) && !TextUtils.isEmpty(inputPassword)) {
            activity.betPojo.setEncPassword(inputPassword);
            activity.submitBet();
        }
    }
}
