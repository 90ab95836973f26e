/*
 * Handles an order reply on the orders activity. It closes the loading dialog first, then picks a
 * message by code. For code 1002 it shows a fixed toast when the bet uses lottery money, and
 * otherwise opens recharge with the returned data. Any other code shows the server's message.
 */
package com.briderel.activity.lottery.eurocup;

import com.briderel.util.CommonUtil;

import app.toast.ToastUtil;

class OrderResultRunnable implements Runnable {
    final EuroCupOrdersActivity activity;
    final String code;
    final String data;
    final String message;

    OrderResultRunnable(EuroCupOrdersActivity betactivity, String s, String s1, String s2) {
        this.activity = betactivity;
        this.code = s;
        this.data = s1;
        this.message = s2;
    }

    @Override
    public void run() {

        CommonUtil.dismissLoading(activity.progressDialog);
        // The field is cleared so later code finds no loading dialog open.
        activity.progressDialog = null;
        //余额不足异常
        if ("1002".equals(this.code)) {
            // The same code 1002 leads to a toast or to recharge, depending on how the bet is
            // paid.
            if (activity.betPojo.isLotteryMoneyBuy()) {
                ToastUtil.showToast(activity.context, "\u6d3b\u52a8\u91d1\u989d\u4e0d\u8db3");
            } else {
                activity.openRecharge(this.data);
            }
        } else {
            ToastUtil.showToast(activity.context, this.message);
        }
    }
}
