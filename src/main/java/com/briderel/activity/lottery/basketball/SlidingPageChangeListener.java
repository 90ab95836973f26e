/*
 * On a tab change in the basketball screen, records the tab, resets the league filter and analysis
 * layouts, switches the tab's content and bottom bar, moves the sliding view and resets the chosen
 * event index to 0.
 */
package com.briderel.activity.lottery.basketball;

import com.briderel.component.SlidingView;

class SlidingPageChangeListener implements SlidingView.SlidingPageListener {

    final BasketBallActivity activity;

    SlidingPageChangeListener(BasketBallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void SlidingViewPageChange(int position) {
        // An exception stops the remaining steps and is only printed, so later fields such as
        // selectedEventIndex may keep old values.
        try {
            activity.currentTabIndex = position;
            // selectedLeagues is static, so this clears the filter for every BasketBallActivity.
            BasketBallActivity.selectedLeagues.clear();
            activity.clearAnalysisLayouts();
            activity.switchTab(position);
            activity.updateBottomByTab(position);
            activity.slidingView.setCurrentPage(position);
            activity.selectedEventIndex = 0;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
