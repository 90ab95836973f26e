/*
 * Page-change listener for the activity's tab slider. Each change resets the selected event index
 * to 0 and empties the static selectedLeagues set before switching the tab and the bottom bar
 * state, so the previous tab's league filter does not carry over. The slider is then set to the
 * same page, and any exception is only printed.
 */
package com.velrevel.activity.lottery.football;

import com.velrevel.componet.JdSlidingView;

class SlidingPageChangeListener implements JdSlidingView.PageChangeListener {
    final JdJCBaseActivity activity;

    SlidingPageChangeListener(JdJCBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void SlidingViewPageChange(int index) {
        try {
            activity.selectedEventIndex = 0;
            JdJCBaseActivity.selectedLeagues.clear();
            activity.switchTab(index);
            activity.updateBottomState(index);
            activity.slidingView.setCurrentPage(index);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
