/*
 * Handles the cancel button on the last guide page by closing the guide and logging a statistics
 * event.
 */
package com.briderel.component.guide;

import android.view.View;

import com.briderel.util.StatisticsHelper;

class LastGuideCancelListener implements View.OnClickListener {
	
	NoviceGuidanceView guidanceView;
	
	LastGuideCancelListener (NoviceGuidanceView guidanceView){
		this.guidanceView=guidanceView;
	}

	@Override
	public void onClick(View v) {
		try {
			guidanceView.closeGuid();
			// guidIndex is not raised here, so adding 1 gives the same 1-based page number the
			// other listeners log, e.g. last index 2 logs "_xsyd_tg3".
			StatisticsHelper.trackEventIfValid(guidanceView.mContext, guidanceView.analyseString + "_xsyd_tg" + (guidanceView.guidIndex + 1));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
