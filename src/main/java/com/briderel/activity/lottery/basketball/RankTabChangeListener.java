/*
 * Updates the ranking section of LqExplainActivity when one of the tabs tagged tab0, tab1 or tab2
 * is picked. The selected index is recorded, and the matching list is shown or hidden depending on
 * whether rankBean holds that tab's ranking data. For tab1 and tab2 this happens only once their
 * threeTabLoaded flag is set. The home adapter is rebuilt on every visit, while the away adapter
 * is built once, and both lists get all their groups expanded. Finally the index is copied into
 * subTabIndex and subTabIndexMap and an event is tracked.
 */
package com.briderel.activity.lottery.basketball;

import android.view.View;
import android.widget.TabHost;

import com.briderel.adapter.LqRankAdapter;
import com.briderel.adapter.LqRankExpandableAdapter;
import com.briderel.model.LqRankItemBean;
import com.briderel.util.EventTracker;

class RankTabChangeListener implements TabHost.OnTabChangeListener {

    private final LqExplainActivity activity;

    RankTabChangeListener(LqExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {

        if (tabId.equals("tab0")) {
            activity.selectedTabIndex = 0;
            // A null at any step of rankBean, its result or the ranking list hides the list; this
            // tab only toggles visibility and sets no adapter.
            if (activity.rankBean != null && activity.rankBean.getResult() != null && activity.rankBean.getResult().getRankingList() != null) {
                activity.leagueRankListView.setVisibility(View.VISIBLE);
            } else {
                activity.leagueRankListView.setVisibility(View.GONE);
            }

            if (activity.threeTabLoaded[0]) {
            }
        } else if (tabId.equals("tab1")) {
            activity.selectedTabIndex = 1;
            // The home and away lists are filled only after threeTabLoaded marks that tab's data as
            // loaded.
            if (activity.threeTabLoaded[1]) {
                if (activity.rankBean != null && activity.rankBean.getResult() != null && activity.rankBean.getResult().getHomeRankingList() != null) {
                    activity.homeRankListView.setVisibility(View.VISIBLE);
                    LqRankItemBean homeRankItemBean = activity.rankBean.getResult().getHomeRankingList();
                    activity.oddsTabAdapter = new LqRankExpandableAdapter(activity, homeRankItemBean, activity.homeName, activity.awayName);
                    activity.homeRankListView.setAdapter(activity.oddsTabAdapter);

                    try {
                        for (int i = 0; i < activity.oddsTabAdapter.getGroupCount(); i++) {
                            activity.homeRankListView.expandGroup(i);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    activity.homeRankListView.setVisibility(View.GONE);
                }
            }
        } else if (tabId.equals("tab2")) {
            activity.selectedTabIndex = 2;
            if (activity.threeTabLoaded[2]) {
                if (activity.rankBean != null && activity.rankBean.getResult() != null && activity.rankBean.getResult().getAwayRankingList() != null) {
                    activity.guestRankListView.setVisibility(View.VISIBLE);
                    LqRankItemBean guestRankItemBean = activity.rankBean.getResult().getAwayRankingList();
                    // The away adapter is built only on the first visit with data; later visits
                    // reuse it and do not pass the current away list again.
                    if (activity.oddsBaseAdapter == null) {
                        activity.oddsBaseAdapter = new LqRankAdapter(activity, guestRankItemBean, activity.homeName, activity.awayName);
                        activity.guestRankListView.setAdapter(activity.oddsBaseAdapter);
                    }

                    // A failure while expanding groups is only printed; the list stays visible.
                    try {
                        for (int i = 0; i < activity.oddsBaseAdapter.getGroupCount(); i++) {
                            activity.guestRankListView.expandGroup(i);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    activity.guestRankListView.setVisibility(View.GONE);
                }
            }
        }

        // This runs for any tabId; an unknown tag leaves selectedTabIndex unchanged, and that
        // value is written again.
        activity.subTabIndex = activity.selectedTabIndex;
        activity.subTabIndexMap.put("subTabIndex", activity.subTabIndex);
        // teamNames is indexed by selectedTabIndex, so it needs at least three entries for tab2 to
        // be tracked.
        EventTracker.trackEvent(activity, activity.teamNames[activity.selectedTabIndex]);
    }
}
