/*
 * Reacts to edits of the new payment password in BindPayPwdActivity. The clear icon
 * imgClearPayPassWord follows whether the field is empty, and btn_confirm's background is chosen
 * with the same two-mode rule as ChangePayPasswordConfirmWatcher: when oldPayPasswordLayout is
 * GONE, the new password plus the confirmation decide it; otherwise the old password is required
 * too.
 */
package com.briderel.recharge.acitivity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.briderel.recharge.R;

/**
 * 监听密码输入
 */
 class ChangePayPasswordWatcher implements TextWatcher {
    final BindPayPwdActivity activity;

     ChangePayPasswordWatcher(BindPayPwdActivity activity) {
        this.activity = activity;

    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // An empty new password hides the icon and selects the unclick drawable, regardless of the
        // other fields.
        if (TextUtils.isEmpty(activity.editPayPassword.getText().toString())) {
            activity.imgClearPayPassWord.setVisibility(View.GONE);
            activity.btn_confirm.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
        } else {
            activity.imgClearPayPassWord.setVisibility(View.VISIBLE);
//          都不为空的时候显示橙色
            if (activity.oldPayPasswordLayout.getVisibility() == View.GONE) {
                if (TextUtils.isEmpty(activity.editPayPasswordConfirm.getText().toString())) {
                    activity.btn_confirm.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
                } else {
                    activity.btn_confirm.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange));
                }
            } else {
                // Three-field mode: old "1", new "2" and an empty confirmation still yield the
                // unclick drawable.
                if (TextUtils.isEmpty(activity.editOldPayPassword.getText().toString()) ||
                        TextUtils.isEmpty(activity.editPayPasswordConfirm.getText().toString())) {
                    activity.btn_confirm.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
                } else {
                    activity.btn_confirm.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange));
                }
            }
        }
    }

    public void afterTextChanged(Editable s) {

    }
}
