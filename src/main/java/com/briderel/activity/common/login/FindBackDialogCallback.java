/*
 * Connects captcha dialog actions to the find-back activity: cancel dismisses the dialog, confirm
 * saves the code and runs a SendVerifyCodeTask, and refresh sets captchaRetried and runs a
 * FetchCaptchaTask.
 */
package com.briderel.activity.common.login;

import com.briderel.component.CaptchaDialog;

class FindBackDialogCallback implements CaptchaDialog.LoginFlowCallback {

	final FindBackPasswordActivity activity;

	FindBackDialogCallback(FindBackPasswordActivity activity) {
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
		this.activity.captchaRetried = true;
		this.activity.new FetchCaptchaTask().execute(new String[] { "" });
	}
}
