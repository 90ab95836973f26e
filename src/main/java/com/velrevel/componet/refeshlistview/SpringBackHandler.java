package com.velrevel.componet.refeshlistview;

import android.os.Handler;
import android.os.Message;

/**
 * Spring-back step of JdPullToRefreshLayout, run on each timer tick: moves the header back
 * towards its resting place, or to the refresh distance while a refresh is running.
 */
class SpringBackHandler extends Handler {
    private final JdPullToRefreshLayout layout;

    SpringBackHandler(JdPullToRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        // The speed grows with the pulled distance, so a long pull comes back quickly.
        layout.MOVE_SPEED = (float) (8 + 5 * Math.tan(Math.PI / 2 / layout.getMeasuredHeight()
                * (layout.pullDownY + Math.abs(layout.pullUpY))));
        if (!layout.isTouch && layout.state == JdPullToRefreshLayout.REFRESHING
                && layout.pullDownY <= layout.refreshDist) {
            // While refreshing the header rests at the refresh distance.
            layout.pullDownY = layout.refreshDist;
            layout.timer.cancelTask();
            layout.requestLayout();
            return;
        }
        if (layout.pullDownY > 0) {
            layout.pullDownY -= layout.MOVE_SPEED;
        } else if (layout.pullUpY < 0) {
            layout.pullUpY += layout.MOVE_SPEED;
        }
        if (layout.pullDownY < 0) {
            layout.pullDownY = 0;
            if (layout.state != JdPullToRefreshLayout.REFRESHING) {
                layout.changeState(JdPullToRefreshLayout.INIT);
            }
            layout.timer.cancelTask();
        }
        if (layout.pullUpY > 0) {
            layout.pullUpY = 0;
            layout.timer.cancelTask();
        }
        layout.requestLayout();
        if (layout.pullDownY + Math.abs(layout.pullUpY) == 0) {
            layout.timer.cancelTask();
        }
    }
}
