/*
 * Confirm-popup callback for the settings activity whose OK, cancel and dismiss handlers are all
 * empty, so its buttons trigger no action here.
 */
package com.briderel.activity.setting;

import com.briderel.component.ConfirmPopup;

class EmptySettingDialogListener implements ConfirmPopup.ConfirmCallback {
	final SettingActivity activity;

	EmptySettingDialogListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnOkClick() {
	}

	@Override
	public void OnCancleClick() {

	}

	@Override
	public void OnDismiss() {

	}

}
