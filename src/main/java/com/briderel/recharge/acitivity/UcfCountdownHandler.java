/*
 * Updates UcfQuickPayConfirmActivity's countdown from messages: what 2 writes the remaining
 * seconds into textCountDown, and what 1 ends the countdown by hiding countdownLayout and showing
 * btnYanZhengMa as a resend button. Exceptions, for example from a non-Long obj, are printed and
 * ignored.
 */
package com.briderel.recharge.acitivity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 快捷支付确认页 — 倒计时结束后显示重新发送按钮
 */
class UcfCountdownHandler extends Handler {

    final UcfQuickPayConfirmActivity activity;

    UcfCountdownHandler(UcfQuickPayConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 1:
                    activity.textCountDown.setText("0s");
                    activity.countdownLayout.setVisibility(View.GONE);
                    activity.btnYanZhengMa.setVisibility(View.VISIBLE);
                    activity.btnYanZhengMa.setText("重新发送");
                    break;
                case 2:
                    // obj must be a Long; a value of 45 shows "45s".
                    long second = (Long) msg.obj;
                    activity.textCountDown.setText(second + "s");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
