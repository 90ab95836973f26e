/*
 * Moves IntelligentTrackingNumber to a newly selected page, but only while isValid is true. It
 * then refreshes the tab state, the profit or plan text, the bet request when that tab needs it,
 * and the summary. It also logs the page's plan type.
 */
package com.briderel.activity.buy.high;

import com.briderel.component.SlidingView;
import com.briderel.util.EventTracker;

/**
 * 页面切换回调
 *
 */
class TrackingPageChangeListener implements SlidingView.SlidingPageListener {
    final IntelligentTrackingNumber owner;

    TrackingPageChangeListener(IntelligentTrackingNumber activity) {
        this.owner = activity;
    }

    @Override
    public void SlidingViewPageChange(int currentPage) {
        try {
            if (!owner.isValid) {
                return;
            }
            owner.slidingView.setCurrentPage(currentPage);
            owner.currentTab = currentPage;
            owner.updateTabState(currentPage);

            // A tab still flagged in tabFirstLoad shows the minimum profit text; otherwise the
            // plan summary is updated.
            if (owner.tabFirstLoad[owner.currentTab]) {
                owner.updateMinProfitText();
            } else {
                owner.updatePlanSummary();
            }

            if (owner.tabNeedsRefresh[currentPage]) {
                owner.fillBetRequest(owner.isReadjustMode());
            }

            owner.updateSummary();
            EventTracker.onEvent(owner, owner.planTypes[currentPage]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
