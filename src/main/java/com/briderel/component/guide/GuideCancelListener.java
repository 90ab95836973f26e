/*
 * Handles the cancel button on any guide page except the last one. It closes the whole guide
 * through NoviceGuidanceView.closeGuid and then logs a statistics event named after the page that
 * was open.
 */
package com.briderel.component.guide;

import android.view.View;

import com.briderel.util.StatisticsHelper;

class GuideCancelListener implements View.OnClickListener {

	NoviceGuidanceView guidanceView;
	
	GuideCancelListener(NoviceGuidanceView guidanceView){
		this.guidanceView=guidanceView;
	}
	
	@Override
	public void onClick(View v) {
		try {
			guidanceView.closeGuid();
			// The index is raised after closing, so the event carries a 1-based page number:
			// cancelling page 0 logs headString + "_xsyd_tg1".
			guidanceView.guidIndex++;
			StatisticsHelper.trackEventIfValid(guidanceView.mContext, guidanceView.analyseString + "_xsyd_tg" + guidanceView.guidIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
