/*
 * Handles a pick from the date window on the live scores screen: it resets scrolling, stores the
 * date index, shows the chosen text, syncs the last date and reloads the scores.
 */
package com.briderel.activity.lottery.live;

import com.briderel.component.viewpager.SelectWindow;

class TitleSelectListener implements SelectWindow.ItemSelectListener {
    final FootBallLiveActivity activity;
    final String tag;

    TitleSelectListener(FootBallLiveActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onItemSelected(String text, int pos) {
        // Only the listener built with timeSelectTag reacts.
        if (this.activity.timeSelectTag.equals(this.tag)) {
            this.activity.scrollPosition = 0;
            this.activity.dateIndex = pos;
            this.activity.currentDate.setText(text);
            this.activity.syncLastDate();
            this.activity.loadScores(this.activity.getScoresKey(), false, true);
        }
    }
}
