/*
 * A ScrollView that drags itself up and down by rewriting its own top margin, instead of scrolling
 * its content. The constructor reads screen density and size and creates one
 * FrameLayout.LayoutParams, mParams, which all later moves reuse. onTouchEvent records the finger
 * on press and, on each move, passes the vertical change since the previous event to setMargin.
 * setMargin scales that change by density, clamps the result to between minus the limit and zero,
 * and applies it as the top margin.
 */
package com.briderel.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.briderel.util.LogUtils;
import com.briderel.util.UiUtils;

/**
 * 随手指拖动修改自身顶部边距的scroll View
 */
public class ScrollViewCustom extends ScrollView {

    private float mLastY = -1;
    private float mLastX = -1;
    FrameLayout.LayoutParams mParams;
    private int screenHight = 0;
    private int screenWidth = 0;
    private float density = 0;
    int viewHight = 0;
    private int minShowHight = 0;

    public ScrollViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be an Activity, because it is cast to one for the density lookup.
        density = UiUtils.getDensity((Activity) context);
        screenHight = UiUtils.getScreenHeight(context);
        screenWidth = UiUtils.getScreenWidth(context);
        mParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // Integer division runs first: a 1920 pixel screen gives 1920 / 6 = 320, times 2 = 640; a
        // 1000 pixel screen gives 166 * 2 = 332.
        minShowHight = screenHight / 6 * 2;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        LogUtils.logObjectCall(this, "MotionEvent=" + ev.getAction());
        LogUtils.logObjectCall(this, "getHeight()=" + getHeight());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                viewHight = getHeight();
                LogUtils.logObjectCall(this, "getHeight2()=" + getHeight());
                mLastY = ev.getRawY();
                mLastX = ev.getRawX();
                break;
            case MotionEvent.ACTION_MOVE://滑动
                // Measured in raw screen pixels, so the change does not depend on where the view
                // itself currently sits.
                final float deltaY = ev.getRawY() - mLastY;
                final float deltaX = ev.getRawX() - mLastX;
                LogUtils.logObjectCall(this, "MotionEvent deltaY=" + deltaY);
                LogUtils.logObjectCall(this, "MotionEvent deltaX=" + deltaX);
                LogUtils.logObjectCall(this,
                        "MotionEvent getTop()=" + getTop());
                LogUtils.logObjectCall(this,
                        "MotionEvent getBottom()()=" + getBottom());

                mLastY = ev.getRawY();
                if (getTop() + (int) (deltaY * density) >= 0
                        && getTop() + (int) (deltaY * density) > minShowHight) {
                }
                if (getBottom() + (int) (deltaY * density) <= viewHight) {
                }
                // The limit is always 200; each move adds this move's delta to the current
                // margin, so the margin follows the running total.
                setMargin(200, mParams.topMargin, deltaY, density, mParams);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                break;
        }

        // Every event is reported as consumed and the ScrollView's own touch handling is never
        // called, so content does not scroll through this method.
        return true;
    }

    /*
 * 摘要： 修改本控件layout对象的顶部margin
 *
 *
 * 参数：
 * viewHeight:最大上移距离
 * topMargin：基础顶部边距
 * deltaY：拖曳的距离
 * density：倍数
 * layout：本控件的layout对象
 */

    public boolean setMargin(int viewHeight, int topMargin, float deltaY,
                             float density, FrameLayout.LayoutParams layout) {
        boolean isshow = false;
        // Since every value written below is clamped into this range, the check keeps holding once
        // the margin starts at zero.
        if (layout.topMargin >= -viewHeight && layout.topMargin <= 0) {
            // Example with limit 200 and density 2: base -50 plus a drag of -100 gives -250,
            // clamped to -200 with false returned; a drag of 10 gives -30 and true.
            int moveY = topMargin + (int) (deltaY * density);

            // The bounds themselves are not clamped, so a result of exactly -viewHeight or 0 still
            // returns true.
            if (moveY < -viewHeight) {
                moveY = -viewHeight;
            } else if (moveY > 0) {
                moveY = 0;
            } else {
                isshow = true;
            }
            layout.setMargins(0, moveY, 0, 0);
            layout.gravity = Gravity.LEFT | Gravity.TOP;
            this.setLayoutParams(layout);
        }
        return isshow;
    }

}
