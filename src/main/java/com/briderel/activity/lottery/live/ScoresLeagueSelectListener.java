/*
 * Handles a type pick on the football scores selector. Picking a new index clears the date and
 * lottery type, marks a first load, records the index, rebuilds the time selector and reloads the
 * current tab. It then empties the current adapter's items so stale rows are not shown.
 */
package com.briderel.activity.lottery.live;

import com.briderel.component.live.SelectorButton;

import java.util.List;

class ScoresLeagueSelectListener implements SelectorButton.SelectorButtonClickListener {
    final FootBallScoresActivity activity;

    ScoresLeagueSelectListener(FootBallScoresActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterChanged(int index, List<String> value) {

    }

    @Override
    public void onItemSelected(int index, String value) {
        // Picking the index that is already selected does nothing.
        if (this.activity.selectedType != index) {
            this.activity.matchDate = "";
            this.activity.lotteryType = "";
            this.activity.firstLoad = true;
            this.activity.selectedType = index;
            this.activity.setSelectorVisibility(index);
            this.activity.initTimeSelector();
            this.activity.refreshCurrentTab();
            // Any exception here, including a null adapter, is printed and ignored.
            try {
                if (this.activity.adapters[this.activity.currentTab].getItems() != null) {
                    this.activity.adapters[this.activity.currentTab].getItems().clear();
                }
                this.activity.adapters[this.activity.currentTab].notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNoNetwork() {
        this.activity.showNetworkError();
    }
}
