/*
 * Dialog callback that calls submitRecommend on confirm only when it was built with reload true;
 * extra and cancel do nothing.
 */
package com.velrevel.activity.lottery.football;

import com.velrevel.componet.RecommendDialog;

class OrdersConditionalReloadListener implements RecommendDialog.DialogActionCallback {

    final JdJCOrdersActivity activity;
    final boolean reload;

    OrdersConditionalReloadListener(JdJCOrdersActivity jdJCOrdersActivity, boolean reload) {
        super();
        this.activity = jdJCOrdersActivity;
        this.reload = reload;
    }

    @Override
    public void onExtra() {

    }

    @Override
    public void onConfirm() {
        // With reload false, confirming sends nothing.
        if (reload) {
            activity.submitRecommend();
        }
    }

    @Override
    public void onCancel() {

    }
}
