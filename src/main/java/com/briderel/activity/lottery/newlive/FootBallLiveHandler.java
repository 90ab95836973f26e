/*
 * Each message restarts the refresh countdown with 60 and countdownTag, after turning its
 * notifications off. Unless the care tab at index 4 is showing, it marks the current tab pending
 * and re-requests its scores with both dialog-style flags false. Any exception is only printed, so
 * a failed refresh does not stop later messages.
 */
package com.briderel.activity.lottery.newlive;

import android.os.Handler;
import android.os.Message;

/**
 * 定时刷新：每次倒计时结束重新开始60秒倒计时，并静默刷新当前比分页（关注页在onResume时刷新）。
 */
class FootBallLiveHandler extends Handler {

	final NewFootBallLiveActivity activity;

	FootBallLiveHandler(NewFootBallLiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			activity.refreshTimer.setNotifyEnabled(false);
			activity.refreshTimer.startCountdown(60L, activity.countdownTag);
			if (activity.lotteryIndex != 4) {
				activity.refreshPending[activity.lotteryIndex] = true;
				activity.requestScores(activity.buildScoreListTag(), false, false, activity.lotteryIndex == 3);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
