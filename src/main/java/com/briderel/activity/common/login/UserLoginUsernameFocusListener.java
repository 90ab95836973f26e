/*
 * Shows the username clear icon only while the view has focus and the username field has text. It
 * hides the icon when focus is lost or the field is empty.
 */
package com.briderel.activity.common.login;

import android.text.TextUtils;
import android.view.View;

class UserLoginUsernameFocusListener implements View.OnFocusChangeListener {

	final UserLoginActivity activity;


	UserLoginUsernameFocusListener(UserLoginActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus && !TextUtils.isEmpty(this.activity.editUsername.getText().toString())) {
			this.activity.imgClearUsername.setVisibility(View.VISIBLE);
		} else {
			this.activity.imgClearUsername.setVisibility(View.GONE);
		}
	}
}
