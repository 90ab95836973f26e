/*
 * Pull-to-refresh listener for the order records. Refresh marks a load as pending, leaves
 * load-more mode and requests page 1; load-more defers to the activity.
 */
package com.briderel.activity.usercenter;

import com.briderel.component.refeshlistview.PullRefreshLoadListView;

class MoneyDetailRefreshListener implements PullRefreshLoadListView.OnRefreshLoadListener {
    final MoneyDetailActivity activity;

    MoneyDetailRefreshListener(MoneyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pendingLoad = true;
        activity.loadingMore = false;
        // The page is reset before the request so that page 1 is fetched.
        activity.currentPage = 1;
        activity.requestRecordPage();
    }

    @Override
    public void onLoadMore() {
        activity.loadNextPage();
    }
}
