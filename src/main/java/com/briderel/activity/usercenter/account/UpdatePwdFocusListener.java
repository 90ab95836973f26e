/*
 * Shows the old-password clear icon only while the field has focus and holds text, and hides it
 * otherwise.
 */
package com.briderel.activity.usercenter.account;

import android.text.TextUtils;
import android.view.View;

class UpdatePwdFocusListener implements View.OnFocusChangeListener {

    final UpdatePwdActivity activity;
    
    UpdatePwdFocusListener(UpdatePwdActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && (!TextUtils.isEmpty(activity.formerPasswordEdit.getText().toString()))) {
            activity.clearOldPasswordImage.setVisibility(View.VISIBLE);
        } else {
        	activity.clearOldPasswordImage.setVisibility(View.GONE);
        }
	}

}
