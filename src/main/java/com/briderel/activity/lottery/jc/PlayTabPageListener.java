package com.briderel.activity.lottery.jc;

import com.briderel.component.SlidingView;

class PlayTabPageListener implements SlidingView.SlidingPageListener {

	final JCBaseActivity activity;

	PlayTabPageListener(JCBaseActivity jcBaseActivity){
		this.activity = jcBaseActivity;
	}

	@Override
	public void SlidingViewPageChange(int currentPage) {
		try {
			activity.selectedEventIndex = 0;
			// The league filter is static, so clearing it here affects every JCBaseActivity
			// instance.
			JCBaseActivity.selectedLeagues.clear();
			activity.hideAnalysisLayouts();
			// While firstWindowFocus is true, the first page change skips switchTab and only clears
			// the flag, so the tab that is already loaded is not fetched twice.
			if (!activity.firstWindowFocus) {
				activity.switchTab(currentPage);
			} else {
				if (activity.firstWindowFocus) {
					activity.firstWindowFocus = false;
				}
			}
			activity.updateBottomForTab(currentPage);
			activity.slidingView.setCurrentPage(currentPage);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
