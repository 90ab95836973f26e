/*
 * Applies countdown messages to the bind-phone screen on the handler's thread. Code 2 carries the
 * remaining seconds as a Long in obj and updates the label. Code 1 resets the label to 0s, hides
 * the countdown and shows the send button again. Any other code is ignored.
 */
package com.briderel.activity.common.login;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.nibbana.classroom.R;

class BindPhoneCountdownHandler extends Handler {

	final BindPhoneVerifyCodeActivity activity;


	BindPhoneCountdownHandler(BindPhoneVerifyCodeActivity activity) {
		this.activity = activity;
	}


	@Override
	public void handleMessage(Message message) {
		try {
			switch (message.what) {
			case 1:
				this.activity.countDownText.setText("0s");
				this.activity.countdownLayout.setVisibility(View.GONE);
				this.activity.verifyCodeButton.setVisibility(View.VISIBLE);
				this.activity.verifyCodeLine.setBackgroundColor(this.activity.context.getResources().getColor(
						R.color.common_btn_shot_def));
				this.activity.verifyCodeButton.setText("重新发送");
				return;
			case 2:
				// A null or non-Long obj throws here and is caught below, so the label keeps its
				// last value.
				long seconds = (Long) message.obj;
				this.activity.countDownText.setText(seconds + "s");
				return;
			default:
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
