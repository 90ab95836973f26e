/*
 * Runs refreshes that wait until a tab is left. Entering "second" sets hasPendingSync and entering
 * "third" sets isReady. Leaving either tab clears its flag and calls the matching callback's
 * onRefresh once, if that callback is set. worldCupTab is marked selected only while "third" is
 * current.
 */
package com.briderel.activity.pass.local;

import android.widget.TabHost;

class LocalPassTabChangeListener implements TabHost.OnTabChangeListener {

	final LocalPassActivity activity;
	
	LocalPassTabChangeListener(LocalPassActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onTabChanged(String s) {
        try {
			// Example: moving from "second" to "first" finds hasPendingSync true, resets it and
			// calls secondCallback.onRefresh().
			if (!"second".equals(s) && activity.secondCallback != null) {
			    if (activity.hasPendingSync) {
			        activity.hasPendingSync = false;
			        activity.secondCallback.onRefresh();
			    }
			} else {
			    if ("second".equals(s)) {
			        activity.hasPendingSync = true;
			    }
			}
			
			if ("third".equals(s) || activity.thirdCallback == null) {
				if ("third".equals(s)) {
					activity.isReady = true;
				}
			} else {
				if (activity.isReady) {
					activity.isReady = false;
					activity.thirdCallback.onRefresh();
				}
			}
			
			if ("third".equals(s)) {
				activity.worldCupTab.setSelected(true);
			} else {
				activity.worldCupTab.setSelected(false);
			}
			
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Errors in the block above are only printed, so checkPushDownload() still runs after
        // every tab change.
        activity.checkPushDownload();
    }
}
