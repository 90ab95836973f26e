/*
 * Keeps the old-password field's clear icon and the confirm button's look in step with what is
 * typed. On every change it re-reads all three password fields from the activity, not the passed
 * text.
 */
package com.briderel.activity.usercenter.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.briderel.R;

class UpdatePwdFirstTextWatcher implements TextWatcher {

    final UpdatePwdActivity activity;
    
    UpdatePwdFirstTextWatcher(UpdatePwdActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

        // If the old password is empty, the clear icon is hidden and the button gets the
        // unclickable drawable, whatever the other two fields hold.
        if (TextUtils.isEmpty(activity.formerPasswordEdit.getText().toString())) {
            activity.clearOldPasswordImage.setVisibility(View.GONE);
            activity.confirmButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
        } else {
            activity.clearOldPasswordImage.setVisibility(View.VISIBLE);

            // The orange drawable is used only when all three fields are non-empty. For example,
            // old "a", new "b" and confirm "" still shows the unclickable style. Only the
            // background changes here, not the button's enabled state.
            if (TextUtils.isEmpty(activity.newPasswordEdit.getText().toString()) || TextUtils.isEmpty(activity.confirmPasswordEdit.getText().toString())) {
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
