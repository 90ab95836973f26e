/*
 * Shows the phone clear icon only while the phone field has focus and holds text. The tips text is
 * hidden on every focus change.
 */
package com.briderel.activity.common.login;

import android.text.TextUtils;
import android.view.View;

class PhoneNumberFirstFieldFocusListener implements View.OnFocusChangeListener {

    private final RegisterActivityPhoneNumber activity;

    PhoneNumberFirstFieldFocusListener(RegisterActivityPhoneNumber activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus always hides the icon even when text is present, so moving focus to another
        // field leaves it GONE.
        if (hasFocus && !TextUtils.isEmpty(activity.phoneEdit.getText().toString())) {
            activity.clearPhoneImage.setVisibility(View.VISIBLE);
        } else {
            activity.clearPhoneImage.setVisibility(View.GONE);
        }
        activity.tipsText.setVisibility(View.GONE);
    }
}
