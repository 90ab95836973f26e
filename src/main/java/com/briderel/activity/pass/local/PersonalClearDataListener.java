/*
 * Confirm callback whose OK button starts a new LogoutTask on LocalPassPersonalActivity. Its
 * cancel and dismiss handlers do nothing.
 */
package com.briderel.activity.pass.local;

import com.briderel.component.ConfirmPopup;

class PersonalClearDataListener implements ConfirmPopup.ConfirmCallback {

	final LocalPassPersonalActivity activity;
	
	PersonalClearDataListener(LocalPassPersonalActivity activity) {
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
