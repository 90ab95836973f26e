/*
 * A vertically scrolling AdapterView that stacks its adapter's item views top to bottom and reuses
 * views through a queue. A GestureDetector (fed in dispatchTouchEvent) and the scrollTo method
 * start a Scroller and request layout. onLayout then reads the Scroller into mNextY, clamps it to
 * 0..mMaxY, adds items at the bottom and top, and shifts the children by the change in offset.
 * While the Scroller is unfinished, onLayout posts a VerticalListViewLayoutTask, and each layout
 * pass reports the summed child height to an optional HeightListener. mMaxY stays unbounded until
 * the last adapter item has been measured.
 */
package com.briderel.component;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/*
 * 竖向滚动listview
 */
public class VerticalListView extends AdapterView<ListAdapter> {


    public boolean mAlwaysOverrideTouch = true;
    protected ListAdapter mAdapter;
    /**
     * Adapter index of the next item to add above the first child; −1 means there is none.
     */
    private int mLeftViewIndex = -1;
    /**
     * Adapter index of the next item fillListBottom will append.
     */
    int mRightViewIndex = 0;
    /**
     * Largest allowed scroll offset; stays Integer.MAX_VALUE until fillListBottom adds the final
     * adapter item.
     */
    private int mMaxY = Integer.MAX_VALUE;
    /**
     * Top of the first child relative to this view; positionItems adds each pass's dx to it, and
     * fillListLeft lowers it for items added above.
     */
    private int mDisplayOffset = 0;
    protected Scroller mScroller;
    private GestureDetector mGesture;
    /**
     * Removed views are offered here and handed back to getView as convertView; poll returns null
     * when the queue is empty, so the adapter must then create a view.
     */
    private Queue<View> mRemovedViewQueue = new LinkedList<View>();
    OnItemSelectedListener mOnItemSelected;
    OnItemClickListener mOnItemClicked;
    OnItemLongClickListener mOnItemLongClicked;
    /**
     * When true, the next onLayout rebuilds all children but restores the previous scroll offset.
     */
    boolean mDataChanged = false;
    private HeightListener onGetHightListener;

    protected int mCurrentX;
    /**
     * mCurrentY is the offset applied in the last layout pass, and mNextY is the target for the
     * next one.
     */
    protected int mCurrentY;
    protected int mNextX;
    protected int mNextY;

    public VerticalListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Field initializers run before the constructor body, so both listener objects already exist
     * when initView builds the GestureDetector.
     */
    private DataSetObserver mDataObserver = new VerticalListViewDataObserver(
            this);

    private GestureDetector.OnGestureListener mOnGesture = new VerticalListViewGestureListener(
            this);

    private synchronized void initView() {
        mLeftViewIndex = -1;
        mRightViewIndex = 0;
        mDisplayOffset = 0;
        mCurrentY = 0;
        mNextY = 0;
        mMaxY = Integer.MAX_VALUE;
        mScroller = new Scroller(getContext());
        mGesture = new GestureDetector(getContext(), mOnGesture);
    }

