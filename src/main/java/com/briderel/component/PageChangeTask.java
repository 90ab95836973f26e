/*
 * Runnable carrying a page position fixed at construction; when run it forwards that position to
 * the sliding view's pageChangeHandler, whenever the task is executed.
 */
package com.briderel.component;

class PageChangeTask implements Runnable {
    final SlidingView.MyOnPageChangeListener listener;
    final int position;

    PageChangeTask(SlidingView.MyOnPageChangeListener listener, int position) {

        this.listener = listener;
        this.position = position;

    }

    @Override
    public void run() {

        listener.slidingView.pageChangeHandler.SlidingViewPageChange(position);

    }
}
