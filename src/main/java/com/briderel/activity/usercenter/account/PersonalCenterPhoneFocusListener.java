package com.briderel.activity.usercenter.account;

import android.text.TextUtils;
import android.view.View;

/**
 * Shows the phone clear view only while focused and non-empty, and hides the error tip on any
 * focus change.
 */
class PersonalCenterPhoneFocusListener implements View.OnFocusChangeListener {

    private final PersonalCenterAccountSettingActivity activity;

    PersonalCenterPhoneFocusListener(PersonalCenterAccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            //获得焦点
            if (!TextUtils.isEmpty(activity.phoneEdit.getText().toString())) {
                activity.clearPhoneImage.setVisibility(View.VISIBLE);
            } else {
                activity.clearPhoneImage.setVisibility(View.GONE);
            }
        } else {
            //失去焦点
            activity.clearPhoneImage.setVisibility(View.GONE);
        }
        // Runs on both gaining and losing focus.
        activity.tipsText.setVisibility(View.GONE);
    }
}
