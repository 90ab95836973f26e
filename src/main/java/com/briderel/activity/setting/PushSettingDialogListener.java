/*
 * Confirm-popup callback for the push settings screen: OK saves the push states locally and then
 * calls saveSettings, while cancel finishes the activity without saving.
 */
package com.briderel.activity.setting;

import com.briderel.component.ConfirmPopup;

class PushSettingDialogListener implements ConfirmPopup.ConfirmCallback {
	final PushSettingActivity activity;

	PushSettingDialogListener(PushSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnOkClick() {

		activity.savePushStatesLocally();
		activity.saveSettings();
	}

	@Override
	public void OnCancleClick() {
		activity.finish();
	}

	@Override
	public void OnDismiss() {

	}

}
