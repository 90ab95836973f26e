/*
 * Runs the countdown on the phone-code login screen. A message with what 2 shows the remaining
 * seconds carried in obj. A message with what 1 ends the countdown and swaps the countdown view
 * back for a clickable resend button.
 */
package com.briderel.activity.common.newlogin;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.briderel.R;

class CountDownHandler extends Handler {
    final NewUserLoginByPhoneCodeActivity activity;
    CountDownHandler(NewUserLoginByPhoneCodeActivity actv) {
        this.activity = actv;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 2:
                    // msg.obj must be a boxed Long; any other type throws ClassCastException,
                    // which the catch below swallows, so the label stays unchanged.
                    long countTime = (Long) msg.obj;
                    activity.textCountDown.setText(countTime + "s");
                    break;
                case 1:
                    activity.textCountDown.setText("0s");
                    activity.countdownLayout.setVisibility(View.GONE);
                    activity.btnYanZhengMa.setVisibility(View.VISIBLE);
                    // The underline colour follows autoLoginEnabled, and each branch reads its
                    // colour from a different resource table.
                    if (activity.autoLoginEnabled) {
                        activity.yanZhengMaLine.setBackgroundColor(activity.getResources().getColor(R.color.shenhe_title_bg));
                    } else {
                        activity.yanZhengMaLine.setBackgroundColor(activity.context.getResources().getColor(com.nibbana.classroom.R.color.common_btn_shot_def));
                    }
                    activity.btnYanZhengMa.setText("重新发送");
                    activity.btnYanZhengMa.setClickable(true);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
