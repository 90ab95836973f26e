/*
 * Turns period messages for HappyTenMin into the top layout's lottery time.
 * publicMethod.getLotteryTime builds that time from the message code, batchCode, countdownSeconds
 * and lotNo. When the period closes, it also resets the balls and opens the expired dialog.
 */
package com.briderel.activity.lottery.kl10f;

import android.os.Handler;
import android.os.Message;

import com.briderel.util.CommonUtil;

class HappyTenMinPeriodHandler extends Handler {
    final HappyTenMin activity;

    HappyTenMinPeriodHandler(HappyTenMin activity) {
        super();
        this.activity = activity;
    }

    // 1: period lookup failed, 2: period closed, 3: countdown tick
    @Override
    public void handleMessage(Message msg) {
        try {
            // The case number is passed on unchanged as getLotteryTime's first argument, so codes
            // 1 to 3 here must match what that method expects.
            switch (msg.what) {
                case 1:
                    activity.commonLotteryTopLayout.setLotteryTime(activity.publicMethod.getLotteryTime(1,
                            activity.batchCode, activity.countdownSeconds, activity.lotNo));
                    break;
                case 2:
                    activity.commonLotteryTopLayout.setLotteryTime(activity.publicMethod.getLotteryTime(2,
                            activity.batchCode, activity.countdownSeconds, activity.lotNo));
                    activity.scheduleRefreshShort();
                    activity.clearBallsState(activity.ballRows, activity.selectedColor);
                    activity.showExpiredDialog("\u6e29\u99a8\u63d0\u793a", "\u7ee7\u7eed\u9009\u53f7");
                    break;
                case 3:
                    activity.commonLotteryTopLayout.setLotteryTime(activity.publicMethod.getLotteryTime(3,
                            activity.batchCode, activity.countdownSeconds, activity.lotNo));
                    break;
                default:
                    break;
            }
            // Runs after every case, including unknown codes, but is skipped when a step above
            // throws.
            CommonUtil.dismissLoading(activity.loadingDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
