/*
 * Applies the countdown updates that Dlt.updateLotteryCountDown posts as messages, so the top
 * layout is changed on this handler's thread. Messages 1, 2 and 3 each format the countdown with
 * their own code. Message 2, sent when zero seconds remain, also schedules refreshes and clears
 * the ball selection.
 */
package com.briderel.activity.lottery.dlt;

import android.os.Handler;
import android.os.Message;

import com.briderel.util.CommonUtil;

class CountDownHandler extends Handler {

    final Dlt dlt;

    CountDownHandler(Dlt dlt) {
        this.dlt = dlt;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 1:
                    dlt.topLayout.setLotteryTime(dlt.publicMethod.formatCountDown(1, dlt.batchCode, dlt.countdownSeconds));
                    break;
                case 2:
                    dlt.topLayout.setLotteryTime(dlt.publicMethod.formatCountDown(2, dlt.batchCode, dlt.countdownSeconds));
                    dlt.scheduleRefreshShort();
                    dlt.postDelayedRefresh(3000);
                    dlt.clearBallsState(dlt.ballRows, dlt.selectedColor);
                    break;
                case 3:
                    dlt.topLayout.setLotteryTime(dlt.publicMethod.formatCountDown(3, dlt.batchCode, dlt.countdownSeconds));
                    break;
                default:
                    break;
            }
            // Runs after every message, known code or not, so the loading dialog shown in onCreate
            // closes on the first countdown update.
            CommonUtil.dismissLoading(dlt.loadingDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
