/*
 * A LinearLayout panel that the user pulls down (to a negative scroll offset) to reveal up to
 * adapterHight pixels, and pushes back up to 0. A Scroller holds the target offset: touch drags
 * reach it through the GestureDetector's onScroll and outer drags through smoothScrollByOuter,
 * while computeScroll clamps or snaps the target on every frame, to -halfAdapterHight or
 * -adapterHight after a fling. Flags set in onDown, onScroll and onFling steer those clamps and
 * decide whether child views receive an event. A pull line and a text bubble are shown and hidden
 * as the gesture runs.
 */
package com.briderel.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.activity.buy.high.ZixuanAndJiXuan;
import com.briderel.activity.lottery.k3.OldK3;
import com.briderel.activity.lottery.klpk.HappyPoker;
import com.briderel.util.UiUtils;

/**
 * 扩展类可以让LinearLayout滚动高度
 */
public class CustomPullView extends LinearLayout implements CustomPullOutView.ScrollCallback{
    private static final String TAG = "CustomPullView";

    Context mContext;

    private Interpolator interpolator = new CustomInterpolator();
    private boolean isMove = false; //是否向上拖动, 避免不是向上在时还能点中外部列表
    private boolean isFastSlider = false;
    private int mScreenHeigh = 0;
    /**
     * 是否长按
     */
    private boolean isLongPress = false;

    /**
     * 控制底下的那些图标的显示
     */
    private boolean lastIsShowLine;

    /**
     * 控制摇一摇的那个显示
     */
    private boolean lastIsShowText;

    private String lotno = "";

    /**
     * 是否向上滑动
     */
    private boolean isSliderUp = false;

    /**
     * 是否处于初始化位置
     */
    private boolean isInit = false;

    public ZixuanAndJiXuan zixuanAndJiXuan;

    /**
     * 可拉出的最大高度
     */
    private int adapterHight = 500;

    /**
     * 快速滑动时停留的中间高度
     */
    private int halfAdapterHight = adapterHight / 2;

    /**
     * 手指按下后首次滚动时处理提示
     */
    private boolean isLoadHistoryNotice = false;

    int[] pullLineBg = {R.drawable.bet_pull_line_up, R.drawable.bet_pull_line_down};


    RelativeLayout lookMoreLine;
    private LinearLayout betPullLineLayout;
    private TextView lookMoreText;
    private LinearLayout yaoYiYaoBtn;
    /**
     * Its final Y is the panel offset used everywhere: 0 when closed, negative when pulled out,
     * down to -adapterHight.
     */
    Scroller mScroller;
    private GestureDetector mGestureDetector;


    /**
     * 可拉出的最大高度
     */
    public int getAdapterHight() {
        return adapterHight;
    }

    public void setAdapterHight(int adapterHight, int additionalHight) {
        this.adapterHight = adapterHight;
        // Each half is divided separately, so e.g. 501 and 101 give 250 + 50 = 300; until this is
        // called the field holds 500 / 2 = 250.
        this.halfAdapterHight = adapterHight / 2 + additionalHight / 2;
    }


