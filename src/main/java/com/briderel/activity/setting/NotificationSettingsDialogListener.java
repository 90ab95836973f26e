/*
 * Notice-dialog callback for the push settings screen: OK opens the system Settings screen via the
 * "android.settings.SETTINGS" action and then dismisses the dialog, while cancel only dismisses
 * it.
 */
package com.briderel.activity.setting;

import android.content.Intent;

import app.toast.NoticeDialog;

class NotificationSettingsDialogListener implements NoticeDialog.NoticeListener {
	final PushSettingActivity activity;

	NotificationSettingsDialogListener(PushSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOkClick() {
		Intent intent = new Intent("android.settings.SETTINGS");
		activity.startActivity(intent);
		activity.networkDialog2.dismiss();
	}

	@Override
	public void onCancelClick() {
		activity.networkDialog2.dismiss();
	}

}
