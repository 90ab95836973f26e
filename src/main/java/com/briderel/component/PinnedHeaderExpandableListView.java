/*
 * Keeps a header view, supplied and filled by a GroupClickListener, drawn over the top of the list
 * for the group of the first visible row. The list registers itself as its own scroll listener
 * and, on each scroll, refreshHeader positions the header and has the listener refill it, then
 * passes the callback on to any outer listener. The header is not a child of the list, so
 * onMeasure, onLayout and dispatchDraw measure, place and draw it by hand. dispatchTouchEvent
 * takes gestures that start on the header away from the rows and toggles the top group on a tap.
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * Expandable list that keeps the header of the group at the top pinned while its children
 * scroll under it; the next group header pushes it up. A tap on the pinned header opens or
 * closes that group.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    /**
     * Supplies the pinned header view and fills it for a group.
     */
    public interface GroupClickListener {
        View getPinnedHeader();

        void updatePinnedHeader(View headerView, int groupPosition);
    }

    /**
     * Source of the header view; it is also asked to refill the header on every scroll.
     */
    private GroupClickListener headerUpdateListener;
    /**
     * Listener set from outside; the list itself stays registered with the superclass and forwards
     * both callbacks to this one.
     */
    private OnScrollListener outerScrollListener;
    private View headerView;
    private int headerWidth;
    private int headerHeight;
    /**
     * True while a gesture that began on the header is still going, so its later events are kept
     * from the rows.
     */
    private boolean touchOnHeader = false;

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
        // Registered on super because the setOnScrollListener override below only stores an outer
        // listener.
        super.setOnScrollListener(this);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    public void setOnHeaderUpdateListener(GroupClickListener listener) {
        headerUpdateListener = listener;
        if (listener == null) {
            headerView = null;
            headerWidth = headerHeight = 0;
            return;
        }
        // The header is filled at once for the group of the top row, before any scroll;
        // requestLayout then gets it measured in onMeasure.
        headerView = listener.getPinnedHeader();
        int firstVisiblePos = getFirstVisiblePosition();
        int firstVisibleGroupPos = getPackedPositionGroup(getExpandableListPosition(firstVisiblePos));
        listener.updatePinnedHeader(headerView, firstVisibleGroupPos);
        requestLayout();
        postInvalidate();
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        outerScrollListener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView == null) {
            return;
        }
        // measureChild reads the header's layout params and the header is never added as a child,
        // so defaults are set: full width, its own height.
        if (headerView.getLayoutParams() == null) {
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
        headerWidth = headerView.getMeasuredWidth();
        headerHeight = headerView.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            // Keeps the top refreshHeader gave it, e.g. -40 while pushed up, so a relayout does
            // not snap the header back down.
            int delta = headerView.getTop();
            headerView.layout(0, delta, headerWidth, headerHeight + delta);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the rows so the header covers the top row.
        super.dispatchDraw(canvas);
        if (headerView != null && getExpandableListAdapter() != null && getChildCount() > 0) {
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (headerView != null && headerView.getVisibility() == VISIBLE) {
            float y = ev.getY();
            boolean onHeader = y >= headerView.getTop() && y <= headerView.getBottom();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchOnHeader = onHeader;
                    if (onHeader) {
                        // Consuming the down keeps the row under the header from being pressed.
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Only a gesture that both starts and ends on the header toggles the group;
                    // one that is dragged off it is dropped at the up.
                    if (touchOnHeader && onHeader) {
                        touchOnHeader = false;
                        toggleFirstVisibleGroup();
                        return true;
                    }
                    touchOnHeader = false;
                    break;
                default:
                    if (touchOnHeader) {
                        return true;
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void toggleFirstVisibleGroup() {
        // The top row's group is the one the header shows; with no rows this yields
        // INVALID_POSITION and nothing changes.
        int groupPosition = getPackedPositionGroup(getExpandableListPosition(getFirstVisiblePosition()));
        if (groupPosition == INVALID_POSITION) {
            return;
        }
        if (isGroupExpanded(groupPosition)) {
            collapseGroup(groupPosition);
        } else {
            expandGroup(groupPosition);
        }
        // Brings that group's own row to the top, so after a collapse the list shows the group
        // rather than rows further down.
        setSelectedGroup(groupPosition);
    }

    /**
     * Fills the pinned header for the group at the top and pushes it up by the next group's
     * header.
     */
    protected void refreshHeader() {
        if (headerView == null || getExpandableListAdapter() == null) {
            return;
        }
        int firstVisiblePos = getFirstVisiblePosition();
        int pos = firstVisiblePos + 1;
        int firstVisibleGroupPos = getPackedPositionGroup(getExpandableListPosition(firstVisiblePos));
        int group = getPackedPositionGroup(getExpandableListPosition(pos));
        // The row below the top belongs to the next group only when it is that group's header row,
        // the first row of any group, so the pinned header must give way to it.
        if (group == firstVisibleGroupPos + 1) {
            View view = getChildAt(1);
            if (view != null && view.getTop() <= headerHeight) {
                // Example: a header 60 high and the next header row's top at 20 give delta 40, so
                // the pinned header spans -40 to 20 and its bottom meets that row.
                int delta = headerHeight - view.getTop();
                headerView.layout(0, -delta, headerWidth, headerHeight - delta);
            } else {
                headerView.layout(0, 0, headerWidth, headerHeight);
            }
        } else {
            headerView.layout(0, 0, headerWidth, headerHeight);
        }
        // The header is refilled on every scroll, even when the top group has not changed.
        if (headerUpdateListener != null && firstVisibleGroupPos != INVALID_POSITION) {
            headerUpdateListener.updatePinnedHeader(headerView, firstVisibleGroupPos);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (outerScrollListener != null) {
            outerScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With no rows there is no group to pin.
        if (totalItemCount > 0) {
            refreshHeader();
        }
        if (outerScrollListener != null) {
            outerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
