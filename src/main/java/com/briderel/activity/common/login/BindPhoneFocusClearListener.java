/*
 * When its view gains focus, hides both the phone clear icon and the tips text. Losing focus
 * leaves both as they are.
 */
package com.briderel.activity.common.login;

import android.view.View;

class BindPhoneFocusClearListener implements View.OnFocusChangeListener {

	final BindPhoneVerifyCodeActivity activity;


	BindPhoneFocusClearListener(BindPhoneVerifyCodeActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			this.activity.clearPhoneImage.setVisibility(View.GONE);
			this.activity.tipsText.setVisibility(View.GONE);
		}
	}
}
