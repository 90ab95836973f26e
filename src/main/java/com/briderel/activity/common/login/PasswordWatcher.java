/*
 * Toggles the set-password screen's confirm button background: the greyed drawable while either
 * the password or the confirm field is empty, and the active orange drawable once both hold text.
 */
package com.briderel.activity.common.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.briderel.R;

/**
 * 设置密码页面输入框的文本变化监听器：两个密码框都有内容时，确认按钮显示为可点击样式。
 */
class PasswordWatcher implements TextWatcher {

    private final SetPasswordActivity activity;

    PasswordWatcher(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both fields are read from the activity on every change, and the s argument is ignored,
        // so one watcher instance can serve both edit boxes.
        if (TextUtils.isEmpty(activity.passwordEdit.getText().toString())
                || TextUtils.isEmpty(activity.confirmPasswordEdit.getText().toString())) {
            activity.confirmButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
        } else {
            activity.confirmButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
