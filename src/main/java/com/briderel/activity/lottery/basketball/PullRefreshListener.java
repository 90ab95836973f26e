/*
 * Pull-to-refresh on the basketball list reloads match data through loadAgainstData with false,
 * the same loader that the no-network retry calls with true.
 */
package com.briderel.activity.lottery.basketball;

import com.briderel.component.refeshlistview.PullToRefreshView;

class PullRefreshListener implements PullToRefreshView.OnRefreshListener {

    final BasketBallActivity activity;

    PullRefreshListener(BasketBallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshView view) {
        activity.loadAgainstData(false);
    }
}
