/*
 * Routes the top bar's play choice, back and filter taps for FootBallSingleActivity. Choosing a
 * play clears the current matches, takes currentLotNo from lotNos, sets the sub-lot number,
 * reloads data, resets the count to 0 and saves the index. Filter opens one of two filter screens.
 */
package com.briderel.activity.lottery.single;

import android.content.Intent;

import com.briderel.activity.lottery.jc.BdGGEventFilterActivity;
import com.briderel.activity.lottery.jc.JCEventFilterActivity;
import com.briderel.component.FootBallSingleLotteryTopLayout;

/**
 * 顶部布局点击监听器
 */
class TopLayoutListener implements FootBallSingleLotteryTopLayout.CommonTopViewClickListener {

    private final FootBallSingleActivity activity;

    TopLayoutListener(FootBallSingleActivity outerInstance) {
        this.activity = outerInstance;
    }

    @Override
    public void onPlayMethodSelected(int position, int unused1, String unused2, String unused3) {
        // Clearing comes before the index change, and loadMatchData is called only after
        // currentLotNo and the sub-lot number are set.
        activity.clearMatchData();
        activity.currentPlayIndex = position;
        activity.currentLotNo = activity.lotNos[activity.currentPlayIndex];
        // Index 5 sets the sub-lot number to "5006"; every other index sets an empty one.
        if (activity.currentPlayIndex == 5) {
            activity.topLayout.setSubLotNo("5006");
        } else {
            activity.topLayout.setSubLotNo("");
        }
        activity.loadMatchData();
        activity.updateSelectedCount(0);
        activity.savePlayIndex(position);
    }

    @Override
    public void onBackClick() {
        activity.handleBackPressed(true);
    }

    @Override
    public void onFilterClick() {
        Intent intent;
        // "5006" opens BdGGEventFilterActivity. Any other lot number opens JCEventFilterActivity.
        if ("5006".equals(activity.currentLotNo)) {
            intent = new Intent(activity.context, BdGGEventFilterActivity.class);
        } else {
            intent = new Intent(activity.context, JCEventFilterActivity.class);
        }
        intent.putExtra("leagues", activity.leagueNames);
        intent.putExtra("selectedEventIndex", activity.selectedEventIndex);
        intent.putExtra("lotNo", activity.currentLotNo);
        // The result comes back under request code 1005.
        activity.startActivityForResult(intent, 1005);
    }
}
