/*
 * When run, it asks the personal activity to show its page popups, passing true.
 */
package com.briderel.activity;

class PersonalRefreshRunnable implements Runnable {
    final PersonalActivity activity;
    PersonalRefreshRunnable(PersonalActivity activity) { this.activity = activity; }
    public void run() {
        activity.showPagePopups(true);
    }
}
