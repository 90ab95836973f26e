/*
 * Shows the real name clear image when the name field gains focus with text. It hides the image
 * when focus arrives on an empty field or leaves. Unlike the second and third focus listeners, it
 * does not touch the field's checked flag.
 */
package com.briderel.activity.usercenter.account;

import android.text.TextUtils;
import android.view.View;

class VerifiedRealNameFocusListener implements View.OnFocusChangeListener {

    private final VerifiedRealNameActivity activity;

    VerifiedRealNameFocusListener(VerifiedRealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            if (!TextUtils.isEmpty(activity.realNameEdit.getText().toString())) {
                activity.clearRealNameImage.setVisibility(View.VISIBLE);
            } else {
                activity.clearRealNameImage.setVisibility(View.GONE);
            }
        } else {
            //失去焦点
            activity.clearRealNameImage.setVisibility(View.GONE);
        }
    }
}
