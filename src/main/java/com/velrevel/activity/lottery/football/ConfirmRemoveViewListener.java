/*
 * Retry handler for the no-network view: it reloads the activity's data and then removes that view
 * from the current tab's refresh container. If loadData throws, the removal is skipped and the
 * exception is only printed.
 */
package com.velrevel.activity.lottery.football;

import android.view.View;

import com.velrevel.componet.NoNetView;

class ConfirmRemoveViewListener implements NoNetView.RetryListener {
    final JdJCBaseActivity activity;
    final View view;

    ConfirmRemoveViewListener(JdJCBaseActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onRetry() {
        try {
            activity.loadData();
            activity.refreshViews[activity.currentTab].removeView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
