package com.briderel.activity.usercenter.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.briderel.R;

/**
 * Shows the phone clear view and sets the submit button's look, unless fromAudit holds it.
 */
class PersonalCenterPhoneTextWatcher implements TextWatcher {

    private final PersonalCenterAccountSettingActivity activity;

    PersonalCenterPhoneTextWatcher(PersonalCenterAccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (TextUtils.isEmpty(activity.phoneEdit.getText().toString())) {
            activity.clearPhoneImage.setVisibility(View.GONE);
            // While fromAudit is set, button looks are left as they are; only clear views change.
            if (!activity.fromAudit) {
                activity.nextButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
            }
        } else {
            activity.clearPhoneImage.setVisibility(View.VISIBLE);
            if (!activity.fromAudit) {
                // Active look needs phone, password and verify code all non-empty.
                if (!TextUtils.isEmpty(activity.passwordEdit.getText().toString()) && !TextUtils.isEmpty(activity.verifyCodeEdit.getText().toString())) {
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
