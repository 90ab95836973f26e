/*
 * Shows the clear icon of the password confirmation field only while that field is focused and
 * non-empty, and hides it whenever focus leaves; BindPayPasswordConfirmWatcher updates the same
 * icon during typing.
 */
package com.briderel.recharge.acitivity;

import android.text.TextUtils;
import android.view.View;

/**
 * 监听密码确认焦点
 */
class BindPayPasswordConfirmFocusListener implements View.OnFocusChangeListener {
    final BindPayInfoActivity activity;

    BindPayPasswordConfirmFocusListener(BindPayInfoActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {  //获得焦点
            // Checked on focus gain so that prefilled text shows the icon at once.
            if (!TextUtils.isEmpty(activity.editPayPasswordConfirm.getText().toString()))
                activity.imgClearPayPasswordConfirm.setVisibility(View.VISIBLE);
            else
                activity.imgClearPayPasswordConfirm.setVisibility(View.GONE);
        } else { //失去焦点
            activity.imgClearPayPasswordConfirm.setVisibility(View.GONE);
        }
    }
}
