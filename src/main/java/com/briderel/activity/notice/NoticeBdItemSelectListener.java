/*
 * Reacts to a pick in the date filter popup by reloading the Bd notices for the chosen date.
 */
package com.briderel.activity.notice;

import com.briderel.component.DateFilterPopup;

class NoticeBdItemSelectListener implements DateFilterPopup.OnDateSelectedListener {

    final NoticeBdActivity activity;

	NoticeBdItemSelectListener(NoticeBdActivity a) {
		activity = a;
	}

	@Override
	public void onDateSelected(int position) {
		// The position is saved first so the activity can remember the pick, then it indexes
		// dateArray for the filter value.
		activity.defaultIndex = position;
		activity.toggleDateFilter(activity.dateArray[position]);
	}

}
