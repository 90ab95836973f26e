/*
 * Tracks the second field's text to drive its clear button and the submit button background. The
 * clear button depends only on whether the second field is empty. The background depends on all
 * three fields and is skipped entirely while buttonLocked is true.
 */
package com.briderel.activity.common.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.briderel.R;

/**
 * 注册页面第二个输入框的文本变化监听器
 * 控制清空按钮的显示隐藏以及注册按钮的背景状态
 */
class RegisterSecondFieldWatcher implements TextWatcher {

    private final RegisterActivity activity;

    RegisterSecondFieldWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The current text is read from the activity's secondInput rather than from the callback's
        // CharSequence.
        if (TextUtils.isEmpty(activity.secondInput.getText().toString())) {
            activity.secondClearButton.setVisibility(View.GONE);
            if (!activity.buttonLocked) {
                activity.submitButton.setBackgroundDrawable(
                        activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
            }
        } else {
            activity.secondClearButton.setVisibility(View.VISIBLE);
            if (!activity.buttonLocked) {
                // If the second and third fields are filled but the first is empty, the button
                // gets the grey drawable. It turns active only once all three hold text.
                if (!TextUtils.isEmpty(activity.firstInput.getText().toString())
                        && !TextUtils.isEmpty(activity.thirdInput.getText().toString())) {
                    activity.submitButton.setBackgroundDrawable(
                            activity.getResources().getDrawable(R.drawable.comm_btn_orange));
                } else {
                    activity.submitButton.setBackgroundDrawable(
                            activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
