/*
 * Drives the verification-code button of BindBankCardAndPayActivity from countdown messages: what
 * 2 shows the remaining seconds in gray, and what 1 restores the default colour, the original
 * label and clickability. Any exception, such as a non-Long obj, is printed and the message is
 * dropped.
 */
package com.briderel.recharge.acitivity;

import android.os.Handler;
import android.os.Message;

import com.briderel.recharge.R;

/**
 * 银行卡短信验证码倒计时 Handler
 */
 class BindCardCodeHandler extends Handler {
    final BindBankCardAndPayActivity activity;

     BindCardCodeHandler(BindBankCardAndPayActivity activity) {
        this.activity = activity;

    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                // Countdown finished: this is the only case that calls setClickable(true).
                case 1:
                    activity.btnYanZhengMa.setTextColor(activity.getResources().getColor(R.color.common_btn_shot_def));
                    activity.yanZhengMaLine.setTextColor(activity.getResources().getColor(R.color.common_btn_shot_def));
                    activity.btnYanZhengMa.setText("获取验证码");
                    activity.btnYanZhengMa.setClickable(true);
                    break;
                case 2:
                    // msg.obj must be a Long; a value of 60 gives the label "60s后重新发送".
                    long second = (Long) msg.obj;
                    activity.btnYanZhengMa.setTextColor(activity.getResources().getColor(R.color.gray_little_color));
                    activity.yanZhengMaLine.setTextColor(activity.getResources().getColor(R.color.gray_little_color));
                    activity.btnYanZhengMa.setText(second + "s后重新发送");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