    @Override
    public void setOnItemSelectedListener(
            final OnItemSelectedListener listener) {
        mOnItemSelected = listener;
    }

    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        mOnItemClicked = listener;
    }

    @Override
    public void setOnItemLongClickListener(
            final OnItemLongClickListener listener) {
        mOnItemLongClicked = listener;
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        // The adapter must not be null, since registerDataSetObserver is called on it;
        // unregistering the old adapter first stops it from notifying this view.
        mAdapter.registerDataSetObserver(mDataObserver);
        reset();
    }

    /**
     * Clears state and children and resets the offset to 0, unlike the mDataChanged path in
     * onLayout, which keeps the position.
     */
    final synchronized void reset() {
        initView();
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public void setSelection(final int position) {
        // Treats every item as one view-height tall: position 3 in a 500px view targets 1500,
        // capped at childCount × height (4 children gives 2000).
        int theHeight = position * getHeight();
        int theMaxHeight = getChildCount() * getHeight();
        theHeight = theHeight <= 0 ? 0 : theHeight;
        theHeight = theHeight <= theMaxHeight ? theHeight : theMaxHeight;
        scrollTo(theHeight);
    }

    /**
     * 添加视图，并进行测量
     *
     * @param child
     * @param viewPos
     */
    private void addAndMeasureChild(final View child, final int viewPos) {
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            // FILL_PARENT params are used when the child has none; addViewInLayout adds the child
            // without requesting another layout.
            params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        }

        addViewInLayout(child, viewPos, params, true);
        // 测量视图，设置视图的大小，在onlayout中进行上下左右布局
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(
                getHeight(), MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected synchronized void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        final boolean layoutChange = changed;
        super.onLayout(layoutChange, left, top, right, bottom);

        if (mAdapter == null) {
            return;
        }
        // 数据改变
        if (mDataChanged) {
            // 记录当前的位置，进行初始化操作
            final int mOldY = mCurrentY;
            initView();
            removeAllViewsInLayout();
            // 回复到原本的位置
            mNextY = mOldY;
            mDataChanged = false;
        }

        // 滚动动作，在滚动结束后，返回false 并且 getCurrX 和 getCurrY 返回最后设置（最后停留）的位置
        if (mScroller.computeScrollOffset()) {
            final int mScrollY = mScroller.getCurrY();
            mNextY = mScrollY;
        }

        // Clamping to 0..mMaxY and stopping the Scroller at either end ends the posted layout loop
        // below.
        if (mNextY <= 0) {
            mNextY = 0;
            mScroller.forceFinished(true);
        }
        if (mNextY >= mMaxY) {
            mNextY = mMaxY;
            mScroller.forceFinished(true);
        }

        // dx is positive when scrolling back toward the top: mCurrentY 300 and mNextY 250 give dx
        // 50, which moves the children down 50px.
        final int dx = mCurrentY - mNextY;

        // Items are filled before positioning, so views added in this pass are placed in the same
        // pass.
        fillList(dx);
        positionItems(dx);

        mCurrentY = mNextY;

        if (!mScroller.isFinished()) {
            post(new VerticalListViewLayoutTask(this));
        }

        if (onGetHightListener != null) {
            onGetHightListener.onHeightChanged(getCurrentHight());
        }
    }

    /**
     * 填充列表项
     *
     * @param dx
     */
    private void fillList(final int dx) {
        // 依次填充视图
        final View childBound = getChildAt(getChildCount() - 1);
        int edge = 0;
        if (childBound != null) {
            edge = childBound.getBottom();
        }
        fillListBottom(edge, dx);
        final View childBound2 = getChildAt(0);
        int edge2 = 0;
        if (childBound2 != null) {
            edge2 = childBound2.getTop();
        }
        fillListLeft(edge2, dx);
    }

    /**
     * 填充底部列表项
     *
     * @param rightEdge
     * @param dx
     */
    private void fillListBottom(int rightEdge, final int dx) {
        // Adds items while the bottom edge, shifted by dx, is above this view's bottom and adapter
        // items remain.
        while (rightEdge + dx < getHeight() && mRightViewIndex < mAdapter.getCount()) {
            final View child = mAdapter.getView(mRightViewIndex, mRemovedViewQueue.poll(), this);
            //加入视图
            addAndMeasureChild(child, -1);
            //获取高度
            rightEdge += child.getMeasuredHeight();
            // 设置最大偏移值mMaxY
            if (mRightViewIndex == mAdapter.getCount() - 1) {
                // Example: mCurrentY 0, content bottom 1200 and view height 800 give mMaxY 400;
                // shorter content gives a negative value, which is clamped to 0 below.
                mMaxY = mCurrentY + rightEdge - getHeight();
            }
            // 避免出现负数，以便滚动停止
            if (mMaxY <= 0) {
                mMaxY = 0;
            }

            mRightViewIndex++;
        }
    }

    /**
     * 填充顶部列表项
     *
     * @param leftEdge
     * @param dx
     */
    private void fillListLeft(int leftEdge, final int dx) {
        // Adds earlier items at index 0 while the first child's top is below the view top;
        // mDisplayOffset drops by each height so positionItems places them above.
        while (leftEdge + dx > 0 && mLeftViewIndex >= 0) {
            final View child = mAdapter.getView(mLeftViewIndex, mRemovedViewQueue.poll(), this);
            addAndMeasureChild(child, 0);
            leftEdge -= child.getMeasuredHeight();
            mLeftViewIndex--;
            mDisplayOffset -= child.getMeasuredHeight();
        }
    }

    /**
     * 移除不可见的列表项
     *
     * @param dx
     */
    private void removeNonVisibleItems(final int dx) {
        // 处理上面的
        View child = getChildAt(0);
        while (child != null && child.getRight() + dx <= 0) {
            mDisplayOffset += child.getMeasuredWidth();
            mRemovedViewQueue.offer(child);
            removeViewInLayout(child);
            mLeftViewIndex++;
            child = getChildAt(0);
        }
        // 处理下面的
        child = getChildAt(getChildCount() - 1);
        while (child != null && child.getLeft() + dx >= getWidth()) {
            mRemovedViewQueue.offer(child);
            removeViewInLayout(child);
            mRightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    /**
     * 纵向排列列表项
     *
     * @param dx
     */
    private void positionItems(final int dx) {
        // Runs only when there are children, so mDisplayOffset is not shifted while the list is
        // empty.
        if (getChildCount() > 0) {
            mDisplayOffset += dx;
            int left = mDisplayOffset;
            for (int i = 0; i < getChildCount(); i++) {
                final View child = getChildAt(i);
                final int childWidth = child.getMeasuredHeight();
                // 依次向下排列每一项
                child.layout(0, left, child.getMeasuredWidth() + 1000, left + childWidth);
                // 下一项的顶部偏移该项的高度和底部内边距
                left += childWidth + child.getPaddingBottom();
            }
        }
    }

    /**
     * 滚动到位置
     *
     * @param yy
     */
    public synchronized void scrollTo(final int yy) {
        // yy is an absolute offset: the Scroller runs from mNextY by the difference, and onLayout
        // clamps the result to 0..mMaxY.
        mScroller.startScroll(0, mNextY, 0, yy - mNextY);
        requestLayout();
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // The |= operator does not short-circuit, so the gesture detector sees every event even
        // when a child handled it.
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= mGesture.onTouchEvent(ev);
        return handled;
    }

    protected boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
        synchronized (this) {
            // Velocity is negated so a downward swipe (positive velocityY) lowers the offset; the
            // fling is bounded to 0..mMaxY.
            mScroller.fling(0, mNextY, 0, (int) -velocityY, 0, 0, 0, mMaxY);
        }
        requestLayout();
        return true;
    }

    protected boolean onDown(final MotionEvent e) {
        // Stops any running fling as soon as a touch starts.
        mScroller.forceFinished(true);
        return true;
    }

    public interface HeightListener {
        void onHeightChanged(int height);
    }

    /**
     * 获取当前高度
     *
     * @return
     */
    public int getCurrentHight() {
        // Sums the laid-out heights of current children only, not the whole adapter, and leaves
        // out the bottom-padding gaps that positionItems adds.
        int hight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            hight = hight + view.getHeight();
        }
        return hight;
    }

    /**
     * 设置监听器
     *
     * @param onGetHightListener
     */
    public void setOnGethightListener(HeightListener onGetHightListener) {
        this.onGetHightListener = onGetHightListener;
    }
}
