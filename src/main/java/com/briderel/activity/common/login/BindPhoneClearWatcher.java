/*
 * Keeps the bind-phone screen's clear icon and completion button in step with the phone field. On
 * each text change it reads the phone and verify-code fields from the activity and picks the
 * icon's visibility and the button's background. It holds no state of its own, and every view it
 * touches belongs to the activity passed in.
 */
package com.briderel.activity.common.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.briderel.R;

class BindPhoneClearWatcher implements TextWatcher {

	final BindPhoneVerifyCodeActivity activity;


	BindPhoneClearWatcher(BindPhoneVerifyCodeActivity activity) {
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
		// The phone field is read from the activity rather than from the sequence argument, so the
		// result depends only on the activity's fields.
		if (TextUtils.isEmpty(activity.phoneEdit.getText().toString())) {
			activity.clearPhoneImage.setVisibility(View.GONE);
			activity.bindCompleteButton.setBackgroundDrawable(activity.getResources().getDrawable(
					R.drawable.comm_btn_orange_unclick));
		} else {
			activity.clearPhoneImage.setVisibility(View.VISIBLE);
			// The button gets the active background only when both fields hold text; e.g. phone
			// filled and code empty gives the unclick drawable.
			if (!TextUtils.isEmpty(activity.verifyCodeEdit.getText().toString())) {
				activity.bindCompleteButton.setBackgroundDrawable(activity.getResources().getDrawable(
						R.drawable.comm_btn_orange));
			} else {
				activity.bindCompleteButton.setBackgroundDrawable(activity.getResources().getDrawable(
						R.drawable.comm_btn_orange_unclick));
			}
		}
	}
}
