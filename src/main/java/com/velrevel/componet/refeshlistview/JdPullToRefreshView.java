/*
 * Adds an inflated header as child 0 with a negative top margin equal to its height, so it sits
 * hidden above the content child. onInterceptTouchEvent takes a downward drag only while the
 * content is scrolled to its top. onTouchEvent then moves the header's top margin by 0.3 of the
 * finger movement and switches the hint between pull and release. Releasing with the margin at 0
 * or more sets REFRESHING, starts the header animation and calls the listener; the caller must end
 * this with onHeaderRefreshComplete, which hides the header again. While refreshing, drags do not
 * move the header.
 */
package com.velrevel.componet.refeshlistview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.util2.ResourceHelper;

/**
 * Vertical layout whose content (a list or a scroll view, the first child of the layout) can be
 * pulled down to show a refresh header; releasing with the header fully out starts a refresh,
 * which ends with onHeaderRefreshComplete.
 */
public class JdPullToRefreshView extends LinearLayout {

    /**
     * headerState starts at PULL_TO_REFRESH and returns to it whenever the header is added again
     * or a refresh completes.
     */
    private static final int PULL_TO_REFRESH = 2;
    private static final int RELEASE_TO_REFRESH = 3;
    private static final int REFRESHING = 4;
    // 手指移动距离与头部移动距离之比
    private static final float PULL_RATIO = 0.3f;

    /**
     * 下拉刷新回调
     */
    public interface PullRefreshListener {
        void onRefresh(JdPullToRefreshView view);
    }

    private View headerView;
    private View headerArrow;
    private ImageView headerImage;
    private TextView headerHintText;
    private TextView headerTimeText;
    /**
     * Natural header height, measured once in init; every hide uses -headerHeight as the top
     * margin.
     */
    private int headerHeight;
    private int headerState = PULL_TO_REFRESH;
    /**
     * Raw screen Y of the last handled touch; set on down in onInterceptTouchEvent and advanced on
     * each move in onTouchEvent.
     */
    private int lastMotionY;
    private PullRefreshListener onHeaderRefreshListener;

    public JdPullToRefreshView(Context context) {
        super(context);
        init(context);
    }

