/*
 * Extends ListView with two extras: a pull-down header, held in a zero-height container inside a
 * fixed list header, and a footer after the last row that can be tapped or pulled up. onTouchEvent
 * turns vertical finger movement, divided by OFFSET_RADIO, into extra header height or extra
 * footer bottom padding. On release it starts a refresh or a load if the pull passed its
 * threshold, then animates the size back with a Scroller that computeScroll applies frame by
 * frame. pullRefreshing and pullLoading hold back repeated callbacks until stopRefresh or
 * stopLoadMore clears them. The view keeps the ListView scroll listener slot for itself and
 * forwards scroll events to the listener set from outside.
 */
package com.briderel.component.refeshlistview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import com.briderel.R;

/**
 * List view with pull-down-to-refresh at the top and load-more at the bottom (pull up past the
 * last row, or tap the footer).
 */
public class PullRefreshLoadListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Finger movement is divided by this, so a 90 px drag grows the header or footer by 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f;
    private static final int SCROLL_DURATION = 400;
    // 上拉超过这个距离开始加载
    private static final int PULL_LOAD_MORE_DELTA = 50;
    /**
     * Tells computeScroll whether the running Scroller drives the header height or the footer
     * bottom padding.
     */
    private static final int SCROLL_BACK_HEADER = 0;
    private static final int SCROLL_BACK_FOOTER = 1;

    /**
     * 刷新与加载回调
     */
    public interface OnRefreshLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    private OnRefreshLoadListener listener;
    private OnScrollListener outerScrollListener;
    private Scroller scroller;
    /**
     * Holds SCROLL_BACK_HEADER or SCROLL_BACK_FOOTER. Both animations share one Scroller, so
     * starting one redirects whichever was running.
     */
    private int scrollBack;
    /**
     * Raw y of the previous touch event. -1 means no gesture is being tracked, and onTouchEvent
     * then seeds it from the current event.
     */
    private float lastY = -1;

    private LinearLayout headerContainer;
    private View headerView;
    private View headerArrow;
    private ImageView headerImage;
    private TextView headerHintText;
    private TextView headerTimeText;
    /**
     * Natural height of the header content, measured once in init. Pulling the visible height
     * beyond it arms a refresh.
     */
    private int headerHeight;
    private boolean enablePullRefresh = true;
    private boolean pullRefreshing = false;

    private LinearLayout footerView;
    private ProgressBar footerProgress;
    private TextView footerHintText;
    /**
     * Load-more starts disabled, so the footer stays gone until setPullLoadEnable(true).
     */
    private boolean enablePullLoad = false;
    private boolean pullLoading = false;
    private boolean footerAdded = false;

    public PullRefreshLoadListView(Context context) {
        super(context);
        init(context);
    }

    public PullRefreshLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullRefreshLoadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context);
        // Installs this view as the real scroll listener. setOnScrollListener is overridden to
        // store outside listeners instead, so only this super call reaches the ListView.
        super.setOnScrollListener(this);

        headerContainer = new LinearLayout(context);
        headerView = LayoutInflater.from(context).inflate(R.layout.listview_header, headerContainer, false);
        headerArrow = headerView.findViewById(R.id.xlistview_header_arrow);
        headerImage = (ImageView) headerView.findViewById(R.id.xlistview_header_img);
        headerHintText = (TextView) headerView.findViewById(R.id.xlistview_header_hint_textview);
        headerTimeText = (TextView) headerView.findViewById(R.id.xlistview_header_time);
        headerContainer.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        headerContainer.setGravity(Gravity.BOTTOM);
        // ListView measures a header of height 0 as wrap_content, so the 0-high container sits in a frame
        LinearLayout headerFrame = new LinearLayout(context);
        headerFrame.addView(headerContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(headerFrame, null, false);
        // Measured without constraints so headerHeight is the content's natural height before any
        // layout pass.
        headerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headerHeight = headerView.getMeasuredHeight();

        footerView = new LinearLayout(context);
        footerView.setGravity(Gravity.CENTER);
        // The 10 dp top padding is also the resting bottom padding. Pull-up distances are measured
        // from it.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        footerView.setPadding(0, padding, 0, padding);
        footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footerProgress.setVisibility(View.GONE);
        footerView.addView(footerProgress);
        footerHintText = new TextView(context);
        footerHintText.setText("查看更多");
        footerView.addView(footerHintText);
        // Tapping the footer is the other way to load more. startLoadMore ignores the tap while
        // load-more is disabled or a load or refresh is running.
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is added once, before the adapter, so it always stays the last row.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footerView, null, false);
            footerView.setVisibility(enablePullLoad ? View.VISIBLE : View.GONE);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(OnRefreshLoadListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        enablePullRefresh = enable;
        // INVISIBLE keeps the header's space. Touch handling checks enablePullRefresh and does not
        // grow the header while it is disabled.
        headerView.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        // Disabling drops a load in progress, so a later stopLoadMore finds nothing to stop.
        if (!enable) {
            pullLoading = false;
        }
        footerView.setVisibility(enable ? View.VISIBLE : View.GONE);
        footerHintText.setText("查看更多");
        footerProgress.setVisibility(View.GONE);
    }

    public void setRefreshTime(String time) {
        headerTimeText.setText(time);
    }

    /**
     * Does nothing unless a refresh is running. Clearing pullRefreshing first makes
     * resetHeaderHeight animate the header all the way to 0.
     */
    public void stopRefresh() {
        if (pullRefreshing) {
            pullRefreshing = false;
            showHeaderState(false);
            resetHeaderHeight();
        }
    }

    /**
     * Resets only the label and the spinner. The footer padding is animated back separately when
     * the finger lifts.
     */
    public void stopLoadMore() {
        if (pullLoading) {
            pullLoading = false;
            footerProgress.setVisibility(View.GONE);
            footerHintText.setText("查看更多");
        }
    }

    public void stopAll() {
        stopRefresh();
        stopLoadMore();
    }

    private void showHeaderState(boolean refreshing) {
        // Expects the header image's background to be an AnimationDrawable; any other background
        // fails this cast.
        AnimationDrawable animation = (AnimationDrawable) headerImage.getBackground();
        if (refreshing) {
            headerArrow.setVisibility(View.INVISIBLE);
            headerImage.setVisibility(View.VISIBLE);
            headerHintText.setText(R.string.refreshing);
            animation.start();
        } else {
            animation.stop();
            headerImage.setVisibility(View.INVISIBLE);
            headerArrow.setVisibility(View.VISIBLE);
            headerHintText.setText(R.string.pull_to_refresh);
        }
    }

    /**
     * The visible part of the header is the container's layout height, which starts at 0 from
     * init.
     */
    private int getVisibleHeaderHeight() {
        return headerContainer.getLayoutParams().height;
    }

    private void setVisibleHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
        // Clamped at 0 so pushing up past closed never sets a negative layout height.
        lp.height = Math.max(0, height);
        headerContainer.setLayoutParams(lp);
    }

    private void updateHeaderHeight(float delta) {
        setVisibleHeaderHeight((int) delta + getVisibleHeaderHeight());
        if (enablePullRefresh && !pullRefreshing) {
            // The hint switches once the visible height exceeds the full header height, the same
            // test the release uses to start a refresh.
            headerHintText.setText(getVisibleHeaderHeight() > headerHeight ? R.string.release_to_refresh
                    : R.string.pull_to_refresh);
        }
        // Keeps the list pinned to its first row, so the growing header pushes the rows down
        // rather than scrolling out of view.
        setSelection(0);
    }

    private void resetHeaderHeight() {
        int height = getVisibleHeaderHeight();
        // Nothing to animate when the header is closed, or when a refresh is running and the
        // header is at or below its resting height.
        if (height == 0 || pullRefreshing && height <= headerHeight) {
            return;
        }
        // While refreshing the header rests at its full height.
        int finalHeight = pullRefreshing ? headerHeight : 0;
        scrollBack = SCROLL_BACK_HEADER;
        // Animates by the difference from the current height. Example: height 300 while refreshing
        // with headerHeight 200 gives dy -100, ending at 200.
        scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    /**
     * The footer's bottom padding serves as its pull-up margin. Its resting value equals the top
     * padding.
     */
    private int getFooterBottomMargin() {
        return footerView.getPaddingBottom();
    }

    private void setFooterBottomMargin(int margin) {
        // Never below the top padding, so the footer cannot shrink under its resting size.
        footerView.setPadding(footerView.getPaddingLeft(), footerView.getPaddingTop(), footerView.getPaddingRight(),
                Math.max(footerView.getPaddingTop(), margin));
    }

    private void updateFooterHeight(float delta) {
        // A margin above top padding + PULL_LOAD_MORE_DELTA arms a load. At density 2 the top
        // padding is 20, so the hint changes once the bottom padding passes 70.
        int margin = getFooterBottomMargin() + (int) delta;
        if (enablePullLoad && !pullLoading) {
            footerHintText.setText(margin > footerView.getPaddingTop() + PULL_LOAD_MORE_DELTA ? "松开载入更多" : "查看更多");
        }
        setFooterBottomMargin(margin);
    }

    /**
     * Animates the bottom padding back to the top padding value, and does nothing if it already
     * rests there.
     */
    private void resetFooterHeight() {
        int margin = getFooterBottomMargin();
        if (margin > footerView.getPaddingTop()) {
            scrollBack = SCROLL_BACK_FOOTER;
            scroller.startScroll(0, margin, 0, footerView.getPaddingTop() - margin, SCROLL_DURATION);
            invalidate();
        }
    }

    private void startLoadMore() {
        // Loads never overlap each other or a refresh. The flag stays set until stopLoadMore or
        // setPullLoadEnable(false).
        if (!enablePullLoad || pullLoading || pullRefreshing) {
            return;
        }
        pullLoading = true;
        footerProgress.setVisibility(View.VISIBLE);
        footerHintText.setText("正在加载...");
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    /**
     * True only when the last adapter row, which is the footer, is on screen and the footer is
     * shown.
     */
    private boolean isAtBottom() {
        return getLastVisiblePosition() == getCount() - 1 && footerView.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // lastY is reset to -1 after each release, so a move arriving without a fresh down gets a
        // delta of 0.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // The header takes precedence over the footer. It changes while the first row is
                // visible and either part of it already shows or the finger moves down, so moving
                // up shrinks an open header.
                if (enablePullRefresh && getFirstVisiblePosition() == 0
                        && (getVisibleHeaderHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                } else if (enablePullLoad && isAtBottom() && (getFooterBottomMargin() > footerView.getPaddingTop() || deltaY < 0)) {
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            // Up, cancel and any other action end the gesture; the header is settled first, then
            // the footer.
            default:
                lastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    // A refresh starts on release only if the header was pulled past its full
                    // height. Either way the header then animates to rest: headerHeight while
                    // refreshing, 0 otherwise.
                    if (enablePullRefresh && !pullRefreshing && getVisibleHeaderHeight() > headerHeight) {
                        pullRefreshing = true;
                        showHeaderState(true);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    }
                    resetHeaderHeight();
                }
                if (isAtBottom()) {
                    // Same threshold as the hint in updateFooterHeight. Releasing below it only
                    // springs the footer back.
                    if (getFooterBottomMargin() > footerView.getPaddingTop() + PULL_LOAD_MORE_DELTA) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        // Every event is still passed to ListView, so the list scrolls as usual.
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // Each frame applies the Scroller's current y to the part scrollBack names, then posts
        // another redraw until the animation ends.
        if (scroller.computeScrollOffset()) {
            if (scrollBack == SCROLL_BACK_HEADER) {
                setVisibleHeaderHeight(scroller.getCurrY());
            } else {
                setFooterBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Stores the listener instead of replacing this view as the ListView's scroll listener;
        // both callbacks below forward to it.
        outerScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (outerScrollListener != null) {
            outerScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (outerScrollListener != null) {
            outerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
