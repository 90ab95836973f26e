/*
 * Toggles the password clear image on focus. The image shows when focus arrives on a non-empty
 * field and hides when focus arrives on an empty field or leaves. The error tip is hidden on both
 * gain and loss of focus. Typing while focused is handled by the password text watcher.
 */
package com.briderel.activity.usercenter.account;

import android.text.TextUtils;
import android.view.View;

/**
 * Same rule as the phone focus listener, for the password field.
 */
class PersonalCenterPasswordFocusListener implements View.OnFocusChangeListener {

    private final PersonalCenterAccountSettingActivity activity;

    PersonalCenterPasswordFocusListener(PersonalCenterAccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            //获得焦点
            if (!TextUtils.isEmpty(activity.passwordEdit.getText().toString())) {
                activity.clearPasswordImage.setVisibility(View.VISIBLE);
            } else {
                activity.clearPasswordImage.setVisibility(View.GONE);
            }
        } else {
            //失去焦点
            activity.clearPasswordImage.setVisibility(View.GONE);
        }
        activity.tipsText.setVisibility(View.GONE);
    }
}
