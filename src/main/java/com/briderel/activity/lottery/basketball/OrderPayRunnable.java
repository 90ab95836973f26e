/*
 * Handles a reply to an order-screen request by closing the loading dialog, then either letting
 * CommonUtil act on the result code or telling the user. Replies to the bet request also re-enable
 * submitting, and their result code 1002, marked as insufficient balance, leads to a check of the
 * real and gold balances that picks between refreshing user info, opening gold cash and going to
 * recharge. Replies to other requests only show the message.
 */
package com.briderel.activity.lottery.basketball;

import android.text.TextUtils;

import com.briderel.util.CommonUtil;
import app.toast.ToastUtil;

class OrderPayRunnable implements Runnable {

    final JcLqOrderActivity activity;
    final String requestKey;
    final String resultCode;
    final String message;
    final String alertMessage;

    OrderPayRunnable(JcLqOrderActivity activity, String requestKey,
                     String resultCode, String message, String alertMessage) {
        this.activity = activity;
        this.requestKey = requestKey;
        this.resultCode = resultCode;
        this.message = message;
        this.alertMessage = alertMessage;
    }

    @Override
    public void run() {
        try {
            CommonUtil.dismissLoading(activity.progressDialog);
            // Nulled so RechargeCallback's null check lets the next password confirmation start a
            // new bet request.
            activity.progressDialog = null;
            // Only the bet request, whose key equals betRequestTag, gets the balance handling
            // below.
            if (activity.betRequestTag.equals(requestKey)) {
                // Re-enabled before any branching so the user can submit again whatever the
                // outcome.
                activity.canSubmit = true;
                // When handleNativeAction returns true nothing more is done here.
                if (!CommonUtil.handleNativeAction(
                        activity.mContext, resultCode, message)) {
                    if ("1002".equals(resultCode)) {//余额不足
                        // Lottery-money purchases only get a toast and are not sent to recharge.
                        if (activity.betAndGift.isLotteryMoneyBuy()) {
                            ToastUtil.showToast(activity, "活动金额不足");//不作处理
                        } else {
                            String balance = activity.userUtils.getUserBean().getUserAccountBean().getBalance();//真金
                            String goldBalance = activity.userUtils.getUserBean().getUserAccountBean().getGoldBalance();//体验金
                            // A balance that is empty or "-" counts as not loaded, so user info is
                            // requested instead of deciding now.
                            if (activity.betAndGift.isValreDex() && (TextUtils.isEmpty(balance) || TextUtils.isEmpty(goldBalance)
                                    || "-".equals(balance) || "-".equals(goldBalance))) {
                                activity.requestUserInfo(activity.userUtils.getUserBean().getUserno());
                            } else if (activity.betAndGift.isValreDex() && activity.isGoldEnough(balance, goldBalance)) {
                                activity.goToGoldCash();
                            }  else {
                                ToastUtil.showToast(activity, alertMessage);
                                activity.goToRecharge();
                            }
                        }
                    } else {
                        ToastUtil.showToast(activity, message);
                    }
                }
            } else {
                if (!CommonUtil.handleNativeAction(activity.mContext,
                        resultCode, message)) {
                    ToastUtil.showToast(activity, message);
                    CommonUtil.dismissLoading(activity.progressDialog);
                }
            }
        } catch (Exception ex) {
            // Any exception, for example from a missing user bean, is printed and the reply is
            // dropped.
            ex.printStackTrace();
        }
    }
}
