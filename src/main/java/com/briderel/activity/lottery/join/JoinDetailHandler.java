/*
 * Receives results on the detail screen and dispatches on message.what: 0 fills in the detail
 * view, 1 either redirects to recharge or shows the returned message, 2 shows bet success, and 4
 * updates the user account. Codes other than these four do nothing. Each path ends in the finally
 * block, which dismisses the loading dialog and nulls the field.
 */
package com.briderel.activity.lottery.join;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.toast.ToastUtil;
import com.briderel.model.JoinDetatilBean;
import com.briderel.model.ReturnBean;
import com.briderel.recharge.acitivity.RechargeActivity;
import com.briderel.util.CommonUtil;

class JoinDetailHandler extends Handler {
    final JoinDetailActivity activity;

    JoinDetailHandler(JoinDetailActivity joindetailactivity) {
        super();
        this.activity = joindetailactivity;
    }

    public void handleMessage(Message message) {
        CharSequence charsequence =(CharSequence) message.getData().get("msg");
        try {
            switch (message.what) {
                case 0: {
                    // Code 0 expects a JoinDetatilBean in obj, and codes 2 and 4 expect a
                    // ReturnBean. A wrong type throws, and the catch below prints it.
                    JoinDetatilBean joindetatilbean = (JoinDetatilBean) message
                            .obj;
                    this.activity.fillDetail(joindetatilbean);
                    break;
                }
                case 1: {
                    Bundle extras = message.getData();
                    String retMsg = extras.getString("message");
                    // code 1002 sends the user to the recharge screen
                    if ("1002".equals(extras.getString("code"))) {
                        Intent intent = new Intent(activity, RechargeActivity.class);
                        // The amount is sent as text: totalMoney followed by 元.
                        intent.putExtra("orderAmount", activity.totalMoney + "元");
                        intent.putExtra("turnDirection", "JoinActivity");
                        activity.startActivity(intent);
                    } else {
                        ToastUtil.showToast(activity.mContext, retMsg);
                    }
                    break;
                }
                case 2: {
                    ReturnBean returnbean = (ReturnBean)message.obj;
                    activity.showBetSuccess(
                            returnbean);
                    break;
                }
                case 4: {
                    ReturnBean returnbean = (ReturnBean)message.obj;
                    activity.updateUserAccount(
                            returnbean);
                    break;
                }
                default:
                    break;
            }
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        } finally {
            // This runs even when a branch throws, so the loading dialog is always closed. Nulling
            // the field also re-enables the limit toast in JoinDetailCountWatcher.
            CommonUtil.dismissLoading(activity.loadingDialog);
            activity.loadingDialog = null;
        }
        return;
    }
}
