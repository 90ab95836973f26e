/*
 * Shows imgClearOldPayPassWord only while editOldPayPassword is focused and non-empty, and hides
 * it on blur; ChangePayOldPasswordWatcher keeps it in step while the user types.
 */
package com.briderel.recharge.acitivity;

import android.text.TextUtils;
import android.view.View;

/**
 * 监听旧密码焦点
 */
 class ChangePayOldPasswordFocusListener implements View.OnFocusChangeListener {
    final BindPayPwdActivity activity;

     ChangePayOldPasswordFocusListener(BindPayPwdActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
            if(hasFocus == true){  //获得焦点
                // Refocusing a field that already has text brings the icon back immediately.
                if(!TextUtils.isEmpty(activity.editOldPayPassword.getText().toString()))
                    activity.imgClearOldPayPassWord.setVisibility(View.VISIBLE);
                else
                    activity.imgClearOldPayPassWord.setVisibility(View.GONE);
            }else{ //失去焦点
                activity.imgClearOldPayPassWord.setVisibility(View.GONE);
            }
    }
}
