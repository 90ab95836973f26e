/*
 * Reacts to edits in the phone field. The clear icon tracks whether the field is empty. Unless
 * autoLoginEnabled is set, the login button gets its active background only when both the phone
 * and the verification code are non-empty.
 */
package com.briderel.activity.common.newlogin;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.briderel.R;

class PhoneNumTextWatcher implements TextWatcher {
    final NewUserLoginByPhoneCodeActivity activity;

    PhoneNumTextWatcher(NewUserLoginByPhoneCodeActivity actv) {
        this.activity = actv;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // This reads the field's current text rather than s, so the check sees the text as it is
        // after this change.
        if (TextUtils.isEmpty(activity.editPhoneNum.getText().toString())) {
            activity.imgClearPhoneNum.setVisibility(View.GONE);
            if (!activity.autoLoginEnabled) {
                activity.btnLogin.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
            }
        } else {
            activity.imgClearPhoneNum.setVisibility(View.VISIBLE);
            // With autoLoginEnabled set, the button background is left as it is in both branches.
            if (!activity.autoLoginEnabled) {
                if (!TextUtils.isEmpty(activity.editVerifyCode.getText().toString())) {
                    activity.btnLogin.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange));
                } else {
                    activity.btnLogin.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
