/*
 * Retry action for the no-network view: it reloads the scores, then removes that view from the
 * current tab's refresh view, so currentTab must still point at the tab where it was added.
 */
package com.briderel.activity.lottery.live;

import android.view.View;

import com.briderel.component.NoNetViewFactory;

class RemoveViewCallback implements NoNetViewFactory.NoNetRetryListener {
    final BasketBallScoresActivity activity;
    final View noNetView;

    RemoveViewCallback(BasketBallScoresActivity activity, View noNetView) {
        this.activity = activity;
        this.noNetView = noNetView;
    }

    @Override
    public void onRetry() {
        this.activity.loadScores(true);
        this.activity.refreshViews[this.activity.currentTab].removeView(this.noNetView);
    }
}
