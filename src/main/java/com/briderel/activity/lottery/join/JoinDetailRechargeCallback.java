/*
 * Handles the pay-password dialog on the detail screen. Cancel dismisses betPayDialog; confirm
 * shows a loading dialog and starts VerifyPayPasswordTask.
 */
package com.briderel.activity.lottery.join;

import com.briderel.recharge.component.ConfirmPayPwdDialog;
import com.briderel.util.CommonUtil;

class JoinDetailRechargeCallback implements ConfirmPayPwdDialog.ConfirmPayPwdCallback {
    final JoinDetailActivity activity;

    JoinDetailRechargeCallback(JoinDetailActivity joindetailactivity) {
        super();
        this.activity = joindetailactivity;
    }

    public void onCancel() {
        activity.betPayDialog.dismiss();
    }

    public void onConfirm(String s) {
        activity.loadingDialog = CommonUtil.showLoading(activity.mContext);
        // The task is an inner class, so it is created through the activity instance. It receives
        // userNo first and the entered password second.
        JoinDetailActivity.VerifyPayPasswordTask task = activity.new VerifyPayPasswordTask();
        String[] stringArray = new String[] { activity.userNo, s };
        task.execute(stringArray);
    }
}
