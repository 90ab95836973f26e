/*
 * Retry handler for the no-network view. It reloads marketing and match data on
 * FootBallSingleActivity, then removes the given view from refreshView.
 */
package com.briderel.activity.lottery.single;

import android.view.View;

import com.briderel.component.NoNetViewFactory;

class RemoveViewCallback implements NoNetViewFactory.NoNetRetryListener {

    private final FootBallSingleActivity activity;
    private final View targetView;

    RemoveViewCallback(FootBallSingleActivity outerInstance, View redbagView) {
        this.activity = outerInstance;
        this.targetView = redbagView;
    }

    @Override
    public void onRetry() {
        activity.loadMarketingData();
        activity.loadMatchData();
        activity.refreshView.removeView(targetView);
    }
}
