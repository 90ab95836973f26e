/*
 * Handler that writes the draw countdown into the activity's top layout, with msg.what choosing
 * which of three deadline texts buildDeadlineText builds from the batch code, remaining seconds
 * and lotNo. Case 2 also schedules a short refresh, clears the ball selection and shows the expiry
 * dialog.
 */
package com.briderel.activity.lottery.elevenXuanFive;

import android.os.Handler;
import android.os.Message;

import com.briderel.util.CommonUtil;

class ElevenLotteryTimeHandler extends Handler {

    final ElevenSelectFive activity;

    ElevenLotteryTimeHandler(ElevenSelectFive activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 1:
                    activity.topLayout.setLotteryTime(activity.publicMethod.buildDeadlineText(
                            1, activity.batchCode, activity.countdownSeconds, activity.lotNo));
                    break;
                case 2:
                    activity.topLayout.setLotteryTime(activity.publicMethod.buildDeadlineText(
                            2, activity.batchCode, activity.countdownSeconds, activity.lotNo));
                    activity.scheduleRefreshShort();
                    activity.clearBallsState(activity.ballRows, activity.selectedColor);
                    activity.showExpiredDialog("温馨提示", "继续选号");
                    break;
                case 3:
                    activity.topLayout.setLotteryTime(activity.publicMethod.buildDeadlineText(
                            3, activity.batchCode, activity.countdownSeconds, activity.lotNo));
                    break;
                default:
                    break;
            }
            // Runs after every message, including unknown what values, so a still open
            // loadingDialog is dismissed once a time update arrives; any exception is only
            // printed.
            CommonUtil.dismissLoading(activity.loadingDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
