/*
 * Switches the live scores screen between its match tab and its followed tab. "tab0" sets tabIndex
 * 0, shows the event filter icon and match underline, and loads scores. "tab1" sets tabIndex 1,
 * shows the push setting icon and followed underline, and loads the followed list. The parent
 * title is updated first for any tab id.
 */
package com.briderel.activity.lottery.live;

import android.view.View;
import android.widget.TabHost;

import com.briderel.R;

class TabChangeHandler implements TabHost.OnTabChangeListener {
    final FootBallLiveActivity activity;

    TabChangeHandler(FootBallLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        this.activity.setParentTitle(tabId);
        // Any other tab id only updates the parent title.
        if (tabId.equals("tab0")) {
            this.activity.topSelectImg.setImageDrawable(
                    this.activity.context.getResources().getDrawable(R.drawable.jc_event_filter));
            this.activity.tabIndex = 0;
            this.activity.matchTabLine.setVisibility(View.VISIBLE);
            this.activity.careTabLine.setVisibility(View.INVISIBLE);
            this.activity.loadScores(this.activity.getScoresKey(), false, true);
        } else if (tabId.equals("tab1")) {
            this.activity.topSelectImg.setImageDrawable(
                    this.activity.context.getResources().getDrawable(R.drawable.notice_push_setting));
            this.activity.tabIndex = 1;
            this.activity.matchTabLine.setVisibility(View.INVISIBLE);
            this.activity.careTabLine.setVisibility(View.VISIBLE);
            this.activity.loadCareScores(this.activity.myCareListKey + this.activity.lotCode, false, true);
        }
    }
}
