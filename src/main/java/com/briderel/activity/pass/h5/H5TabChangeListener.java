/*
 * Refreshes the tab the user switches to, by calling the callback that tab registered on
 * H5PassActivity. The tags are compared with the literals used in tabTags.
 */
package com.briderel.activity.pass.h5;

import android.widget.TabHost;

class H5TabChangeListener implements TabHost.OnTabChangeListener {
    final H5PassActivity activity;

	H5TabChangeListener(H5PassActivity a) {
		activity = a;
	}

	@Override
	public void onTabChanged(String tag) {
		// If no refresher has been set, nothing happens and the loaded flag stays false; only a
		// tab with a callback is marked as loaded.
		if (("first").equals(tag) && activity.firstTabRefresher != null) {
			activity.firstTabLoaded = true;
			activity.firstTabRefresher.onRefresh();
		}
		if (("second").equals(tag) && activity.secondTabRefresher != null) {
			activity.secondTabLoaded = true;
			activity.secondTabRefresher.onRefresh();
		}
		if (("third").equals(tag) && activity.thirdTabRefresher != null) {
			activity.thirdTabLoaded = true;
			activity.thirdTabRefresher.onRefresh();
		}
	}
}
