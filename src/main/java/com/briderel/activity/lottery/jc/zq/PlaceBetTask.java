/*
 * Runnable that handles a bet-submission response on PrizeOptimizationActivity. When the tag
 * matches betRequestTag, it re-enables submission, clears the loading dialog and, unless
 * CommonUtil.handleNativeAction consumes the code, treats error 1002 as insufficient funds and
 * otherwise shows the message. A response with another tag only shows the message and dismisses
 * the dialog when the code is not consumed.
 */
package com.briderel.activity.lottery.jc.zq;

import android.text.TextUtils;

import app.toast.ToastUtil;

import com.briderel.util.CommonUtil;

/**
 * 竞彩投注 - 数据响应
 */
class PlaceBetTask implements Runnable {
    PrizeOptimizationActivity activity;
    String requestTagString;
    String errorCode;
    String msg;

    PlaceBetTask(PrizeOptimizationActivity activity, String tag, String errorCode, String message) {
        this.activity = activity;
        requestTagString = tag;
        this.errorCode = errorCode;
        msg = message;
    }

    @Override
    public void run() {
        try {
            if (activity.betRequestTag.equals(requestTagString)) {
                activity.canSubmit = true;
                CommonUtil.dismissLoading(activity.progressDialog);
                // progressDialog is reset to null because RechargeCallback only submits while it
                // is null.
                activity.progressDialog = null;
                if (!CommonUtil.handleNativeAction(activity, errorCode, msg)) {
                    // 1002 is routed by payment source: activity money gets a fixed notice. For
                    // cash, an empty or "-" balance on an isValreDex bet triggers a fresh
                    // requestBetInfo, a passing checkGoldBalance opens the gold-for-cash order,
                    // and anything else shows the message and opens recharge.
                    if ("1002".equals(errorCode)) {
                        if (activity.betData.isLotteryMoneyBuy()) {
                            ToastUtil.showToast(activity, "活动金额不足");
                        } else {
                            String balance = activity.userUtils.getUserInfo().getUserAccountBean().getBalance();
                            String goldBalance = activity.userUtils.getUserInfo().getUserAccountBean().getGoldBalance();

                            if (activity.betData.isValreDex() && (TextUtils.isEmpty(balance) || TextUtils.isEmpty(goldBalance)
                                    || "-".equals(balance) || "-".equals(goldBalance))) {
                                activity.requestBetInfo(activity.userUtils.getUserInfo().getUserno());

                            } else if (activity.betData.isValreDex() && activity.checkGoldBalance(balance, goldBalance)) {
                                activity.openGoldOrderForCash();

                            } else {
                                ToastUtil.showToast(activity, msg);
                                activity.openRecharge();
                            }
                        }
                    } else {
                        ToastUtil.showToast(activity, msg);
                    }
                }
            } else {
                // canSubmit stays unchanged for a response whose tag differs.
                if (!CommonUtil.handleNativeAction(activity, errorCode, msg)) {
                    ToastUtil.showToast(activity, msg);
                    CommonUtil.dismissLoading(activity.progressDialog);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
