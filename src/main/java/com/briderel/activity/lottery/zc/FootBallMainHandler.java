/*
 * Applies the results of batch, countdown and match-data loading to the football main screen,
 * choosing what to do from the integer code in each message. Every message first dismisses the
 * loading dialog. A case then updates the countdown text, the match list or the empty-list layout
 * through the activity's fields, and some cases start a new batch request, a retry or a countdown.
 * Any exception thrown while handling, such as a payload of the wrong type, is caught and printed,
 * so one bad message does not stop the handler.
 */
package com.briderel.activity.lottery.zc;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.briderel.model.TeamInfo;
import com.briderel.util.CommonUtil;
import com.briderel.util.NetworkUtils;

import java.util.List;

class FootBallMainHandler extends Handler {
    final FootBallMainActivity activity;

    FootBallMainHandler(FootBallMainActivity activity) {
        // The no-argument Handler constructor binds to the Looper of the thread that creates this
        // object, so handleMessage runs on that thread.
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        try {
            CommonUtil.dismissLoading(activity.progressDialog);
            switch (msg.what) {
                case 1:
                    activity.batchCodeText.setText("获取失败");
                    activity.cutDownTimeText.setText("获取失败");
                    break;
                case 2:
                    activity.cutDownTimeText.setText("距截止：0天00时00分");
                    // Without a connection, the error view is shown and the return skips the list
                    // reset, the bet summary reset and the batch reload below.
                    if (!NetworkUtils.isNetworkConnected(activity.mContext)) {
                        activity.showNetworkErrorView();
                        return;
                    }
                    // Only the list for the current play type is emptied, and the adapter at the
                    // same index redraws it; the null check skips a play type that has no list.
                    if (activity.teamInfoLists[activity.playType] != null) {
                        activity.teamInfoLists[activity.playType].clear();
                        activity.adapters[activity.playType].notifyDataSetChanged();
                    }

                    activity.updateBetSummary(0);
                    activity.requestBatchCodes(activity.currentBatchIndex[activity.playType]);
                    break;
                case 3:
                    // The payload must be an Integer; any other type throws here and is caught
                    // below.
                    int remainSeconds = (Integer) msg.obj;
                    activity.updateCountdown(remainSeconds);
                    break;
                case 4:
                    activity.updateCountdown(activity.countdownSeconds);
                    // A zero countdown hides the list and schedules a retry for the current batch.
                    // A positive countdown restarts the timer and reloads match data, with task
                    // keys made from the lottery number plus "cutdown" or "data".
                    if (activity.countdownSeconds == 0) {
                        activity.listView.setVisibility(View.GONE);
                        activity.noListDataLayout.setVisibility(View.VISIBLE);
                        activity.scheduleRetry(activity.currentBatchIndex[activity.playType]);
                    } else {
                        activity.lotteryZcService.startCountdown(activity.countdownSeconds, activity.lotNo + "cutdown");
                        activity.lotteryZcService.loadMatchData( activity.lotNo + "data", activity.lotNo, activity.batchCode);
                    }
                    break;
                case 5:
                    List<TeamInfo> teamInfoList = (List<TeamInfo>) msg.obj;
                    activity.refreshMatchList(teamInfoList);
                    break;
                case 6:
                    activity.listView.setVisibility(View.GONE);
                    activity.noListDataLayout.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    activity.listView.setVisibility(View.GONE);
                    activity.noListDataLayout.setVisibility(View.VISIBLE);
                    activity.batchCodeText.setText("- -  ");
                    activity.cutDownTimeText.setText("- -  ");
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
