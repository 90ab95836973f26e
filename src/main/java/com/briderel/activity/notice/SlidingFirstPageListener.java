/*
 * When the sliding view reports its first page, opens the chart settings dialog and records the
 * matching statistics event.
 */
package com.briderel.activity.notice;

import com.briderel.component.SlidingView;
import com.briderel.util.StatisticsHelper;

class SlidingFirstPageListener implements SlidingView.OnSlidingViewActionListener {

    final HighLotteryHistoryQuery query;

	SlidingFirstPageListener(HighLotteryHistoryQuery activity) {
		query = activity;
	}

	@Override
	public void onSlidingFirstPage() {
		query.showChartSettingDialog();
		StatisticsHelper.trackEventIfValid(query.mContext, query.getZstSzKey());
	}

}
