/*
 * Shows the password clear icon only while the view has focus and the password field has text. It
 * hides the icon when focus is lost or the field is empty.
 */
package com.briderel.activity.common.login;

import android.text.TextUtils;
import android.view.View;

class UserLoginPasswordFocusListener implements View.OnFocusChangeListener {

	final UserLoginActivity activity;


	UserLoginPasswordFocusListener(UserLoginActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus && !TextUtils.isEmpty(this.activity.editPassword.getText().toString())) {
			this.activity.imgClearPassword.setVisibility(View.VISIBLE);
		} else {
			this.activity.imgClearPassword.setVisibility(View.GONE);
		}
	}
}
