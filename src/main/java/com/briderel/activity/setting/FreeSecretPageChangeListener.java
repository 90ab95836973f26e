/*
 * Forwards each page change of the sliding view to the free-secret settings activity, passing the
 * new page index to selectTab.
 */
package com.briderel.activity.setting;

import com.briderel.component.SlidingView;

class FreeSecretPageChangeListener implements SlidingView.SlidingPageListener {
	final FreeSecretSettingActivity activity;

	FreeSecretPageChangeListener(FreeSecretSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void SlidingViewPageChange(int num) {
		activity.selectTab(num);
	}

}
