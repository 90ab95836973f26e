package com.briderel.activity.usercenter;

import com.briderel.component.SlidingView;

/**
 * Keeps the exchange hint in step when the user swipes between pages.
 */
class ExchangePageChangeListener implements SlidingView.SlidingPageListener {
    final ExchangeActivity activity;

    ExchangePageChangeListener(ExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void SlidingViewPageChange(int whichPage) {
        activity.updateExchangeHint(whichPage);
    }
}
