/*
 * No-network retry for the HeMai section: requests HeMai data again, hides noHeMaiLayout and
 * removes the given placeholder view from heMaiMainLayout.
 */
package com.briderel.activity.lottery.basketball;

import android.view.View;

import com.briderel.component.NoNetViewFactory;

class RemoveViewCallbackAlt implements NoNetViewFactory.NoNetRetryListener {

    final BasketBallActivity activity;
    final View view;

    RemoveViewCallbackAlt(BasketBallActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onRetry() {
        activity.requestHeMaiData();
        activity.noHeMaiLayout.setVisibility(View.GONE);
        activity.heMaiMainLayout.removeView(view);
    }
}
