/*
 * Pull-to-refresh handler that reloads every data block on the explain screen. Each request passes
 * true, while the tab listeners pass false for their first loads.
 */
package com.velrevel.activity.lottery.lq;

import com.velrevel.componet.refeshlistview.JdPullToRefreshLayout;

class PullRefreshListener implements JdPullToRefreshLayout.RefreshListener {

	final JdLqExplainActivity activity;

	PullRefreshListener(JdLqExplainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(JdPullToRefreshLayout layout) {
		// The requests run in order, so an exception in one skips all the requests after it.
		try {
			activity.requestOuOddsData(true);// 刷新赔率
			activity.requestDxOuOddsData(true);// 刷新赔率
			activity.requestRfOuOddsData(true);// 刷新赔率
			activity.requestJcExplainData(true);
			activity.requestZhanJiData(true);
			activity.requestRankData(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
