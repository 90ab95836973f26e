/*
 * Turns period messages for the OldK3 activity into header text: the period label and the mm:ss
 * countdown. When the period closes, it also resets the balls and opens the expired dialog.
 */
package com.briderel.activity.lottery.k3;

import android.os.Handler;
import android.os.Message;

import com.briderel.util.CommonUtil;
import com.briderel.util.UiUtils;

class K3PeriodHandler extends Handler {
    final OldK3 activity;

    K3PeriodHandler(OldK3 activity) {
        super();
        this.activity = activity;
    }

    // 1: period lookup failed, 2: period closed, 3: countdown tick
    @Override
    public void handleMessage(Message msg) {
        try {
            // Any other what value changes no text but still reaches dismissLoading below.
            switch (msg.what) {
                case 1:
                    activity.batchCodeText.setText("获取期号失败");
                    activity.cutDownText.setText("00:00");
                    break;
                case 2:
                    // The label shows only the last two characters of batchCode, so "1234056"
                    // shows "56". A null or empty code leaves that part blank.
                    activity.batchCodeText.setText("距" + ((activity.batchCode != null) && !"".equals(activity.batchCode) ? activity.batchCode.substring(activity.batchCode.length() - 2) : "") + "期截止");
                    activity.cutDownText.setText("00:00");
                    // After the period closes, the activity schedules a short refresh, clears the
                    // ball rows in selectedColor and opens the expired dialog.
                    activity.scheduleRefreshShort();
                    activity.clearBallsState(activity.ballRows, activity.selectedColor);
                    activity.showExpiredDialog("温馨提示", "继续选号");
                    break;
                case 3:
                    activity.batchCodeText.setText("距" + ((activity.batchCode != null) && !"".equals(activity.batchCode) ? activity.batchCode.substring(activity.batchCode.length() - 2) : "") + "期截止");
                    // A countdownSeconds of 125 becomes padZero(2) and padZero(5) joined by a
                    // colon.
                    activity.cutDownText.setText(UiUtils.padZero(activity.countdownSeconds / 60) + ":"
                            + UiUtils.padZero(activity.countdownSeconds % 60));
                    break;
                default:
                    break;
            }
            CommonUtil.dismissLoading(activity.loadingDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
