/*
 * Switches the ranking sub-tabs on the explain screen. It records the page index and shows or
 * hides each list depending on whether the loaded rank data has that list. For the home and away
 * tabs it also binds an adapter and expands every group. The resulting index is copied into
 * subTabIndex and saved in subTabIndexMap under "subTabIndex".
 */
package com.velrevel.activity.lottery.lq;

import android.view.View;
import android.widget.TabHost;

import app.lottery.adapter3.LqRankExplainAdapter;
import app.lottery.adapter3.LqRankTabAdapter;

import com.velrevel.model.JdLqRankItemBean;

class RankTabChangeListener implements TabHost.OnTabChangeListener {

	final JdLqExplainActivity activity;

	RankTabChangeListener(JdLqExplainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId) {
		if (tabId.equals("tab0")) {
			activity.pageIndex = 0;
			// The league tab only toggles visibility. A missing bean, result or list hides it.
			if (activity.rankBean == null || activity.rankBean.getResult() == null
					|| activity.rankBean.getResult().getRankingList() == null) {
				activity.leagueRankListView.setVisibility(View.GONE);
			} else {
				activity.leagueRankListView.setVisibility(View.VISIBLE);
			}
			if (activity.Isfenfirst[0]) {

			}
		} else if (tabId.equals("tab1")) {
			activity.pageIndex = 1;
			// Tabs 1 and 2 do their work only while their Isfenfirst flag is set. This listener
			// never changes those flags.
			if (activity.Isfenfirst[1]) {
				if (activity.rankBean == null || activity.rankBean.getResult() == null
						|| activity.rankBean.getResult().getHomeRankingList() == null) {
					activity.homeRankListView.setVisibility(View.GONE);
				} else {
					activity.homeRankListView.setVisibility(View.VISIBLE);
					JdLqRankItemBean homeBean = activity.rankBean.getResult().getHomeRankingList();
					// A new home adapter is built on every visit, so it always shows the current
					// rank data.
					activity.lqOddsAdapter = new LqRankExplainAdapter(activity,
							homeBean, activity.HomeTeamName, activity.GuestTeamName);
					activity.homeRankListView.setAdapter(activity.lqOddsAdapter);
					try {
						// Every group is expanded, so all sections of the list appear open. Errors
						// while expanding are printed and ignored.
						for (int i = 0; i < activity.lqOddsAdapter.getGroupCount(); i++) {
							activity.homeRankListView.expandGroup(i);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} else if (tabId.equals("tab2")) {
			activity.pageIndex = 2;
			if (activity.Isfenfirst[2]) {
				if (activity.rankBean == null || activity.rankBean.getResult() == null
						|| activity.rankBean.getResult().getAwayRankingList() == null) {
					activity.guestRankListView.setVisibility(View.GONE);
				} else {
					activity.guestRankListView.setVisibility(View.VISIBLE);
					JdLqRankItemBean awayBean = activity.rankBean.getResult()
							.getAwayRankingList();
					// The away adapter is created only once. Later visits keep the first adapter
					// and its data, and only expand the groups again.
					if (activity.jcAdapter == null) {
						activity.jcAdapter = new LqRankTabAdapter(activity, awayBean,
								activity.HomeTeamName, activity.GuestTeamName);
						activity.guestRankListView.setAdapter(activity.jcAdapter);
					}
					try {
						for (int i = 0; i < activity.jcAdapter.getGroupCount(); i++) {
							activity.guestRankListView.expandGroup(i);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		// Any other tab id leaves pageIndex unchanged, but that value is still copied and saved.
		activity.subTabIndex = activity.pageIndex;
		activity.subTabIndexMap.put("subTabIndex", activity.subTabIndex);
	}

}
