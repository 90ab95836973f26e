/*
 * Handles a pick from the common order query title's selector. Mode 0 sets nameTextView and calls
 * onLotteryChanged, mode 1 sets statusTextView and calls onStateFilterChanged with the index only,
 * and mode 2 sets timeTextView and calls onTimeRangeChanged. A non-null messages array supplies
 * messages[index] for tracking. Exceptions are printed and dropped.
 */
package com.briderel.component.order;

import com.briderel.component.LotterySelectorWindow;
import com.briderel.util.StatisticsHelper;

class CommonOrderResultListener implements LotterySelectorWindow.SelectCallback {
	final CommonOrderQueryTitleView titleView;
	final int mode;
	final String[] messages;

	CommonOrderResultListener(CommonOrderQueryTitleView view, int mode, String[] messages) {
		this.titleView = view;
		this.mode = mode;
		this.messages = messages;
	}

	@Override
	public void onItemSelected(int index, String value) {
		try {
			if (mode == 0) {
				titleView.nameTextView.setText(value);
				titleView.activity.onLotteryChanged(index, value);
			} else if (mode == 1) {
				titleView.statusTextView.setText(value);
				titleView.activity.onStateFilterChanged(index);
			} else if (mode == 2) {
				titleView.timeTextView.setText(value);
				titleView.activity.onTimeRangeChanged(index, value);
			}

			if (messages != null) {
				StatisticsHelper.trackEventIfValid(titleView.mContext, messages[index]);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onSelectorDismissed() {
	}
}
