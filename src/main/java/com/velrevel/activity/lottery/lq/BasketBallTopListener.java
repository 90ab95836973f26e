/*
 * Routes events from the basketball top bar to JdBasketBallActivity. Selection changes update one
 * of the two title parts and may switch pages, back asks the activity to exit, and filter opens
 * JdJCEventFilterActivity for a result under request code 1005.
 */
package com.velrevel.activity.lottery.lq;

import android.content.Intent;

import com.velrevel.activity.lottery.football.JdJCEventFilterActivity;
import com.velrevel.componet.JdLqLotteryTopLayout;

/** Anonymous top-layout listener — handles play selection, back and filter */
class BasketBallTopListener implements JdLqLotteryTopLayout.CommonTopViewListener {

    final JdBasketBallActivity activity;

    BasketBallTopListener(JdBasketBallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(int groupPosition, int lotNoKey, String lotNoValue, String itemValue) {
        // Key 2 only updates lotteryType and the second title part. Any other key sets the first
        // title part, switches to the page at groupPosition and resets the selected count to 0.
        if (lotNoKey == 2) {
            activity.lotteryType = lotNoValue;
            activity.titleNames[1] = itemValue;
        } else {
            activity.titleNames[0] = itemValue;
            // selectPage gets true only when a league filter is active, e.g. one selected league
            // gives selectPage(groupPosition, true).
            if(activity.selectedLeagues.size()>0){
                activity.selectPage(groupPosition,true);
            }else{
                activity.selectPage(groupPosition,false);
            }
            activity.updateSelectedCount(0);
        }

    }

    @Override
    public void onBackClick() {
        activity.onExitRequested(true);
    }

    @Override
    public void onFilterClick() {
        Intent filterIntent = new Intent(activity.context, JdJCEventFilterActivity.class);
        // Only the league names of the current tab are passed, together with the current filter
        // index and lottery type.
        filterIntent.putExtra("leagues", activity.leagueNames[activity.currentTab]);
        filterIntent.putExtra("selectedEventIndex", activity.selectedEventIndex);
        filterIntent.putExtra("lotNo", activity.lotteryType);
        activity.startActivityForResult(filterIntent, 1005);
    }
}
