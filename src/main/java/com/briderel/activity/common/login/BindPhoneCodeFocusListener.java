/*
 * Shows the phone clear icon only while the view has focus and the phone field is non-empty. It
 * hides the tips text on every focus change, whether focus is gained or lost.
 */
package com.briderel.activity.common.login;

import android.text.TextUtils;
import android.view.View;

class BindPhoneCodeFocusListener implements View.OnFocusChangeListener {

	final BindPhoneVerifyCodeActivity activity;


	BindPhoneCodeFocusListener(BindPhoneVerifyCodeActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus && !TextUtils.isEmpty(this.activity.phoneEdit.getText().toString())) {
			this.activity.clearPhoneImage.setVisibility(View.VISIBLE);
		} else {
			this.activity.clearPhoneImage.setVisibility(View.GONE);
		}
		this.activity.tipsText.setVisibility(View.GONE);
	}
}
