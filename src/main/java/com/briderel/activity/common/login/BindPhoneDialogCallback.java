/*
 * Routes captcha dialog actions back to the bind-phone activity: cancel dismisses the dialog,
 * confirm stores the entered code and then starts a SendVerifyCodeTask, and refresh sets autoRetry
 * and starts a LoadCaptchaTask.
 */
package com.briderel.activity.common.login;

import com.briderel.component.CaptchaDialog;

class BindPhoneDialogCallback implements CaptchaDialog.LoginFlowCallback {

	final BindPhoneVerifyCodeActivity activity;

	BindPhoneDialogCallback(BindPhoneVerifyCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		this.activity.captchaDialog.dismiss();
	}

	@Override
	public void onConfirm(String code) {
		this.activity.captchaCode = code;
		this.activity.new SendVerifyCodeTask().execute(new String[] { "" });
	}

	@Override
	public void onRefresh() {
		this.activity.autoRetry = true;
		this.activity.new LoadCaptchaTask().execute(new String[] { "" });
	}
}
