/*
 * Timer handler for BasketBallScoresActivity: it restarts the 60-second countdown under
 * countDownServiceName and then reloads the scores.
 */
package com.briderel.activity.lottery.live;

import android.os.Handler;
import android.os.Message;

class ScoresRefreshHandler extends Handler {
    final BasketBallScoresActivity activity;

    ScoresRefreshHandler(BasketBallScoresActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        try {
            this.activity.countDownService.setNotifyEnabled(false);
            this.activity.countDownService.startCountdown(60L, this.activity.countDownServiceName);
            // No reload happens while currentType is "3", but the countdown has already restarted,
            // so the cycle goes on.
            if(!"3".equals(this.activity.currentType)) {
                this.activity.loadScores(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
