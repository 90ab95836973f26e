/*
 * Runnable that calls the activity's restoreCachedCodes each time it runs.
 */
package com.briderel.activity.lottery.elevenXuanFive;

class ElevenRefreshRunnable implements Runnable {

    final ElevenSelectFive activity;

    ElevenRefreshRunnable(ElevenSelectFive activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.restoreCachedCodes();
    }
}
