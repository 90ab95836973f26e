/*
 * Updates the bind-card screen's verification-code button from handler messages. Tick messages
 * grey out the button and its divider and show the seconds left; the end message restores the
 * default colour, the label and clickability.
 */
package com.briderel.recharge.acitivity;

import android.os.Handler;
import android.os.Message;

import com.briderel.recharge.R;

class CommonBindBankCardCountdownHandler extends Handler {
    final CommonBindBankCardAndPayActivity activity;
    CommonBindBankCardCountdownHandler(CommonBindBankCardAndPayActivity activity) {
        this.activity = activity;
    }
    // what 1: countdown over, button usable again; what 2: tick, obj holds the seconds left
    @Override
    public void handleMessage(final Message msg) {
        try {
            switch (msg.what) {
                case 1:
                    activity.btnYanZhengMa.setTextColor(activity.getResources().getColor(R.color.common_btn_shot_def));
                    activity.yanZhengMaLine.setTextColor(activity.getResources().getColor(R.color.common_btn_shot_def));
                    activity.btnYanZhengMa.setText("获取验证码");
                    // Only this case changes clickability; ticks leave it as it is.
                    activity.btnYanZhengMa.setClickable(true);
                    break;
                case 2:
                    // obj must be a boxed Long. For example, 45L shows "45s后重新发送". Any other type
                    // throws ClassCastException, which is caught below, and that tick is skipped.
                    final long secondsLeft = (Long) msg.obj;
                    activity.btnYanZhengMa.setTextColor(activity.getResources().getColor(R.color.gray_little_color));
                    activity.yanZhengMaLine.setTextColor(activity.getResources().getColor(R.color.gray_little_color));
                    activity.btnYanZhengMa.setText(secondsLeft + "s后重新发送");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // A failed message is only logged, so the button keeps its previous state.
            e.printStackTrace();
        }
    }
}
