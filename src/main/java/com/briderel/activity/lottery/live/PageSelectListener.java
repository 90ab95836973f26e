/*
 * Handles a pick from the lottery type window on the live scores screen. When this listener's tag
 * matches matchSelectTag, it resets scrolling, switches lotIndex, lotCode and lotNo to the chosen
 * position, updates the titles and reloads the scores.
 */
package com.briderel.activity.lottery.live;

import android.view.View;

import com.briderel.component.viewpager.SelectWindow;

class PageSelectListener implements SelectWindow.ItemSelectListener {
    final FootBallLiveActivity activity;
    final String tag;

    PageSelectListener(FootBallLiveActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onItemSelected(String text, int pos) {
        // A listener built with any other tag ignores the callback.
        if (this.activity.matchSelectTag.equals(this.tag)) {
            this.activity.scrollPosition = 0;
            this.activity.lotIndex = pos;
            this.activity.lotCode = this.activity.lotCodes[pos];
            this.activity.lotNo = this.activity.lotNos[pos];
            this.activity.updateTitles();
            this.activity.firstLoad = true;
            this.activity.loadScores(this.activity.getScoresKey(), true, true);
            // Position 3 shows the empty state and hides the top selector image; every other
            // position reverses both.
            if (pos == 3) {
                this.activity.showEmptyState(true);
                this.activity.topSelectImg.setVisibility(View.GONE);
            } else {
                this.activity.showEmptyState(false);
                this.activity.topSelectImg.setVisibility(View.VISIBLE);
            }
        }
    }
}
