/*
 * Keeps the first field's clear button and the submit button background in line with its text.
 * Each change reads firstInput afresh. When that text is non-empty it also checks secondInput and
 * thirdInput, so the active drawable appears only when all three are filled. buttonLocked blocks
 * every background change but not the clear-button update.
 */
package com.briderel.activity.common.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.briderel.R;

/**
 * 注册页面第一个输入框的文本变化监听器
 * 动态显示/隐藏清空按钮，并控制注册按钮的背景状态
 */
class RegisterFirstFieldWatcher implements TextWatcher {

    private final RegisterActivity activity;

    RegisterFirstFieldWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // 根据输入内容显示或隐藏清空按钮
        if (TextUtils.isEmpty(activity.firstInput.getText().toString())) {
            activity.firstClearButton.setVisibility(View.GONE);
            // 输入框为空时，注册按钮变灰
            if (!activity.buttonLocked) {
                activity.submitButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
            }
        } else {
            activity.firstClearButton.setVisibility(View.VISIBLE);
            // 所有输入框均有内容时，注册按钮恢复可点击样式
            if (!activity.buttonLocked) {
                // With the first and second fields filled and the third empty, this condition
                // fails and the grey drawable is set again, even if the button was already grey.
                if (!TextUtils.isEmpty(activity.secondInput.getText().toString())
                        && !TextUtils.isEmpty(activity.thirdInput.getText().toString())) {
                    activity.submitButton.setBackgroundDrawable(activity.getResources()
                            .getDrawable(R.drawable.comm_btn_orange));
                } else {
                    activity.submitButton.setBackgroundDrawable(activity.getResources()
                            .getDrawable(R.drawable.comm_btn_orange_unclick));
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
