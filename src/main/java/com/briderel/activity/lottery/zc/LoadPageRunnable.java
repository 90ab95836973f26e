/*
 * Defers a batch-code request for a fixed page index, so the request can be posted and run later
 * against the activity.
 */
package com.briderel.activity.lottery.zc;

class LoadPageRunnable implements Runnable {
    final FootBallMainActivity activity;
    final int pageIndex;

    LoadPageRunnable(FootBallMainActivity activity, int pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public void run() {
        activity.requestBatchCodes(pageIndex);
    }
}
