/*
 * Handles the follow-push prompt's buttons. OK and cancel both save the checkbox state through the
 * adapter and dismiss the adapter's dialog. OK also opens push settings for a logged-in user, or
 * the phone-code login screen otherwise.
 */
package app.football.adapters;

import android.content.Intent;

import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.lottery.live.FootBallLiveActivity;
import com.briderel.activity.setting.PushSettingActivity;

import app.toast.LivingPushDialog;

class PushDialogListener implements LivingPushDialog.PushActionListener {
	PushDialogListener(LiveScoreAdapter liveScoreAdapter) {
		this.adapter = liveScoreAdapter;
	}

	final LiveScoreAdapter adapter;

	@Override
	public void onOkClick(boolean checked) {
		adapter.savePushSetting(checked);
		// Requires adapter.session to have been set through setSession. The logged-out path casts
		// the context to FootBallLiveActivity and starts login for a result with request code
		// 10001.
		if(adapter.session.isLoggedIn()) {
			Intent intent = new Intent(adapter.context,
					PushSettingActivity.class);
			adapter.context.startActivity(intent);
		} else {
			// 跳转登录界面
			Intent intent = new Intent(adapter.context, NewUserLoginByPhoneCodeActivity.class);
			((FootBallLiveActivity) adapter.context).startActivityForResult(intent, 10001);
		}
		adapter.pushDialog.dismiss();
	}
	@Override
	public void onCancelClick(boolean checked) {
		adapter.savePushSetting(checked);
		adapter.pushDialog.dismiss();
	}

	@Override
	public void onCheckChanged(boolean checked) {

	}
}
