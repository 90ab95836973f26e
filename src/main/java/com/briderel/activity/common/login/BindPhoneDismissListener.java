/*
 * Sets the activity's autoRetry back to false whenever the dialog closes, clearing the flag that
 * BindPhoneDialogCallback.onRefresh sets.
 */
package com.briderel.activity.common.login;

import android.content.DialogInterface;

class BindPhoneDismissListener implements DialogInterface.OnDismissListener {

	final BindPhoneVerifyCodeActivity activity;

	BindPhoneDismissListener(BindPhoneVerifyCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		this.activity.autoRetry = false;
	}
}
