/*
 * Reacts to page swipes on the explain screen by recording the new page in currentTab, reloading
 * that page's data when needed and moving the sliding view to the same page.
 */
package com.briderel.activity.lottery.basketball;

import com.briderel.component.SlidingView;

/**
 * Explain screen tabs: pages 1–3 load lazily when their subTabLoaded flag is set, then page 2 and
 * page 3 are initialised.
 */
class ExplainPageChangeListener implements SlidingView.SlidingPageListener {

    final LqExplainActivity activity;

    ExplainPageChangeListener(LqExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void SlidingViewPageChange(int position) {
        // A position outside 0 to 3 matches no case and leaves currentTab unchanged, but the
        // sliding view is still moved to it below.
        switch (position) {
            case 0:
                activity.currentTab = 0;
                break;
            case 1:
                activity.currentTab = 1;
                // The reload runs only when subTabLoaded for this page is already true; the false
                // argument is passed to the loader as is.
                if (activity.subTabLoaded[position]) {
                    activity.loadRecordData(false);
                }
                break;
            case 2:
                activity.currentTab = 2;
                if (activity.subTabLoaded[position]) {
                    activity.loadRankData(false);
                }
                // Runs on every visit to page 2, whether or not the reload above ran.
                activity.loadSubTabIndex();
                break;
            case 3:
                activity.currentTab = 3;
                if (activity.subTabLoaded[position]) {
                    activity.loadOuOddsData(false);
                }
                // Likewise runs on every visit to page 3.
                activity.loadThreeTabIndex();
                break;
        }
        activity.slidingView.setCurrentPage(position);
    }
}
