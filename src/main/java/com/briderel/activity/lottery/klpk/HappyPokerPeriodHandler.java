/*
 * Turns period messages for HappyPoker into header text: the period label and the mm:ss countdown.
 * When the period closes, it also schedules a short refresh, resets the balls and opens the
 * expired dialog.
 */
package com.briderel.activity.lottery.klpk;

import android.os.Handler;
import android.os.Message;

import com.briderel.util.CommonUtil;
import com.briderel.util.UiUtils;

class HappyPokerPeriodHandler extends Handler {
    final HappyPoker activity;

    HappyPokerPeriodHandler(HappyPoker activity) {
        super();
        this.activity = activity;
    }

    // 1: period lookup failed, 2: period closed, 3: countdown tick
    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 1:
                    activity.batchText.setText("获取期号失败");
                    activity.cutDownTimeText.setText("00:00");
                    break;
                case 2:
                    // Only the last two characters of batchCode appear, so "1234056" shows "56". A
                    // null or empty code leaves them blank.
                    activity.batchText.setText("距" + ((activity.batchCode != null) && !"".equals(activity.batchCode) ? activity.batchCode.substring(activity.batchCode.length() - 2) : "") + "期截止");
                    activity.cutDownTimeText.setText("00:00");
                    activity.scheduleRefreshShort();
                    activity.clearBallsState(activity.ballRows, activity.selectedColor);
                    activity.showExpiredDialog("温馨提示", "继续选号");
                    break;
                case 3:
                    activity.batchText.setText("距" + ((activity.batchCode != null) && !"".equals(activity.batchCode) ? activity.batchCode.substring(activity.batchCode.length() - 2) : "") + "期截止");
                    // A countdownSeconds of 125 gives padZero(2) and padZero(5) joined by a colon.
                    activity.cutDownTimeText.setText(UiUtils.padZero(activity.countdownSeconds / 60) + ":" + UiUtils.padZero(activity.countdownSeconds % 60));
                    break;
                default:
                    break;
            }
            // Reached after every case, including unknown codes. An exception above skips it and
            // is only printed.
            CommonUtil.dismissLoading(activity.loadingDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
