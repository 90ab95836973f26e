/*
 * Page-change callback for NBABasketBallDirectBroadCast: it moves the sliding view to the chosen
 * page and reports the matching tabTags entry, so index must stay below that array's length of 3.
 */
package com.briderel.activity.lottery.live;

import com.briderel.component.SlidingView;
import com.briderel.util.EventTracker;

class NbaPageChangeListener implements SlidingView.SlidingPageListener {
    final NBABasketBallDirectBroadCast activity;

    NbaPageChangeListener(NBABasketBallDirectBroadCast activity) {
        this.activity = activity;
    }

    @Override
    public void SlidingViewPageChange(int index) {
        this.activity.slidingView.setCurrentPage(index);
        EventTracker.trackEvent(this.activity.mContext, this.activity.tabTags[index]);
    }
}
