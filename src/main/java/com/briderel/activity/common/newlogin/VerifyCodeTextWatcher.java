/*
 * Mirrors PhoneNumTextWatcher for the verification-code field. It picks the login button's active
 * or inactive background from whether both the code and the phone number are non-empty.
 */
package com.briderel.activity.common.newlogin;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.briderel.R;

class VerifyCodeTextWatcher implements TextWatcher {
    final NewUserLoginByPhoneCodeActivity activity;

    VerifyCodeTextWatcher(NewUserLoginByPhoneCodeActivity actv) {
        this.activity = actv;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This reads editVerifyCode directly, so it sees the text after this edit; an empty code
        // gives the inactive look unless autoLoginEnabled is set.
        if (TextUtils.isEmpty(activity.editVerifyCode.getText().toString())) {
            if (!activity.autoLoginEnabled) {
                activity.btnLogin.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
            }
        } else {
            if (!TextUtils.isEmpty(activity.editPhoneNum.getText().toString())) {
                if (!activity.autoLoginEnabled) {
                    // The active background needs both fields filled; the phone watcher applies
                    // the same rule, so an edit to either field keeps the button in step.
                    activity.btnLogin.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange));
                }
            }else{
                activity.btnLogin.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
