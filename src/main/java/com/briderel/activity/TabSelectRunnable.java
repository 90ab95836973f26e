/*
 * Deferred tab switch: it moves the pager to the picked position and stores that position in the
 * activity's currentPage as well.
 */
package com.briderel.activity;

class TabSelectRunnable implements Runnable {
    final InfoTabPickListener owner;
    final int position;
    TabSelectRunnable(InfoTabPickListener owner, int position) {
        this.owner = owner; this.position = position;
    }
    public void run() {
        owner.activity.mViewPager.setCurrentItem(position);
        owner.activity.currentPage = position;
    }
}
