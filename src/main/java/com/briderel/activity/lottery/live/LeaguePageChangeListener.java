/*
 * Resets and reloads the scores screen when the user swipes to another page: it clears the event
 * index and shared league filter, points the current tab and lottery id at the new page, and
 * tracks the switch.
 */
package com.briderel.activity.lottery.live;

import com.briderel.component.SlidingView;
import com.briderel.util.EventTracker;

class LeaguePageChangeListener implements SlidingView.SlidingPageListener {
    final FootBallScoresActivity activity;

    LeaguePageChangeListener(FootBallScoresActivity activity) {
        this.activity = activity;
    }

    @Override
    public void SlidingViewPageChange(int currentPage) {
        this.activity.eventIndex = 0;
        // leagueFilter is static, so clearing it affects every FootBallScoresActivity instance.
        FootBallScoresActivity.leagueFilter.clear();
        this.activity.currentTab = currentPage;
        this.activity.eventSelector.setLeagues("");
        // batchTypes and statusCodes are both indexed by page, so page 1 uses batchTypes[1] as
        // lotteryId and statusCodes[1] as the tracked event.
        this.activity.lotteryId = this.activity.batchTypes[currentPage];
        this.activity.refreshCurrentTab();
        this.activity.slidingView.setCurrentPage(currentPage);
        EventTracker.trackEvent(this.activity, this.activity.statusCodes[currentPage]);
    }
}
