/*
 * Links the captcha dialog's events to the phone registration screen by writing the activity's
 * fields and calling its methods.
 */
package com.briderel.activity.common.login;

import com.briderel.component.CaptchaDialog;

/**
 * 手机号注册中 CaptchaDialog 的回调实现，
 * 处理确认、弹窗关闭和重新请求等事件。
 */
class PhoneNumberVerifyCallback implements CaptchaDialog.LoginFlowCallback {

    private final RegisterActivityPhoneNumber activity;

    PhoneNumberVerifyCallback(RegisterActivityPhoneNumber activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String token) {
        activity.sessionToken = token;
        activity.resendVerifyCode();
    }

    @Override
    public void onCancel() {
        // Cancelling only dismisses the dialog, and sessionToken keeps its previous value.
        activity.captchaDialog.dismiss();
    }

    @Override
    public void onRefresh() {
        // 标记为重试并重新执行请求任务
        activity.captchaRetried = true;
        // The inner CaptchaTask is created through the activity instance and run with one
        // empty-string argument, after captchaRetried has been set.
        activity.new CaptchaTask().execute(new String[]{""});
    }
}
