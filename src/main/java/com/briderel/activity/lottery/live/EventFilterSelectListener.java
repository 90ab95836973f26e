/*
 * Applies a league filter choice on the live scores screen by storing the chosen leagues, echoing
 * them back to the selector button and reloading the match list.
 */
package com.briderel.activity.lottery.live;

import com.briderel.component.live.SelectorButton;

import java.util.List;

class EventFilterSelectListener implements SelectorButton.SelectorButtonClickListener {
    final FootBallLiveActivity activity;

    EventFilterSelectListener(FootBallLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterChanged(int index, List<String> value) {
        // The leagues go into a static field, so every FootBallLiveActivity instance sees the same
        // selection.
        FootBallLiveActivity.selectedLeagues = value;
        this.activity.selectorButton.setEventFilterList(
                FootBallLiveActivity.selectedLeagues);
        this.activity.refreshMatchList(true);
    }

    @Override
    public void onItemSelected(int index, String value) {

    }

    @Override
    public void onNoNetwork() {

    }
}
