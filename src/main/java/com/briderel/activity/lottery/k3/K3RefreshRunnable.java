/*
 * Holds the OldK3 activity so a scheduled post can restore its cached codes.
 */
package com.briderel.activity.lottery.k3;

/**
 * Posted to run OldK3.restoreCachedCodes later.
 */
class K3RefreshRunnable implements Runnable {
    final OldK3 activity;

    K3RefreshRunnable(OldK3 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.restoreCachedCodes();
    }
}
