/*
 * Calls Ssc.restoreCachedCodes on whichever thread runs this Runnable.
 */
package com.briderel.activity.lottery.ssc;

class SscLoadRunnable implements Runnable {

    private final Ssc ssc;

    SscLoadRunnable(Ssc outerInstance) {
        this.ssc = outerInstance;
    }

    @Override
    public void run() {
        ssc.restoreCachedCodes();
    }
}
