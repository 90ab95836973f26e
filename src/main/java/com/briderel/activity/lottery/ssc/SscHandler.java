/*
 * Drives Ssc's countdown display from Handler messages. For each handled what value,
 * getLotteryTime receives that value with the batch code, countdown seconds and lot number, and
 * its result goes to the top layout.
 */
package com.briderel.activity.lottery.ssc;

import android.os.Handler;
import android.os.Message;

import com.briderel.util.CommonUtil;

/**
 * Handler消息处理
 */
class SscHandler extends Handler {

    private final Ssc ssc;

    SscHandler(Ssc outerInstance) {
        this.ssc = outerInstance;
    }

    @Override
    public void handleMessage(Message msg) {
        // An exception in any step is printed and not rethrown, and the remaining steps, including
        // the dialog dismiss, are skipped.
        try {
            // The what value 1, 2 or 3 goes on as the time state; 2 refreshes the data, clears the picks
            // and shows a tip.
            switch (msg.what) {
                case 1:
                    ssc.topLayout.setLotteryTime(ssc.publicMethod.getLotteryTime(1, ssc.batchCode, ssc.countdownSeconds, ssc.lotNo));
                    break;
                case 2:
                    ssc.topLayout.setLotteryTime(ssc.publicMethod.getLotteryTime(2, ssc.batchCode, ssc.countdownSeconds, ssc.lotNo));
                    ssc.scheduleRefreshShort();
                    ssc.clearBallsState(ssc.ballRows, ssc.selectedColor);
                    ssc.showExpiredDialog("温馨提示", "继续选号");
                    break;
                case 3:
                    ssc.topLayout.setLotteryTime(ssc.publicMethod.getLotteryTime(3, ssc.batchCode, ssc.countdownSeconds, ssc.lotNo));
                    break;
            }
            // This runs for every message, including what values outside 1 to 3, so any message
            // closes the loading dialog.
            CommonUtil.dismissLoading(ssc.loadingDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
