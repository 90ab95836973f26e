/*
 * Toggles the dialog's clear button on each edit of the pay password. onTextChanged reads
 * dialog.pwdEdit directly rather than the CharSequence it is given, hiding clearButton when that
 * text is empty and showing it otherwise. The before and after callbacks are left empty.
 */
package com.briderel.recharge.component;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * 监听支付密码输入：有内容时显示清除按钮
 */
class PayPwdWatcher implements TextWatcher {
    final ConfirmPayPwdDialog dialog;

    PayPwdWatcher(ConfirmPayPwdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(dialog.pwdEdit.getText().toString())) {
            dialog.clearButton.setVisibility(View.GONE);
        } else {
            dialog.clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
