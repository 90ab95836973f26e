/*
 * Runnable that starts the layout's dismiss animation only if isLastScroll is set when it runs;
 * otherwise it does nothing.
 */
package com.briderel.component;

class DismissTask implements Runnable {
    final ScrollTextViewLayout layout;

    DismissTask(ScrollTextViewLayout layout) {

        this.layout = layout;

    }

    @Override
    public void run() {
        if (layout.isLastScroll) {
            layout.disMissAnimation();
        }
    }
}
