/*
 * Switches BasketBallScoresActivity to another tab: it sets the tab index and type from pageTypes,
 * reloads, moves the sliding view and logs tabSortKeys[index].
 */
package com.briderel.activity.lottery.live;

import com.briderel.component.SlidingView;
import com.briderel.util.EventTracker;

class ScoresPageChangeListener implements SlidingView.SlidingPageListener {
    final BasketBallScoresActivity activity;

    ScoresPageChangeListener(BasketBallScoresActivity activity) {
        this.activity = activity;
    }

    @Override
    public void SlidingViewPageChange(int index) {
        // Until a date has been picked, currentDate is blanked on every tab change, so each tab
        // loads with no date.
        if(this.activity.firstLoad) {
            this.activity.currentDate = "";
        }

        this.activity.currentTab = index;
        this.activity.currentType = this.activity.pageTypes[index];
        this.activity.loadScores(true);
        this.activity.slidingView.setCurrentPage(index);
        EventTracker.trackEvent(this.activity.mContext, this.activity.tabSortKeys[index]);
    }
}
