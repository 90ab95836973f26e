/*
 * Relays captcha dialog actions to the account settings activity: confirm stores the entered code
 * in securityCode and starts a RequestSecurityCodeTask, cancel dismisses the dialog, and refresh
 * sets imageCodeRetried before fetching a new image code.
 */
package com.briderel.activity.usercenter.account;

import com.briderel.component.CaptchaDialog;

class PersonalAccountSettingListener implements CaptchaDialog.LoginFlowCallback {
    final PersonalCenterAccountSettingActivity activity;

    PersonalAccountSettingListener(PersonalCenterAccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String code) {
        activity.securityCode = code;
        activity.new RequestSecurityCodeTask().execute("");
    }

    @Override
    public void onCancel() {
        activity.captchaDialog.dismiss();
    }

    @Override
    public void onRefresh() {
        activity.imageCodeRetried = true;
        activity.new FetchImageCodeTask().execute("");
    }
}
