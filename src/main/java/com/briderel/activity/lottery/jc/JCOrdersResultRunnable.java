/*
 * Runnable carrying one bet response. Only when requestId matches the activity's current
 * betRequestTag does it clear the loading dialog and re-enable submission, then act on the code. A
 * code consumed by CommonUtil.handleNativeAction stops there, 1002 leads to balance handling, and
 * any other code shows resultMsg. A mismatched response still goes through handleNativeAction and
 * the toast and dismisses the current dialog, but leaves progressDialog and canSubmit as they
 * were.
 */
package com.briderel.activity.lottery.jc;

import android.text.TextUtils;

import app.toast.ToastUtil;

import com.briderel.util.CommonUtil;

class JCOrdersResultRunnable implements Runnable {

    final JCOrdersActivity activity;
    final String requestId;
    final String resultCode;
    final String resultMsg;
    final String tipMsg;

    JCOrdersResultRunnable(JCOrdersActivity activity, String requestId, String resultCode, String resultMsg, String tipMsg) {
        this.activity = activity;
        this.requestId = requestId;
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.tipMsg = tipMsg;
    }

    @Override
    public void run() {

        try {
            if (activity.betRequestTag.equals(requestId)) {
                CommonUtil.dismissLoading(activity.progressDialog);
                activity.progressDialog = null;
                activity.canSubmit = true;

                // Runs after the loading state is reset, so returning here still leaves the page
                // ready for another submit.
                if (CommonUtil.handleNativeAction(activity.context, resultCode, resultMsg)) {
                    return;
                }

                if ("1002".equals(resultCode)) {
                    // Lottery-money purchases only get a toast; other purchases are decided from
                    // the account balances below.
                    if (activity.betAndGift.isLotteryMoneyBuy()) {
                        ToastUtil.showToastMessage(activity.context, "活动金额不足");
                    } else {
                        // 投注进行余额判断
                        String amt = activity.userUtils.getUserBean().getUserAccountBean().getBalance();
                        String goldAmt = activity.userUtils.getUserBean().getUserAccountBean().getGoldBalance();

                        // Only with isValreDex: a blank or "-" balance triggers requestUserInfo,
                        // so no decision is made from those values.
                        if (activity.betAndGift.isValreDex() && (TextUtils.isEmpty(amt) || TextUtils.isEmpty(goldAmt) || "-".equals(amt) || "-".equals(goldAmt))) {
                            activity.requestUserInfo(activity.userUtils.getUserBean().getUserno());
                        } else if (activity.betAndGift.isValreDex() && activity.isGoldAmountEnough(amt, goldAmt)) {
                            activity.startGoldOrderForCash();
                        } else {
                            ToastUtil.showToast(activity, tipMsg);
                            activity.startRecharge();
                        }
                    }
                } else {
                    ToastUtil.showToastMessage(activity.context, resultMsg);
                }
            } else {
                if (CommonUtil.handleNativeAction(activity.context, resultCode, resultMsg)) {
                    return;
                }
                ToastUtil.showToastMessage(activity.context, resultMsg);
                // This dismisses the dialog but does not null progressDialog or reset canSubmit,
                // unlike the matching branch.
                CommonUtil.dismissLoading(activity.progressDialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
