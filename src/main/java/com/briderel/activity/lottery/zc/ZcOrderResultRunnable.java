/*
 * Shows the outcome of a bet submission on the order screen. A result whose key matches the
 * activity's current request tag closes and clears the loading dialog and re-enables submitting. A
 * result for any other key only shows its message, unless the common native-action handler
 * consumes it. Exceptions are caught and printed.
 */
package com.briderel.activity.lottery.zc;

import app.toast.ToastUtil;

import com.briderel.util.CommonUtil;

class ZcOrderResultRunnable implements Runnable {
    final ZcOrderActivity activity;
    final String expectedKey;
    final String resultCode;
    final String message;
    final String detail;

    ZcOrderResultRunnable(ZcOrderActivity activity, String expectedKey, String resultCode, String message, String detail) {
        this.activity = activity;
        this.expectedKey = expectedKey;
        this.resultCode = resultCode;
        this.message = message;
        this.detail = detail;
    }

    @Override
    public void run() {
        try {
            // Results from an earlier or different request take the else branch, so they never
            // clear the dialog or re-enable submission.
            if (activity.betRequestTag.equals(expectedKey)) {
                CommonUtil.dismissLoading(activity.progressDialog);
                activity.progressDialog = null;
                activity.canSubmit = true;
                if (!CommonUtil.handleNativeAction(activity.mContext, resultCode, message)) {
                    // Code 1002 shows the detail text and opens recharge; any code the
                    // native-action handler accepts shows nothing here.
                    if ("1002".equals(resultCode)) {
                        ToastUtil.showToast(activity, detail);
                        activity.goRecharge();
                    } else {
                        ToastUtil.showToastMessage(activity, message);
                    }
                }
            } else {
                if (!CommonUtil.handleNativeAction(activity.mContext, resultCode, message)) {
                    ToastUtil.showToastMessage(activity, message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
