/*
 * Keeps the header, left column and content scroll views in step while the user drags the chart.
 * Horizontal movement goes to the header and content, and vertical movement goes to the left
 * column and content. The previous touch point lives in the activity's touchDown fields.
 */
package com.briderel.activity.notice;

import android.view.MotionEvent;
import android.view.View;

class ChartTouchListener
    implements View.OnTouchListener
{

    final DigitalNoticeChartActivity activity;

    ChartTouchListener(DigitalNoticeChartActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        switch (motionevent.getAction())
        {
        // A press records where the drag starts.
        case MotionEvent.ACTION_DOWN:
        {
            float x = motionevent.getX();
            float y = motionevent.getY();
            activity.touchDownX = x;
            activity.touchDownY = y;
            break;
        }

        // The delta is the last point minus the current one, so a drag
        // moves the content with the finger.
        case MotionEvent.ACTION_MOVE:
        {
            float y = motionevent.getY();
            // The cast truncates toward zero on each step while the stored point is the exact
            // float, so sub-pixel movement is lost rather than accumulated.
            int deltaY = (int)(activity.touchDownY - y);
            activity.touchDownY = y;
            float x = motionevent.getX();
            int deltaX = (int)(activity.touchDownX - x);
            activity.touchDownX = x;
            activity.topScroll.smoothScrollBy(deltaX, 0);
            activity.leftScroll.smoothScrollBy(0, deltaY);
            activity.contentScroll.smoothScrollBy(deltaX, deltaY);
            break;
        }

        default:
            break;
        }
        return true;
    }
}
