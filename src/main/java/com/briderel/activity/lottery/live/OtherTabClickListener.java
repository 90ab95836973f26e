/*
 * Click handler that hides the no-followed-data layout, shows the followed matches list and
 * reloads it.
 */
package com.briderel.activity.lottery.live;

import android.view.View;

class OtherTabClickListener implements View.OnClickListener {
    final FootBallLiveActivity activity;

    OtherTabClickListener(FootBallLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.noCareDataLayout.setVisibility(View.GONE);
        this.activity.myCareList.setVisibility(View.VISIBLE);
        // The key joins myCareListKey with the current lotCode, so each lotCode gets its own key.
        String careKey = this.activity.myCareListKey + this.activity.lotCode;
        this.activity.loadCareScores(careKey, false, true);
    }
}
