/*
 * Receives the result of the payment-password dialog on WithdrawMoneyActivity. Cancel re-enables
 * btn_confirm and closes payDialog. Confirm shows a loading dialog and submits the withdrawal
 * through rechargeService, with the entered password and the amount multiplied by 100.
 */
package com.briderel.recharge.acitivity;

import java.math.BigDecimal;

import com.briderel.recharge.component.ConfirmPayPwdDialog;
import com.briderel.util.CommonUtil;

/**
 * 提款支付密码回调
 */
class WithdrawPayPasswordCallback implements ConfirmPayPwdDialog.ConfirmPayPwdCallback {
    final WithdrawMoneyActivity activity;

    WithdrawPayPasswordCallback(WithdrawMoneyActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onCancel() {
        // Re-enabled here so the user can press confirm again after backing out.
        activity.btn_confirm.setClickable(true);
        activity.payDialog.dismiss();
    }

    @Override
    public void onConfirm(String payPassword) {
        //显示加载提示
        activity.progressDialog = CommonUtil.showLoading(activity);
        // Without a user or account bean, nothing is submitted and the loading dialog just shown
        // stays in progressDialog.
        if (activity.userBean != null && activity.userBean.getUserAccountBean() != null) {
            try {

                // BigDecimal keeps the conversion exact: an amount of "12.34" is sent as
                // "1234.00".
                activity.rechargeService.submitPayOrder(
                        activity.userBean.getUserno(),
                        "",
                        activity.bankName,
                        activity.bankNo,
                        activity.userBean.getUserAccountBean().getBankUserName(),
                        // 金额乘以 100 后传给服务器
                        new BigDecimal(activity.amount).multiply(new BigDecimal(String.valueOf(100))).toString(),
                        activity.userBean.getUserAccountBean().getBankUserName(),
                        payPassword);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
