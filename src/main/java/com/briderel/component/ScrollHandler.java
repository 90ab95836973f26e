/*
 * Handler that dispatches on msg.arg1 rather than msg.what: 1 runs animationOpen and 2 runs
 * animationClose on the layout, and any other value is ignored. Messages run on the thread of the
 * handler's looper.
 */
package com.briderel.component;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {
    final ScrollTextViewLayout layout;

    ScrollHandler(ScrollTextViewLayout layout) {

        this.layout = layout;

    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.arg1) {
            case 1:
                layout.animationOpen();
                break;
            case 2:
                layout.animationClose();
                break;
        }
    }
}
