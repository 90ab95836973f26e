/*
 * Lays out the inflated header and the content both shifted down by pullDownY, with the header
 * sitting just above the content. dispatchTouchEvent grows pullDownY from vertical moves whenever
 * the content's PullChecker agrees, damped by a ratio that rises with the pull, and moves the
 * state through INIT, RELEASE_TO_REFRESH and REFRESHING. On each release a Timer posts a message
 * every 5 ms to a Handler that calls springBack. Each step shrinks pullDownY until it reaches 0,
 * or the refresh distance while a refresh runs. refreshFinish ends a refresh and springs the
 * header back. The tab indices read from the hosting activity at each touch down are passed to the
 * checker.
 */
package com.briderel.component.refeshlistview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.activity.lottery.jc.JcExplainBaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Pull-down-to-refresh layout of the match explain pages. Child 0 is the refresh header, inflated
 * here; child 1 is the content from the layout, which must implement PullChecker.
 */
public class PullToRefreshLayout extends RelativeLayout {
    // 下拉刷新
    public static final int INIT = 0;
    // 释放刷新
    public static final int RELEASE_TO_REFRESH = 1;
    // 正在刷新
    public static final int REFRESHING = 2;
    // 操作完毕
    public static final int DONE = 5;
    // 刷新成功
    public static final int SUCCEED = 0;
    // 刷新失败
    public static final int FAIL = 1;

