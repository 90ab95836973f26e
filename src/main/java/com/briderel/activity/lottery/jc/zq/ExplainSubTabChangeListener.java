/*
 * Handles switches among the three scoreboard sub-tabs (overall, home, away) on ZqExplainActivity.
 * Each known tab id sets subTabIndex and, when that tab's subTabLoaded flag is true, shows a
 * loading dialog kept in progressDialog and asks analysisDataService for the scoreboard with the
 * matching type code and key. The chosen index is then saved in subTabIndexMap under
 * "subTabIndex".
 */
package com.briderel.activity.lottery.jc.zq;

import android.widget.TabHost;

import com.briderel.util.CommonUtil;

import http.RequestCommands;

/**
 * 赛事分析 - 数据分页
 */
class ExplainSubTabChangeListener implements TabHost.OnTabChangeListener {
    ZqExplainActivity activity;

    ExplainSubTabChangeListener(ZqExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        // tabId must not be null, since equals is called on it; an unknown id leaves subTabIndex
        // as it was, but it is still written to the map.
        if (tabId.equals("tab0")) {
            // 积分榜
            activity.subTabIndex = 0;

            if (activity.subTabLoaded[0]) {
                //加载进度条
                activity.progressDialog = CommonUtil.showLoading(activity);
                activity.analysisDataService.loadPrizeCompare(RequestCommands.analysisZqCmd, RequestCommands.scoreboardCmd, activity.ouZhiHome, activity.eventKey, "1", "allScore");
            }
        } else if (tabId.equals("tab1")) {
            // 主场积分榜
            activity.subTabIndex = 1;

            if (activity.subTabLoaded[1]) {
                //加载进度条
                activity.progressDialog = CommonUtil.showLoading(activity);
                activity.analysisDataService.loadPrizeCompare(RequestCommands.analysisZqCmd, RequestCommands.scoreboardCmd, activity.ouZhiHome, activity.eventKey, "2", "homeScore");
            }
        } else if (tabId.equals("tab2")) {
            // 客场积分榜
            activity.subTabIndex = 2;

            if (activity.subTabLoaded[2]) {
                //加载进度条
                activity.progressDialog = CommonUtil.showLoading(activity);
                activity.analysisDataService.loadPrizeCompare(RequestCommands.analysisZqCmd, RequestCommands.scoreboardCmd, activity.ouZhiHome, activity.eventKey, "3", "guestScore");
            }
        }

        activity.subTabIndexMap.put("subTabIndex", activity.subTabIndex);
    }
}
