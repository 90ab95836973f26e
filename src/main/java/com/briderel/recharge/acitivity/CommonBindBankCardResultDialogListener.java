/*
 * Result popup callback for the bind-card-and-pay screen. action and canPayAgain are set when it
 * is built. OK on order_success or order_failure returns RESULT_OK with canPayAgain and finishes
 * the activity, and cancel only closes the popup.
 */
package com.briderel.recharge.acitivity;

import android.app.Activity;
import android.content.Intent;

import com.briderel.component.ConfirmPopup;

class CommonBindBankCardResultDialogListener implements ConfirmPopup.ConfirmCallback {
    final CommonBindBankCardAndPayActivity activity;
    final String action;
    final String canPayAgain;
    CommonBindBankCardResultDialogListener(CommonBindBankCardAndPayActivity activity, String action, String canPayAgain) {
        this.activity = activity;
        this.action = action;
        this.canPayAgain = canPayAgain;
    }
    @Override
    public void OnOkClick() {
        try {
            // Only success adds the activity's transactionId and orderId to the reply. Unknown
            // actions fall through to the dismiss alone.
            if ("order_success".equals(action)) {
                Intent backIntent = new Intent();
                backIntent.putExtra("canPayAgain", canPayAgain);
                backIntent.putExtra("transactionId", activity.transactionId);
                backIntent.putExtra("orderId", activity.orderId);
                // The result must be set before finish for the caller to get it.
                activity.setResult(Activity.RESULT_OK, backIntent);
                activity.finish();
            } else if ("order_failure".equals(action)) {
                Intent backIntent = new Intent();
                backIntent.putExtra("canPayAgain", canPayAgain);
                activity.setResult(Activity.RESULT_OK, backIntent);
                activity.finish();
            }
            // The popup is dismissed for every action, even after finish has been called.
            activity.commonPopWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void OnCancleClick() {
        try {
            // Cancel leaves the result unset and the activity running.
            activity.commonPopWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void OnDismiss() {}
}
