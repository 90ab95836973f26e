/*
 * Tab-change listener that defers refreshes of the second and third tabs. Entering one of them
 * marks it dirty, and leaving it for another tab refreshes it once and clears the flag, when its
 * refresher is set. The first tab's helper refreshes on each entry when set, and the indicator is
 * selected only on the third tab. Failures are printed, and the push-download check and the tab
 * callback still run.
 */
package com.briderel.activity.home;

import android.widget.TabHost;

class MainTabChangeListener implements TabHost.OnTabChangeListener {

    final MainActivity activity;

    MainTabChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        try {
            // Example: entering "second" sets secondTabDirty; a later switch to "first" clears it,
            // calls secondTabRefresher.onRefresh(), then firstTabHelper.onRefresh().
            if ("second".equals(tabId) || activity.secondTabRefresher == null) {
                if ("second".equals(tabId)) {
                    activity.secondTabDirty = true;
                }
            } else if (activity.secondTabDirty) {
                activity.secondTabDirty = false;
                activity.secondTabRefresher.onRefresh();
            }

            if (!"third".equals(tabId) && activity.thirdTabRefresher != null) {
                if (activity.thirdTabDirty) {
                    activity.thirdTabDirty = false;
                    activity.thirdTabRefresher.onRefresh();
                }
            } else if ("third".equals(tabId)) {
                activity.thirdTabDirty = true;
            }

            if ("first".equals(tabId) && activity.firstTabHelper != null) {
                activity.firstTabHelper.onRefresh();
            }

            if ("third".equals(tabId)) {
                activity.tabIndicator.setSelected(true);
            } else {
                activity.tabIndicator.setSelected(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.checkPushDownload();
        activity.onTabSelected(tabId);
    }
}
