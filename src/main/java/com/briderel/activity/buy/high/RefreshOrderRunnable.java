/*
 * Posted task that makes the HighOrderDetail request the batch code time once each time it runs.
 */
package com.briderel.activity.buy.high;

/**
 * 请求期号时间
 *
 */
class RefreshOrderRunnable implements Runnable {
    final HighOrderDetail owner;

    RefreshOrderRunnable(HighOrderDetail activity) {
        this.owner = activity;
    }

    @Override
    public void run() {
        owner.requestBatchCodeTime();
    }
}
