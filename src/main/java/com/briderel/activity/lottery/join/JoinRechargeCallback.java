/*
 * Handles the pay-password dialog on JoinActivity. Cancel dismisses payDialog; confirm shows a
 * progress dialog and runs SetPayPasswordTask.
 */
package com.briderel.activity.lottery.join;

import com.briderel.recharge.component.ConfirmPayPwdDialog;
import com.briderel.util.CommonUtil;

class JoinRechargeCallback implements ConfirmPayPwdDialog.ConfirmPayPwdCallback {
    final JoinActivity activity;

    JoinRechargeCallback(JoinActivity joinactivity) {
        super();
        this.activity = joinactivity;
    }

    public void onCancel() {
        activity.payDialog.dismiss();
    }

    public void onConfirm(String s) {
        activity.progressDialog = CommonUtil.showLoading(activity);
        JoinActivity.SetPayPasswordTask task = activity.new SetPayPasswordTask();
        // The user number comes from shellRW's addInfo store under userno and is followed by the
        // password the user entered.
        String[] stringArray = new String[] { activity.shellRW.readString("addInfo", "userno", ""), s };
        task.execute(stringArray);
    }
}
