/*
 * Runnable that calls the layout's ShowAnimation when run, so the show step can be posted or
 * delayed on a Handler.
 */
package com.briderel.component;

class ShowAnimationTask implements Runnable {
    final ScrollTextViewLayout layout;

    ShowAnimationTask(ScrollTextViewLayout layout) {

        this.layout = layout;

    }

    @Override
    public void run() {

        layout.ShowAnimation();

    }
}