    public CustomPullView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Children inflated from XML are added after the constructor, so these lookups can find
        // nothing here; initScrollPosition runs them again, and each state setter checks for null.
        initView();
        mScreenHeigh = UiUtils.getScreenHeight(context);
        mScroller = new Scroller(context, interpolator);
        mGestureDetector = new GestureDetector(context, new TouchGestureListener());
        smoothScrollBy(0, 0);
    }

    public CustomPullView(Context context) {
        this(context, null);
        mContext = context;
        initView();
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        lookMoreLine = (RelativeLayout) findViewById(com.nibbana.classroom.R.id.lookMoreLine);
        betPullLineLayout = (LinearLayout) findViewById(com.nibbana.classroom.R.id.betPullLineLayout);
        lookMoreText = (TextView) findViewById(com.nibbana.classroom.R.id.lookMoreText);
        yaoYiYaoBtn = (LinearLayout) findViewById(com.nibbana.classroom.R.id.yaoYiYaoBtn);
    }

    /**
     * 初始化界面状态
     */
    private void initViewState() {
        // Only the lotno value 2009 changes the line backgrounds; any other value keeps the
        // defaults.
        if ("2009".equals(lotno)) {
            pullLineBg = new int[]{R.drawable.puker_bg, R.drawable.puker_bg};
            lookMoreLine.setBackgroundResource(R.drawable.puker_bg);
            betPullLineLayout.setBackgroundResource(R.drawable.puker_bg);
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int finalY = mScroller.getFinalY();
            if (isSliderUp) {
                if (isFastSlider) { //快速滑动到上面的
                    // Upward fling: stop at the middle height if the target is at least that far
                    // out, otherwise close fully to 0.
                    if (Math.abs(finalY) >= halfAdapterHight) { //超过一半
                        mScroller.setFinalY(-halfAdapterHight);
                    } else {
                        //一般不会这样
                        mScroller.setFinalY(0);
                        setLookMoreShowLineState(false);
                    }
                    mScroller.setFinalX(0);
                } else {
                    if (finalY >= 0) {
                        mScroller.setFinalX(0);
                        mScroller.setFinalY(0);
                        //设置显示 --know-- 这里是拖动到结束位置,隐藏线和才摇一摇气泡
                        setLookMoreShowLineState(false);
                    }
                }
            } else {
                if (!isInit) {
                    if (isFastSlider) { //非初始化并且快速滑动
                        // A downward fling snaps to one of two rest points: with adapterHight 500
                        // and half 250, a target of -200 becomes -250 and -300 becomes -500.
                        if (Math.abs(finalY) <= halfAdapterHight) {
                            mScroller.setFinalY(-halfAdapterHight);
                        } else {
                            mScroller.setFinalY(-adapterHight);
                        }
                        mScroller.setFinalX(0);
                    } else if (Math.abs(finalY) >= adapterHight) {
                        // A slow downward drag beyond the full height is held at -adapterHight.
                        mScroller.setFinalX(0);
                        mScroller.setFinalY(-adapterHight);
                    }
                }
            }
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
        }
        // Cleared on every pass, so isInit only skips the downward corrections in the first
        // computeScroll after initScrollPosition.
        isInit = false;
        super.computeScroll();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean consume = false;
        try {
            // Any finger-up hides the text bubble before the detector sees the event.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                    //隐藏, 然后启动线程处理下面的
                    setLookMoreShowTextState(false);
                    break;
            }
            consume = mGestureDetector.onTouchEvent(ev);
            // Children receive an event only when a listener callback returned true or a long
            // press happened; onScroll returns false for most pulls, so those moves never reach
            // the children.
            if (consume || isLongPress) {
                consume = super.dispatchTouchEvent(ev);
            }
        } catch (Exception e) {
            e.printStackTrace();
            consume = false;
        }
        return consume;
    }

    /**
     * 触摸移除气泡
     */
    public void removPopBall() {
        // Only a ZixuanAndJiXuan activity has its bubble dismissed; the shake button background is
        // reset whenever the button was found.
        if (mContext instanceof ZixuanAndJiXuan) {
            ((ZixuanAndJiXuan) mContext).dismissMiddBall();
        }
        setYaoYiYaoState();
    }

    /**
     * 判断控制摇一摇按钮的显示
     *
     * @param isShow
     */
    private void setLookMoreShowTextState(boolean isShow) {
        if (lookMoreText != null) {
            // Acts only when the requested state differs from the last one, so repeated calls
            // start no extra threads; both last-state flags start false, so a first hide call does
            // nothing.
            if (isShow != lastIsShowText) {
                lastIsShowText = isShow;
                if (isShow) {
                    lookMoreText.setVisibility(View.VISIBLE);
                } else {
                    setStatus(lookMoreText);
                }
            }
        }
    }

    /**
     * 判断控制底下的图标的显示
     *
     * @param isShow
     */
    private void setLookMoreShowLineState(boolean isShow) {
        if (lookMoreLine != null) {
            if (isShow != lastIsShowLine) {
                lastIsShowLine = isShow;
                if (isShow) {
                    // Showing swaps in the first background and makes the line visible; hiding
                    // swaps in the second and hands the view to setStatus.
                    lookMoreLine.setBackgroundResource(pullLineBg[0]);
                    lookMoreLine.setVisibility(View.VISIBLE);
                } else {
                    //隐藏
                    lookMoreLine.setBackgroundResource(pullLineBg[1]);
                    setStatus(lookMoreLine);
                }
            }
        }
    }

    /**
     * 设置摇一摇显示状态
     */
    private void setYaoYiYaoState() {
        if (yaoYiYaoBtn != null) {
            if (mContext instanceof OldK3) {
                yaoYiYaoBtn.setBackgroundResource(R.drawable.k3_yaoyiyao_btn_normal);
            } else if (mContext instanceof HappyPoker) {
                yaoYiYaoBtn.setBackgroundResource(R.drawable.puker_yaoyiyao_btn_normal);
            } else {
                yaoYiYaoBtn.setBackgroundResource(R.drawable.yaoyiyao_btn_normal);
            }
        }
    }

    /**
     * 根据滑动的状态判断，来执行图标是否执行动画--更意向与动画表演
     *
     * @param show 是否显示
     */
    private void setStatus(View show) {
        //处理显示隐藏, 如果显示则开启线程处理
        if (show.getVisibility() == View.VISIBLE) {
            // Hiding is passed to PullDelayTask on a new thread, and only while the view is
            // VISIBLE.
            new Thread(new PullDelayTask(this, show)).start();
        }
    }

    /**
     * 从当前位置平滑滚动指定距离
     *
     * @param dx
     * @param dy
     */
    public void smoothScrollBy(int dx, int dy) {
        // Starts from the Scroller's final Y rather than the on-screen offset, so quick successive
        // calls add up on the target; e.g. a target of -100 and dy -30 give a scroll from -100 to
        // -130.
        mScroller.startScroll(0, mScroller.getFinalY(), 0, dy);
        invalidate();
    }


    class TouchGestureListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Resets the per-gesture flags: a new press may pull again, gets its first-scroll
            // handling once, and counts as neither a fling nor a long press until the detector
            // reports one.
            isMove = true; //检测到手指按下则为可移动的初始化, 防止向下移动无效
            isLoadHistoryNotice = true;
            isFastSlider = false;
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
            int dy = (int) distanceY;
            int tempFinalY = mScroller.getFinalY(); //当前Y轴, 负数
            // Runs once per gesture, on the first scroll: it removes the bubble, shows the pull
            // line, and shows the text only when the panel is already fully out and the finger
            // moves down.
            if (isLoadHistoryNotice) {
                isLoadHistoryNotice = false;

                removPopBall();

                //显示上拉线
                setLookMoreShowLineState(true);

                //滑动距离大于或等于默认高度且向下拉时就显示摇一摇

                if (Math.abs(tempFinalY) >= adapterHight) {
                    if (dy < 0) {
                        setLookMoreShowTextState(true);
                    }
                }
            }

            // Finger moving up: at or past the closed position the target is pinned to 0 and true
            // is returned, so the children receive this event.
            if (dy > 0) {
                isSliderUp = true;
                if (tempFinalY >= 0) {
                    mScroller.setFinalX(0);
                    mScroller.setFinalY(0);
                    //设置显示 --know-- 这里是拖动到结束位置,隐藏线和才摇一摇气泡
                    setLookMoreShowLineState(false);
                    invalidate();
                    return true;
                }
            } else { //反方向
                isSliderUp = false;
                int childIndex = 1; //默认值
                // k3
                if (mContext instanceof OldK3) {
                    childIndex = 0;
                }
                // If the chosen child (index 0 for OldK3, 1 otherwise) is scrolled down, the pull
                // is given up for the rest of this gesture and this event goes to the children
                // instead.
                if (getChildAt(childIndex).getScrollY() > 0) {
                    isMove = false;
                    return true;
                }

                //判断这个动作是不是由外部动作触发的, isMove=false就是真是列表触发的动作
                if (!isMove) {
                    // Once that has happened, further downward moves return false and move neither
                    // the panel nor the children.
                    return false;
                }
                // Already fully out: pin the target at -adapterHight instead of pulling further.
                if (Math.abs(tempFinalY) >= adapterHight) {
                    mScroller.setFinalX(0);
                    mScroller.setFinalY(-adapterHight);
                    invalidate();
                    return false;
                }
            }
            smoothScrollBy(0, dy);
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            isLongPress = true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Marks the gesture as fast, so computeScroll snaps to the middle or full height.
            isFastSlider = true;
            return false;
        }
    }


    /**
     * 初始化滚动位置
     *
     * @param x
     * @param y
     */
    public void initScrollPosition(int x, int y,String lotno) {
        this.lotno = lotno;
        // isInit makes the next computeScroll skip the downward corrections; the target is reset
        // to 0 and the child views are looked up again.
        isInit = true;
        mScroller.setFinalX(0);
        mScroller.setFinalY(0);
        //初始化View
        initView();
        initViewState();
        invalidate();
    }

    public String getLotno() {
        return lotno;
    }

    public void setLotno(String lotno) {
        this.lotno = lotno;
    }

    @Override
    public void smoothScrollByOuter(int dx, int dy) {
        //--如果向下移动, 则最大为0---
        //--向上移到---
        int tempFinalY = mScroller.getFinalY();
        if (dy > 0) {
            //动作以 0 开始向上移动表示
            isSliderUp = true;
            if (tempFinalY >= 0) {
                mScroller.setFinalX(0);
                mScroller.setFinalY(0);
            }
            if (Math.abs(tempFinalY) >= adapterHight) {
                // From fully out, the target first steps one pixel inside the limit; e.g. with
                // adapterHight 500 and dy 20 the scroll runs from -499 to -479.
                mScroller.setFinalY(-adapterHight + 1);
            }
        } else { //反方向
            isSliderUp = false;
            int absFInalY = Math.abs(tempFinalY);
            // Pulling further down while fully out pins the target and zeroes dy, so the
            // smoothScrollBy below does not move it.
            if (absFInalY >= adapterHight) {
                mScroller.setFinalX(0);
                mScroller.setFinalY(-adapterHight);
                dy = 0;
            }
        }

        // Moving up from 0 still yields a positive target here; the next computeScroll clamps it
        // back to 0.
        smoothScrollBy(0, dy);
    }
}
