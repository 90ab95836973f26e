/*
 * Turns countdown codes posted by PaiLie5.updateLotteryCountDown into top-bar time text: 1 when
 * countdownSeconds is -1, 2 when it reaches 0, and 3 for any other tick. The code goes unchanged
 * to formatLotteryTime, together with the owner's batch code, seconds and lottery number. Fields
 * are read from the owner when the message is handled.
 */
package com.briderel.activity.lottery.Pl5;

import android.os.Handler;
import android.os.Message;

import com.briderel.util.CommonUtil;

class PaiLie5TimeHandler extends Handler {

    final PaiLie5 owner;

    PaiLie5TimeHandler(PaiLie5 lottery) {
        owner = lottery;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                // 倒计时完成
                case 1:
                    owner.topLayout.setLotteryTime(owner.publicMethod.formatLotteryTime(1, owner.batchCode, owner.countdownSeconds, owner.lotNo));
                    break;
                // 重新加载奖期和奖期计时
                case 2:
                    owner.topLayout.setLotteryTime(owner.publicMethod.formatLotteryTime(2, owner.batchCode, owner.countdownSeconds, owner.lotNo));
                    // At zero seconds the issue has rolled over, so a short refresh is scheduled
                    // and all ball selections are cleared.
                    owner.scheduleRefreshShort();
                    owner.clearBallsState(owner.ballRows, owner.selectedColor);
                    break;
                // 奖期倒计时
                case 3:
                    owner.topLayout.setLotteryTime(owner.publicMethod.formatLotteryTime(3, owner.batchCode, owner.countdownSeconds, owner.lotNo));
                    break;
                default:
                    break;
            }
            // Runs for every code, but is skipped if a view update above throws.
            CommonUtil.dismissLoading(owner.loadingDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
