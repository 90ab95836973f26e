/*
 * Routes the pull list's gestures to the detail activity. Pull to refresh marks a non-appending
 * refresh and reloads from page 1; load more defers to loadNextPage.
 */
package com.briderel.activity.usercenter.account;

import com.briderel.component.refeshlistview.PullRefreshLoadListView;

class PersonAccountDetailRefreshListener implements PullRefreshLoadListView.OnRefreshLoadListener {

    private final PersonAccountDetailActivity activity;

    PersonAccountDetailRefreshListener(PersonAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.isRefreshing = true;
        // With isAppending false, a failed refresh clears the list in the handler's failure
        // branch.
        activity.isAppending = false;
        activity.pageNo = 1;
        activity.loadAccountDetails();
    }

    @Override
    public void onLoadMore() {
        activity.loadNextPage();
    }
}
