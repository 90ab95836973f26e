/*
 * Drives the find-back countdown display. Code 2 shows the remaining seconds taken from a Long in
 * obj. Code 1 hides the countdown, shows the send button again, recolors its underline according
 * to fromShenHeActivity and makes the button clickable.
 */
package com.briderel.activity.common.login;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.briderel.R;

class FindBackCountdownHandler extends Handler {

	final FindBackPasswordActivity activity;

	FindBackCountdownHandler(FindBackPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		try {
			switch (message.what) {
			case 1:
				this.activity.countdownText.setText("0s");
				this.activity.countdownLayout.setVisibility(View.GONE);
				this.activity.getVerifyCodeButton.setVisibility(View.VISIBLE);
				if (this.activity.fromShenHeActivity) {
					this.activity.verifyCodeLine.setBackgroundColor(this.activity.getResources().getColor(R.color.shenhe_title_bg));
				} else {
					this.activity.verifyCodeLine.setBackgroundColor(this.activity.context.getResources().getColor(
							com.nibbana.classroom.R.color.common_btn_shot_def));
				}
				this.activity.getVerifyCodeButton.setText("重新发送");
				// Restores clicks on the button; BindPhoneCountdownHandler only changes visibility
				// and text at this point.
				this.activity.getVerifyCodeButton.setClickable(true);
				return;
			case 2:
				// A null or non-Long obj throws, the catch prints the trace, and the label keeps
				// its last value.
				long seconds = (Long) message.obj;
				this.activity.countdownText.setText(seconds + "s");
				return;
			default:
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
