/*
 * Handles the top layout's callbacks for the history query, where only the back action has an
 * effect.
 */
package com.briderel.activity.notice;

import com.briderel.component.CommonLotteryTopLayout.TopViewClickListener;

class TopLayoutActionListener implements TopViewClickListener {

    final HighLotteryHistoryQuery query;

	TopLayoutActionListener(HighLotteryHistoryQuery activity) {
		query = activity;
	}

	@Override
	public void onPtItemSelected(int position, String id) {
		return;
	}

	@Override
	public void onBackClicked() {
		// Back ends the screen through finishWithResult.
		query.finishWithResult();
	}

	@Override
	public void onDtItemSelected(int position, String id) {
		return;
	}
}
