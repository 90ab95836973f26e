/*
 * Connects the captcha dialog's buttons to the phone binding activity. Confirm stores the typed
 * text and starts a VerifyCodeTask. Cancel dismisses the dialog. Refresh sets captchaRetry before
 * starting a CaptchaTask.
 */
package com.briderel.activity.usercenter.account;

import com.briderel.component.CaptchaDialog;

class BindingPhoneVerifyListener implements CaptchaDialog.LoginFlowCallback {

    private final BindingPhoneActivity activity;

    BindingPhoneVerifyListener(BindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String text) {
        activity.captchaInput = text;
        activity.new VerifyCodeTask().execute(new String[]{""});
    }

    @Override
    public void onCancel() {
        activity.captchaDialog.dismiss();
    }

    @Override
    public void onRefresh() {
        activity.captchaRetry = true;
        activity.new CaptchaTask().execute(new String[]{""});
    }
}
