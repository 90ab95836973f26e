/*
 * Retry callback for the scores screen's no-network view: it reloads the current tab, then
 * detaches the given error view from that tab's container.
 */
package com.briderel.activity.lottery.live;

import android.view.View;

import com.briderel.component.NoNetViewFactory;

class FootBallScoresRemoveViewCallback implements NoNetViewFactory.NoNetRetryListener {
    final FootBallScoresActivity activity;
    final View view;

    FootBallScoresRemoveViewCallback(FootBallScoresActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onRetry() {
        this.activity.refreshCurrentTab();
        // The container is looked up by whichever tab is current when retry is pressed.
        this.activity.refreshViews[this.activity.currentTab].removeView(this.view);
    }
}
