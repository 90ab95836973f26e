/*
 * Pull-to-refresh handler for ZqExplainActivity that re-requests the three odds feeds (European,
 * Asian handicap, over/under) and the analysis data, passing true to each call; any exception is
 * printed rather than rethrown.
 */
package com.briderel.activity.lottery.jc.zq;

import com.briderel.component.refeshlistview.PullToRefreshLayout;

import http.RequestCommands;

class ExplainRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    ZqExplainActivity activity;

    ExplainRefreshListener(ZqExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Every request here passes true as its last argument, while ExplainTabCheckedListener
        // passes false; what that flag changes lies in the called methods.
        try {
            //欧赔数据
            activity.analysisDataService.requestOddsData(RequestCommands.analysisJzCmd, "ouZhiData", activity.ouZhiHome, activity.ouZhiGuest, "standard", true);

            //亚盘数据
            activity.analysisDataService.requestOddsData(RequestCommands.analysisJzCmd, "yaPanData", activity.ouZhiHome, activity.ouZhiGuest, "letgoal", true);

            //大小数据
            activity.analysisDataService.requestOddsData(RequestCommands.analysisJzCmd, "sxPanData", activity.ouZhiHome, activity.ouZhiGuest, "sxpan", true);

            //数据分析
            activity.loadAnalysisData(true);

            activity.loadAnalysisData(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
