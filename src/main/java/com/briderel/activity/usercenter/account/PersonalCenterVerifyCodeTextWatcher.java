package com.briderel.activity.usercenter.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.briderel.R;

/**
 * Updates only the submit button's look for verify code edits, and only while fromAudit is
 * clear.
 */
class PersonalCenterVerifyCodeTextWatcher implements TextWatcher {

    private final PersonalCenterAccountSettingActivity activity;

    PersonalCenterVerifyCodeTextWatcher(PersonalCenterAccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        if (!activity.fromAudit) {
            // An empty verify code greys the button whatever the phone and password fields hold.
            if (TextUtils.isEmpty(activity.verifyCodeEdit.getText().toString())) {

                activity.nextButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));

            } else {
                // Active look needs phone and password both non-empty as well.
                if (!TextUtils.isEmpty(activity.phoneEdit.getText().toString()) && !TextUtils.isEmpty(activity.passwordEdit.getText().toString())) {
                    activity.nextButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange));
                } else {
                    activity.nextButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
