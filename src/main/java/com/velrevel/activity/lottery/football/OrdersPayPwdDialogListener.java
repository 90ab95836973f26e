/*
 * Dialog callback whose confirm button opens pay-password setup through the activity; extra and
 * cancel do nothing.
 */
package com.velrevel.activity.lottery.football;

import com.velrevel.componet.RecommendDialog;

class OrdersPayPwdDialogListener implements RecommendDialog.DialogActionCallback {

    final JdJCOrdersActivity activity;

    OrdersPayPwdDialogListener(JdJCOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExtra() {
    }

    @Override
    public void onConfirm() {
        activity.openPayPasswordSetup();
    }

    @Override
    public void onCancel() {
    }

}
