/*
 * Carries restoreCachedCodes onto the UI thread when onResult posts it.
 */
package com.briderel.activity.lottery.ssq;

class RefreshRunnable implements Runnable {
    final Ssq ssq;

    RefreshRunnable(Ssq ssq) {
        this.ssq = ssq;
    }

    @Override
    public void run() {
        ssq.restoreCachedCodes();
    }
}
