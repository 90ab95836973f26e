/*
 * Routes clicks on the basketball top bar to the activity. Sub-item 2 switches the lottery code
 * and reloads HeMai data; any other sub-item changes the play type, dropping selected teams and
 * resetting the team count to 0. Back goes to handleExit, and filter opens the event filter screen
 * for the current tab.
 */
package com.briderel.activity.lottery.basketball;

import android.content.Intent;

import com.briderel.activity.lottery.jc.JCEventFilterActivity;
import com.briderel.component.LqLotteryTopLayout;

class LotteryTopListener implements LqLotteryTopLayout.CommonTopViewClickListener {
    final BasketBallActivity activity;

    LotteryTopListener(BasketBallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position, int subItem, String value1, String value2) {
        // Sub-item 2 carries the lottery code in value1 and a title in value2; other sub-items
        // only supply the title.
        if (2 == subItem) {
            activity.lotteryCode = value1;
            activity.titleArray[1] = value2;
            activity.requestHeMaiData();
        } else {
            activity.titleArray[0] = value2;
            activity.clearSelectedTeams();

            activity.clearSelectionOf(position);

            // The second argument of selectPlayType is true only while a league filter is active,
            // that is when the static selectedLeagues is non-empty.
            if (BasketBallActivity.selectedLeagues.size() > 0) {
                activity.selectPlayType(position, true, false);
            } else {
                activity.selectPlayType(position, false, false);
            }
            activity.updateTeamNum(0);
        }
        // Runs after both branches whenever isValreDex is set.
        if (activity.isValreDex) {
            activity.topLayout.getValreDexAddAward(position);
        }
    }

    @Override
    public void onBackClicked() {
        activity.handleExit(true);
    }

    @Override
    public void onFilterClicked() {
        Intent intent = new Intent(activity.mContext, JCEventFilterActivity.class);
        // The extras carry the current tab's leagues, the chosen event index and the lottery code;
        // request code 1005 tags the result.
        intent.putExtra("leagues", activity.leaguesPerTab[activity.currentTabIndex]);
        intent.putExtra("selectedEventIndex", activity.selectedEventIndex);
        intent.putExtra("lotNo", activity.lotteryCode);
        activity.startActivityForResult(intent, 1005);
    }
}
