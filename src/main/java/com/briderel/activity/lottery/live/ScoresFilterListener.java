/*
 * Applies a league filter on the football scores screen: it stores the chosen leagues in the
 * static leagueFilter, echoes them to the event selector and refreshes the list adapter. Losing
 * the network shows the error view.
 */
package com.briderel.activity.lottery.live;

import com.briderel.component.live.SelectorButton;

import java.util.List;

class ScoresFilterListener implements SelectorButton.SelectorButtonClickListener {
    final FootBallScoresActivity activity;

    ScoresFilterListener(FootBallScoresActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterChanged(int index, List<String> value) {
        FootBallScoresActivity.leagueFilter = value;
        this.activity.eventSelector.setEventFilterList(FootBallScoresActivity.leagueFilter);
        this.activity.refreshListAdapter(true);
    }

    @Override
    public void onItemSelected(int index, String value) {

    }

    @Override
    public void onNoNetwork() {
        this.activity.showNetworkError();
    }
}
