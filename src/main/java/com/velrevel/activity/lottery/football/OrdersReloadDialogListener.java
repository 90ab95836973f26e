/*
 * Dialog callback that calls submitRecommend on the orders activity whenever confirm is pressed;
 * extra and cancel do nothing.
 */
package com.velrevel.activity.lottery.football;

import com.velrevel.componet.RecommendDialog;

class OrdersReloadDialogListener implements RecommendDialog.DialogActionCallback {

    final JdJCOrdersActivity activity;

    OrdersReloadDialogListener(JdJCOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExtra() {

    }

    @Override
    public void onConfirm() {
        activity.submitRecommend();
    }

    @Override
    public void onCancel() {

    }

}
