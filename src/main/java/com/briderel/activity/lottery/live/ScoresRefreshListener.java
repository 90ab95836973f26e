/*
 * Pull-to-refresh listener for the football scores screen; every pull reloads the current tab,
 * whichever view fired it.
 */
package com.briderel.activity.lottery.live;

import com.briderel.component.refeshlistview.PullToRefreshView;

class ScoresRefreshListener implements PullToRefreshView.OnRefreshListener {
    final FootBallScoresActivity activity;

    ScoresRefreshListener(FootBallScoresActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshView view) {
        this.activity.refreshCurrentTab();
    }
}
