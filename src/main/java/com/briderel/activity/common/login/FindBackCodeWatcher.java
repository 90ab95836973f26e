/*
 * Applies the same three-field rule as FindBackAccountWatcher but checks the verify-code field
 * first. The next button turns active only when code, password and phone are all non-empty, and
 * nothing changes while fromShenHeActivity is true.
 */
package com.briderel.activity.common.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.briderel.R;

class FindBackCodeWatcher implements TextWatcher {

	final FindBackPasswordActivity activity;

	FindBackCodeWatcher(FindBackPasswordActivity activity) {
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
		if (TextUtils.isEmpty(this.activity.verifyCodeEdit.getText().toString())) {
			if (!this.activity.fromShenHeActivity) {
				this.activity.nextButton.setBackgroundDrawable(this.activity.context.getResources().getDrawable(
						R.drawable.comm_btn_orange_unclick));
			}
		} else if (!this.activity.fromShenHeActivity) {
			// All three fields are read from the activity, so typing the code can activate the
			// button when the other two fields were filled earlier.
			if ((TextUtils.isEmpty(this.activity.passwordEdit.getText().toString()))
					|| (TextUtils.isEmpty(this.activity.phoneEdit.getText().toString()))) {
				this.activity.nextButton.setBackgroundDrawable(this.activity.context.getResources().getDrawable(
						R.drawable.comm_btn_orange_unclick));
			} else {
				this.activity.nextButton.setBackgroundDrawable(this.activity.context.getResources().getDrawable(
						R.drawable.comm_btn_orange));
			}
		}
	}
}
