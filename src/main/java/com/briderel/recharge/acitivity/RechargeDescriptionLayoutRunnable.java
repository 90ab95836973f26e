/*
 * Left-aligns rechargeDescription when it wraps onto more than one line and centres it otherwise;
 * getLineCount is only meaningful after the TextView has been laid out, so this must run after
 * layout.
 */
package com.briderel.recharge.acitivity;

import android.view.Gravity;

class RechargeDescriptionLayoutRunnable implements Runnable {

    final WithdrawMoneySuccessActivity activity;

    RechargeDescriptionLayoutRunnable(WithdrawMoneySuccessActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (activity.rechargeDescription.getLineCount() > 1) {
            activity.rechargeDescription.setGravity(Gravity.LEFT);
        } else {
            activity.rechargeDescription.setGravity(Gravity.CENTER);
        }

    }
}
