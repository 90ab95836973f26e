/*
 * Handles edits to the old payment password in BindPayPwdActivity: the old-password clear icon
 * follows whether the field is empty, and btn_confirm becomes orange only when the old, new and
 * confirmation passwords are all non-empty. Unlike the new-password watchers, it never checks the
 * visibility of oldPayPasswordLayout.
 */
package com.briderel.recharge.acitivity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.briderel.recharge.R;

/**
 * 监听旧密码输入
 */
 class ChangePayOldPasswordWatcher implements TextWatcher {
    final BindPayPwdActivity activity;

     ChangePayOldPasswordWatcher(BindPayPwdActivity activity) {
        this.activity = activity;

    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Reads the field itself; by this point it already contains the edited text.
        if (TextUtils.isEmpty(activity.editOldPayPassword.getText().toString())) {
            activity.imgClearOldPayPassWord.setVisibility(View.GONE);
            activity.btn_confirm.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
        } else {
            activity.imgClearOldPayPassWord.setVisibility(View.VISIBLE);
            // 三个都不为空的时候显示橙色
            if (TextUtils.isEmpty(activity.editPayPassword.getText().toString()) ||
                    TextUtils.isEmpty(activity.editPayPasswordConfirm.getText().toString())) {
                activity.btn_confirm.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
            } else {
                // Example: old "1", new "2" and confirm "2" give comm_btn_orange; only the
                // drawable changes.
                activity.btn_confirm.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange));
            }
        }
    }

    public void afterTextChanged(Editable s) {

    }
}
