/*
 * Confirm-popup callback on the settings screen: OK starts a new LogoutTask with a single
 * empty-string argument, while cancel and dismiss do nothing.
 */
package com.briderel.activity.setting;

import com.briderel.component.ConfirmPopup;

class SettingSubmitDialogListener implements ConfirmPopup.ConfirmCallback {
	final SettingActivity activity;

	SettingSubmitDialogListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnOkClick() {
		activity.new LogoutTask().execute("");
	}

	@Override
	public void OnCancleClick() {

	}

	@Override
	public void OnDismiss() {

	}

}
