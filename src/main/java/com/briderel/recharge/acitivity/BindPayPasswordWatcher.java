/*
 * Watches editPayPassword in BindPayInfoActivity, showing its clear icon while it has text and
 * switching btn_confirm between comm_btn_orange and comm_btn_orange_unclick. The orange background
 * needs answer, password and confirmation all non-empty, the same rule that the answer and
 * confirmation watchers apply.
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
class BindPayPasswordWatcher implements TextWatcher {
    final BindPayInfoActivity activity;

    BindPayPasswordWatcher(BindPayInfoActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An emptied password always selects the unclick drawable, even if the other two fields
        // are filled.
        if (TextUtils.isEmpty(activity.editPayPassword.getText().toString())) {
            activity.imgClearPayPassword.setVisibility(View.GONE);
            activity.btn_confirm.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
        } else {
            // 显示清除密码按钮
            activity.imgClearPayPassword.setVisibility(View.VISIBLE);
            // 三个都不为空的时候显示橙色
            if (TextUtils.isEmpty(activity.editAnswer.getText().toString()) ||
                    TextUtils.isEmpty(activity.editPayPasswordConfirm.getText().toString())) {
                activity.btn_confirm.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
            } else {
                // Only reached when all three fields hold text; whether the two passwords are
                // equal is not checked.
                activity.btn_confirm.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_btn_orange));
            }
        }
    }

    public void afterTextChanged(Editable s) {

    }
}
