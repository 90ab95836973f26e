/*
 * Handles the order detail screen's messages on the handler's thread. what 1 and 5 are countdown
 * ticks: while matches are unfinished they reload data and restart the countdown with 60, and
 * otherwise they stop it. what 3 and 4 carry a ReturnBean that refreshes or fills the order detail
 * before the pull-to-refresh ends.
 */
package com.briderel.activity.usercenter;

import android.os.Handler;
import android.os.Message;

import com.briderel.model.ReturnBean;

class MoneyDetailCommonHandler extends Handler {
    final MoneyDetailCommonActivity activity;

    MoneyDetailCommonHandler(MoneyDetailCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 1:
                    // While matches are running, each tick re-requests scores and starts the next
                    // countdown. The polling therefore repeats until matchesFinished becomes true.
                    if (!activity.matchesFinished) {
                        activity.requestCurrentScores();
                        activity.commonService.startCountdown(60, activity.countDownKey);
                    } else {
                        activity.commonService.stopRunFlagByThreadId(activity.countDownKey);
                    }
                    break;
                case 3:
                    // obj must be a ReturnBean. Any other type throws ClassCastException, which
                    // the catch below prints, so the handler keeps running.
                    ReturnBean status = (ReturnBean) msg.obj;
                    activity.refreshOrderDetail(status);
                    activity.finishRefresh();
                    break;
                case 4:
                    ReturnBean bonusBetDTOs = (ReturnBean) msg.obj;
                    activity.fillOrderDetail(bonusBetDTOs);
                    activity.finishRefresh();
                    break;
                case 5:
                    // This tick reloads order data and restarts its countdown under
                    // gunQiuCountDownKey.
                    if (!activity.matchesFinished) {
                        activity.requestOrderData();
                        activity.commonService.startCountdown(60, activity.gunQiuCountDownKey);
                    } else {
                        activity.commonService.stopRunFlagByThreadId(activity.countDownKey);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
