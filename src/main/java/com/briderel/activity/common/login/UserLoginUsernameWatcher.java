/*
 * Reacts to username edits. It shows or hides the username clear icon and sets the login button's
 * background from both fields unless isFromShenHe is true. It also empties the password once the
 * username is cleared.
 */
package com.briderel.activity.common.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.briderel.R;

class UserLoginUsernameWatcher implements TextWatcher {

	final UserLoginActivity activity;

	UserLoginUsernameWatcher(UserLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// Calling setText on the password field fires any TextWatcher attached to that field, so
		// its listeners run again with the empty text.
		if (editable.toString().length() == 0) {
			this.activity.editPassword.setText("");
		}
	}

	@Override
	public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence sequence, int i, int j, int k) {
		if (TextUtils.isEmpty(this.activity.editUsername.getText().toString())) {
			this.activity.imgClearUsername.setVisibility(View.GONE);
			// While isFromShenHe is true, username edits never change the button's background;
			// only the icon follows the text.
			if (!this.activity.isFromShenHe) {
				this.activity.btn_login.setBackgroundDrawable(this.activity.getResources().getDrawable(
						R.drawable.comm_btn_orange_unclick));
			}
		} else {
			this.activity.imgClearUsername.setVisibility(View.VISIBLE);
			if (!this.activity.isFromShenHe) {
				// Both fields non-empty gives the active background; e.g. a username typed with an
				// empty password stays unclick.
				if (!TextUtils.isEmpty(this.activity.editPassword.getText().toString())) {
					this.activity.btn_login.setBackgroundDrawable(this.activity.getResources().getDrawable(
							R.drawable.comm_btn_orange));
				} else {
					this.activity.btn_login.setBackgroundDrawable(this.activity.getResources().getDrawable(
							R.drawable.comm_btn_orange_unclick));
				}
			}
		}
	}
}
