/*
 * Posted task that makes the ZixuanAndJiXuan request its lottery data once each time it runs.
 */
package com.briderel.activity.buy.high;

/**
 * 请求开奖数据的Runnable
 *
 */
class RefreshRunnable implements Runnable {
    final ZixuanAndJiXuan owner;

    RefreshRunnable(ZixuanAndJiXuan context) {
        this.owner = context;
    }

    @Override
    public void run() {
        owner.requestLotteryData();
    }
}
