/*
 * Horizontal scroll view that intercepts a touch only when the base class would and its gesture
 * detector judges the motion to be mostly horizontal, leaving vertical drags to children. Fading
 * edges are turned off in the constructor.
 */
package com.briderel.component.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class ChartHorizontalScrollView extends HorizontalScrollView {

    private GestureDetector mGestureDetector;

    public ChartHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(new HorizontalScrollGestureListener());
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
    	try{
            // Because of short-circuiting, the detector sees an event only after the base class
            // agrees to intercept. Any exception is printed and treated as no interception.
            return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    	} catch (Exception e){
	       e.printStackTrace();
    	}
    	return false;
    }
    
    class HorizontalScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // A scroll counts as horizontal when |distanceX| exceeds |distanceY|; for example, 10
            // against 4 is true, and 5 against 5 is false.
            return Math.abs(distanceX) > Math.abs(distanceY);
        }
    }
}
