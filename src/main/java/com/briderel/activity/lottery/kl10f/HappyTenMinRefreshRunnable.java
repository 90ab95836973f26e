/*
 * Holds the HappyTenMin activity so a scheduled post can restore its cached codes.
 */
package com.briderel.activity.lottery.kl10f;

class HappyTenMinRefreshRunnable implements Runnable {
    final HappyTenMin activity;

    HappyTenMinRefreshRunnable(HappyTenMin activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.restoreCachedCodes();
    }
}
