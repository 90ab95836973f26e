/*
 * Forwards each page-selection index from the sliding view to the activity's exchange hint update.
 */
package com.briderel.activity.usercenter;

import com.briderel.component.SlidingView;

class ExchangePageSelectListener implements SlidingView.OnPageSelectedListener {
    final ExchangeActivity activity;

    ExchangePageSelectListener(ExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int index) {
        activity.updateExchangeHint(index);
    }

}
