/*
 * Pull-to-refresh handler that reloads the matches through JdBasketBallActivity.loadMatches,
 * whichever list view was pulled.
 */
package com.velrevel.activity.lottery.lq;

import com.velrevel.componet.refeshlistview.JdPullToRefreshView;

/** Anonymous listener for pull-to-refresh on each match list */
class BasketBallRefreshListener implements JdPullToRefreshView.PullRefreshListener {

    final JdBasketBallActivity activity;

    BasketBallRefreshListener(JdBasketBallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(JdPullToRefreshView pullToRefreshView) {
        activity.loadMatches();
    }
}
