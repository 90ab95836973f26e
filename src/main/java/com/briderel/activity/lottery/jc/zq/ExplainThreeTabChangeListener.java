/*
 * Tracks which of two analysis tabs is selected on ZqExplainActivity, showing the underline under
 * the chosen tab, hiding the other, and saving the index in tabIndexMap as "threeTabIndex".
 */
package com.briderel.activity.lottery.jc.zq;

import android.view.View;
import android.widget.TabHost;

/**
 * 赛事分析 - 标签切换监听
 */
class ExplainThreeTabChangeListener implements TabHost.OnTabChangeListener {
    ZqExplainActivity activity;

    ExplainThreeTabChangeListener(ZqExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        if (tabId.equals("tab0")) {
            activity.threeTabIndex = 0;
            activity.firstBelowLine.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden line's space, so the layout does not
            // shift.
            activity.secondBelowLine.setVisibility(View.INVISIBLE);
        } else if (tabId.equals("tab1")) {
            activity.threeTabIndex = 1;
            activity.firstBelowLine.setVisibility(View.INVISIBLE);
            activity.secondBelowLine.setVisibility(View.VISIBLE);
        }

        activity.tabIndexMap.put("threeTabIndex", activity.threeTabIndex);
    }
}
