/*
 * Pull-to-refresh listener that passes every pull to the activity's loadData.
 */
package com.velrevel.activity.lottery.football;

import com.velrevel.componet.refeshlistview.JdPullToRefreshView;

class PullRefreshCallback implements JdPullToRefreshView.PullRefreshListener {
    final JdJCBaseActivity activity;

    PullRefreshCallback(JdJCBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(JdPullToRefreshView jdPullToRefreshView) {
        activity.loadData();

    }
}
