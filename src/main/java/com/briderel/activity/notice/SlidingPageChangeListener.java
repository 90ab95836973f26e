/*
 * Records a statistics event for each of the first three chart pages of the sliding view as the
 * user moves between them.
 */
package com.briderel.activity.notice;

import com.briderel.component.SlidingView;
import com.briderel.util.StatisticsHelper;

class SlidingPageChangeListener implements SlidingView.SlidingPageListener {

    final HighLotteryHistoryQuery query;

	SlidingPageChangeListener(HighLotteryHistoryQuery activity) {
		query = activity;
	}

	@Override
	public void SlidingViewPageChange(int position) {
		// Each position maps to its own event key: 0, 1 and 2 use three different getters, and
		// other positions are not tracked.
		switch (position) {
		case 0:
			StatisticsHelper.trackEventIfValid(query.mContext, query.getZstJqkqKey());
			break;
		case 1:
			StatisticsHelper.trackEventIfValid(query.mContext, query.getZstZstKey());
			break;
		case 2:
			StatisticsHelper.trackEventIfValid(query.mContext, query.getZstQszsKey());
			break;
		default:
			break;
		}
	}

}
