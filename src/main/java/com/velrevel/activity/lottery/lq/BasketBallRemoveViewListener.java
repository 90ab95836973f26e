package com.velrevel.activity.lottery.lq;

import android.view.View;

import com.velrevel.componet.NoNetView;

/** Anonymous listener that reloads the matches and removes the given view from the current page */
class BasketBallRemoveViewListener implements NoNetView.RetryListener {

    final JdBasketBallActivity activity;
    final View view;

    BasketBallRemoveViewListener(JdBasketBallActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * The view is removed from the current tab's page, so a retry view added on another tab stays
     * put if the tab has changed.
     */
    @Override
    public void onRetry() {
        activity.loadMatches();
        activity.pullRefreshViews[activity.currentTab].removeView(view);
    }
}
