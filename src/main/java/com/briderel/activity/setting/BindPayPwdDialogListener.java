/*
 * Confirm-popup callback for the free-secret settings screen: OK opens pay-password setup only
 * when the stored action equals "bindPayPwd", and cancel and dismiss do nothing.
 */
package com.briderel.activity.setting;

import com.briderel.component.ConfirmPopup;

class BindPayPwdDialogListener implements ConfirmPopup.ConfirmCallback {

	final FreeSecretSettingActivity activity;
	final String action;

	BindPayPwdDialogListener(FreeSecretSettingActivity activity, String action) {
		this.activity = activity;
		this.action = action;
	}

	@Override
	public void OnOkClick() {
		if ("bindPayPwd".equals(action)) {
			activity.openPayPasswordSetup();
		}
	}

	@Override
	public void OnCancleClick() {
	}

	@Override
	public void OnDismiss() {
	}

}
