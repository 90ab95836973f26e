/*
 * On a no-network retry, this requests batch codes again for the current play type, using the
 * batch index last stored for it.
 */
package com.briderel.activity.lottery.zc;

import com.briderel.component.NoNetViewFactory;

class FootBallPickerListener implements NoNetViewFactory.NoNetRetryListener {
    final FootBallMainActivity activity;

    FootBallPickerListener(FootBallMainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onRetry() {
        activity.requestBatchCodes(activity.currentBatchIndex[activity.playType]);
    }
}
