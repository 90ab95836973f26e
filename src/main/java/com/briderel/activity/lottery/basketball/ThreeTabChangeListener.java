/*
 * Tracks which of the two tabs, tagged tab0 and tab1, is open in LqExplainActivity. It stores the
 * index, shows the underline for the selected tab and hides the other, and records the index in
 * tabIndexMap.
 */
package com.briderel.activity.lottery.basketball;

import android.view.View;
import android.widget.TabHost;

class ThreeTabChangeListener implements TabHost.OnTabChangeListener {

    private final LqExplainActivity activity;

    ThreeTabChangeListener(LqExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        if (tabId.equals("tab0")) {
            activity.threeTabIndex = 0;
            activity.firstTabLine.setVisibility(View.VISIBLE);
            activity.secondTabLine.setVisibility(View.INVISIBLE);
        } else if (tabId.equals("tab1")) {
            activity.threeTabIndex = 1;
            activity.firstTabLine.setVisibility(View.INVISIBLE);
            activity.secondTabLine.setVisibility(View.VISIBLE);
        }
        // Any other tag leaves both lines unchanged and stores the previous index again.
        activity.tabIndexMap.put("threeTabIndex", activity.threeTabIndex);
    }
}
