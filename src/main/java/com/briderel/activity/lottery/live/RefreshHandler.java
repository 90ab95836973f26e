/*
 * Handler that, on any message, restarts the countdown service at 60 with notifications off, and
 * reloads the current tab unless lotteryId is "3".
 */
package com.briderel.activity.lottery.live;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
    final FootBallScoresActivity activity;

    RefreshHandler(FootBallScoresActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            this.activity.countdownService.setNotifyEnabled(false);
            this.activity.countdownService.startCountdown(60L, this.activity.countdownTag);
            if (!"3".equals(this.activity.lotteryId)) {
                this.activity.refreshCurrentTab();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
