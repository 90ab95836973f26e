/*
 * Hides both clear buttons and the tips text on the general registration screen whenever an
 * attached field gains focus. Losing focus does nothing.
 */
package com.briderel.activity.common.login;

import android.view.View;

/**
 * 注册页面输入框的焦点变化监听器，
 * 获得焦点时隐藏所有清空按钮和提示文字。
 */
class RegisterFieldsFocusListener implements View.OnFocusChangeListener {

    private final RegisterActivity activity;

    RegisterFieldsFocusListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.firstClearButton.setVisibility(View.GONE);
            activity.secondClearButton.setVisibility(View.GONE);
            activity.tipsText.setVisibility(View.GONE);
        }
    }
}
