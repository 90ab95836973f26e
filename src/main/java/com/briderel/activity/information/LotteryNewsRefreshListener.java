/*
 * Forwards LotteryNewsActivity's list gestures: pull-down calls refreshNews and pull-up calls
 * loadMore. The listener holds only the activity reference.
 */
package com.briderel.activity.information;

import com.briderel.component.refeshlistview.PullRefreshLoadListView;

class LotteryNewsRefreshListener implements PullRefreshLoadListView.OnRefreshLoadListener {
    final LotteryNewsActivity activity;

    LotteryNewsRefreshListener(LotteryNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshNews();
    }

    @Override
    public void onLoadMore() {
        activity.loadMore();
    }
}
