/*
 * Scroller that runs every startScroll with one fixed duration in milliseconds, 5000 unless
 * changed through setDuration, so the duration a caller asks for has no effect.
 */
package com.velrevel.componet;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {
    private int duration = 5000;

    public DurationScroller(Context context) {
        super(context);
    }

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    // 忽略传入的时长，始终使用 duration
    public void startScroll(int startX, int startY, int dx, int dy, int ignoredDuration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    /**
     * Without this override the four-argument form would use Scroller's default duration; routing
     * it here makes it match the five-argument form.
     */
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    /**
     * The new value applies from the next startScroll on; a scroll already running keeps the
     * duration it started with.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

}
