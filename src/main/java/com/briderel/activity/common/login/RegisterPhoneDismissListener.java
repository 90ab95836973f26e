/*
 * Sets the registration activity's captchaRetried back to false each time the dialog it listens to
 * is dismissed, whatever value it held before.
 */
package com.briderel.activity.common.login;

import android.content.DialogInterface;

class RegisterPhoneDismissListener implements DialogInterface.OnDismissListener {

	final RegisterActivityPhoneNumber registerActivity;


	RegisterPhoneDismissListener(RegisterActivityPhoneNumber registerActivity) {
		this.registerActivity = registerActivity;
	}


	@Override
	public void onDismiss(DialogInterface dialog) {
		this.registerActivity.captchaRetried = false;
	}
}
