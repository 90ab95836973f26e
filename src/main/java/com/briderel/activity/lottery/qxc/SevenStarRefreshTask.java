/*
 * Posted with runOnUiThread after missed values are cached, so that restoreCachedCodes runs on the
 * UI thread.
 */
package com.briderel.activity.lottery.qxc;

class SevenStarRefreshTask implements Runnable {
    final SevenStar star;

    SevenStarRefreshTask(SevenStar star) {
        this.star = star;
    }

    @Override
    public void run() {
        star.restoreCachedCodes();
    }
}
