/*
 * Makes every scroll started through either startScroll overload run for one stored duration, 5000
 * ms unless setDuration changes it. Any duration the caller passes is discarded.
 */
package com.briderel.component;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 固定动画时长的 Scroller，忽略调用方传入的时长。
 */
public class FixedDurationScroller extends Scroller {

    private int duration = 5000;

    public FixedDurationScroller(Context context) {
        super(context);
    }

    public FixedDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration parameter shadows the field, so this.duration is needed to use the stored
        // value.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }


}
