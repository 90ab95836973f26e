/*
 * Handler for BasketBallDirectBroadCast: on any message it restarts that screen's 60-second
 * countdown under basketBallTag, then reloads its data through requestData. Any exception is
 * printed and then ignored.
 */
package com.briderel.activity.lottery.live;

import android.os.Handler;
import android.os.Message;

class FootBallRefreshHandler extends Handler {
    final BasketBallDirectBroadCast activity;

    FootBallRefreshHandler(BasketBallDirectBroadCast activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        try {
            this.activity.countDownTimer.setNotifyEnabled(false);
            this.activity.countDownTimer.startCountdown(60L, this.activity.basketBallTag);
            this.activity.requestData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
