/*
 * Switches between the two team tabs on the explain screen. It shows the underline for the active
 * tab and saves its index in threeTabIndexMap under "threeTabIndex".
 */
package com.velrevel.activity.lottery.lq;

import android.view.View;
import android.widget.TabHost;

class TeamTabChangeListener implements TabHost.OnTabChangeListener {

	final JdLqExplainActivity activity;

	TeamTabChangeListener(JdLqExplainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId) {
		if (tabId.equals("tab0")) {
			// Exactly one of the two underline views is visible at a time. Any other tab id
			// changes nothing and saves the old index.
			activity.threeTabIndex = 0;
			activity.firstTabLine.setVisibility(View.VISIBLE);
			activity.secondTabLine.setVisibility(View.INVISIBLE);
		} else if (tabId.equals("tab1")) {
			activity.threeTabIndex = 1;
			activity.firstTabLine.setVisibility(View.INVISIBLE);
			activity.secondTabLine.setVisibility(View.VISIBLE);
		}
		activity.threeTabIndexMap.put("threeTabIndex", activity.threeTabIndex);
	}

}
