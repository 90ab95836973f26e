/*
 * Copies the sliding view's new page number into the news activity's selectedIndex field on each
 * page change.
 */
package com.briderel.activity.setting;

import com.briderel.component.SlidingView;

class ViewNewsPageChangeListener implements SlidingView.SlidingPageListener {
	final ViewNewsActivity activity;

	ViewNewsPageChangeListener(ViewNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void SlidingViewPageChange(int num) {
		activity.selectedIndex = num;
	}

}
