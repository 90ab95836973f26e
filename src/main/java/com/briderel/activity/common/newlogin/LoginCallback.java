/*
 * Connects the captcha dialog back to the login activity. Confirming stores the returned token as
 * deviceCode, then retries the phone login with the phone and code captured at construction.
 * Refreshing requests a new code, and cancelling dismisses the dialog.
 */
package com.briderel.activity.common.newlogin;

import com.briderel.component.CaptchaDialog;

class LoginCallback implements CaptchaDialog.LoginFlowCallback {
    final BaseCommonUserLoginActivity activity;
    final String phone, code;

    LoginCallback(BaseCommonUserLoginActivity actv, String ph, String co) {
        this.activity = actv;
        this.phone = ph;
        this.code = co;
    }

    @Override
    public void onConfirm(String token) {
        activity.deviceCode = token;
        activity.requestPhoneLogin(phone, code);
    }

    @Override
    public void onCancel() {
        activity.checkCodeDialog.dismiss();
    }

    @Override
    public void onRefresh() {
        activity.checkCodeShowing = true;
        activity.requestPhoneCodeLogin();
    }
}
