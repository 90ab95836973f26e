/*
 * Toggles imgClearPayPassword on focus changes of editPayPassword: it is shown only when the field
 * gains focus with text in it, and hidden when focus is lost.
 */
package com.briderel.recharge.acitivity;

import android.text.TextUtils;
import android.view.View;

/**
 * 监听密码焦点
 */
class BindPayPasswordFocusListener implements View.OnFocusChangeListener {
    final BindPayInfoActivity activity;

    BindPayPasswordFocusListener(BindPayInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus == true) {  //获得焦点
            if (!TextUtils.isEmpty(activity.editPayPassword.getText().toString()))
                activity.imgClearPayPassword.setVisibility(View.VISIBLE);
            else
                activity.imgClearPayPassword.setVisibility(View.GONE);
        } else { //失去焦点
            // Hidden on blur even when the field still holds text.
            activity.imgClearPayPassword.setVisibility(View.GONE);
        }
    }
}
