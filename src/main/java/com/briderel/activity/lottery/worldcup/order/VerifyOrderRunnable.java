/*
 * Runnable that handles an order-check result for the activity. It acts fully only when the
 * activity's current betInfoRequestCode equals the key it was built with: then it closes and
 * clears the loading dialog and, by result code, lets CommonUtil handle it, reports a shortfall,
 * refetches user info or opens recharge, re-enabling canBet on every path except recharge. For any
 * other key it only shows the message unless CommonUtil handles it.
 */
package com.briderel.activity.lottery.worldcup.order;

import android.text.TextUtils;

import app.toast.ToastUtil;
import com.briderel.util.CommonUtil;

class VerifyOrderRunnable implements Runnable {

    final WorldCupOrdersActivity activity;
    final String resultCode;
    final String resultMessage;

    final String successMessage;
    final String expectedKey;

    /**
     * Argument order differs from field order: the first string is the expected key, then result
     * code, result message and the message shown before recharging.
     */
    VerifyOrderRunnable(WorldCupOrdersActivity worldcuporderactivity, String string, String string1,
                        String string2, String string4) {
        activity = worldcuporderactivity;
        expectedKey = string;
        resultCode = string1;
        resultMessage = string2;
        successMessage = string4;
    }

    @Override
    public void run() {
        try {

            if (activity.betInfoRequestCode.equals(expectedKey)) {

                CommonUtil.dismissLoading(activity.progressDialog);
                // Cleared after dismissing so later code does not reuse a closed dialog.
                activity.progressDialog = null;

                // When CommonUtil handles the code itself, betting is re-enabled with no toast.
                if (CommonUtil.handleNativeAction(activity.context, resultCode, resultMessage)) {
                    activity.canBet = true;
                } else if ("1002".equals(resultCode)) {

                    // For code 1002 with activity money, the shortfall is only reported; otherwise
                    // the account balances decide what happens.
                    if (activity.betPojo.isLotteryMoneyBuy()) {
                        activity.canBet = true;
                        ToastUtil.showToastMessage(activity.context, "活动金额不足");
                    } else {

                        //如果余额是无效值，则重新获取用户信息
                        String balance = activity.userUtils.getUserLoginBean().getUserAccountBean().getBalance();
                        String goldBalance = activity.userUtils.getUserLoginBean().getUserAccountBean().getGoldBalance();
                        // With isValreDex set and either balance empty or "-", the balances count
                        // as not loaded, so user info is fetched again instead of opening
                        // recharge.
                        if (activity.betPojo.isValreDex() && (TextUtils.isEmpty(balance) || TextUtils.isEmpty(goldBalance)
                                || "-".equals(balance) || "-".equals(goldBalance))) {
                            activity.canBet = true;
                            activity.fetchUserInfo(activity.userUtils.getUserLoginBean().getUserno());
                        } else {
                            ToastUtil.showToast(activity.context, successMessage);
                            activity.goRecharge();
                        }
                    }

                } else {
                    activity.canBet = true;
                    ToastUtil.showToastMessage(activity.context, resultMessage);
                }
            } else if (!CommonUtil.handleNativeAction(activity.context, resultCode, resultMessage)) {
                // A mismatched key leaves the dialog and canBet untouched and only shows the
                // message.
                ToastUtil.showToastMessage(activity.context, resultMessage);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
