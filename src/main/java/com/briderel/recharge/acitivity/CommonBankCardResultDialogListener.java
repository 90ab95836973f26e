/*
 * Callback for the payment result popup on the card list screen. Its action and canPayAgain are
 * fixed at construction. OK on an order result returns RESULT_OK to the caller with canPayAgain
 * and closes the activity, while cancel only closes the popup.
 */
package com.briderel.recharge.acitivity;

import android.app.Activity;
import android.content.Intent;

import com.briderel.component.ConfirmPopup;

class CommonBankCardResultDialogListener implements ConfirmPopup.ConfirmCallback {
    final CommonBankCardListActivity activity;
    final String action;
    final String canPayAgain;
    CommonBankCardResultDialogListener(CommonBankCardListActivity activity, String action, String canPayAgain) {
        this.activity = activity;
        this.action = action;
        this.canPayAgain = canPayAgain;
    }
    @Override
    public void OnOkClick() {
        try {
            // A success reply also carries the activity's transactionId and orderId. A failure
            // reply carries only canPayAgain, and any other action just dismisses.
            if ("order_success".equals(action)) {
                Intent backIntent = new Intent();
                backIntent.putExtra("canPayAgain", canPayAgain);
                backIntent.putExtra("transactionId", activity.transactionId);
                backIntent.putExtra("orderId", activity.orderId);
                // setResult is called before finish so the caller receives this intent.
                activity.setResult(Activity.RESULT_OK, backIntent);
                activity.finish();
            } else if ("order_failure".equals(action)) {
                Intent backIntent = new Intent();
                backIntent.putExtra("canPayAgain", canPayAgain);
                activity.setResult(Activity.RESULT_OK, backIntent);
                activity.finish();
            }
            // This runs for every action, after finish for the two order actions.
            activity.commonPopWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void OnCancleClick() {
        try {
            // Cancel never sets a result, so the activity stays open.
            activity.commonPopWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void OnDismiss() {}
}
