/*
 * Handles a pick from the chasing-order query title's selector. Mode 0 writes the value into
 * nameTextView and forwards it to onLotterySelected, and mode 1 does the same for statusTextView
 * and onStatusSelected. If messages is non-null, messages[index] is sent to StatisticsHelper. Any
 * exception, including an index past the end of messages, is printed and swallowed.
 */
package com.briderel.component.order;

import com.briderel.component.LotterySelectorWindow;
import com.briderel.util.StatisticsHelper;

class ChasingOrderResultListener implements LotterySelectorWindow.SelectCallback {
	final ChasingOrderQueryTitleView titleView;
	final int mode;
	final String[] messages;

	ChasingOrderResultListener(ChasingOrderQueryTitleView view, int mode, String[] messages) {
		this.titleView = view;
		this.mode = mode;
		this.messages = messages;
	}

	@Override
	public void onItemSelected(int index, String value) {
		try {
			if (mode == 0) {
				titleView.nameTextView.setText(value);
				titleView.activity.onLotterySelected(index, value);
			} else if (mode == 1) {
				titleView.statusTextView.setText(value);
				titleView.activity.onStatusSelected(index, value);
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
