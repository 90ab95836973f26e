/*
 * Main-thread handler for InstantQuessActivity with three message codes. Code 1 starts the
 * countdown and then requests data. Code 2 passes a tick value to updateBetCountdown. Code 3
 * handles a status message for a request. Exceptions are printed and swallowed.
 */
package com.briderel.activity.gold.gunqiu;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.briderel.util.CommonUtil;

/**
 * 处理倒计时tick、数据加载成功和异常提示的Handler
 */
class InstantQuessHandler extends Handler {

    final InstantQuessActivity activity;

    InstantQuessHandler(InstantQuessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 1:
                    activity.startCountdown();
                    activity.requestData();
                    break;
                case 2:
                    // msg.obj must be a boxed Long; otherwise the cast or unboxing throws and the
                    // catch drops the tick.
                    long time = (Long) msg.obj;
                    activity.updateBetCountdown(time);
                    break;
                case 3:
                    Bundle bundle = msg.getData();
                    String message = bundle.getString("message");
                    String code = bundle.getString("code");
                    String requestCode = bundle.getString("requestCode");
                    // Only a requestCode equal to infoRequestCode closes the loading dialog and
                    // sets canBet to true; a null requestCode just fails the match.
                    // handleNativeAction runs for every code-3 message.
                    if (activity.infoRequestCode.equals(requestCode)) {
                        CommonUtil.dismissLoading(activity.progressDialog);
                        activity.progressDialog = null;
                        activity.canBet = true;
                    }
                    CommonUtil.handleNativeAction(activity, code, message);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
