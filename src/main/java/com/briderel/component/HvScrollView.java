/*
 * Pans one child that may be larger than the view in both directions. measureChild lets the child
 * take its full natural size. smoothScrollBy clamps a requested move to the child's extent and
 * hands it to the Scroller, and computeScroll applies the Scroller's position while drawing. Touch
 * handling records the finger on down and turns each move into a smoothScrollBy call; with
 * canTouch false both touch methods step aside, so only outside calls move the content.
 */
package com.briderel.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * Scroll view that scrolls its one child both horizontally and vertically. With canTouch(false)
 * it does not follow the finger itself and only moves through smoothScrollBy, so several of them
 * can be kept in step by one touch listener.
 */
public class HvScrollView extends FrameLayout {

    /**
     * Holds the pending target; smoothScrollBy reads its final position so that calls arriving
     * before a frame is drawn add up.
     */
    private final Scroller scroller;
    private boolean canTouch = true;
    /**
     * Set on down in both touch methods and after each move, so every move scrolls by the distance
     * since the previous event.
     */
    private float lastX, lastY;

    public HvScrollView(Context context) {
        super(context);
        scroller = new Scroller(context);
    }

    public HvScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    public HvScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
    }

    public void canTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    /**
     * Padding and margins are not taken off, so the child's whole natural size sets how far the
     * view can scroll.
     */
    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        // The child may be larger than this view in both directions.
        child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    /**
     * Routed through measureChild so FrameLayout's own measuring also gives the child unlimited
     * space.
     */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
            int parentHeightMeasureSpec, int heightUsed) {
        measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);
    }

    /**
     * Scrolls by the distance, kept inside the child's bounds.
     */
    public void smoothScrollBy(int dx, int dy) {
        if (getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        int maxX = Math.max(0, child.getWidth() - getWidth());
        int maxY = Math.max(0, child.getHeight() - getHeight());
        // Two calls of dx 30 before a frame start the second from the first one's target, giving
        // 60 in total.
        int startX = scroller.isFinished() ? getScrollX() : scroller.getFinalX();
        int startY = scroller.isFinished() ? getScrollY() : scroller.getFinalY();
        // Example: a child 1000 wide in a view 400 wide gives maxX 600; from 580 a dx of 50 stops
        // at 600, and a negative sum stops at 0.
        int targetX = Math.max(0, Math.min(maxX, startX + dx));
        int targetY = Math.max(0, Math.min(maxY, startY + dy));
        scroller.forceFinished(true);
        // A duration of 0 makes the next computeScroll jump straight to the target.
        scroller.startScroll(getScrollX(), getScrollY(), targetX - getScrollX(), targetY - getScrollY(), 0);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canTouch) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getX();
            lastY = ev.getY();
        }
        // Every move, however small, takes the gesture from the children; the down position stored
        // above is the base for the first move onTouchEvent gets.
        return ev.getAction() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canTouch) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger going from x 100 to 90 gives dx 10, so the view scrolls 10 right and
                // the content follows the finger; the int cast cuts fractions, e.g. 2.6 becomes 2.
                smoothScrollBy((int) (lastX - ev.getX()), (int) (lastY - ev.getY()));
                lastX = ev.getX();
                lastY = ev.getY();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
