/*
 * Handles recharge screen messages. The obj of every message is first parsed as a PayResult, and
 * status "9000" marks the recharge finished and clears the basket. After that, what 3 drives the
 * recharge check countdown in the shared popup.
 */
package com.briderel.recharge.acitivity;

import android.os.Handler;
import android.os.Message;

import com.briderel.model.PayResult;
import com.briderel.recharge.R;

class RechargePayResultHandler extends Handler {
    final RechargeActivity activity;
    RechargePayResultHandler(RechargeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        // This cast and parse also run for countdown messages before the switch.
        PayResult payResult = new PayResult((String) msg.obj);
        String resultStatus = payResult.getResultStatus();
        if ("9000".equals(resultStatus)) {
            activity.onRechargeFinished();
            activity.clearBasket();
        }
        switch (msg.what) {
            // recharge check countdown tick, arg1 holds the seconds left
            case 3:
                int countdown = msg.arg1;
                // At zero, the popup closes, checkRechargeOnResume is set and a pending recharge
                // check runs. Otherwise, for example, arg1 5 formats 5 into the countdown prompt
                // text.
                if (countdown == 0) {
                    activity.commonPopWindow.dismiss();
                    activity.checkRechargeOnResume = true;
                    activity.checkPendingRecharge();
                } else {
                    String promptText = String.format(activity.getResources().getString(R.string.recharge_check_countdown_pop_content), countdown);
                    activity.commonPopWindow.setPromptText(promptText);
                }
                break;
        }
    }
}
