/*
 * Handles a pull-to-refresh gesture by resetting the activity's sort order to its default value
 * and then reloading the match data.
 */
package com.briderel.activity.lottery.worldcup.buy;

import com.briderel.component.refeshlistview.PullToRefreshView;

class PullToRefreshListener implements PullToRefreshView.OnRefreshListener {
    final WorldCupActivity activity;

    PullToRefreshListener(WorldCupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshView refreshView) {
        // Set before the load call, so the reload already sees the default order.
        activity.sortOrder = "SORT_DEFAULT";

        activity.loadDuiZhenData();
    }
}
