/*
 * Moves the guide to its next page when the confirm button on a non-last page is pressed. It
 * removes the current page from the parent, advances the shared guidIndex, shows the page at the
 * new index and logs an event.
 */
package com.briderel.component.guide;

import android.view.View;

import com.briderel.util.StatisticsHelper;

class GuideNextListener implements View.OnClickListener {
	
	NoviceGuidanceView guidanceView;
	
	GuideNextListener (NoviceGuidanceView guidanceView){
		this.guidanceView=guidanceView;
	}
	
	@Override
	public void onClick(View v) {
		try {
			guidanceView.parentLayout.removeView(guidanceView.guideView);
			guidanceView.guidIndex++;
			// The index must be raised before this call, because chooseToShowGuid decides from it
			// whether to attach the last-page listeners.
			guidanceView.chooseToShowGuid(guidanceView.guidIndex);
			StatisticsHelper.trackEventIfValid(guidanceView.mContext, guidanceView.analyseString + "_xsyd_zd" + guidanceView.guidIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
