/*
 * Page-change callback for BasketBallDirectBroadCast: it shows the selected page in its sliding
 * view and records tabTags[index] as an event through EventTracker.
 */
package com.briderel.activity.lottery.live;

import com.briderel.component.SlidingView;
import com.briderel.util.EventTracker;

class TextBroadcastPageListener implements SlidingView.SlidingPageListener {
    final BasketBallDirectBroadCast activity;

    TextBroadcastPageListener(BasketBallDirectBroadCast activity) {
        this.activity = activity;
    }

    @Override
    public void SlidingViewPageChange(int index) {
        // index must be within tabTags.
        this.activity.slidingView.setCurrentPage(index);
        EventTracker.trackEvent(this.activity.mContext, this.activity.tabTags[index]);
    }
}
