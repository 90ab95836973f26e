/*
 * Writes the selected page position into the news activity's selectedIndex, the same field
 * ViewNewsPageChangeListener sets.
 */
package com.briderel.activity.setting;

import com.briderel.component.SlidingView;

class ViewNewsPageSelectListener implements SlidingView.OnPageSelectedListener {
	final ViewNewsActivity activity;

	ViewNewsPageSelectListener(ViewNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.selectedIndex = position;
	}

}