    public JdPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        ResourceHelper resources = ResourceHelper.getInstance(context);
        headerView = LayoutInflater.from(context).inflate(resources.getLayoutResId("recommend_listview_header"), this, false);
        headerArrow = headerView.findViewById(resources.getIdResId("xlistview_header_arrow"));
        headerImage = (ImageView) headerView.findViewById(resources.getIdResId("xlistview_header_img"));
        headerHintText = (TextView) headerView.findViewById(resources.getIdResId("xlistview_header_hint_textview"));
        headerTimeText = (TextView) headerView.findViewById(resources.getIdResId("xlistview_header_time"));
        // Measured unconstrained because the header height is needed for the hidden margin before
        // any layout pass.
        headerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headerHeight = headerView.getMeasuredHeight();
        addHeaderView();
    }

    /**
     * Keeps the header: the callers rebuild the content with removeAllViews and addView.
     */
    @Override
    public void removeAllViews() {
        super.removeAllViews();
        // Also resets headerState to PULL_TO_REFRESH through addHeaderView.
        addHeaderView();
    }

    private void addHeaderView() {
        // Removing first keeps the header from being added twice.
        if (headerView.getParent() != null) {
            removeView(headerView);
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
        // The header waits above the top edge until it is pulled down.
        params.topMargin = -headerHeight;
        addView(headerView, 0, params);
        headerState = PULL_TO_REFRESH;
    }

    public void setOnHeaderRefreshListener(PullRefreshListener listener) {
        onHeaderRefreshListener = listener;
    }

    public void setLastUpdated(CharSequence lastUpdated) {
        headerTimeText.setText(lastUpdated);
    }

    /**
     * Hides the header again after a refresh.
     */
    public void onHeaderRefreshComplete() {
        // The background of headerImage must be an AnimationDrawable, since both this method and
        // headerRefreshing cast it.
        setHeaderTopMargin(-headerHeight);
        ((AnimationDrawable) headerImage.getBackground()).stop();
        headerImage.setVisibility(View.INVISIBLE);
        headerArrow.setVisibility(View.VISIBLE);
        headerHintText.setText("下拉刷新");
        headerState = PULL_TO_REFRESH;
    }

    private View getContentView() {
        // Index 1 because the header is always child 0.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int y = (int) e.getRawY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move past the touch slop, with the content at its top, takes the
                // gesture from the children.
                if (y - lastMotionY > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && isRefreshViewScroll(y - lastMotionY)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * A downward move takes the gesture only while the content is at its top.
     */
    private boolean isRefreshViewScroll(int deltaY) {
        if (headerState == REFRESHING || deltaY <= 0) {
            return false;
        }
        View content = getContentView();
        if (content instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) content;
            View first = adapterView.getChildAt(0);
            // An adapter view with no rows counts as at its top; otherwise the first item must be
            // visible and not scrolled above the top padding.
            return first == null || adapterView.getFirstVisiblePosition() == 0
                    && first.getTop() >= adapterView.getPaddingTop();
        }
        if (content instanceof ScrollView) {
            return content.getScrollY() == 0;
        }
        // Any other kind of content never starts a pull.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down keeps the following moves and the up coming to this view
                // when no child took the down.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The first move after interception measures from the down position, so the slop
                // distance is included in the pull.
                int deltaY = y - lastMotionY;
                lastMotionY = y;
                if (headerState != REFRESHING) {
                    headerPrepareToRefresh(deltaY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a header pulled fully into view starts a refresh; a shorter pull snaps it
                // back to hidden.
                if (getHeaderTopMargin() >= 0 && headerState != REFRESHING) {
                    headerRefreshing();
                } else if (headerState != REFRESHING) {
                    setHeaderTopMargin(-headerHeight);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void headerPrepareToRefresh(int deltaY) {
        // Clamped below at -headerHeight, with no upper limit. Example: headerHeight 60 and margin
        // -60; a 100 px finger move adds 30 and gives -30 with the pull hint; another 100 px gives
        // 0 and the release hint.
        int newTopMargin = Math.max(-headerHeight, getHeaderTopMargin() + (int) (deltaY * PULL_RATIO));
        setHeaderTopMargin(newTopMargin);
        // The hint and state change only when the margin crosses 0, not on every move.
        if (newTopMargin >= 0 && headerState != RELEASE_TO_REFRESH) {
            headerHintText.setText("松开刷新");
            headerState = RELEASE_TO_REFRESH;
        } else if (newTopMargin < 0 && headerState != PULL_TO_REFRESH) {
            headerHintText.setText("下拉刷新");
            headerState = PULL_TO_REFRESH;
        }
    }

    private void headerRefreshing() {
        headerState = REFRESHING;
        // A margin of 0 keeps the whole header in view during the refresh.
        setHeaderTopMargin(0);
        headerArrow.setVisibility(View.INVISIBLE);
        headerImage.setVisibility(View.VISIBLE);
        ((AnimationDrawable) headerImage.getBackground()).start();
        headerHintText.setText("正在刷新...");
        if (onHeaderRefreshListener != null) {
            onHeaderRefreshListener.onRefresh(this);
        }
    }

    private int getHeaderTopMargin() {
        return ((LayoutParams) headerView.getLayoutParams()).topMargin;
    }

    private void setHeaderTopMargin(int topMargin) {
        LayoutParams params = (LayoutParams) headerView.getLayoutParams();
        params.topMargin = topMargin;
        // Setting the params again makes the layout run again, so the content moves down with the
        // header.
        headerView.setLayoutParams(params);
        invalidate();
    }
}
