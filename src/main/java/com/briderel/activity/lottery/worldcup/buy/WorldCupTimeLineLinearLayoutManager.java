/*
 * Linear layout manager whose scrolling can be switched off. While scrollEnabled is false, both
 * canScroll checks return false whatever the orientation. When it is true they defer to
 * LinearLayoutManager, which allows scrolling only along its own orientation. Scrolling is on by
 * default.
 */
package com.briderel.activity.lottery.worldcup.buy;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

/**
 * 世界杯时间线
 */
public class WorldCupTimeLineLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public WorldCupTimeLineLinearLayoutManager(Context context) {
        super(context);
    }

    public WorldCupTimeLineLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public WorldCupTimeLineLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Takes effect at the next scroll check. No relayout is requested.
     */
    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

}
