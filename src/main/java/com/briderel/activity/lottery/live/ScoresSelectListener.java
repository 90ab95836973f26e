/*
 * Handles an item pick on the football scores selector by recording the index, clearing firstLoad
 * and updating the selected item.
 */
package com.briderel.activity.lottery.live;

import com.briderel.component.live.SelectorButton;

import java.util.List;

class ScoresSelectListener implements SelectorButton.SelectorButtonClickListener {
    final FootBallScoresActivity activity;

    ScoresSelectListener(FootBallScoresActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterChanged(int index, List<String> value) {

    }

    @Override
    public void onItemSelected(int index, String value) {
        this.activity.firstLoad = false;
        this.activity.selectedIndex = index;
        this.activity.updateSelectedItem();
        // On tab 2 only the selection updates; any other tab also reloads its data.
        if (this.activity.currentTab != 2) {
            this.activity.refreshCurrentTab();
        }
    }

    @Override
    public void onNoNetwork() {
        this.activity.showNetworkError();
    }
}
