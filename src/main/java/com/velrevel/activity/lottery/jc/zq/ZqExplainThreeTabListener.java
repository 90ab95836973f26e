/*
 * Tracks which of the two odds tabs is shown, moves the underline to it and stores the index under
 * "threeTabIndex" in threeTabIndexMap.
 */
package com.velrevel.activity.lottery.jc.zq;

import android.view.View;
import android.widget.TabHost;

class ZqExplainThreeTabListener implements TabHost.OnTabChangeListener {
    final JdZqExplainActivity activity;

    ZqExplainThreeTabListener(JdZqExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        if (tabId.equals("tab0")) {
            activity.threeTabIndex = 0;
            // Exactly one underline is visible at a time. INVISIBLE keeps the hidden line's layout
            // space, so the tabs do not shift.
            activity.oddsFirstBelowLine.setVisibility(View.VISIBLE);
            activity.oddsSecondBelowLine.setVisibility(View.INVISIBLE);
        } else if (tabId.equals("tab1")) {
            activity.threeTabIndex = 1;
            activity.oddsFirstBelowLine.setVisibility(View.INVISIBLE);
            activity.oddsSecondBelowLine.setVisibility(View.VISIBLE);
        }
        activity.threeTabIndexMap.put("threeTabIndex", activity.threeTabIndex);
    }
}
