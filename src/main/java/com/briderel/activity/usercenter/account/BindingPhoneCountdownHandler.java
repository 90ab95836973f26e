/*
 * Updates the phone binding screen's verification code countdown from messages. A message with
 * what 2 carries the remaining count as a Long in obj and writes it with an "s" suffix. A message
 * with what 1 ends the countdown, hiding it and restoring a clickable resend button. Other codes
 * are ignored and exceptions are printed.
 */
package com.briderel.activity.usercenter.account;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.nibbana.classroom.R;

class BindingPhoneCountdownHandler extends Handler {

    private final BindingPhoneActivity activity;

    BindingPhoneCountdownHandler(BindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 1:
                    activity.countDownText.setText("0s");
                    activity.countdownLayout.setVisibility(View.GONE);
                    activity.sendCodeButton.setVisibility(View.VISIBLE);
                    activity.sendCodeLine.setBackgroundColor(activity.getResources().getColor(R.color.common_btn_shot_def));
                    activity.sendCodeButton.setText("重新发送");
                    activity.sendCodeButton.setClickable(true);
                    break;
                case 2:
                    // obj must be a Long; a null or other value throws here and the catch drops
                    // the update, leaving the old text.
                    long millisUntilFinished = (Long) msg.obj;
                    activity.countDownText.setText(millisUntilFinished + "s");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
