/*
 * Pull-to-refresh listener for one track's detail list. Refresh leaves load-more mode and queries
 * page 1 directly through the service; load-more defers to the activity.
 */
package com.briderel.activity.usercenter;

import com.briderel.component.refeshlistview.PullRefreshLoadListView;

class ZhuihaoRefreshListener implements PullRefreshLoadListView.OnRefreshLoadListener {

    final MoneyDetailZhuihaoActivity activity;

    ZhuihaoRefreshListener(MoneyDetailZhuihaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadingMore = false;
        activity.pageNum = 1;
        // Page number and page size are sent as strings, and the request tag is "req" plus the
        // track id, so trackId 42 gives "req42".
        activity.moneyTradeService.queryTrackList(activity.trackId, "" + activity.pageNum,
                "" + activity.pageSize, activity.goldMode, "req" + activity.trackId);
    }

    @Override
    public void onLoadMore() {
        activity.loadNextPage();
    }

}