    /**
     * 刷新监听接口
     */
    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);
    }

    /**
     * Holds INIT, RELEASE_TO_REFRESH, REFRESHING or DONE. DONE is set by refreshFinish and returns
     * to INIT when the pull reaches 0 or a new pull stays within refreshDist.
     */
    private int state = INIT;
    private OnRefreshListener mListener;
    /**
     * downY and lastX are taken at touch down and feed isHorizontal; lastY is updated on every
     * move.
     */
    private float downY, lastY, lastX;
    // 手指滑动距离与下拉头的滑动距离比
    private float radio = 2;
    // 下拉的距离
    private float pullDownY = 0;
    // 释放刷新的距离
    private float refreshDist = 200;
    /**
     * Pixels removed per spring-back step. springBack recomputes it each step, larger the further
     * the header is out.
     */
    private float moveSpeed = 8;
    /**
     * Set once the first layout has looked up the header views; changeState needs those views.
     */
    private boolean isLayout = false;
    // 刷新时是否仍在触摸
    private boolean isTouch = false;
    /**
     * Cleared when a pull is pushed back above 0, and set again only at the next touch down.
     */
    private boolean canPullDown = true;
    /**
     * Set to -1 when a pointer goes down or up, which makes the next qualifying move skip updating
     * pullDownY.
     */
    private int mEvents;
    private View refreshView;
    private View pullView;
    private View pullableView;
    private TextView refreshStateTextView;
    private TextView mHeaderUpdateTime;
    private ImageView mImageView;
    private int tabIndex, subTabIndex, threeTabIndex;
    private String explainTag = "";
    /**
     * One Timer for the view's lifetime. hide cancels the pending task before scheduling a new
     * one, so only one spring-back runs at a time.
     */
    private final Timer timer = new Timer();
    private TimerTask pendingTask;
    private final Handler updateHandler = new SpringBackHandler(this);

    public PullToRefreshLayout(Context context) {
        super(context);
        initView(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated before the layout's own children are added, so the header is child 0.
        LayoutInflater.from(context).inflate(R.layout.listview_header, this, true);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * Only SUCCEED updates the time; both results spring back.
     */
    public void refreshFinish(int refreshResult) {
        if (refreshResult == SUCCEED) {
            updateTime();
        }
        // mImageView is null before the first layout, when the header views have not been looked
        // up yet.
        if (mImageView != null) {
            ((AnimationDrawable) mImageView.getBackground()).stop();
            mImageView.setVisibility(View.GONE);
        }
        changeState(DONE);
        hide();
    }

    /**
     * DONE only records the state, while INIT and REFRESHING also change the header views. Those
     * views are looked up in the first layout, so a call before it would find them null.
     */
    private void changeState(int to) {
        state = to;
        switch (state) {
            case INIT:
                refreshStateTextView.setText(R.string.pull_to_refresh);
                pullView.setVisibility(View.VISIBLE);
                break;
            case RELEASE_TO_REFRESH:
                refreshStateTextView.setText(R.string.release_to_refresh);
                break;
            case REFRESHING:
                pullView.setVisibility(View.INVISIBLE);
                refreshStateTextView.setText(R.string.refreshing);
                mImageView.setVisibility(View.VISIBLE);
                ((AnimationDrawable) mImageView.getBackground()).start();
                break;
            default:
                break;
        }
    }

    private void hide() {
        // 每5毫秒回弹一步
        if (pendingTask != null) {
            pendingTask.cancel();
        }
        pendingTask = new TimerTask() {
            @Override
            public void run() {
                updateHandler.obtainMessage().sendToTarget();
            }
        };
        // Runs at once and then every 5 ms on the Timer's thread. The message hands each step to
        // the handler's thread, which changes the layout.
        timer.schedule(pendingTask, 0, 5);
    }

    private void cancelTask() {
        if (pendingTask != null) {
            pendingTask.cancel();
            pendingTask = null;
        }
    }

    /**
     * One spring-back step: back towards the top, or to the refresh distance while refreshing.
     */
    final void springBack() {
        // Speed is 8 + 5 * tan(pi/2 * pullDownY / height). At 0 that is 8 px per step; at half the
        // height it is 8 + 5 * tan(pi/4) = 13 px.
        moveSpeed = (float) (8 + 5 * Math.tan(Math.PI / 2 / getMeasuredHeight() * pullDownY));
        // While refreshing with isTouch false, the header stops at refreshDist so it stays fully
        // shown. If isTouch is still true, it springs all the way to 0.
        if (!isTouch && state == REFRESHING && pullDownY <= refreshDist) {
            pullDownY = refreshDist;
            cancelTask();
            requestLayout();
            return;
        }
        if (pullDownY > 0) {
            pullDownY -= moveSpeed;
        }
        // Reaching 0 ends the animation. The state returns to INIT unless a refresh is still
        // running.
        if (pullDownY <= 0) {
            pullDownY = 0;
            if (state != REFRESHING) {
                changeState(INIT);
            }
            cancelTask();
        }
        requestLayout();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                lastX = ev.getX();
                // A new touch stops any spring-back in progress, so the finger takes over at the
                // current offset.
                cancelTask();
                mEvents = 0;
                readIndex();
                canPullDown = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // The cast expects child 1 to implement PullChecker, as the class comment
                // requires.
                PullChecker checker = (PullChecker) pullableView;
                if (!isHorizontal(ev) && checker.canPullDown(tabIndex, subTabIndex, threeTabIndex, explainTag)) {
                    // A pointer change skips one move, so the header does not jump.
                    if (mEvents == 0) {
                        if (pullDownY > 0 || canPullDown) {
                            // 对实际滑动距离做缩小，造成用力拉的感觉
                            pullDownY = pullDownY + (ev.getY() - lastY) / radio;
                            if (pullDownY < 0) {
                                pullDownY = 0;
                                canPullDown = false;
                            }
                            // Capped at the view's own height, so the header never slides further
                            // than the view is tall.
                            if (pullDownY > getMeasuredHeight()) {
                                pullDownY = getMeasuredHeight();
                            }
                            if (state == REFRESHING) {
                                isTouch = true;
                            }
                        }
                    } else {
                        mEvents = 0;
                    }
                    lastY = ev.getY();
                    // Damping grows with the pull: 2 at 0 and 4 at half the view height. The same
                    // finger move shifts the header less the further it is out.
                    radio = (float) (2 + 2 * Math.tan(Math.PI / 2 / getMeasuredHeight() * pullDownY));
                    if (pullDownY > 0) {
                        requestLayout();
                        // Crossing refreshDist changes the hint: at or below it back to INIT, at
                        // or above it from INIT to RELEASE_TO_REFRESH.
                        if (pullDownY <= refreshDist && (state == RELEASE_TO_REFRESH || state == DONE)) {
                            changeState(INIT);
                        }
                        if (pullDownY >= refreshDist && state == INIT) {
                            changeState(RELEASE_TO_REFRESH);
                        }
                    }
                    if (pullDownY > 8) {
                        // 防止下拉过程中误触发长按事件和点击事件
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                    }
                }
                // Updated even when the move was not used, so the next qualifying move is measured
                // from here.
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // isTouch is cleared only on a release beyond refreshDist. A release at or under
                // it during a refresh springs the header back to 0.
                if (pullDownY > refreshDist) {
                    isTouch = false;
                }
                // Only a release in RELEASE_TO_REFRESH starts a refresh; every release springs
                // back.
                if (state == RELEASE_TO_REFRESH) {
                    changeState(REFRESHING);
                    if (mListener != null) {
                        mListener.onRefresh(this);
                    }
                }
                hide();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                mEvents = -1;
                break;
            default:
                break;
        }
        // Returning true keeps the rest of the gesture coming to this layout, whatever the
        // children return.
        super.dispatchTouchEvent(ev);
        return true;
    }

    /**
     * 是否为水平方向的滑动: x changed more than twice as much as y.
     */
    private boolean isHorizontal(MotionEvent ev) {
        // Both distances are measured from touch down. Example: 50 px across and 20 px down counts
        // as horizontal (50 > 40); 50 across and 30 down does not.
        float xDistance = Math.abs(ev.getX() - lastX);
        float yDistance = Math.abs(ev.getY() - downY);
        return xDistance > yDistance * 2;
    }

    private void updateTime() {
        mHeaderUpdateTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Header views and refreshDist are looked up only on the first layout, when the content
        // child is already in place.
        if (!isLayout) {
            refreshView = getChildAt(0);
            pullableView = getChildAt(1);
            pullView = refreshView.findViewById(R.id.xlistview_header_arrow);
            refreshStateTextView = (TextView) refreshView.findViewById(R.id.xlistview_header_hint_textview);
            mImageView = (ImageView) refreshView.findViewById(R.id.xlistview_header_img);
            mHeaderUpdateTime = (TextView) refreshView.findViewById(R.id.xlistview_header_time);
            updateTime();
            isLayout = true;
            // refreshDist becomes the measured height of the header's first child, replacing the
            // 200 default.
            refreshDist = ((ViewGroup) refreshView).getChildAt(0).getMeasuredHeight();
        }
        // The header's bottom and the content's top both sit at pullDownY, so at 0 the header lies
        // just above the visible area.
        refreshView.layout(0, (int) pullDownY - refreshView.getMeasuredHeight(), refreshView.getMeasuredWidth(),
                (int) pullDownY);
        pullableView.layout(0, (int) pullDownY, pullableView.getMeasuredWidth(),
                (int) pullDownY + pullableView.getMeasuredHeight());
    }

    /**
     * 获取当前页面的Tab下标, which the content needs to tell which list is showing.
     */
    private void readIndex() {
        // With any other host activity the indices keep their last values.
        if (getContext() instanceof JcExplainBaseActivity) {
            JcExplainBaseActivity activity = (JcExplainBaseActivity) getContext();
            tabIndex = activity.currentTab;
            subTabIndex = activity.subTabIndex;
            threeTabIndex = activity.threeTabIndex;
            explainTag = activity.explainType;
        }
    }

    /**
     * Static and holding the layout explicitly. Each message runs one springBack step.
     */
    private static class SpringBackHandler extends Handler {
        private final PullToRefreshLayout layout;

        SpringBackHandler(PullToRefreshLayout layout) {
            this.layout = layout;
        }

        @Override
        public void handleMessage(Message msg) {
            layout.springBack();
        }
    }
}
