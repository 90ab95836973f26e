/*
 * Callback for the login screen's confirm popup: OK runs the activity's attemptLogin, while cancel
 * and dismiss do nothing.
 */
package com.briderel.activity.common.login;

import com.briderel.component.ConfirmPopup;

class UserLoginDialogListener implements ConfirmPopup.ConfirmCallback {

	final UserLoginActivity activity;


	UserLoginDialogListener(UserLoginActivity activity) {
		this.activity = activity;
	}


	@Override
	public void OnCancleClick() {
	}


	@Override
	public void OnDismiss() {
	}


	@Override
	public void OnOkClick() {
		this.activity.attemptLogin();
	}
}
