/*
 * Recomputes the submit button background from all three registration inputs on any text change,
 * whichever field fired. It changes no clear buttons.
 */
package com.briderel.activity.common.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.briderel.R;

/**
 * 注册页面输入框的文本变化监听器，
 * 动态控制注册按钮的背景：按钮未锁定时，只有当所有输入框均有内容，注册按钮才显示为可点击样式。
 */
class RegisterSubmitButtonWatcher implements TextWatcher {

    private final RegisterActivity activity;

    RegisterSubmitButtonWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing happens while buttonLocked is true. Otherwise one empty field selects the grey
        // drawable, for example thirdInput empty with firstInput and secondInput filled. Only
        // three non-empty fields select the active drawable.
        if (!activity.buttonLocked) {
            if (TextUtils.isEmpty(activity.firstInput.getText().toString())
                    || TextUtils.isEmpty(activity.secondInput.getText().toString())
                    || TextUtils.isEmpty(activity.thirdInput.getText().toString())) {
                activity.submitButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
            } else {
                activity.submitButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
