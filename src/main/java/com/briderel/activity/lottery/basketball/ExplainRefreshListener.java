/*
 * Handles a pull-to-refresh gesture by asking LqExplainActivity to reload all six of its data
 * sections, passing true to each load method. An exception from one load skips every load after it
 * and is only printed.
 */
package com.briderel.activity.lottery.basketball;

import com.briderel.component.refeshlistview.PullToRefreshLayout;

class ExplainRefreshListener implements PullToRefreshLayout.OnRefreshListener {

    private final LqExplainActivity activity;

    ExplainRefreshListener(LqExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        try {
            activity.loadOuOddsData(true);
            activity.loadDxOuOddsData(true);  //加载大小数据
            activity.loadRfOuOddsData(true);
            activity.loadAnalysisData(true);
            activity.loadRecordData(true);
            activity.loadRankData(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
