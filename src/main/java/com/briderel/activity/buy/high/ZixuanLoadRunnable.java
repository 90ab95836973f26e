/*
 * Posted task that makes the ZixuanAndJiXuan request its miss data once each time it runs.
 */
package com.briderel.activity.buy.high;

/**
 * 加载遗漏数据
 *
 */
class ZixuanLoadRunnable implements Runnable {
    final ZixuanAndJiXuan owner;

    ZixuanLoadRunnable(ZixuanAndJiXuan context) {
        this.owner = context;
    }

    @Override
    public void run() {
        owner.requestMissData();
    }
}
