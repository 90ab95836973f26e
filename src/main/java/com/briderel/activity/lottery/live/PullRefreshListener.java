/*
 * A pull-to-refresh gesture reloads BasketBallScoresActivity's scores with false, where the other
 * callbacks in this package call loadScores with true.
 */
package com.briderel.activity.lottery.live;

import com.briderel.component.refeshlistview.PullToRefreshView;

class PullRefreshListener implements PullToRefreshView.OnRefreshListener {
    final BasketBallScoresActivity activity;

    PullRefreshListener(BasketBallScoresActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshView view) {
        this.activity.loadScores(false);
    }
}
