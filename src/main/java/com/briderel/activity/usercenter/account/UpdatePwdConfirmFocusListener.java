/*
 * Shows the confirm password clear image when the confirm field gains focus with text in it. It
 * hides the image when focus arrives on an empty field or leaves. Only the clear image changes;
 * the confirm button look is set by the text watcher.
 */
package com.briderel.activity.usercenter.account;

import android.text.TextUtils;
import android.view.View;

class UpdatePwdConfirmFocusListener implements View.OnFocusChangeListener {

    private final UpdatePwdActivity activity;

    UpdatePwdConfirmFocusListener(UpdatePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            //获得焦点
            if (!TextUtils.isEmpty(activity.confirmPasswordEdit.getText().toString())) {
                activity.clearConfirmPasswordImage.setVisibility(View.VISIBLE);
            } else {
                activity.clearConfirmPasswordImage.setVisibility(View.GONE);
            }
        } else {
            //失去焦点
            activity.clearConfirmPasswordImage.setVisibility(View.GONE);
        }
    }
}
