package com.briderel.activity.lottery.single;

import com.briderel.component.refeshlistview.PullToRefreshView;

/**
 * 下拉刷新监听器
 */
class RefreshListener implements PullToRefreshView.OnRefreshListener {

    private final FootBallSingleActivity activity;

    RefreshListener(FootBallSingleActivity outerInstance) {
        this.activity = outerInstance;
    }

    @Override
    public void onRefresh(PullToRefreshView view) {
        // Passes false to requestMatchData, so no loading dialog is shown.
        activity.requestMatchData(false);
    }
}
