/*
 * Holds the HappyPoker activity so a scheduled post can restore its cached codes.
 */
package com.briderel.activity.lottery.klpk;

class HappyPokerRefreshRunnable implements Runnable {
    final HappyPoker activity;

    HappyPokerRefreshRunnable(HappyPoker activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.restoreCachedCodes();
    }
}
