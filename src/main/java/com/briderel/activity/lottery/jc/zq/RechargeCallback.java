/*
 * Pay-password dialog callback for PrizeOptimizationActivity: cancel dismisses balanceDialog, and
 * confirm stores the password in encPassword and calls submitBet(true).
 */
package com.briderel.activity.lottery.jc.zq;

import com.briderel.recharge.component.ConfirmPayPwdDialog;

/**
 * 确认支付密码回调
 */
class RechargeCallback implements ConfirmPayPwdDialog.ConfirmPayPwdCallback {
    PrizeOptimizationActivity activity;

    RechargeCallback(PrizeOptimizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // Only balanceDialog is dismissed; no activity state is reset.
        activity.balanceDialog.dismiss();
    }

    @Override
    public void onConfirm(String payPwd) {
        // 仅在没有进行中的请求时提交
        if (activity.progressDialog == null) {
            activity.encPassword = payPwd;
            activity.submitBet(true);
        }
    }
}
