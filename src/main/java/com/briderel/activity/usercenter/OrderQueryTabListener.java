/*
 * Records a statistics event when the order query tab changes. Tab "first" logs "gcjl_ptjl", tab
 * "second" logs "gcjl_zhjl", and any other tab id logs nothing.
 */
package com.briderel.activity.usercenter;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.TabHost;

import com.briderel.util.StatisticsHelper;

class OrderQueryTabListener implements TabHost.OnTabChangeListener {
    final OrderQueryActivity activity;

    OrderQueryTabListener(OrderQueryActivity activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onTabChanged(String tabId) {
        if ("first".equals(tabId)) {
            StatisticsHelper.trackEventIfValid(activity.mContext, "gcjl_ptjl");
        } else if ("second".equals(tabId)) {
            StatisticsHelper.trackEventIfValid(activity.mContext, "gcjl_zhjl");
        }

    }
}
