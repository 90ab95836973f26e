/*
 * Handles the withdrawal submission result for WithdrawMoneyActivity. what 0 is success: it
 * deducts the amount from the cached balances, saves the user bean, opens
 * WithdrawMoneySuccessActivity with formatted figures and finishes. what 1 is failure and shows
 * the server message unless CommonUtil.handleNativeAction consumes it. Afterwards the loading
 * dialog is dismissed and btn_confirm is re-enabled, except when the failure branch returns early.
 */
package com.briderel.recharge.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.toast.ToastUtil;
import com.briderel.model.ReturnBean;
import com.briderel.util.CommonUtil;

class WithdrawResultHandler extends Handler {

    final WithdrawMoneyActivity activity;

     WithdrawResultHandler(WithdrawMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 0:
                    //提示提款成功
                    ReturnBean returnBean = (ReturnBean) msg.obj;
                    activity.payDialog.dismiss();

                    // These stay 0.0 when there is no user or account bean, so the success page
                    // then shows zero balances.
                    Double balance = 0.0;
                    Double drawBalance = 0.0;


                    Intent intent = new Intent(activity, WithdrawMoneySuccessActivity.class);

                    // 计算账户余额
                    if (activity.userBean != null && activity.userBean.getUserAccountBean() != null) {
                        // Parsed from the activity's strings: a balance of "100.00" minus an
                        // amount of "30" gives 70.0.
                        balance = Double.parseDouble(activity.balance) - Double.parseDouble(activity.amount);
                        drawBalance = Double.parseDouble(activity.drawBalance) - Double.parseDouble(activity.amount);

                        // 更新用户信息
                        activity.userBean.getUserAccountBean().setBalance(activity.moneyFormat.format(balance));
                        activity.userBean.getUserAccountBean().setDrawBalance(activity.moneyFormat.format(drawBalance));
                        activity.userUtils.saveUserBean(activity.userBean);
                    }
                    //金额过长且以小数点结尾时去掉小数点
                    if (activity.amount.length() > 13) {
                        // Only for amounts longer than 13 characters: a trailing dot is removed by
                        // replace, which strips every "." in the string.
                        if (activity.amount.toString().endsWith(".")) {
                            activity.amount = activity.amount.replace(".", "");
                        }
                    }
                    //提款金额
                    intent.putExtra("withdrawalMoney", "" + activity.moneyFormat.format(Double.valueOf(activity.amount)));
                    //账户余额
                    intent.putExtra("balance", activity.moneyFormat.format(balance));
                    //提款余额
                    intent.putExtra("drawBalance", activity.moneyFormat.format(drawBalance));

                    activity.startActivity(intent);

                    //更新余额
                    activity.text_drawBalance_value.setText(activity.moneyFormat.format(drawBalance));

                    activity.finish();
                    break;

                case 1:
                    Bundle bundle__ = msg.getData();
                    String message = bundle__.getString("message");
                    String code = bundle__.getString("code");
                    // A true result returns at once, skipping the dismissLoading and setClickable
                    // calls after the switch.
                    if (CommonUtil.handleNativeAction(activity, code, message)) {
                        return;
                    } else {
                        ToastUtil.showToastMessage(activity, message);
                    }
                    break;
            }
            // Runs for what 0, for what values with no case, and for failures that were shown as a
            // toast.
            CommonUtil.dismissLoading(activity.progressDialog);
            activity.btn_confirm.setClickable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
