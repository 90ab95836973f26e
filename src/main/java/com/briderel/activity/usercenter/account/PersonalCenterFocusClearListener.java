package com.briderel.activity.usercenter.account;

import android.view.View;

/**
 * When the verify code field gains focus, hides the phone and password clear views and the error
 * tip; losing focus does nothing.
 */
class PersonalCenterFocusClearListener implements View.OnFocusChangeListener {

    private final PersonalCenterAccountSettingActivity activity;

    PersonalCenterFocusClearListener(PersonalCenterAccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.clearPhoneImage.setVisibility(View.GONE);
            activity.clearPasswordImage.setVisibility(View.GONE);
            activity.tipsText.setVisibility(View.GONE);
        }
    }
}
