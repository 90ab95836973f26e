/*
 * When its view gains focus, hides both the username and password clear icons. Losing focus leaves
 * them unchanged.
 */
package com.briderel.activity.common.login;

import android.view.View;

class UserLoginFocusListener implements View.OnFocusChangeListener {

	final UserLoginActivity activity;


	UserLoginFocusListener(UserLoginActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			this.activity.imgClearUsername.setVisibility(View.GONE);
			this.activity.imgClearPassword.setVisibility(View.GONE);
		}
	}
}
