/*
 * List view that ignores its parent's height limit and measures every row, so the whole list shows
 * at once.
 */
package com.briderel.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class QmcListView extends ListView {

    boolean dspatchTouchEvent = false;

    public QmcListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shifted value stays within a MeasureSpec's size bits while acting as no real limit.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public void setDispatchTouchEvent(boolean dspatchTouchEvent) {
        this.dspatchTouchEvent = dspatchTouchEvent;
    }
}
