/*
 * When the sliding view changes page, records the new tab index, clears the shown list and reloads
 * data for that tab. It then logs a statistics event from zhmxJdCodes in goldMode or from
 * zhmxXjCodes otherwise.
 */
package com.briderel.activity.usercenter.account;

import com.briderel.component.SlidingView;
import com.briderel.util.StatisticsHelper;

class PersonAccountDetailPageChangeListener implements SlidingView.SlidingPageListener {

    private final PersonAccountDetailActivity activity;

    PersonAccountDetailPageChangeListener(PersonAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void SlidingViewPageChange(int index) {
        activity.currentTabIndex = index;
        activity.clearCurrentList();
        activity.reloadForTab(index);

        if (activity.goldMode) {
            // Both code arrays need an entry for each page index; no bounds check or catch is
            // applied here.
            StatisticsHelper.trackEventIfValid(activity.context, activity.zhmxJdCodes[index]);
        } else {
            StatisticsHelper.trackEventIfValid(activity.context, activity.zhmxXjCodes[index]);
        }
    }
}
