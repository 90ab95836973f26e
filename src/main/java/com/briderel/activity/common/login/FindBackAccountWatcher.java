/*
 * Recomputes the find-back next button's background when the phone field changes, reading the
 * phone, password and verify-code fields. All three must be non-empty for the active drawable.
 */
package com.briderel.activity.common.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.briderel.R;

class FindBackAccountWatcher implements TextWatcher {

	final FindBackPasswordActivity activity;

	FindBackAccountWatcher(FindBackPasswordActivity activity) {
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
		if (TextUtils.isEmpty(this.activity.phoneEdit.getText().toString())) {
			// When fromShenHeActivity is true, no branch touches the button, so it keeps whatever
			// background the activity gave it.
			if (!this.activity.fromShenHeActivity) {
				this.activity.nextButton.setBackgroundDrawable(this.activity.context.getResources().getDrawable(
						R.drawable.comm_btn_orange_unclick));
			}
		} else if (!this.activity.fromShenHeActivity) {
			// e.g. phone and password filled with the code empty gives unclick; filling the code
			// afterwards gives the active drawable.
			if ((TextUtils.isEmpty(this.activity.passwordEdit.getText().toString()))
					|| (TextUtils.isEmpty(this.activity.verifyCodeEdit.getText().toString()))) {
				this.activity.nextButton.setBackgroundDrawable(this.activity.context.getResources().getDrawable(
						R.drawable.comm_btn_orange_unclick));
			} else {
				this.activity.nextButton.setBackgroundDrawable(this.activity.context.getResources().getDrawable(
						R.drawable.comm_btn_orange));
			}
		}
	}
}
