/*
 * Shows the phone field's clear image only while that field has focus and holds text, and always
 * hides it on focus loss. The check runs only on focus change; the text watcher handles typing
 * while focused.
 */
package com.briderel.activity.usercenter.account;

import android.text.TextUtils;
import android.view.View;

class BindingPhoneFocusListener implements View.OnFocusChangeListener {

    private final BindingPhoneActivity activity;

    BindingPhoneFocusListener(BindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            if (!TextUtils.isEmpty(activity.phoneEdit.getText().toString())) {
                activity.clearPhoneImage.setVisibility(View.VISIBLE);
            } else {
                activity.clearPhoneImage.setVisibility(View.GONE);
            }
        } else {
            //失去焦点
            activity.clearPhoneImage.setVisibility(View.GONE);
        }
    }
}
