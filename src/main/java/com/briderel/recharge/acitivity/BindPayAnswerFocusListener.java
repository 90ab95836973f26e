/*
 * Keeps the answer field's clear icon visible only while editAnswer has focus and holds text;
 * losing focus always hides it, and BindPayAnswerWatcher handles changes made while the field is
 * focused.
 */
package com.briderel.recharge.acitivity;

import android.text.TextUtils;
import android.view.View;

/**
 * 监听答案焦点
 */
 class BindPayAnswerFocusListener implements View.OnFocusChangeListener {
    final BindPayInfoActivity activity;

     BindPayAnswerFocusListener(BindPayInfoActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
            if(hasFocus == true){  //获得焦点
                // Checks the current text so that refocusing an already filled field shows the
                // icon at once.
                if(!TextUtils.isEmpty(activity.editAnswer.getText().toString()))
                    activity.imgClearAnswer.setVisibility(View.VISIBLE);
                else
                    activity.imgClearAnswer.setVisibility(View.GONE);
            }else{ //失去焦点
                activity.imgClearAnswer.setVisibility(View.GONE);
            }
    }
}
