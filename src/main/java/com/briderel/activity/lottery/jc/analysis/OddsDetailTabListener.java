/*
 * Logs a statistics event whenever the odds screen's tab host changes tab: the tab with id "tab0"
 * is logged as "Tp_peilv" and any other tab as "Tp_tongpei", each with the activity's match key as
 * the value.
 */
package com.briderel.activity.lottery.jc.analysis;

import android.widget.TabHost;

import com.briderel.util.StatisticsHelper;

/**
 * 赔率 Tab 切换监听器
 */
class OddsDetailTabListener implements TabHost.OnTabChangeListener {
    final AnalysisZqOddsDetailActivity activity;

    OddsDetailTabListener(AnalysisZqOddsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        if ("tab0".equals(tabId)) {
            StatisticsHelper.trackEventWithValue(activity.context, "Tp_peilv", activity.matchKey);

        } else {
            StatisticsHelper.trackEventWithValue(activity.context, "Tp_tongpei", activity.matchKey);
        }
    }
}
