/*
 * Updates the login button's background and the password clear icon as the password text changes,
 * also reading the username field.
 */
package com.briderel.activity.common.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.briderel.R;

class UserLoginPasswordWatcher implements TextWatcher {

	final UserLoginActivity activity;

	UserLoginPasswordWatcher(UserLoginActivity activity) {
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
		if (TextUtils.isEmpty(this.activity.editPassword.getText().toString())) {
			this.activity.imgClearPassword.setVisibility(View.GONE);
			// With isFromShenHe true, this branch leaves the background alone but still hides the
			// icon.
			if (!this.activity.isFromShenHe) {
				this.activity.btn_login.setBackgroundDrawable(this.activity.getResources().getDrawable(
						R.drawable.comm_btn_orange_unclick));
			}
		} else {
			// An empty username gives unclick even when isFromShenHe is true, unlike the other
			// branches.
			if (TextUtils.isEmpty(this.activity.editUsername.getText().toString())) {
				this.activity.btn_login.setBackgroundDrawable(this.activity.getResources().getDrawable(
						R.drawable.comm_btn_orange_unclick));
			} else {
				// Returning here skips the visibility line below. With isFromShenHe true and both
				// fields filled, the password clear icon keeps its previous state.
				if(this.activity.isFromShenHe){
					return;
				}
				this.activity.btn_login.setBackgroundDrawable(this.activity.getResources().getDrawable(
						R.drawable.comm_btn_orange));
			}
			this.activity.imgClearPassword.setVisibility(View.VISIBLE);
		}
	}
}
