/*
 * Click handler that hides the no-data layout, shows the header and score list again, then reloads
 * scores for the current key.
 */
package com.briderel.activity.lottery.live;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final FootBallLiveActivity activity;

    ReloadClickListener(FootBallLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.noBetDataLayout.setVisibility(View.GONE);
        this.activity.topHeaderView.setVisibility(View.VISIBLE);
        this.activity.liveScoreList.setVisibility(View.VISIBLE);
        String scoresKey = this.activity.getScoresKey();
        // Passes the same false, true arguments as the switch to tab0 in TabChangeHandler, while
        // pull-to-refresh passes false, false.
        this.activity.loadScores(scoresKey, false, true);
    }
}
