/*
 * No-network retry for the basketball match list: reloads matches with true and removes the given
 * placeholder view from refreshView.
 */
package com.briderel.activity.lottery.basketball;

import android.view.View;

import com.briderel.component.NoNetViewFactory;

class RemoveViewCallback implements NoNetViewFactory.NoNetRetryListener {

    final BasketBallActivity activity;
    final View view;

    RemoveViewCallback(BasketBallActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onRetry() {
        activity.loadAgainstData(true);
        activity.refreshView.removeView(view);
    }
}
