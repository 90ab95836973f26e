/*
 * Runnable that asks the end-time view to fetch batch-code timing for the bet data that the view
 * holds when the task runs, not when it was created.
 */
package com.briderel.component;

class BatchCodeTimeTask implements Runnable {
    final GpcEndTimeView view;

    BatchCodeTimeTask(GpcEndTimeView endTimeView) {
        this.view = endTimeView;
    }

    public void run() {
        this.view.getBatchCodeTime(this.view.mBetAndGiftPojo);
    }
}
