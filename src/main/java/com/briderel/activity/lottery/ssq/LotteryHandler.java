/*
 * Turns countdown updates from Ssq into top-bar text on the looper of the thread that built Ssq.
 * Message what 1, 2 and 3 are passed straight to buildDeadlineTextSimple as its mode. Only what 2
 * also schedules a short refresh and clears ball state.
 */
package com.briderel.activity.lottery.ssq;

import android.os.Handler;
import android.os.Message;

import com.briderel.util.CommonUtil;

class LotteryHandler extends Handler {
    final Ssq ssq;

    LotteryHandler(Ssq ssq) {
        this.ssq = ssq;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 1:
                    ssq.topLayout.setLotteryTime(ssq.publicMethod.buildDeadlineTextSimple(1, ssq.batchCode, ssq.countdownSeconds));
                    break;
                case 2:
                    String issueInfo = ssq.publicMethod.buildDeadlineTextSimple(2, ssq.batchCode, ssq.countdownSeconds);
                    ssq.topLayout.setLotteryTime(issueInfo);
                    // Case 2 is sent when the countdown reaches zero, so this is where the screen
                    // resets for the next issue.
                    ssq.scheduleRefreshShort();
                    ssq.clearBallsState(ssq.ballRows, ssq.selectedColor);
                    break;
                case 3:
                	ssq.topLayout.setLotteryTime(ssq.publicMethod.buildDeadlineTextSimple(3, ssq.batchCode, ssq.countdownSeconds));
                    break;
                default:
                    break;
            }
            // Runs for every message, including unknown what values, so any posted message closes
            // the loading dialog.
            CommonUtil.dismissLoading(ssq.loadingDialog);
        } catch (Exception e) {e.printStackTrace();
        }
    }
}
