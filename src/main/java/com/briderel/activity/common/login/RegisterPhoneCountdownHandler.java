/*
 * Updates the registration screen during a verify-code countdown. Code 2 writes the remaining
 * seconds taken from a Long in obj. Code 1 resets the label to 0s, hides the countdown, shows the
 * send button, recolors its line according to isFromShenHe and makes the button clickable again.
 */
package com.briderel.activity.common.login;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.briderel.R;

class RegisterPhoneCountdownHandler extends Handler {

	final RegisterActivityPhoneNumber registerActivity;


	/**
	 * The Handler's no-argument constructor ties it to the creating thread's Looper, so it must be
	 * built on a thread that has one, and messages run there.
	 */
	RegisterPhoneCountdownHandler(RegisterActivityPhoneNumber registerActivity) {
		this.registerActivity = registerActivity;
	}


	@Override
	public void handleMessage(Message message) {
		try {
			switch (message.what) {
			case 1:
				this.registerActivity.countDownText.setText("0s");
				this.registerActivity.countdownLayout.setVisibility(View.GONE);
				this.registerActivity.sendCodeButton.setVisibility(View.VISIBLE);
				// isFromShenHe chooses between the shenhe_title_bg and common_btn_shot_def colors.
				if (this.registerActivity.isFromShenHe) {
					this.registerActivity.sendCodeLine.setBackgroundColor(this.registerActivity.getResources().getColor(
							R.color.shenhe_title_bg));
				} else {
					this.registerActivity.sendCodeLine.setBackgroundColor(this.registerActivity.context.getResources().getColor(
							com.nibbana.classroom.R.color.common_btn_shot_def));
				}
				this.registerActivity.sendCodeButton.setText("重新发送");
				this.registerActivity.sendCodeButton.setClickable(true);
				return;
			case 2:
				// Unboxing fails on a null or non-Long obj; the catch prints the trace and the
				// text stays as it was.
				long seconds = (Long) message.obj;
				this.registerActivity.countDownText.setText(seconds + "s");
				return;
			default:
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
