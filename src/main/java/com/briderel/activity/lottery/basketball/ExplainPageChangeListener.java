package com.briderel.activity.lottery.basketball;

import com.briderel.component.SlidingView;

/**
 * Explain screen tabs: pages 1–3 load lazily when their pageNeedsLoad flag is set, then page 2 and
 * page 3 are initialised.
 */
class ExplainPageChangeListener implements SlidingView.SlidingPageListener {

    final LqExplainActivity activity;

    ExplainPageChangeListener(LqExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void SlidingViewPageChange(int position) {
        switch (position) {
            case 0:
                activity.currentPage = 0;
                break;
            case 1:
                activity.currentPage = 1;
                // Loads with false on the first visit only, as the flag allows.
                if (activity.pageNeedsLoad[position]) {
                    activity.loadSecondPage(false);
                }
                break;
            case 2:
                activity.currentPage = 2;
                if (activity.pageNeedsLoad[position]) {
                    activity.loadThirdPage(false);
                }
                activity.initThirdPage();
                break;
            case 3:
                activity.currentPage = 3;
                if (activity.pageNeedsLoad[position]) {
                    activity.loadFourthPage(false);
                }
                activity.initFourthPage();
                break;
        }
        // Keeps the tab indicator in step with the swiped page.
        activity.slidingView.setCurrentPage(position);
    }
}
