/*
 * Runs Dlt.restoreCachedCodes; onResult posts it through runOnUiThread once miss values arrive.
 */
package com.briderel.activity.lottery.dlt;

class MissDataRunnable implements Runnable {

    final Dlt dlt;

    MissDataRunnable(Dlt dlt) {
        this.dlt = dlt;
    }

    @Override
    public void run() {
        dlt.restoreCachedCodes();
    }

}
