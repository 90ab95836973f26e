/*
 * Drives the first registration field's clear button from its focus state.
 */
package com.briderel.activity.common.login;

import android.text.TextUtils;
import android.view.View;

/**
 * 注册页面第一个输入框的焦点变化监听器
 * 获得焦点且有内容时显示清空按钮，否则隐藏；同时隐藏提示文字
 */
class RegisterFirstFieldFocusListener implements View.OnFocusChangeListener {

    private final RegisterActivity activity;

    RegisterFirstFieldFocusListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Both focus and existing text are required, so tapping into an empty field keeps the
        // button GONE. The tips text hides either way.
        if (hasFocus && !TextUtils.isEmpty(activity.firstInput.getText().toString())) {
            activity.firstClearButton.setVisibility(View.VISIBLE);
        } else {
            activity.firstClearButton.setVisibility(View.GONE);
        }
        activity.tipsText.setVisibility(View.GONE);
    }
}
