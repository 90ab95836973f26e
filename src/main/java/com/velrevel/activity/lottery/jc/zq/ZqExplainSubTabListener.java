/*
 * Reacts to the three score-table tabs, "tab0" to "tab2" (overall, home and away). Each tab sets
 * subTabIndex and, when its Isfenfirst flag is set, shows a loading dialog and requests the
 * scoreboard with type "1", "2" or "3". The chosen index is then stored in subTabIndexMap.
 */
package com.velrevel.activity.lottery.jc.zq;

import android.widget.TabHost;

import app.lottery.api.ModuleNames;
import app.util2.RecommendUtil;

class ZqExplainSubTabListener implements TabHost.OnTabChangeListener {
    final JdZqExplainActivity activity;

    ZqExplainSubTabListener(JdZqExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        if (tabId.equals("tab0")) {
            activity.subTabIndex = 0;
            // The Isfenfirst flags decide whether a request is sent. This listener only reads them
            // and never changes them.
            if (activity.Isfenfirst[0]) {
                // 总比分
                activity.mProgressDialog = RecommendUtil.showLoadingDialog(activity);
                activity.jdAnalysisDataService.loadOddsAnalysis(
                        activity.eventInfo, "allScore", activity.leagueId,
                        activity.seasonId, "scoreboard", "1", activity.kind,
                        activity.groupName,ModuleNames.analysisJzCategory);

            }
        } else if (tabId.equals("tab1")) {
            // 主场
            activity.subTabIndex = 1;
            if (activity.Isfenfirst[1]) {
                activity.mProgressDialog = RecommendUtil.showLoadingDialog(activity);
                activity.jdAnalysisDataService.loadOddsAnalysis(
                        activity.eventInfo, "homeScore", activity.leagueId,
                        activity.seasonId, "scoreboard", "2", activity.kind,
                        activity.groupName,ModuleNames.analysisJzCategory);

            }
        }else if (tabId.equals("tab2")) {	
			// 客场
			activity.subTabIndex = 2;
			if (activity.Isfenfirst[2]) {
				activity.mProgressDialog = RecommendUtil.showLoadingDialog(activity);
				activity.jdAnalysisDataService.loadOddsAnalysis(
						activity.eventInfo, "guestScore", activity.leagueId,
						activity.seasonId, "scoreboard", "3", activity.kind,
						activity.groupName,ModuleNames.analysisJzCategory);

			}
		}
        // An unknown tabId leaves subTabIndex as it was, but the value is still stored.
        activity.subTabIndexMap.put("subTabIndex", activity.subTabIndex);
    }
}
