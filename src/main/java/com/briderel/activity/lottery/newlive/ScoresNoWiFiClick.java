/*
 * Every view array here and refreshPending is indexed by lotteryIndex, so each must hold an entry
 * for the current tab. The tab is marked pending before the request, and the last argument is true
 * only on tab 3.
 */
package com.briderel.activity.lottery.newlive;

import android.view.View;

/**
 * 比分页无网络提示的点击：恢复当前彩种的表头和列表并重新请求比分。
 */
class ScoresNoWiFiClick implements View.OnClickListener {

	final NewFootBallLiveActivity activity;

	ScoresNoWiFiClick(NewFootBallLiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int index = activity.lotteryIndex;
		activity.noBetDataLayouts[index].setVisibility(View.GONE);
		activity.topHeaderViews[index].setVisibility(View.VISIBLE);
		activity.liveScoreLists[index].setVisibility(View.VISIBLE);
		activity.refreshPending[index] = true;
		activity.requestScores(activity.buildScoreListTag(), false, true, index == 3);
	}
}
