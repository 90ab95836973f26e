/*
 * Confirm callback whose OK, cancel and dismiss handlers all do nothing, so its popup's buttons
 * trigger nothing beyond what ConfirmPopup itself does.
 */
package com.briderel.activity.pass.local;

import com.briderel.component.ConfirmPopup;

class PersonalEmptyDialogListener implements ConfirmPopup.ConfirmCallback {

	final LocalPassPersonalActivity activity;
	
	PersonalEmptyDialogListener(LocalPassPersonalActivity activity) {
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
