/*
 * Applies a date picked in the filter popup to BasketBallScoresActivity, then reloads the scores.
 */
package com.briderel.activity.lottery.live;

import com.briderel.component.DateFilterPopup;

class ScoreSelectListener implements DateFilterPopup.OnDateSelectedListener {
    final BasketBallScoresActivity activity;

    ScoreSelectListener(BasketBallScoresActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(int index) {
        // With date options present, it records the index and date and clears firstLoad, so later
        // tab switches keep the chosen date; without any options, it only reloads.
        if(this.activity.dateOptions != null && this.activity.dateOptions.length != 0) {
            this.activity.firstLoad = false;
            this.activity.selectedDateIndex = index;
            this.activity.currentDate = this.activity.dateOptions[index];
            this.activity.loadScores(true);
        } else {
            this.activity.loadScores(true);
        }

    }
}
