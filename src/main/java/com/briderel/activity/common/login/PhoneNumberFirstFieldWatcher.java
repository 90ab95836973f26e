/*
 * Keeps the phone field's clear icon and the next button's background in step with the typed text.
 * onTextChanged reads the field's current contents from the activity rather than from the
 * callback's CharSequence. It also checks all three fields, so the button gets the active drawable
 * only when phone, password and verification code all hold text. While isFromShenHe is true the
 * background is left alone in every branch, but the clear icon still follows the text.
 */
package com.briderel.activity.common.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.briderel.R;

/**
 * 手机号注册页面：第一个输入框的文本变化监听器。
 * 负责：1) 根据是否有内容显示/隐藏清除按钮
 *       2) 根据各输入框是否均有内容设置注册按钮背景
 */
class PhoneNumberFirstFieldWatcher implements TextWatcher {

    private final RegisterActivityPhoneNumber activity;

    PhoneNumberFirstFieldWatcher(RegisterActivityPhoneNumber activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 输入框为空时：隐藏清除按钮，注册按钮变灰（除非按钮已锁定）
        if (TextUtils.isEmpty(activity.phoneEdit.getText().toString())) {
            // Deleting the last digit takes this branch: the icon hides and the button turns grey
            // whatever the other two fields hold.
            activity.clearPhoneImage.setVisibility(View.GONE);
            if (activity.isFromShenHe) {
                // 按钮锁定时不修改背景
            } else {
                activity.nextButton.setBackgroundDrawable(
                        activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
            }
            // 输入框有内容时：显示清除按钮，根据其他输入框是否也有内容决定按钮背景
        } else {
            activity.clearPhoneImage.setVisibility(View.VISIBLE);
            if (activity.isFromShenHe) {
                // 按钮锁定时不修改背景
            } else if (TextUtils.isEmpty(activity.passwordEdit.getText().toString())
                    || TextUtils.isEmpty(activity.verifyCodeEdit.getText().toString())) {
                // 其他输入框任一为空，注册按钮变灰
                activity.nextButton.setBackgroundDrawable(
                        activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
            } else {
                // 所有输入框均有内容，注册按钮恢复可点击样式
                activity.nextButton.setBackgroundDrawable(
                        activity.getResources().getDrawable(R.drawable.comm_btn_orange));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
