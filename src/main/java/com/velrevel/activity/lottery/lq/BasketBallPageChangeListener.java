/*
 * Keeps JdBasketBallActivity in step when the user swipes to another page: it records the new tab,
 * drops the league filter, reloads the tab content and title, and moves the sliding view.
 */
package com.velrevel.activity.lottery.lq;

import com.velrevel.componet.JdSlidingView;

/** Anonymous listener for page swipe — tab strip sync (clears leagues on tab change) */
class BasketBallPageChangeListener implements JdSlidingView.PageChangeListener {

    final JdBasketBallActivity activity;

    BasketBallPageChangeListener(JdBasketBallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void SlidingViewPageChange(int position) {
        try {
            activity.currentTab = position;
            // The league filter belongs to one tab, so it is emptied before the new tab is loaded.
            activity.selectedLeagues.clear();
            activity.onTabSelected(position);
            activity.updateTitleForTab(position);
            activity.slidingView.setCurrentPage(position);
            activity.selectedEventIndex = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
