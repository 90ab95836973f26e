/*
 * Routes the top bar's play-method choices, back taps and filter taps to the owning activity. A
 * choice at index 3 sets the lottery type and only the second title. Any other index sets the
 * first title, reloads play data and resets the selected team count to zero.
 */
package com.velrevel.activity.lottery.football;

import android.content.Intent;

import com.velrevel.componet.JdCommonJCLotteryTopLayout;

class CommonLotteryTopListener implements JdCommonJCLotteryTopLayout.TopLayoutClickListener {
    final JdJCBaseActivity activity;

    CommonLotteryTopListener(JdJCBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayMethodChosen(int type, int index, String value, String name) {
        if (index == 3) {
            activity.lotteryType = value;
            activity.titles[1] = name;
        } else {
            activity.titles[0] = name;
            // The flag passed to loadPlayData is true only when the static selectedLeagues set,
            // shared by all instances, holds at least one league.
            if (JdJCBaseActivity.selectedLeagues.size() > 0) {
                activity.loadPlayData(type, true);
            } else {
                activity.loadPlayData(type, false);
            }

            activity.updateSelectedTeamCount(0);
        }
    }

    @Override
    public void onBackClick() {
        activity.exitPage(true);

    }

    @Override
    public void onFilterClick() {
        // The filter screen receives the current tab's leagues, the selected event index and
        // lotNo. Its result comes back to the activity under request code 1005.
        Intent i = new Intent(activity.context, JdJCEventFilterActivity.class);
        i.putExtra(JdJCBaseActivity.LEAGUE_KEY,
                activity.pageLeagues[activity.currentTab]);
        i.putExtra("selectedEventIndex", activity.selectedEventIndex);
        i.putExtra("lotNo", activity.lotNo);
        activity.startActivityForResult(i, 1005);
    }

}
