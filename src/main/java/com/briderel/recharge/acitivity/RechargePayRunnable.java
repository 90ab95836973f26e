/*
 * Runs the payment with the activity's signString through PayTask.pay, which waits for the
 * outcome. The result string is then sent to countdownHandler as obj of a new Message whose what
 * stays 0.
 */
package com.briderel.recharge.acitivity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class RechargePayRunnable implements Runnable {
    final RechargeActivity activity;
    RechargePayRunnable(RechargeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        try {
            PayTask alipay = new PayTask(activity);
            String result = alipay.pay(activity.signString);
            Message msg = new Message();
            msg.obj = result;
            activity.countdownHandler.sendMessage(msg);
        } catch (Exception e) {
            // A failed payment call is only printed, and no message reaches the handler.
            e.printStackTrace();
        }
    }
}
