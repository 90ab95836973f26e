/*
 * Pull-to-refresh handler for the live scores list that reloads whichever tab tabIndex points at.
 */
package com.briderel.activity.lottery.live;

import com.briderel.component.refeshlistview.PullRefreshLoadListView;

class RefreshLoadHandler implements PullRefreshLoadListView.OnRefreshLoadListener {
    final FootBallLiveActivity activity;

    RefreshLoadHandler(FootBallLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Tab 0 reloads the match scores; any other index reloads the followed list keyed by
        // myCareListKey plus lotCode.
        if (activity.tabIndex == 0) {
            String scoresKey = activity.getScoresKey();
            activity.loadScores(scoresKey, false, false);
        } else {
            String careKey = activity.myCareListKey + activity.lotCode;
            activity.loadCareScores(careKey, false, false);
        }
    }

    @Override
    public void onLoadMore() {

    }
}
