/*
 * Pull-down on the care list re-requests followed matches with both flags false. NoWiFiClick
 * passes true as the last flag instead.
 */
package com.briderel.activity.lottery.newlive;

import com.briderel.component.refeshlistview.PullToRefreshView;

/**
 * 关注列表下拉刷新：重新请求关注的比赛。
 */
class pullRefresh implements PullToRefreshView.OnRefreshListener {

	final NewFootBallLiveActivity activity;

	pullRefresh(NewFootBallLiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshView view) {
		activity.requestScoresWithEvents(activity.careListTag, false, false);
	}
}
