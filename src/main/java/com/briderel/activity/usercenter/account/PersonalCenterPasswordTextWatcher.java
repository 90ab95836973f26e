/*
 * Keeps the password clear image and the next button look in step with the password field. The
 * clear image follows the field's text on every change. The button look changes only while
 * fromAudit is false, and is active only when password, phone and verify code are all non-empty.
 * The phone and verify code watchers apply the same three-field rule, so the field edited last
 * decides the look.
 */
package com.briderel.activity.usercenter.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.briderel.R;

/**
 * Mirror of the phone watcher for the password field, with the same fromAudit rule.
 */
class PersonalCenterPasswordTextWatcher implements TextWatcher {

    private final PersonalCenterAccountSettingActivity activity;

    PersonalCenterPasswordTextWatcher(PersonalCenterAccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Example: clearing the password to "" hides the clear image and, with fromAudit false,
        // greys the button even when phone and code are filled.
        if (TextUtils.isEmpty(activity.passwordEdit.getText().toString())) {
            activity.clearPasswordImage.setVisibility(View.GONE);
            // While fromAudit is set, the button look is not touched.
            if (!activity.fromAudit) {
                activity.nextButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
            }
        } else {
            activity.clearPasswordImage.setVisibility(View.VISIBLE);
            if (!activity.fromAudit) {
                // Active look needs password, phone and verify code all non-empty.
                if (!TextUtils.isEmpty(activity.phoneEdit.getText().toString()) && !TextUtils.isEmpty(activity.verifyCodeEdit.getText().toString())) {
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
