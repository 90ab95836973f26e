/*
 * Receives the pay-password dialog's result: a submitted password places a bet, and closing just
 * dismisses the dialog.
 */
package com.velrevel.activity.lottery.football;

import com.velrevel.componet.PayPasswordDialog;

class OrdersRequestCallback implements PayPasswordDialog.PayPasswordCallback {

    final JdJCOrdersActivity activity;

    OrdersRequestCallback(JdJCOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPasswordSubmit(String password) {
        // Submissions are ignored while loadingDialog is non-null; OrdersRecommendResponseTask
        // clears it when it handles a response.
        if (activity.loadingDialog == null) {
            activity.payPassword = password;
            // The password is stored before placeBet(true) runs, which sends it with the bet.
            activity.placeBet(true);
            activity.payDialog.dismiss();
        }
    }

    @Override
    public void onClose() {
        activity.payDialog.dismiss();
    }

}
