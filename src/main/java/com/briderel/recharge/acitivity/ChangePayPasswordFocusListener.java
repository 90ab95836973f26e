/*
 * Controls imgClearPayPassWord from editPayPassword's focus: the icon is visible only on gaining
 * focus with text present, and hidden whenever focus goes away; ChangePayPasswordWatcher handles
 * visibility while typing.
 */
package com.briderel.recharge.acitivity;

import android.text.TextUtils;
import android.view.View;

/**
 * 监听密码焦点
 */
 class ChangePayPasswordFocusListener implements View.OnFocusChangeListener {
    final BindPayPwdActivity activity;

     ChangePayPasswordFocusListener(BindPayPwdActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
            if(hasFocus == true){  //获得焦点
                if(!TextUtils.isEmpty(activity.editPayPassword.getText().toString()))
                    activity.imgClearPayPassWord.setVisibility(View.VISIBLE);
                else
                    activity.imgClearPayPassWord.setVisibility(View.GONE);
            }else{ //失去焦点
                // Blur hides the icon even when the field still has text.
                activity.imgClearPayPassWord.setVisibility(View.GONE);
            }
    }
}
