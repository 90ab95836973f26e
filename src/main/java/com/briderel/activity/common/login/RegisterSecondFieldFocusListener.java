/*
 * Handles focus for the second registration field in the same way as the first-field listener.
 */
package com.briderel.activity.common.login;

import android.text.TextUtils;
import android.view.View;

/**
 * 注册页面第二个输入框的焦点变化监听器
 * 控制第二个输入框清空按钮的显示隐藏，同时隐藏提示文字
 */
class RegisterSecondFieldFocusListener implements View.OnFocusChangeListener {

    private final RegisterActivity activity;

    RegisterSecondFieldFocusListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The clear button needs both focus and existing text, and moving focus away always hides
        // it. The tips text is hidden on every focus change.
        if (hasFocus && !TextUtils.isEmpty(activity.secondInput.getText().toString())) {
            activity.secondClearButton.setVisibility(View.VISIBLE);
        } else {
            activity.secondClearButton.setVisibility(View.GONE);
        }
        activity.tipsText.setVisibility(View.GONE);
    }
}
