/*
 * A LinearLayout that turns vertical drags into calls on a ScrollCallback and decides which touch
 * events its children still get. A GestureDetector sees every event first; its listener forwards
 * each scroll's distanceY and tracks long presses. dispatchTouchEvent combines the detector's
 * result with the chart and long-press flags to decide whether the event goes on to the children.
 */
package com.briderel.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 扩展LinearLayout使其可以拉出高度
 */
public class CustomPullOutView extends LinearLayout {
    private static final String TAG = "CustomPullOutView";
    /**
     * 是否长按
     */
    private boolean isLongPress = false;
    private boolean isChart=false;


    private int adapterHight = 500;
    private GestureDetector mGestureDetector;


    /**
     * Receives the vertical scroll distance; while null, drags move nothing.
     */
    private ScrollCallback onScrollCallback;

    public interface ScrollCallback {
        public void smoothScrollByOuter(int dx, int dy);
    }

    public void setOnScrollCallback(ScrollCallback onScrollCallback) {
        this.onScrollCallback = onScrollCallback;
    }

    public int getAdapterHight() {
        return adapterHight;
    }

    public void setAdapterHight(int adapterHight) {
        this.adapterHight = adapterHight;
    }

    public CustomPullOutView(Context context) {
        this(context, null);
    }


    public CustomPullOutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new ScrollGestureListener());
    }

    public void smoothScrollBy(int dx, int dy) {
        if (onScrollCallback != null) {
            onScrollCallback.smoothScrollByOuter(dx, dy);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean consume = false;
        try {
            // The detector returns true for a down, a tap or a scroll, and false for moves still
            // inside the touch slop and for flings; those stop here unless a condition below
            // holds.
            consume = mGestureDetector.onTouchEvent(event);
            // Children get the event in chart mode, after a long press, when the detector
            // consumed it, or when the gesture ends with a finger-up or cancel.
            int action = event.getActionMasked();
            if (isChart||consume||isLongPress
                    || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                consume = super.dispatchTouchEvent(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
            consume = false;
        }
        // After an exception the event is reported as not consumed.
        return consume;
    }


    public boolean isChart() {
        return isChart;
    }

    public void setChart(boolean chart) {
        isChart = chart;
    }

    class ScrollGestureListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Each new gesture clears the long-press flag.
            isLongPress = false;
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceY is the previous minus the current position, so dragging the finger up
            // gives a positive dy; e.g. moving from y 400 to y 380 passes 20.
            smoothScrollBy(0, (int) distanceY);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            isLongPress = true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }


}
