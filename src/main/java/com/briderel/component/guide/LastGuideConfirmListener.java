/*
 * Handles the confirm button on the last guide page by closing the guide and logging a statistics
 * event.
 */
package com.briderel.component.guide;

import android.view.View;

import com.briderel.util.StatisticsHelper;

class LastGuideConfirmListener implements View.OnClickListener {

	NoviceGuidanceView guidanceView;
	
	LastGuideConfirmListener (NoviceGuidanceView guidanceView){
		this.guidanceView=guidanceView;
	}
	
	@Override
	public void onClick(View v) {
		try {
			guidanceView.closeGuid();
			// Adding 1 without changing guidIndex logs the 1-based number of the last page, e.g.
			// index 2 logs "_xsyd_zd3".
			StatisticsHelper.trackEventIfValid(guidanceView.mContext, guidanceView.analyseString + "_xsyd_zd" + (guidanceView.guidIndex + 1));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
