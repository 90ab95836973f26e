/*
 * Resets captchaRetried to false when the dialog closes, clearing the flag that
 * FindBackDialogCallback.onRefresh sets.
 */
package com.briderel.activity.common.login;

import android.content.DialogInterface;

class FindBackDismissListener implements DialogInterface.OnDismissListener {

	final FindBackPasswordActivity activity;


	FindBackDismissListener(FindBackPasswordActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onDismiss(DialogInterface dialog) {
		this.activity.captchaRetried = false;
	}
}
