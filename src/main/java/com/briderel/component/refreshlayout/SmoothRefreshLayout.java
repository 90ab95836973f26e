/*
 * Shows a content child that follows a downward drag, with a header child placed directly above
 * it, and runs a status cycle of INIT, PREPARE, REFRESHING, COMPLETE and back to INIT.
 * dispatchTouchEvent decides when to take over a gesture and turns finger movement into an offset.
 * moveTo stores the offset in the shared PositionInfo, notifies the header and the listeners, and
 * requests a layout; onLayout then places both children from that offset. On release, onRelease
 * picks a target and scrollContentTo animates to it with a Scroller, one ScrollStep per animation
 * frame. Reaching zero outside a refresh calls reset, and only refreshComplete leaves REFRESHING.
 */
package com.briderel.component.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import indicator.PositionInfo;
import refreshview.RefreshHeader;

/**
 * Pull-down-to-refresh container for one content view. Pulling the content down while it is at
 * its top shows the header above it; releasing past the header height starts a refresh, which
 * ends with refreshComplete.
 */
public class SmoothRefreshLayout extends ViewGroup {

    /**
     * Each status is passed to the header and to every position listener together with the offset.
     */
    public static final byte SR_STATUS_INIT = 1;
    /**
     * Set on the first move that lifts the offset above zero while a header exists and the drag is
     * not a pure scroll; a refresh can start only from this status.
     */
    public static final byte SR_STATUS_PREPARE = 2;
    /**
     * Stays set until refreshComplete, even after the content is back at zero, so moveTo and
     * ScrollStep skip their reset meanwhile.
     */
    public static final byte SR_STATUS_REFRESHING = 3;
    /**
     * While set, dispatchTouchEvent will not start a drag; reset brings back INIT once the return
     * animation reaches zero.
     */
    public static final byte SR_STATUS_COMPLETE = 4;

    /**
     * Finger travel is divided by this, so a 165 px pull moves the content about 100 px.
     */
    private static final float RESISTANCE = 1.65f;
    /**
     * Duration in milliseconds of each animated return started by scrollContentTo.
     */
    private static final int SCROLL_BACK_DURATION = 350;

    /**
     * Told when a refresh starts and when it has been completed.
     */
    public interface RefreshCompleteListener {
        void onRefreshBegin(boolean isRefresh);

        void onRefreshComplete(boolean isSuccessful);
    }

    /**
     * Told on every change of the content position.
     */
    public interface OnUIPositionChangedListener {
        void onChanged(byte status, PositionInfo positionInfo);
    }

    private RefreshHeader headerView;
    private View contentView;
    private RefreshCompleteListener refreshListener;
    /**
     * Called from moveTo after the header, in the order they were added.
     */
    private List<OnUIPositionChangedListener> positionListeners = new ArrayList<OnUIPositionChangedListener>();
    /**
     * Shared by touch handling, layout and animation: the current offset, the refresh threshold
     * and whether a finger is down.
     */
    private final PositionInfo positionInfo = new PositionInfo();
    private final Scroller scroller;
    private final int touchSlop;

    private byte status = SR_STATUS_INIT;
    private boolean disableRefresh = false;
    private boolean enableOverScroll = true;
    private boolean enableKeepRefreshView = false;
    private boolean disableWhenAnotherDirectionMove = false;
    private boolean enabledPullToRefresh = false;

    /**
     * Reset on ACTION_DOWN; lastY advances on every move, so each drag step uses only the latest
     * delta and not the total since the down event.
     */
    private float downX, downY, lastY;
    private boolean dragging = false;
    private boolean otherDirection = false;
    /**
     * True for a drag taken while refresh is disabled; only reset clears it.
     */
    private boolean pureScroll = false;

    public SmoothRefreshLayout(Context context) {
        this(context, null);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context, new EaseOutQuartInterpolator());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(RefreshHeader header) {
        if (headerView != null) {
            // The old header view is removed because getContentView would otherwise take it for
            // the content once headerView points elsewhere.
            removeView(headerView.getView());
        }
        headerView = header;
        View view = header.getView();
        LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        // The header is added last, so an existing content child stays the first non-header child
        // found by getContentView.
        addView(view, lp);
    }

    public void setOnRefreshListener(RefreshCompleteListener listener) {
        this.refreshListener = listener;
    }

    public void addOnUIPositionChangedListener(OnUIPositionChangedListener listener) {
        positionListeners.add(listener);
    }

    public void setDisableRefresh(boolean disable) {
        this.disableRefresh = disable;
    }

    /**
     * With over-scroll on, the content can still be pulled down (and springs back) while refresh
     * is disabled.
     */
    public void setEnableOverScroll(boolean enable) {
        this.enableOverScroll = enable;
    }

