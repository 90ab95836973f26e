/*
 * Main-thread handler for InstantQuessAllPlayActivity with three message codes. Code 1 restarts
 * the countdown and reloads data. Code 2 forwards a countdown tick. Code 3 handles a status
 * message tied to a request code. Exceptions are printed and swallowed.
 */
package com.briderel.activity.gold.gunqiu;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.briderel.util.CommonUtil;

/**
 * 处理加载状态消息和倒计时tick事件的Handler，
 * 负责接收倒计时更新并刷新UI，以及响应加载成功/异常的提示
 */
class InstantQuessAllPlayHandler extends Handler {

    final InstantQuessAllPlayActivity activity;

    InstantQuessAllPlayHandler(InstantQuessAllPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 1:
                    // The countdown tied to countTimeRequestCode is stopped before startCountDown,
                    // and data loads only after the new countdown begins.
                    activity.countDownService.stopRunFlagByThreadId(activity.countTimeRequestCode);
                    activity.startCountDown();
                    activity.loadData();
                    break;
                case 2:
                    // msg.obj must be a boxed Long; a null or other type throws here and the catch
                    // drops the tick.
                    long time = (Long) msg.obj;
                    activity.onCountDownTick(time);
                    break;
                case 3:
                    Bundle bundle = msg.getData();
                    String message = bundle.getString("message");
                    String code = bundle.getString("code");
                    String requestCode = bundle.getString("requestCode");
                    // Only a requestCode that matches infoRequestCode closes the loading dialog
                    // and sets canBet to true. equals is called on infoRequestCode, so a null
                    // requestCode simply fails to match. Every code-3 message, matching or not,
                    // then goes to handleNativeAction.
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
