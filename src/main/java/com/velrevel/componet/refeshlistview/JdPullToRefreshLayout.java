/*
 * A pull-to-refresh container that places a header view above a content view and shifts both down
 * by the pull distance on every layout. dispatchTouchEvent turns vertical finger movement into
 * pullDownY, damped by a ratio that grows with distance, and moves the header between its pull and
 * release states. When the finger is released past refreshDist, it enters REFRESHING and calls the
 * RefreshListener. The content child must implement PullCheckable, which decides from tab indexes
 * read from the host activity whether a pull may start. Spring-back runs through RefreshTimer
 * posting to updateHandler; callers end a refresh with refreshFinish, and autoRefresh slides the
 * header down without a touch.
 */
package com.velrevel.componet.refeshlistview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrevel.activity.lottery.football.JdJcExplainBaseActivity;

import app.util2.ResourceHelper;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class JdPullToRefreshLayout extends RelativeLayout {
	public static final String TAG = "JdPullToRefreshLayout";
    // 无操作
    public static final int INIT = 0;
    // 操作未完成，调整状态为释放刷新
    public static final int RELEASE_TO_REFRESH = 1;
    // 操作未完成，调整状态为正在刷新
    public static final int REFRESHING = 2;
    // 释放加载
    public static final int RELEASE_TO_LOAD = 3;
    // 正在加载
    public static final int LOADING = 4;
    // 操作完毕，最初状态
    public static final int DONE = 5;
    // 当前状态
    int state = INIT;
    // 刷新回调接口
    private RefreshListener mListener;
    // 刷新成功
    public static final int SUCCEED = 0;
    // 刷新失败
    public static final int FAIL = 1;
    // 按下Y坐标，上一个事件点Y坐标
    private float downY, lastY;
    /**
     * X of the ACTION_DOWN point only; isMove compares against it, while lastY is refreshed on
     * every move.
     */
    private float lastX;
    private ImageView mImageView;
    private Context mContext;
    private TextView refreshStateTextView;
    // 手指滑动距离与下拉头的滑动距离比，中间会随正切函数变化
    private float radio = 2;
    private TextView mHeaderUpdateTime;
    // 自动滚回
    RefreshTimer timer;
    // 下拉的距离。注意：pullDownY和pullUpY不可能同时不为0
    public float pullDownY = 0;
    // 上拉的距离
    float pullUpY = 0;
    // 释放刷新的距离
    float refreshDist = 200;
    
    // 移动速度
    public float MOVE_SPEED = 8;
    // 第一次执行布局
    private boolean isLayout = false;
    // 刷新或加载时是否仍在触摸
    boolean isTouch = false;
    // 是否可以下拉，如果ListView滑动到最顶端，
    // 再向下滑动，可以拉出下拉框
    private boolean canPullDown = true;
    // 是否可以上拉，如果ListView滑动到最低部，
    // 再向上滑动，可以拉出上拉框
    private boolean canPullUp = true;
    // 箭头反转动画
    private RotateAnimation rotateAnimation;
    // 旋转动画(匀速旋转)
    private RotateAnimation refreshingAnimation;
    /**
     * 0 normally, and -1 after a second pointer goes down or up.
     */
    private int mEvents;
    // 刷新View
    private View refreshView;
    // 下拉箭头
    private View pullView;
    // 下拉，上拉的View
    private View pullableView;
    private LinearLayout gameInfoLayout;
    // 即将要操作的Tab序号
    private int tabIndex, subTabIndex,threeTabIndex;
    private String explainTag = "";
    // 定时器Handler
    Handler updateHandler = new SpringBackHandler(this);

    /**
     * All three constructors end in initView, so the header is inflated however the view is
     * created.
     */
    public JdPullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public JdPullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public JdPullToRefreshLayout(Context context) {
        super(context);
        initView(context);
    }

    public void setOnRefreshListener(RefreshListener listener) {
        mListener = listener;
    }

    private void initView(Context context) {
        mContext = context;
        // updateHandler is a field initializer, so it already exists when this runs right after
        // super().
        timer = new RefreshTimer(updateHandler);
        rotateAnimation = (RotateAnimation) AnimationUtils.loadAnimation(context,
                ResourceHelper.getInstance(mContext).getAnimResId("recommend_reverse_anim"));
        refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(context,
                ResourceHelper.getInstance(mContext).getAnimResId("recommend_rotating"));
        // 添加匀速转动动画
        LinearInterpolator lir = new LinearInterpolator();
        rotateAnimation.setInterpolator(lir);
        refreshingAnimation.setInterpolator(lir);
        // attachToRoot true adds the header as a child now. Children declared in XML are added
        // after construction, which is why onLayout treats child 0 as the header and child 1 as
        // the content.
        LayoutInflater.from(getContext()).inflate(ResourceHelper.getInstance(mContext).getLayoutResId("recommend_listview_header"), this, true);
    }

    /**
     * Starts a repeating task that posts a message to updateHandler every 5 ms; that handler
     * decides what each tick moves. A new call replaces any running task, and the next ACTION_DOWN
     * cancels it.
     */
    private void hide() {
        // 开启一个定时器，慢慢回弹
        timer.schedule(5);
    }

    /**
     * With SUCCEED, the update time is refreshed and the frame animation behind mImageView is
     * stopped and hidden; the background must be an AnimationDrawable or the cast throws. FAIL and
     * any other value skip that part, and both branches below set DONE and start the spring-back.
     */
    public void refreshFinish(int refreshResult) {
        switch (refreshResult) {
            case SUCCEED:
                // 刷新时间更新   
                updateTime();
                if (mImageView != null) {
                    ((AnimationDrawable) mImageView.getBackground()).stop();
                    mImageView.setVisibility(GONE);
                }
                break;
            case FAIL:
            default:
                break;
        }
     // 成功与失败都回弹
        if (pullDownY > 0) {
            changeState(DONE);
            hide();
        } else {
            changeState(DONE);
            hide();
        }
    }
    /**
     * 改变状态
     */
    final void changeState(int to) {
        // The text and arrow views are looked up in the first onLayout, so changing to INIT,
        // RELEASE_TO_REFRESH or REFRESHING before then throws a NullPointerException. DONE only
        // records the state.
        this.state = to;
        switch (state) {
            // 释放刷新
            case RELEASE_TO_REFRESH:
                refreshStateTextView.setText("松开刷新");
                break;
            // 初始状态
            case INIT:
                refreshStateTextView.setText("下拉刷新");
                pullView.setVisibility(View.VISIBLE);
                break;
            // 正在刷新
            case REFRESHING:
                pullView.setVisibility(View.INVISIBLE);
                refreshStateTextView.setText("正在刷新...");
                mImageView.setVisibility(View.VISIBLE);
                // 开始播放
                ((AnimationDrawable) mImageView.getBackground()).start();
                break;
          // 刷新完成
            case DONE:
                break;
            default:
                break;
        }
    }
    /**
     * 恢复可以下拉和上拉
     */
    private void releasePull() {
        // Called on each ACTION_DOWN and when a move allows neither direction, so a direction
        // blocked earlier can be tried again.
        canPullDown = true;
        canPullUp = true;
    }
    /*
     * (non-Javadoc)
     * @see android.view.ViewGroup#dispatchTouchEvent(android.view.MotionEvent)
     * 
     * 由父控件决定是否分发事件，防止事件冲突
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Every event still reaches the children through super at the end, and the method always
        // returns true, so this layout keeps receiving the whole gesture.
        switch (ev.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                // 按下
                downY = ev.getY();
                // A new touch cancels any running spring-back, clears the pointer-change flag and
                // reloads the tab indexes that PullCheckable is asked about on the following
                // moves.
                lastY = downY;
                lastX = ev.getX();
                // 停止补间动画 
                timer.cancelTask();
                mEvents = 0;
                getIndex();
                releasePull();
                break;

            // A move counts only when it is not mostly horizontal and PullCheckable allows pulling
            // down for the current tabs. pullableView must implement PullCheckable, or the cast
            // throws.
            case MotionEvent.ACTION_MOVE:
                // 累计偏移量
            	// isMove 方法表示水平方向滚动会比较大
            	// 当前tab在下拉的情况下不移动
                if (!isMove(ev) && ((PullCheckable) pullableView).canPullDown(tabIndex, subTabIndex,threeTabIndex,explainTag)) {
                    // mEvents is -1 right after a second finger goes down or up. That one move
                    // adds no distance and only resets the flag, because getY may switch to
                    // another pointer.
                    if (mEvents == 0) {
                        // 注意：下拉和上拉不可能同时为true
                        if (pullDownY > 0 ||
                                (((PullCheckable) pullableView).canPullDown(tabIndex, subTabIndex,threeTabIndex,explainTag)
                                        && canPullDown && state != LOADING)) {
                            // 可以下拉，正在加载的时候不能下拉
                            // 对实际滑动距离做缩小，造成用力拉的感觉
                            pullDownY = pullDownY + (ev.getY() - lastY) / radio;
                            // Pushing back above the start clamps the pull at 0 and clears
                            // canPullDown, so the next move does not re-enter this branch from
                            // zero.
                            if (pullDownY < 0) {
                                pullDownY = 0;
                                canPullDown = false;
                                canPullUp = true;
                            }
                            // The header never moves further than this view's own measured height.
                            if (pullDownY > getMeasuredHeight())
                                pullDownY = getMeasuredHeight();
                            if (state == REFRESHING) {
                                // 正在刷新时标记为触摸中
                                isTouch = true;
                            }
                        } else if (pullUpY < 0
                                || (((PullCheckable) pullableView).canPullUp(tabIndex, subTabIndex,threeTabIndex,explainTag) && canPullUp && state != REFRESHING)) {
                            pullUpY = 0;
                            if (pullUpY > 0) {
                                pullUpY = 0;
                                canPullDown = true;
                                canPullUp = false;
                            }
                            if (pullUpY < -getMeasuredHeight()) {
                                pullUpY = -getMeasuredHeight();
                            }
                            if (state == LOADING) {
                                isTouch = true;
                            }
                        } else
                            releasePull();
                    } else
                        mEvents = 0;
                    // lastY is updated even on a skipped move, so the next delta starts from here.
                    // The ratio below is 2 + 2 tan(pi/2 * pull / height): with no pull it is 2, at
                    // half the height tan(pi/4) = 1 gives 4, and it grows without bound toward
                    // full height.
                    lastY = ev.getY();
                    // 手指下拉和上拉的时候，增加一个阻尼系数,阻拦用户向下向上滑动。
                    radio = (float) (2 + 2 * Math.tan(Math.PI / 2 / getMeasuredHeight()
                            * (pullDownY + Math.abs(pullUpY))));
                    // 根据下拉距离重新布局
                    if (pullDownY > 0 || pullUpY < 0)
                        requestLayout();
                    // Worked case with refreshDist 150: dragging to 160 from INIT switches to
                    // RELEASE_TO_REFRESH, and dragging back to 140 returns to INIT. DONE also
                    // returns to INIT once a new pull stays within the distance.
                    if (pullDownY > 0) {
                        if (pullDownY <= refreshDist
                                && (state == RELEASE_TO_REFRESH || state == DONE)) {
                            // 下拉还没到达触发刷新的距离
                            changeState(INIT);
                        }
                        if (pullDownY >= refreshDist && state == INIT) {
                            // 可以松手去刷新了
                            changeState(RELEASE_TO_REFRESH);
                        }
                    }
                    // 因为刷新和加载操作不能同时进行，所以pullDownY和pullUpY不会同时不为0，
                    // 因此这里用(pullDownY + Math.abs(pullUpY))就可以不对当前状态作区分了
                    if ((pullDownY + Math.abs(pullUpY)) > 8) {
                        // 防止下拉过程中误触发长按事件和点击事件
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                    }
                }
                break;
            // On release in RELEASE_TO_REFRESH, the refresh starts and the listener is called
            // once. In every case the spring-back timer then starts.
            case MotionEvent.ACTION_UP:
                if (pullDownY > refreshDist)
                    isTouch = false;
                if (state == RELEASE_TO_REFRESH) {
                    changeState(REFRESHING);
                    // 刷新操作
                    if (mListener != null)
                        mListener.onRefresh(this);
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
        // 事件分发交给父类
        super.dispatchTouchEvent(ev);
        return true;
    }
    /**
     * 是否为水平方向的滑动
     */
    private boolean isMove(MotionEvent ev) {
       
        // The move counts as horizontal if X moved more than twice as far as Y. For example, 30 px
        // across since ACTION_DOWN against 10 px down since the last move gives 30 > 20, so the
        // move is ignored.
        float xDistance = Math.abs(Math.abs(ev.getX()) - Math.abs(lastX));
        float yDistance = Math.abs(Math.abs(ev.getY()) - Math.abs(lastY));
        if (xDistance > yDistance * 2)
            return true;
        return false;
    }
    /**
     * 主动刷新
     * 
     */
    public void autoRefresh() {
        // Runs RefreshTask with 20 ms between steps. With MOVE_SPEED 8 and a refreshDist of 200,
        // the header reaches the trigger after 25 steps, about half a second, and the refresh then
        // starts as it does on release.
        new RefreshTask().execute(20);
    }
    // 初始化头部控件
    private void initView() {

        // The header children are looked up inside refreshView. This runs once, from the first
        // onLayout, after which changeState and updateTime can use them.
        pullView = refreshView.findViewById(ResourceHelper.getInstance(mContext).getIdResId("xlistview_header_arrow"));
        refreshStateTextView = (TextView) refreshView.findViewById(ResourceHelper.getInstance(mContext).getIdResId("xlistview_header_hint_textview"));
        mImageView = (ImageView) refreshView.findViewById(ResourceHelper.getInstance(mContext).getIdResId("xlistview_header_img"));
        mHeaderUpdateTime = (TextView) refreshView.findViewById(ResourceHelper.getInstance(mContext).getIdResId("xlistview_header_time"));
        updateTime();
    }

    public void updateTime() {

        try {
            // 获取日期
            Date date = new Date();
            // Any failure, such as the time view not yet being found, is printed and not rethrown.
            mHeaderUpdateTime.setText(date.toLocaleString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int w, int h) {
        // One-time setup on the first layout: child 0 is the header and child 1 the pullable
        // content. refreshDist becomes the measured height of the header's first child, replacing
        // the default 200.
        if (!isLayout) {
            // 这里是第一次进来的时候做一些初始化
        	
            refreshView = getChildAt(0);
            pullableView = getChildAt(1);
            gameInfoLayout = (LinearLayout)findViewById(ResourceHelper.getInstance(mContext).getIdResId("game_info_show"));
            isLayout = true;
            initView();
            refreshDist = ((ViewGroup) refreshView).getChildAt(0)
                    .getMeasuredHeight();
        }
        // 改变子控件的布局，这里直接用(pullDownY + pullUpY)作坐标偏移量，
        // 这样就可以不对当前状态作区分
        refreshView.layout(0, (int) (pullDownY + pullUpY) - refreshView.getMeasuredHeight(),
                refreshView.getMeasuredWidth(), (int) (pullDownY + pullUpY));
        // The header's bottom and the content's top both sit at the pull offset. With pullDownY
        // 120 and a 200 px header, the header spans -80 to 120 and the content starts at 120.
        pullableView.layout(0, (int) (pullDownY + pullUpY),
                pullableView.getMeasuredWidth(), (int) (pullDownY + pullUpY)
                        + pullableView.getMeasuredHeight());
    }
    
    /**
     * 获取当前页面的Tab下标
     */
	private void getIndex() {
    	// 刷新条件获取
		if(mContext instanceof JdJcExplainBaseActivity){
			
			// Only a JdJcExplainBaseActivity host supplies indexes. With any other context they
			// keep their previous values, initially 0 and an empty tag.
			JdJcExplainBaseActivity baseActivity = (JdJcExplainBaseActivity)mContext;
			// 父节点的下标
			tabIndex = baseActivity.TAG;
			
			// 初始化子页面index
			subTabIndex = baseActivity.subTabIndex;
			threeTabIndex = baseActivity.threeTabIndex;
			explainTag = baseActivity.explainTag;
		}
    }

    /**
     * 刷新监听接口
     * 
     */
    public interface RefreshListener {
        /**
         * 刷新操作
         */
        public void onRefresh(JdPullToRefreshLayout view);
    }
    
    /* 定时器类
    * 
    */
   class RefreshTimer {

       private Handler handler;
       private Timer timer;
       /**
        * At most one pending tick task; schedule cancels the previous one before starting another.
        */
       private TimerTickTask pendingTask;

       public RefreshTimer(Handler handler) {
           this.handler = handler;
           timer = new Timer();
       }

       public void schedule(long period) {
           if (pendingTask != null) {
               pendingTask.cancel();
               pendingTask = null;
           }
           pendingTask = new TimerTickTask(handler);
           // Starts at once and repeats every period milliseconds until cancelTask or the next
           // schedule call.
           timer.schedule(pendingTask, 0, period);
       }

       public void cancelTask() {
           if (pendingTask != null) {
               pendingTask.cancel();
               pendingTask = null;
           }
       }

       class TimerTickTask extends TimerTask {
           private Handler handler;

           public TimerTickTask(Handler handler) {
               this.handler = handler;
           }

           @Override
           public void run() {
               // Runs on the Timer thread; sending an empty message hands each tick to the
               // handler's own thread.
               handler.obtainMessage().sendToTarget();
           }
       }
   }

   // 异步任务处理渐变动画
   private class RefreshTask extends AsyncTask<Integer, Float, String> {

       protected String moveDown(Integer... params) {

           // Runs on a background thread and only computes the next pullDownY. The value is set
           // and layout is requested from onProgressUpdate on the UI thread.
           float y = pullDownY;
           // Steps by MOVE_SPEED from the current pull until it reaches at least refreshDist,
           // sleeping params[0] ms between steps. From 0, with 8 px steps and refreshDist 200, it
           // publishes 8, 16, up to 200.
           while (y < 1.0f * refreshDist) {
               y += MOVE_SPEED;
               publishProgress(y);
               try {
                   Thread.sleep(params[0]);
               } catch (InterruptedException e) {
                   e.printStackTrace();
               }
           }
           return null;
       }
       
       /**
        * Called on the UI thread after the slide. It starts the refresh as a release would, then
        * starts the spring-back timer.
        */
       protected void onRefreshDone(String s) {

           changeState(REFRESHING);
           // 刷新操作
           if (mListener != null)
               mListener.onRefresh(JdPullToRefreshLayout.this);
           hide();
       }
       /**
        * Runs on the UI thread. The state becomes RELEASE_TO_REFRESH only when a value exceeds
        * refreshDist, so a last step landing exactly on it, such as 200 above, leaves the state
        * unchanged.
        */
       protected void onMoveProgress(Float... f) {
           pullDownY = f[0];
           if (pullDownY > refreshDist)
               changeState(RELEASE_TO_REFRESH);
           requestLayout();
       }
       @Override
       protected String doInBackground(Integer... params) {
           return moveDown(params);
       }
       @Override
       protected void onPostExecute(String s) {
           onRefreshDone(s);
       }

       @Override
       protected void onProgressUpdate(Float... a) {
           onMoveProgress(a);
       }
   }

}