    /**
     * With true the header stays shown at its full height while refreshing.
     */
    public void setEnableKeepRefreshView(boolean keep) {
        this.enableKeepRefreshView = keep;
    }

    /**
     * With true a gesture that starts sideways never pulls, so horizontal pagers inside keep it.
     */
    public void setDisableWhenAnotherDirectionMove(boolean disable) {
        this.disableWhenAnotherDirectionMove = disable;
    }

    /**
     * @return true when a refresh starts as soon as the pull passes the header height, false when
     * it starts on release
     */
    public boolean isEnabledPullToRefresh() {
        return enabledPullToRefresh;
    }

    /**
     * Ends the running refresh and moves the header away.
     */
    public void refreshComplete() {
        // Only a running refresh can complete; a second call does nothing.
        if (status != SR_STATUS_REFRESHING) {
            return;
        }
        status = SR_STATUS_COMPLETE;
        if (headerView != null) {
            headerView.onRefreshComplete(this, true);
        }
        if (refreshListener != null) {
            refreshListener.onRefreshComplete(true);
        }
        // If the offset is already zero, scrollContentTo resets at once; otherwise reset follows
        // when the animation reaches zero.
        scrollContentTo(0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only the first RefreshHeader child counts, and only if setHeaderView has not already
            // set one.
            if (child instanceof RefreshHeader && headerView == null) {
                headerView = (RefreshHeader) child;
            }
        }
    }

