package com.briderel.activity.usercenter;

import com.briderel.component.SlidingView;

/**
 * Keeps the selected tab (its index and exchange type) and its hint in step when the user changes pages.
 */
class ExchangePageChangeListener implements SlidingView.SlidingPageListener {
    final ExchangeActivity activity;

    ExchangePageChangeListener(ExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void SlidingViewPageChange(int whichPage) {
        activity.selectTab(whichPage);
    }
}
