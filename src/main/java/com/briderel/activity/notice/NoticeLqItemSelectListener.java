/*
 * Reloads the Lq notices for the date the user picks in the date filter popup.
 */
package com.briderel.activity.notice;

import com.briderel.component.DateFilterPopup;

class NoticeLqItemSelectListener implements DateFilterPopup.OnDateSelectedListener {

    final NoticeLqActivity activity;

	NoticeLqItemSelectListener(NoticeLqActivity a) {
		activity = a;
	}

	@Override
	public void onDateSelected(int position) {
		// Records the picked position, then loads the dateArray entry at that position.
		activity.defaultIndex = position;
		activity.loadNotices(activity.dateArray[position]);
	}

}
