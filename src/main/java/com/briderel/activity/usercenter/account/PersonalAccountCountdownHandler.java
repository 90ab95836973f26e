/*
 * Updates the verification-code countdown on the account settings screen: a message with what 2
 * shows its Long payload as seconds, and what 1 ends the countdown by hiding it and turning the
 * send button back into a clickable resend button. Other what values are ignored.
 */
package com.briderel.activity.usercenter.account;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.briderel.R;

class PersonalAccountCountdownHandler extends Handler {
    final PersonalCenterAccountSettingActivity activity;

    PersonalAccountCountdownHandler(PersonalCenterAccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 1:
                    activity.countdownText.setText("0s");
                    activity.countdownContainer.setVisibility(View.GONE);
                    activity.sendCodeButton.setVisibility(View.VISIBLE);
                    // The divider colour comes from a different resource set when fromAudit is
                    // true.
                    if (activity.fromAudit) {
                        activity.sendCodeLine.setBackgroundColor(activity.getResources().getColor(R.color.shenhe_title_bg));
                    } else {
                        activity.sendCodeLine.setBackgroundColor(activity.context.getResources().getColor(com.nibbana.classroom.R.color.common_btn_shot_def));
                    }
                    activity.sendCodeButton.setText("重新发送");
                    activity.sendCodeButton.setClickable(true);
                    break;
                case 2:
                    // A null or non-Long obj throws here, and the catch leaves the previous text
                    // on screen.
                    long time = (Long) msg.obj;
                    activity.countdownText.setText(time + "s");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
