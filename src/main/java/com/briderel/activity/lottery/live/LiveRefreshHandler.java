/*
 * On any message, restarts FootBallLiveActivity's 60-second countdown under countdownKey, then
 * reloads the list for the tab now shown. Exceptions are printed and ignored.
 */
package com.briderel.activity.lottery.live;

import android.os.Handler;
import android.os.Message;

class LiveRefreshHandler extends Handler {
    final FootBallLiveActivity activity;

    LiveRefreshHandler(FootBallLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        try {
            this.activity.countdownService.setNotifyEnabled(false);
            this.activity.countdownService.startCountdown(60L, this.activity.countdownKey);
            // Tab 0 reloads scores by getScoresKey(). Any other tab reloads the followed list,
            // keyed by myCareListKey followed directly by lotCode.
            if(this.activity.tabIndex == 0) {
                this.activity.loadScores(this.activity.getScoresKey(), false, true);
            } else {
                this.activity.loadCareScores(this.activity.myCareListKey + this.activity.lotCode, false, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
