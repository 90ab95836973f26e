/*
 * Pull-down on a score list marks the current tab pending and re-requests with the first two flags
 * false, and the last flag true on tab 3. onLoadMore is empty, so pulling up loads nothing.
 */
package com.briderel.activity.lottery.newlive;

import com.briderel.component.refeshlistview.PullRefreshLoadListView;

/**
 * 比分列表下拉刷新：不显示加载框，重新请求当前彩种当前日期的比分。
 */
class pullLoad implements PullRefreshLoadListView.OnRefreshLoadListener {

	final NewFootBallLiveActivity activity;

	pullLoad(NewFootBallLiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.refreshPending[activity.lotteryIndex] = true;
		activity.requestScores(activity.buildScoreListTag(), false, false, activity.lotteryIndex == 3);
	}

	@Override
	public void onLoadMore() {
	}
}
