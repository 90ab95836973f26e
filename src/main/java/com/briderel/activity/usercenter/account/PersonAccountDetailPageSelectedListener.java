/*
 * On page selection, stores the index as currentTabIndex, clears the current list and reloads for
 * that tab. Unlike the page change listener, it logs no statistics event.
 */
package com.briderel.activity.usercenter.account;

import com.briderel.component.SlidingView;

class PersonAccountDetailPageSelectedListener implements SlidingView.OnPageSelectedListener {

    private final PersonAccountDetailActivity activity;

    PersonAccountDetailPageSelectedListener(PersonAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int which) {
        activity.currentTabIndex = which;
        activity.clearCurrentList();
        activity.reloadForTab(which);
    }
}
