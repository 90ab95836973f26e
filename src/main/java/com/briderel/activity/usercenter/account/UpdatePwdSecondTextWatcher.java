/*
 * Keeps the new-password field's clear icon and the confirm button's look in step with typing. It
 * mirrors the old-password watcher, with the new password as the field being checked. The current
 * text is read from the activity's fields on every change.
 */
package com.briderel.activity.usercenter.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.briderel.R;

class UpdatePwdSecondTextWatcher implements TextWatcher {

    final UpdatePwdActivity activity;
    
    UpdatePwdSecondTextWatcher(UpdatePwdActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

        // An empty new password hides the clear icon and forces the unclickable drawable, whatever
        // the other fields hold.
        if (TextUtils.isEmpty(activity.newPasswordEdit.getText().toString())) {
        	activity.clearNewPasswordImage.setVisibility(View.GONE);
            activity.confirmButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
        } else {
        	activity.clearNewPasswordImage.setVisibility(View.VISIBLE);

            // The button turns orange only when the old, new and confirm fields are all non-empty.
            // It stays unclickable-looking if even one of them is blank.
            if (TextUtils.isEmpty(activity.formerPasswordEdit.getText().toString()) || TextUtils.isEmpty(activity.confirmPasswordEdit.getText().toString())) {
                activity.confirmButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
            } else {
                activity.confirmButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange));
            }

        }

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

}
