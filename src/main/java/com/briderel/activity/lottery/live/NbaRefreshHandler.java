/*
 * Handles each liveTag tick: it first restarts the 10-second countdown, so refreshing goes on even
 * if getLiveData(false) throws, then asks for details, statistics and live-text changes.
 */
package com.briderel.activity.lottery.live;

import android.os.Handler;
import android.os.Message;

class NbaRefreshHandler extends Handler {
    final NBABasketBallDirectBroadCast activity;

    NbaRefreshHandler(NBABasketBallDirectBroadCast activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        try {
            this.activity.requestService.setNotifyEnabled(false);
            this.activity.requestService.startCountdown(10L, this.activity.liveTag);
            this.activity.getLiveData(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
