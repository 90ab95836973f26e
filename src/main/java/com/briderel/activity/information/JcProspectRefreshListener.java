/*
 * Forwards JcProspectActivity's list gestures: pull-down calls reload and pull-up calls loadMore.
 * The listener keeps no state beyond the activity reference.
 */
package com.briderel.activity.information;

import com.briderel.component.refeshlistview.PullRefreshLoadListView;

class JcProspectRefreshListener implements PullRefreshLoadListView.OnRefreshLoadListener {
    final JcProspectActivity activity;

    JcProspectRefreshListener(JcProspectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.reload();
    }

    @Override
    public void onLoadMore() {
        activity.loadMore();
    }
}