    private View getContentView() {
        // The cached content is looked up again when it has been removed from this layout.
        if (contentView == null || contentView.getParent() != this) {
            contentView = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // The content is the first child that is not the header's view; with the header as
                // the only child the result is null.
                if (headerView == null || child != headerView.getView()) {
                    contentView = child;
                    break;
                }
            }
        }
        return contentView;
    }

    private int getHeaderHeight() {
        if (headerView == null) {
            return 0;
        }
        return headerView.getCustomHeight() > 0 ? headerView.getCustomHeight() : headerView.getView().getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            int childHeight;
            // The header gets exactly its custom height or else its natural height with no limit,
            // while the content gets exactly the inner size.
            if (headerView != null && child == headerView.getView()) {
                childHeight = headerView.getCustomHeight() > 0
                        ? MeasureSpec.makeMeasureSpec(headerView.getCustomHeight(), MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else {
                childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            child.measure(childWidth, childHeight);
        }
        // The threshold is taken again on every measure, so it follows changes in header height.
        positionInfo.setOffsetToRefresh(getHeaderHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        // The offset moves the content down and the header's bottom edge meets the content's top:
        // with a 120 px header and offset 60, the content starts 60 px below the top padding and
        // the header's lower 60 px show above it.
        int top = getPaddingTop() + positionInfo.getCurrentPosY();
        View content = getContentView();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        if (headerView != null) {
            View header = headerView.getView();
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getContentView();
        // && binds before ||, so events pass straight through when there is no content, or when
        // there is neither a header nor over-scroll.
        if (content == null || headerView == null && !enableOverScroll) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                otherDirection = false;
                // Marking the touch makes a running ScrollStep stop on its next frame, and
                // forceFinished halts the scroller now, so the content stays where the finger
                // caught it.
                positionInfo.setUnderTouch(true);
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // A gesture is classified only once, the first time it leaves the touch slop.
                if (!dragging && !otherDirection) {
                    float totalX = Math.abs(ev.getX() - downX);
                    float totalY = Math.abs(ev.getY() - downY);
                    if (disableWhenAnotherDirectionMove && totalX > touchSlop && totalX > totalY) {
                        otherDirection = true;
                    } else if (totalY > touchSlop) {
                        // A downward pull counts only if neither the content nor any visible child
                        // under the down point can scroll further up; the point is first made
                        // relative to the content.
                        boolean pullDown = ev.getY() > downY && !canScrollUp(content, downX - content.getLeft(), downY - content.getTop());
                        boolean canPull = status != SR_STATUS_COMPLETE && (!disableRefresh || enableOverScroll);
                        // With the content already offset, the drag is taken in either direction,
                        // for example to push a kept header back up during a refresh.
                        if ((pullDown || positionInfo.getCurrentPosY() > 0) && canPull) {
                            dragging = true;
                            // A refresh already running keeps refresh handling even if refresh has
                            // since been disabled.
                            pureScroll = disableRefresh && status != SR_STATUS_REFRESHING;
                            // The children lose the gesture once the layout takes it.
                            MotionEvent cancel = MotionEvent.obtain(ev);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(cancel);
                            cancel.recycle();
                        }
                    }
                }
                if (dragging) {
                    // The offset is clamped at zero and truncated, so a downward step under 1.65
                    // px adds nothing, while an upward 1 px step from 50 gives 49.39 and lands on
                    // 49.
                    int pos = Math.max(0, (int) (positionInfo.getCurrentPosY() + dy / RESISTANCE));
                    // The header gets onRefreshPrepare once per cycle, on the first nonzero
                    // offset.
                    if (status == SR_STATUS_INIT && !pureScroll && pos > 0 && headerView != null) {
                        status = SR_STATUS_PREPARE;
                        headerView.onRefreshPrepare(this);
                    }
                    moveTo(pos);
                    // Returning true keeps every later move of the drag away from the children.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cleared before onRelease so that moveTo can reset at zero and ScrollStep is not
                // stopped.
                positionInfo.setUnderTouch(false);
                if (dragging) {
                    dragging = false;
                    onRelease();
                    return true;
                } else if (positionInfo.getCurrentPosY() > 0) {
                    scrollContentTo(status == SR_STATUS_REFRESHING && enableKeepRefreshView
                            ? positionInfo.getOffsetToRefresh() : 0);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Whether the view, or a shown view inside it under the point (in the view's coordinates), can scroll up.
     */
    private static boolean canScrollUp(View view, float x, float y) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // The point is moved into the child's coordinates: (50, 300) in a group scrolled
                // by 0, over a child whose top is 200, becomes (50, 100).
                float childX = x + group.getScrollX() - child.getLeft(), childY = y + group.getScrollY() - child.getTop();
                if (child.getVisibility() == VISIBLE && childX >= 0 && childY >= 0 && childX < child.getWidth()
                        && childY < child.getHeight() && canScrollUp(child, childX, childY)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void onRelease() {
        if (pureScroll || headerView == null) {
            scrollContentTo(0);
            return;
        }
        headerView.onFingerUp(this, positionInfo);
        int offsetToRefresh = positionInfo.getOffsetToRefresh();
        // With a 120 px header, a release at 130 starts a refresh and a release at 100 returns to
        // zero; a release during a running refresh starts nothing new.
        if (status == SR_STATUS_PREPARE && positionInfo.getCurrentPosY() >= offsetToRefresh) {
            status = SR_STATUS_REFRESHING;
            headerView.onRefreshBegin(this, positionInfo);
            if (refreshListener != null) {
                refreshListener.onRefreshBegin(true);
            }
        }
        if (status == SR_STATUS_REFRESHING && enableKeepRefreshView) {
            scrollContentTo(offsetToRefresh);
        } else {
            // Without a kept header the content returns to zero even while refreshing, and moveTo
            // then skips the reset.
            scrollContentTo(0);
        }
    }

    private void moveTo(int pos) {
        // An unchanged position produces no callbacks and no layout pass.
        if (pos == positionInfo.getCurrentPosY()) {
            return;
        }
        positionInfo.setCurrentPos(pos);
        if (headerView != null) {
            if (pureScroll) {
                headerView.onPureScrollPositionChanged(this, status, positionInfo);
            } else {
                headerView.onRefreshPositionChanged(this, status, positionInfo);
            }
        }
        for (OnUIPositionChangedListener listener : positionListeners) {
            listener.onChanged(status, positionInfo);
        }
        requestLayout();
        // Zero reached while a finger is down keeps the status, so the same drag can still pull
        // the header out again.
        if (pos == 0 && !positionInfo.isUnderTouch() && status != SR_STATUS_REFRESHING) {
            reset();
        }
    }

    private void reset() {
        if (status != SR_STATUS_INIT) {
            status = SR_STATUS_INIT;
            if (headerView != null) {
                headerView.onReset(this);
            }
        }
        pureScroll = false;
    }

    private void scrollContentTo(int target) {
        int current = positionInfo.getCurrentPosY();
        // With no distance to cover no frames run, so a target of zero resets here directly.
        if (current == target) {
            if (target == 0) {
                reset();
            }
            return;
        }
        // From 180 to a 120 target, the scroller covers -60 px over 350 ms.
        scroller.startScroll(0, current, 0, target - current, SCROLL_BACK_DURATION);
        postOnAnimation(new ScrollStep());
    }

    private class ScrollStep implements Runnable {
        @Override
        public void run() {
            // A finger down aborts the animation and leaves the content where it is.
            if (positionInfo.isUnderTouch()) {
                scroller.forceFinished(true);
                return;
            }
            boolean running = scroller.computeScrollOffset();
            moveTo(scroller.getCurrY());
            if (running && !scroller.isFinished()) {
                postOnAnimation(this);
            } else if (scroller.getFinalY() == 0 && status != SR_STATUS_REFRESHING) {
                moveTo(0);
                reset();
            }
        }
    }
}
