/*
 * Handles pull-to-refresh on the explain screen by requesting every data set the screen shows
 * again.
 */
package com.velrevel.activity.lottery.jc.zq;

import app.lottery.api.ModuleNames;

import com.velrevel.componet.refeshlistview.JdPullToRefreshLayout;

class ZqExplainRefreshListener implements JdPullToRefreshLayout.RefreshListener {
    final JdZqExplainActivity activity;

    ZqExplainRefreshListener(JdZqExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(JdPullToRefreshLayout pullToRefreshLayout) {
        // A pull-to-refresh reloads all three odds markets, the profit/loss analysis and the explain
        // data, all with the refresh flag set.
        try {
            // Unlike a tab switch, no loading dialog is shown here. If one call throws, the calls
            // after it in the block are skipped and the error is only printed.
            activity.jdAnalysisDataService.loadOuYaAnalysis(ModuleNames.analysisJzCategory,
                    "ouZhiData", activity.id, activity.flag, "standard", true);
            activity.jdAnalysisDataService.loadOuYaAnalysis(ModuleNames.analysisJzCategory,
                    "yaPanData", activity.id, activity.flag, "letgoal", true);
            activity.jdAnalysisDataService.loadOuYaAnalysis(ModuleNames.analysisJzCategory, 
            		"sxPanData", activity.id, activity.flag, "sxpan", true);
            activity.requestAnalysisData(true);
            activity.requestJcExplainData(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
