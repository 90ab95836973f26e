/*
 * Turns finger drags on the chart into scroll steps for three linked scroll views, so the top
 * header, left column and content grid move together. The last touch point is kept on the activity
 * and updated on every move.
 */
package com.briderel.activity.notice;

import android.view.MotionEvent;
import android.view.View;

class ChartFlingTouchListener
    implements View.OnTouchListener
{

    final DigitalNoticeChartActivity activity;

    ChartFlingTouchListener(DigitalNoticeChartActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        switch (motionevent.getAction())
        {
        case MotionEvent.ACTION_DOWN:
        {
            float x = motionevent.getX();
            float y = motionevent.getY();
            activity.touchMoveX = x;
            activity.touchMoveY = y;
            break;
        }

        case MotionEvent.ACTION_MOVE:
        {
            float y = motionevent.getY();
            // Deltas are truncated to whole pixels while the stored point stays exact, so a 2.7 px
            // move scrolls 2 px and the fraction is dropped rather than carried over.
            int deltaY = (int)(activity.touchMoveY - y);
            activity.touchMoveY = y;
            float x = motionevent.getX();
            int deltaX = (int)(activity.touchMoveX - x);
            activity.touchMoveX = x;
            activity.qianYiTopScroll.smoothScrollBy(deltaX, 0);
            activity.qianYiLeftScroll.smoothScrollBy(0, deltaY);
            activity.qianYiContentScroll.smoothScrollBy(deltaX, deltaY);
            break;
        }

        default:
            break;
        }
        return true;
    }
}
