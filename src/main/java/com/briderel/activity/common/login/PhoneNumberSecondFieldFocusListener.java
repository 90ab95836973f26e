/*
 * Does for the password field what the phone focus listener does for the phone field. Its clear
 * icon shows only while the field has focus and holds text, and the tips text is hidden on any
 * focus change.
 */
package com.briderel.activity.common.login;

import android.text.TextUtils;
import android.view.View;

class PhoneNumberSecondFieldFocusListener implements View.OnFocusChangeListener {

    private final RegisterActivityPhoneNumber activity;

    PhoneNumberSecondFieldFocusListener(RegisterActivityPhoneNumber activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && !TextUtils.isEmpty(activity.passwordEdit.getText().toString())) {
            activity.clearPasswordImage.setVisibility(View.VISIBLE);
        } else {
            activity.clearPasswordImage.setVisibility(View.GONE);
        }
        activity.tipsText.setVisibility(View.GONE);
    }
}
