/*
 * Sets the bind-phone completion button's background from the phone and verify-code fields after
 * each text change, without touching the clear icon.
 */
package com.briderel.activity.common.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.briderel.R;

class BindPhoneSubmitWatcher implements TextWatcher {

	final BindPhoneVerifyCodeActivity activity;

	BindPhoneSubmitWatcher(BindPhoneVerifyCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {

	}

	@Override
	public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence sequence, int i, int j, int k) {
		// Either field empty gives the unclick drawable, and only both non-empty give the active
		// one. Only the background changes here; the button's clickable state is left alone.
		if ((TextUtils.isEmpty(this.activity.phoneEdit.getText().toString()))
				|| (TextUtils.isEmpty(this.activity.verifyCodeEdit.getText().toString()))) {
			this.activity.bindCompleteButton.setBackgroundDrawable(this.activity.getResources().getDrawable(
					R.drawable.comm_btn_orange_unclick));
		} else {
			this.activity.bindCompleteButton.setBackgroundDrawable(this.activity.getResources().getDrawable(
					R.drawable.comm_btn_orange));
		}
	}
}
