/*
 * Reacts to a page change in the sliding view. It records the page in TAG, loads data the first
 * time pages 1 to 3 are shown, and restores the saved sub-tab index on pages 2 and 3.
 */
package com.velrevel.activity.lottery.lq;

import com.velrevel.componet.JdSlidingView;

class TabPageChangeListener implements JdSlidingView.PageChangeListener {

	final JdLqExplainActivity activity;

	TabPageChangeListener(JdLqExplainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void SlidingViewPageChange(int index) {
		switch (index) {
		case 0:
			activity.TAG = 0;
			break;
		case 1:
			activity.TAG = 1;
			// Isfirst gates the first load for each page. Pull-to-refresh reloads the data later.
			if (activity.Isfirst[index]) {
				activity.requestZhanJiData(false);
			}
			break;
		case 2:
			activity.TAG = 2;
			if (activity.Isfirst[index]) {
				activity.requestRankData(false);
			}
			activity.getSubTabIndex();
			break;
		case 3:
			activity.TAG = 3;
			if (activity.Isfirst[index]) {
				activity.requestOuOddsData(false);
			}
			activity.getThreeTabIndex();
			break;
		}
		// Runs for every index, including indexes outside 0 to 3 that only skip the switch.
		activity.mJdSlidingView.setCurrentPage(index);
	}

}
