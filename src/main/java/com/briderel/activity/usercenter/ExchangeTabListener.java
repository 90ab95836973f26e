/*
 * Passes the index chosen in the date filter popup straight to the activity's openDetailPage.
 */
package com.briderel.activity.usercenter;

import com.briderel.component.DateFilterPopup;

class ExchangeTabListener implements DateFilterPopup.OnDateSelectedListener {
    final ExchangeActivity activity;

    ExchangeTabListener(ExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(int which) {
        activity.openDetailPage(which);
    }
}
