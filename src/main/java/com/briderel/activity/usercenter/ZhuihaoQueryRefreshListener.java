/*
 * Pull-to-refresh listener for the track query list. Refresh sets the refreshing flag, leaves
 * load-more mode and asks for the first page of the current lotNo, passing false. Load-more defers
 * to the activity.
 */
package com.briderel.activity.usercenter;

import com.briderel.component.refeshlistview.PullRefreshLoadListView;

class ZhuihaoQueryRefreshListener implements PullRefreshLoadListView.OnRefreshLoadListener {
    final ZhuihaoQueryActivity activity;

    ZhuihaoQueryRefreshListener(ZhuihaoQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshing = true;
        activity.loadingMore = false;
        activity.requestFirstPage(activity.lotNo, false);
    }

    @Override
    public void onLoadMore() {
        activity.loadNextPage();
    }
}
