/*
 * Scroll view with rubber-band overscroll. When its first child is at the top or bottom limit,
 * finger moves shift that child by half the drag distance. On release, the child snaps back to the
 * bounds recorded at layout, with a 300 ms translate animation. dispatchTouchEvent holds all the
 * state: edge flags captured on down (or recaptured on moves while neither holds), the reference
 * Y, and whether the child was moved. Every event is still passed on to the base ScrollView.
 */
package com.briderel.component.scrollview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class StretchScollview extends ScrollView {

    /**
     * Fraction of finger travel applied to the child; a 100 px drag moves it 50 px.
     */
    private static final float MOVE_FACTOR = 0.5f;

    private View childView;

    /**
     * The child's bounds from the last layout, which is the rest position it returns to.
     */
    private Rect normal = new Rect();

    /**
     * Y of the touch where the current stretch began.
     */
    private float dY;

    private boolean canPullDown = false;

    private boolean canPullUp = false;

    // 手指释放时是否触动回弹动画
    private boolean isMoved = false;


    public StretchScollview(Context context) {
        super(context);
    }

    public StretchScollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StretchScollview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is stretched; without one, touches go straight to the base class.
        if (getChildCount() > 0) {
            childView = getChildAt(0);
        }

    }

    @Override
    protected void onLayout(boolean arg0, int left, int top, int right, int bottom) {
        super.onLayout(arg0, left, top, right, bottom);

        if(childView !=null){
            normal.set(childView.getLeft(), childView.getTop(), childView.getRight(), childView.getBottom());
        }

    }
    @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
		if (childView == null) {
			return super.dispatchTouchEvent(ev);
		}

		switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                canPullDown = this.isCanPullDown();
                canPullUp = this.isCanPullUp();
                dY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (isMoved) {
                    // Animates from the displaced top back to normal.top, then lays the child out
                    // at its rest bounds at once. The animation makes that jump appear gradual.
                    TranslateAnimation anim = new TranslateAnimation(0, 0, childView.getTop(), normal.top);
                    anim.setDuration(300);
                    childView.setAnimation(anim);

                    childView.layout(normal.left, normal.top, normal.right, normal.bottom);
                    canPullDown = false;
                    canPullUp = false;
                    isMoved = false;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // When no edge was reachable at down, each move rechecks and resets the reference
                // Y, so a stretch starts from the point where the edge is reached instead of
                // jumping.
                if (!canPullDown && !canPullUp) {
                    dY = ev.getY();
                    canPullDown = this.isCanPullDown();
                    canPullUp = this.isCanPullUp();
                    break;
                }
                int deltaY = (int) (ev.getY() - dY);



                boolean shouldMove = (canPullDown && deltaY > 0) // 可以下拉，并且手指向下移动
                    || (canPullUp && deltaY < 0)// 可以上拉，并且手指向上移动
                    || (canPullDown && canPullUp);// 既可以上拉也可以下拉（这种情况出现在ScrollView包裹的控件比ScrollView还小）

                if (shouldMove) {
                    // The cast truncates toward zero: a 25 px drag gives an offset of 12.
                    int offset = (int) (deltaY * MOVE_FACTOR);
                    childView.layout(normal.left, normal.top + offset, normal.right, normal.bottom + offset);
                    isMoved = true;
                }
                break;
            default:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }


    /**
     * Pull-down is possible at the top, or when the content ends above the viewport bottom, as
     * with a 300 px child in a 500 px view.
     */
    private boolean isCanPullDown() {
		return getScrollY() == 0 || childView.getHeight() < getHeight() + getScrollY();
	}

    /**
     * A child shorter than the view makes both checks true, which is the case covered by the third
     * clause of shouldMove.
     */
    private boolean isCanPullUp() {
        return childView.getHeight() <= getScrollY() + getHeight();
    }


}
