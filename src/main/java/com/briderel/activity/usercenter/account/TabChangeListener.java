/*
 * Refreshes the account detail page and logs an analytics event whenever the user switches tabs in
 * the account query screen. The current tab's child activity is found through the host activity's
 * LocalActivityManager and TabHost. Any exception is printed and dropped.
 */
package com.briderel.activity.usercenter.account;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.TabHost;

import com.briderel.util.StatisticsHelper;

import roboguice.activity.RoboActivity;

/**
 * 
 * 描述:Tab切换监听
 */
class TabChangeListener implements TabHost.OnTabChangeListener {
	final AccountQueryActivity activity;

	TabChangeListener(AccountQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void onTabChanged(String tabId) {
		try {
			// Looks up the child activity by the current tab's tag, not by the tabId argument, so
			// both name the tab being switched to.
			RoboActivity activity_tab = (RoboActivity) this.activity.getLocalActivityManager()
					.getActivity(this.activity.tabHost.getCurrentTabTag());
			if (activity_tab != null && activity_tab instanceof PersonAccountDetailActivity) {
				((PersonAccountDetailActivity) activity_tab).refreshData();
			}
			// Only the tabs "first" and "second" are tracked. Any other tab id still gets the
			// refresh above but logs no event.
			if ("first".equals(tabId)) {
				StatisticsHelper.trackEventIfValid(this.activity.mContext, "zhmx_xj");	        			
			} else if ("second".equals(tabId)) {
				StatisticsHelper.trackEventIfValid(this.activity.mContext, "zhmx_jd");	        			
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
