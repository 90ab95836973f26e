package com.briderel.activity.lottery.worldcup.buy;

import android.view.View;

import com.briderel.component.NoNetViewFactory;

/**
 * Retry handler for the no-network view. It starts loading the batch code and the marketing info,
 * then removes that view from the current tab's pull-refresh container.
 */
class ViewRemovalCallback implements NoNetViewFactory.NoNetRetryListener {
    final WorldCupActivity activity;
    final View view;

    ViewRemovalCallback(WorldCupActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onRetry() {
        activity.loadBatchCode();
        activity.loadMarketingInfo();
        // currentTab is read when the retry fires, not when this callback was created.
        activity.pullRefreshViews[activity.currentTab].removeView(view);
    }
}
