/*
 * Applies the same focus rule to the new password field: its clear image shows only after the
 * field gains focus while non-empty, and hides on focus loss. The check is made at the focus
 * change, so later typing does not refresh it here.
 */
package com.briderel.activity.usercenter.account;

import android.text.TextUtils;
import android.view.View;

class UpdatePwdInputFocusListener implements View.OnFocusChangeListener {

    private final UpdatePwdActivity activity;

    UpdatePwdInputFocusListener(UpdatePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        //焦点监听事件
        if (hasFocus) {
            //获得焦点
            if (!TextUtils.isEmpty(activity.newPasswordEdit.getText().toString())) {
                activity.clearNewPasswordImage.setVisibility(View.VISIBLE);
            } else {
                activity.clearNewPasswordImage.setVisibility(View.GONE);
            }
        } else {
            //失去焦点
            activity.clearNewPasswordImage.setVisibility(View.GONE);
        }
    }
}
