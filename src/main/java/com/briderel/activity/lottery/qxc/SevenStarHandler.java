/*
 * Renders countdown messages posted by updateLotteryCountDown on the handler's thread. Codes 1, 2
 * and 3 are each passed to buildDeadlineTextSimple with the current batch and seconds. Code 2, the
 * countdown reaching zero, also schedules a short refresh and clears every ball selection. Any
 * code, even an unknown one, ends by dismissing the loading dialog.
 */
package com.briderel.activity.lottery.qxc;

import android.os.Handler;
import android.os.Message;

import com.briderel.util.CommonUtil;

class SevenStarHandler extends Handler {
    final SevenStar star;

    SevenStarHandler(SevenStar star) {
        this.star = star;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 1:
                    star.topLayout.setLotteryTime(star.publicMethod.buildDeadlineTextSimple(
                            1, star.batchCode, star.countdownSeconds));
                    break;
                case 3:
                    star.topLayout.setLotteryTime(star.publicMethod.buildDeadlineTextSimple(3, star.batchCode, star.countdownSeconds));
                    break;
                case 2:
                    star.topLayout.setLotteryTime(star.publicMethod.buildDeadlineTextSimple(
                            2, star.batchCode, star.countdownSeconds));
                    star.scheduleRefreshShort();
                    star.clearBallsState(star.ballRows, star.selectedColor);
                    break;
                default:
                    break;
            }
            CommonUtil.dismissLoading(star.loadingDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
