/*
 * Recolours the next button as the verification code changes. It uses the same all-three-fields
 * rule as the other two watchers, so the result does not depend on which field was edited last.
 * Unlike them, it changes no clear icon.
 */
package com.briderel.activity.common.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.briderel.R;

/**
 * 手机号注册页面第三个输入框的文本变化监听器
 * 根据各输入框的填写情况，控制注册按钮的背景状态
 */
class PhoneNumberThirdFieldWatcher implements TextWatcher {

    private final RegisterActivityPhoneNumber activity;

    PhoneNumberThirdFieldWatcher(RegisterActivityPhoneNumber activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // An empty code greys the button at once without reading the other fields. A non-empty
        // code still needs the phone and password filled, so a code and phone with an empty
        // password give the grey drawable.
        if (TextUtils.isEmpty(activity.verifyCodeEdit.getText().toString())) {
            if (!activity.isFromShenHe) {
                activity.nextButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
            }
        } else {
            if (!activity.isFromShenHe) {
                if (!TextUtils.isEmpty(activity.phoneEdit.getText().toString())
                        && !TextUtils.isEmpty(activity.passwordEdit.getText().toString())) {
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
