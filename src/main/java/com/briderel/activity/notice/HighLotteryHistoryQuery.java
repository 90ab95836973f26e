/*
 * Shows the recent draws and trend charts for the lottery whose number arrives in the launching
 * Intent, and hands back any selection made here when the user leaves. onCreate reads the extras,
 * builds the tab pages and fragments, and registers this activity with lotteryService; onResume
 * starts the countdown for requestTag and requests the data at once. Countdown callbacks trigger
 * further requests while no request is in flight, and each history list comes back tagged with
 * either requestTag (recent draws and main trend) or lotNo plus "MV_Q3"/"MV_ZX" (per-position
 * trend). errorCode_SUCCESS routes each list by that tag into the fragments, and splits and caches
 * per-position statistics. When the newest draw has no winning code yet, handleWinCodeState
 * schedules a delayed re-check.
 */
package com.briderel.activity.notice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.component.CommonLotteryTopLayout;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.SlidingView;
import com.briderel.component.chartbet.ElevenSelectHistoryBetLayout;
import com.briderel.component.chartbet.HistoryBetBaseLayout;
import com.briderel.component.notice.NoticeBallFragment;
import com.briderel.component.notice.NoticeQ3DirectionFragment;
import com.briderel.component.tablayout.TabLayoutConfig;
import com.briderel.constants.ValreDexManager;
import com.briderel.constants.LotteryManager;
import com.briderel.application.ActivityTracker;
import com.briderel.application.BetSlipState;
import com.briderel.controller.service.BetService;
import com.briderel.controller.service.NewsRefreshService;
import com.briderel.model.BaseBean;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.chatbet.HistoryPassValuesBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.StatusBarHelper;
import com.umeng.analytics.MobclickAgent;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.toast.ChartSettingsDialog;
import callback.BettingUpdateListener;
import callback.ErrorCallback;
import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import roboguice.activity.RoboFragmentActivity;
import roboguice.inject.InjectView;

/**
 * Registers itself as the betting listener, the error listener, the chart-settings listener and
 * the result callback, so every network result and setting change for this screen reaches one of
 * the overridden methods below.
 */
public class HighLotteryHistoryQuery extends RoboFragmentActivity implements View.OnClickListener, ResultCallback, ChartSettingsDialog.ChartSettingsListener, BettingUpdateListener, ErrorCallback {
    /**
     * Message codes posted to uiHandler from updateLotteryCountDown: a time of -1 sends the first
     * code, a time of 0 sends the second, and any other value sends the third.
     */
    private static final int MSG_COUNTDOWN_INVALID = 0x1;
    private static final int MSG_COUNTDOWN_END = 0x2;
    private static final int MSG_COUNTDOWN_TICK = 0x3;
    @InjectView(R.id.parentLayout)
    private RelativeLayout parentLayout;      //根布局
    /**
     * Read from the "historyPassValuesBean" extra; initBetLayoutView and setupTopLayout take the
     * play index, play method tag, nums, state and money from it, so it must be non-null before
     * either runs.
     */
    private HistoryPassValuesBean passValues;           //传递过来的值
    public FragmentManager fragmentManager;                //FragmentManager
    private HistoryBetBaseLayout historyBetLayout;    //下部选号界面
    /**
     * Stays null until the first countdown callback whose tag matches requestTag; every history
     * request sends the current value as it stands.
     */
    protected String batchCode;                // 期号
    @Inject
    private ChartSettingsDialog chartSettingDialog;        //设置的弹窗
    @Inject
    private ConfirmPopup commonPopWindow;
    @InjectView(R.id.mainLayout)
    private LinearLayout mainLayout;                          //主view
    @InjectView(R.id.betLayout)
    private LinearLayout betLayout;
    @Inject
    private ValreDexManager valreDexManager;          //黄金彩种的数据管理类
    @InjectView(R.id.commonLotteryTopLayout)
    private CommonLotteryTopLayout commonLotteryTopLayout;    //顶层布局
    @InjectView(R.id.lotteryTimeLayout)
    private RelativeLayout lotteryTimeLayout;
    @InjectView(R.id.helpBtn)
    private TextView helpButton;          // 玩法按钮
    @InjectView(R.id.batchCodeText)
    TextView batchCodeText;            // 显示期号,也可以倒计时
    private NoticeBallFragment noticeBallFragment;                            // 开头模块
    @Inject
    private LotteryManager lotteryManager;        //lottery 处理类
    @Inject
    private NewsRefreshService lotteryOrderService;
    @Inject
    BetService lotteryService;          //lottery 处理类 后台进展
    private NoticeBallFragment noticeDirectionFragment;                        //走势图模块
    @Inject
    Context mContext;
    private NoticeBallFragment noticeQ3DirectionFragment;
    @Inject
    private BetSlipState numberBasket;               //选号的进行的track
    private NoticeQ3DirectionFragment q3TitleDirectionFragment;          //走势图标题的bar
    String lotNo;
    @Inject
    LotteryHelper publicMethod;                        //全局的方法
    private SlidingView slidingView;
    @Inject
    private ActivityTracker qmcActivityManager;        //Activity追踪
    @Inject
    protected FeedbackHandler qmcErrorHandler;        //错误处理
    @Inject
    private PreferenceStore rwSharedPreferences;        //偏好设置
    @Inject
    public PreferenceStore shellRW;                        //偏好设置
    /**
     * Set only by initSlidingTabs; its length divides the usable width for the tab cursor and
     * indicator, so three titles give three equal parts.
     */
    private String[] tabTitles;                        // tab titles
    private View lastLotteryView;
    private View directionView;
    private View q3DirectionView;
    /**
     * Seven parallel per-position lists filled by splitPrizeByPosition, each entry holding one
     * digit of one draw together with that draw's batch code and miss value; the first three are
     * always rebuilt, the fourth and fifth also for "2003", and the fourth through seventh also
     * for "2004".
     */
    private List<PrizeInfoBean> position1PrizeList = new ArrayList<PrizeInfoBean>();            //万位获奖号码列表
    private List<PrizeInfoBean> position2PrizeList = new ArrayList<PrizeInfoBean>();              //千位获奖号码列表
    private List<PrizeInfoBean> position3PrizeList = new ArrayList<PrizeInfoBean>();            //百位获奖号码列表
    private List<PrizeInfoBean> position4PrizeList = new ArrayList<PrizeInfoBean>();            //十位获奖号码列表
    private List<PrizeInfoBean> position5PrizeList = new ArrayList<PrizeInfoBean>();            //个位获奖号码列表
    private List<PrizeInfoBean> position6PrizeList = new ArrayList<PrizeInfoBean>();
    private List<PrizeInfoBean> position7PrizeList = new ArrayList<PrizeInfoBean>();
    ProgressDialog progressDialog = null;
    /**
     * Last list from the main history request; onSettingsChanged re-applies the show-miss setting
     * to it and redraws.
     */
    private List<PrizeInfoBean> historyPrizeList;                            // 历史走势图单点投注显示历史开奖走势图
    /**
     * Last list from the per-position request (tag lotNo+"MV_Q3" or lotNo+"MV_ZX");
     * onSettingsChanged re-splits it after a setting change.
     */
    private List<PrizeInfoBean> directionPrizeList;                            // 历史走势图单点投注显示走势图
    /**
     * Last countdown value; handleWinCodeState compares it with 150 and 450 to pick the retry
     * delay.
     */
    int remainingTime;
    private boolean isBettingEnabled;
    private boolean isPrizeShown;
    private int selectedIndex = 0;
    /**
     * Becomes "HighLotteryHistoryQuery" followed by lotNo once readIntentExtras runs; it tags the
     * main history request, the countdown, and the callbacks accepted for them.
     */
    String requestTag = "HighLotteryHistoryQuery";                // 请求标签
    protected SuccessHandler historyHelper = new SuccessHandler(this);
    /**
     * Blocks repeated requests from countdown ticks; it is set when a request starts and cleared
     * when the countdown reaches 0 or hits the 150/450 first-load thresholds.
     */
    private boolean isRequesting = false;
    /**
     * True after a response whose newest draw has no winning code; while true, scheduleRefresh
     * ignores the requested delay and waits 10000 ms.
     */
    private boolean isDelayedRefresh = false;
    /**
     * Seconds parsed from the batch bean; handleWinCodeState turns it into a retry delay of
     * forwardEndTime*1000 + 93000 ms.
     */
    protected int forwardEndTime = 0;        // 倒计时
    /**
     * Per-position statistics cache: once computed, index 0 holds the four summary arrays and
     * index 1 the miss rows, and showStats reuses them instead of recomputing. resetStatsLists and
     * updateHistoryViews clear them whenever new data arrives.
     */
    private List<List<int[]>> statsList1 = new ArrayList<List<int[]>>();            //万位获奖统计号码列表
    private List<List<int[]>> statsList2 = new ArrayList<List<int[]>>();              //千位获奖统计号码列表
    private List<List<int[]>> statsList3 = new ArrayList<List<int[]>>();            //百位获奖统计号码列表
    private List<List<int[]>> statsList4 = new ArrayList<List<int[]>>();            //十位获奖统计号码列表
    private List<List<int[]>> statsList5 = new ArrayList<List<int[]>>();            //个位获奖统计号码列表
    private List<List<int[]>> statsList6 = new ArrayList<List<int[]>>();
    private List<List<int[]>> statsList7 = new ArrayList<List<int[]>>();
    /**
     * Stay true until a response for the matching tag carries a winning code in its newest draw;
     * while either is true, the countdown thresholds may re-allow a request.
     */
    private boolean isFirstLoad = false; //判断是否是第一次加载
    private boolean isFirstDirectionLoad = false; //判断是否是第一次加载
    protected boolean isValreDex = false;    //判断是否是黄金彩种
    /**
     * Receives the three countdown message codes; onDestroy removes all its pending messages.
     */
    private Handler uiHandler = new QueryResultHandler(this);            // 倒计时消息处理


    /**
     * Order matters: the window feature must be requested before setContentView, lotNo must be
     * read before the layouts are built because every layout choice branches on it, and the pages
     * must be inflated before initTopControls themes them. Any exception is printed and the
     * activity stays open, possibly half built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lottery_history_query_layout);

        try {
            fragmentManager = getSupportFragmentManager();
            // The SlidingView must exist before initLayouts, which gives it the pages and tabs.
            slidingView = new SlidingView(this);
            //读取Intent传过来的值
            readIntentExtras();
            initLayouts();
            initTopControls();

            // Both flags start true so that the first responses may use the short first-load retry
            // rules in handleWinCodeState.
            isFirstLoad = true;
            isFirstDirectionLoad = true;

            // Paired with clearErrorListener and removeListener in onDestroy so that callbacks
            // stop once the activity is gone.
            lotteryService.addListener(this);
            lotteryService.setErrorListener(this);
            // Dismissed on the first successful list in errorCode_SUCCESS or in onDestroy, and
            // also handed to the error handler on failures.
            progressDialog = CommonUtil.showLoading(this);

            qmcActivityManager.pushActivity(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**********************************
     * 解决自定义状态栏颜色
     *************************************/

    private void setupStatusBar() {
        // On API 19 and above, makes the status bar translucent, lets the layout extend beneath
        // it, and tints it with the orange10 colour; on older versions it does nothing.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Window window = getWindow();
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                StatusBarHelper statusBarHelper = new StatusBarHelper(this);
                statusBarHelper.setStatusBarTintEnabled(true);
                statusBarHelper.setStatusBarTintColor(getResources().getColor(com.briderel.R.color.orange10));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取上次开奖和走势图的数据
     */
    protected void requestLotteryData() {
        // Issues the main history request and, for lotteries that have one, the per-position
        // request; their responses are told apart only by their tags.
        requestHistory();
        requestDirectionData();
    }

    /**
     * Picks the suffix for the history request from lotNo, and the first matching group wins: the
     * group that includes "2009" gets "MV_RX", isKuaiSan lotteries get "MV_00",
     * "1007"/"1013"/"1014" get "MV_5X", "1002"/"2002" get "MV_Z36", and "2003"/"2004" get "MV_ZX".
     * Any other lotNo sends an empty suffix. For example, lotNo "1013" sends "1013MV_5X" under the
     * tag requestTag.
     */
    final void requestHistory() {
        String numberName = "";
        if (("2006".equals(lotNo)) || ("2007".equals(lotNo)) || ("2800".equals(lotNo)) || ("2801".equals(lotNo))
                || ("2009".equals(lotNo)) || ("2802".equals(lotNo)) || ("2803".equals(lotNo)) || ("2804".equals(lotNo))
                || ("2806".equals(lotNo)) || ("2805".equals(lotNo))) {
            numberName = lotNo + "MV_RX";
        } else if (LotteryTypeUtil.isKuaiSan(lotNo)) {        //快三的历史开奖信息
            numberName = lotNo + "MV_00";
        } else if (("1007".equals(lotNo)) || ("1013".equals(lotNo)) || ("1014".equals(lotNo))) {
            numberName = lotNo + "MV_5X";
        } else if ("1002".equals(lotNo) || "2002".equals(lotNo)) {
            numberName = lotNo + "MV_Z36";
        } else if ("2003".equals(lotNo) || "2004".equals(lotNo)) {
            numberName = lotNo + "MV_ZX";
        }

        // Fixed arguments "1" and "50" go with every request; the callback tag is requestTag, not
        // the suffix.
        lotteryService.loadLotteryHistory(lotNo, batchCode, requestTag, "1", "50", numberName);  //开奖历史的走势图
    }

    /**
     * Unlike requestHistory, the tag here equals the suffix, so updateLotteryHistory and
     * errorCode_SUCCESS recognise these responses by lotNo+"MV_Q3" or lotNo+"MV_ZX". Lotteries
     * outside both groups, including "2009", the isKuaiSan ones and "1007"/"1013"/"1014", get no
     * request here.
     */
    final void requestDirectionData() {
        if (("2006".equals(lotNo)) || ("2007".equals(lotNo)) || ("2800".equals(lotNo)) || ("2801".equals(lotNo)) || ("2802".equals(lotNo))
                || ("2803".equals(lotNo)) || ("2804".equals(lotNo)) || ("2806".equals(lotNo)) || ("2805".equals(lotNo))) {
            lotteryService.loadLotteryHistory(lotNo, batchCode, lotNo + "MV_Q3", "1", "50", lotNo + "MV_Q3");
        } else if ("1002".equals(lotNo) || "2002".equals(lotNo) || "2003".equals(lotNo) || "2004".equals(lotNo)) {
            lotteryService.loadLotteryHistory(lotNo, batchCode, lotNo + "MV_ZX", "1", "50", lotNo + "MV_ZX");
        }
    }

    @Override
    protected void onDestroy() {
        // Stops all three possible request tags and drops every pending countdown message, so no
        // callback or handler message touches the views after destruction.
        super.onDestroy();

        lotteryService.clearErrorListener();
        lotteryService.stopRunFlagByThreadId(requestTag);
        lotteryService.stopRunFlagByThreadId(lotNo + "MV_Q3");
        lotteryService.stopRunFlagByThreadId(lotNo + "MV_ZX");
        lotteryService.removeListener(this);
        uiHandler.removeCallbacksAndMessages(null);
        CommonUtil.dismissLoading(progressDialog);
        qmcActivityManager.removeActivity(this);

    }

    /**
     * A missing "index" extra selects the first tab, and a missing "valreDex" extra means false;
     * requestTag gets lotNo appended here, so it must run before any request.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        passValues = intent.getParcelableExtra("historyPassValuesBean");
        lotNo = intent.getStringExtra("lotNo");
        requestTag += lotNo;
        selectedIndex = intent.getIntExtra("index", 0);
        isValreDex = intent.getBooleanExtra("valreDex", false);
    }

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    /**
     * 初始化所有标签界面
     */
    private void initLayouts() {
        // Inflates all three pages without a parent, then decides which to show: "2003"/"2004"
        // start with only the recent-draw page, all others with recent draws plus the trend page.
        // initSlidingTabs may append the third page.
        List<View> viewList = new ArrayList<View>();
        getLayoutInflater();
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        lastLotteryView = mInflater.inflate(R.layout.notice_last_lottery_layout, null);
        directionView = mInflater.inflate(R.layout.notice_lottery_direction_layout, null);
        q3DirectionView = mInflater.inflate(R.layout.notice_lottery_q3_direction_layout, null);
        // The fragments live in the activity layout and are looked up by id; each init method
        // prints and swallows any failure, leaving that fragment field possibly null.
        initBallFragment();

        initDirectionFragment();
        initQ3DirectionFragment();
        if (("2003".equals(lotNo)) || ("2004".equals(lotNo))) {
            viewList.add(lastLotteryView);
        } else {
            viewList.add(lastLotteryView);
            viewList.add(directionView);
        }
        // initSlidingTabs selects page 0, and the page passed in the Intent is selected only after
        // it returns.
        initSlidingTabs(viewList);

        // 定位到传入的标签页
        slidingView.setCurrentPage(selectedIndex);
    }

    /**
     * The first colour is always white; the second comes from a resource chosen by lotNo, with
     * "2009" and isKuaiSan lotteries getting their own.
     */
    private int[] getSlidingTextColors() {
        int[] colors = new int[2];
        if ("2009".equals(lotNo)) {
            colors[0] = 0xffffffff;
            colors[1] = getResources().getColor(com.briderel.R.color.lottery_puker_sliding_text_color);
        } else if (LotteryTypeUtil.isKuaiSan(lotNo)) {
            colors[0] = 0xffffffff;
            colors[1] = getResources().getColor(com.briderel.R.color.lottery_k3_sliding_text_color);
        } else {
            colors[0] = 0xffffffff;
            colors[1] = getResources().getColor(com.briderel.R.color.slidingView_title_color);
        }
        return colors;
    }

    /**
     * Three layouts are possible: isKuaiSan or "2009" gives two tabs with their own colours and
     * indicator colour; the large listed group gains the third page and three titles, with the
     * third title varying for "1007"/"1013"/"1014" and the second and third for "1002"/"2002";
     * "2003"/"2004" gain the third page but keep two titles.
     */
    private void initSlidingTabs(List<View> viewList) {
        int[] colors = getSlidingTextColors();
        if (LotteryTypeUtil.isKuaiSan(lotNo) || "2009".equals(lotNo)) {
            tabTitles = new String[]{"近期开奖", "走势图"};
            slidingView.setDividerColor(com.briderel.R.color.sliding_k3_divider_color);
            slidingView.initTabs(tabTitles, viewList, mainLayout, 15, colors, 0, true);
            slidingView.setTitleHeight(35.0F);
            // Tab width is the screen width minus 70dp, split evenly across the tabs. For example,
            // 1080 px less 210 px (70dp at density 3) over 3 tabs gives 290 px each.
            slidingView.setCursor((publicMethod.getScreenWidth() - publicMethod.dipToPx(70.0F)) / tabTitles.length, 0, com.briderel.R.drawable.hight_lottery_item_thick_divide);
            slidingView.setIndicatorColor(0xffffa128);
        } else if ("2007".equals(lotNo) || "2006".equals(lotNo) || ("2800".equals(lotNo)) || ("2801".equals(lotNo))
                || ("2802".equals(lotNo)) || ("2803".equals(lotNo)) || ("2804".equals(lotNo)) || ("2806".equals(lotNo)) || ("2805".equals(lotNo))
                || ("1007".equals(lotNo)) || ("1013".equals(lotNo)) || ("1014".equals(lotNo))
                || ("1002".equals(lotNo)) || ("2002".equals(lotNo))) {
            // This group ignores getSlidingTextColors and uses its own fixed pair.
            int[] colors2 = new int[2];
            colors2[0] = getResources().getColor(com.briderel.R.color.jc_xi_data_text);
            colors2[1] = getResources().getColor(com.briderel.R.color.slidingView_title_color);
            // The third page goes after whatever initLayouts added, so it is the last tab.
            viewList.add(q3DirectionView);
            tabTitles = new String[]{"近期开奖", "走势图", "前三走势"};
            if ("1007".equals(lotNo) || ("1013".equals(lotNo)) || ("1014".equals(lotNo))) {
                tabTitles = new String[]{"近期开奖", "走势图", "后三走势"};
            }
            if ("1002".equals(lotNo) || ("2002".equals(lotNo))) {
                tabTitles = new String[]{"近期开奖", "组选走势", "直选走势"};
            }
            slidingView.initTabs(tabTitles, viewList, mainLayout, 15, colors2, 0, true);
            slidingView.setTitleHeight(35.0F);
            slidingView.setCursor((publicMethod.getScreenWidth() - publicMethod.dipToPx(70.0F)) / tabTitles.length, 0, com.briderel.R.drawable.hight_lottery_item_thick_divide);
        } else if (("2003".equals(lotNo)) || ("2004".equals(lotNo))) {
            int[] colors2 = new int[2];
            colors2[0] = getResources().getColor(com.briderel.R.color.jc_xi_data_text);
            colors2[1] = getResources().getColor(com.briderel.R.color.slidingView_title_color);
            // For "2003"/"2004" initLayouts added only one page, so the per-position page becomes
            // the second tab under the title list of two.
            viewList.add(q3DirectionView);
            tabTitles = new String[]{"近期开奖", "走势图"};
            slidingView.initTabs(tabTitles, viewList, mainLayout, 15, colors2, 0, true);
            slidingView.setTitleHeight(35.0F);
            slidingView.setCursor((publicMethod.getScreenWidth() - publicMethod.dipToPx(70.0F)) / tabTitles.length, 0, com.briderel.R.drawable.hight_lottery_item_thick_divide);
        }
        slidingView.setTabPadding(0);
        // Same width rule as the cursor; onWindowFocusChanged later recomputes it from the
        // indicator's measured width.
        slidingView.setIndicatorWidth((publicMethod.getScreenWidth() - publicMethod.dipToPx(70.0F)) / tabTitles.length);
        slidingView.setCurrentPage(0);
        // SlidingFirstPageListener and SlidingPageChangeListener are constructed with this
        // activity, so they can call back into it.
        slidingView.setOnFirstFocusChangeListener(new SlidingFirstPageListener(this));


        slidingView.setTabMode(TabLayoutConfig.HISTORY_STYLE);
        setSlidingListener();
    }

    private void setSlidingListener() {
        slidingView.setOnPageChangeListener(new SlidingPageChangeListener(this));
    }

    /**
     * Recent-draw fragment: hides its header and prepares its list adapter for lotNo;
     * errorCode_SUCCESS and onSettingsChanged later feed it lists.
     */
    private void initBallFragment() {
        try {
            noticeBallFragment = (NoticeBallFragment) fragmentManager.findFragmentById(R.id.noticeBallFragment);
            noticeBallFragment.setHeaderVisible(false);
            noticeBallFragment.initHistoryAdapter(lotNo);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Main trend fragment; for "1007"/"1013"/"1014" it is switched to position mode before any
     * data arrives.
     */
    private void initDirectionFragment() {
        try {
            noticeDirectionFragment = (NoticeBallFragment) fragmentManager.findFragmentById(R.id.noticeDirectionFragment);
            noticeDirectionFragment.setHeaderVisible(false);
            noticeDirectionFragment.initDirectionView(lotNo);
            if (("1007".equals(lotNo)) || ("1013".equals(lotNo)) || ("1014".equals(lotNo)) || ("1013".equals(lotNo)) || ("1014".equals(lotNo))) {
                noticeDirectionFragment.setPositionMode(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * q3TitleDirectionFragment supplies the selected position index that loadDirectionStats and
     * loadExtendedDirectionStats read, and noticeQ3DirectionFragment draws the per-position chart.
     */
    private void initQ3DirectionFragment() {
        try {
            noticeQ3DirectionFragment = (NoticeBallFragment) fragmentManager.findFragmentById(R.id.noticeQ3DirectionFragment);
            q3TitleDirectionFragment = (NoticeQ3DirectionFragment) fragmentManager.findFragmentById(R.id.q3TitleDirectionFragment);
            noticeQ3DirectionFragment.setHeaderVisible(false);
            noticeQ3DirectionFragment.initDirectionView(lotNo);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 温馨提示设置弹窗
     */

    final void showChartSettingDialog() {
        // Registering this activity as the listener is what routes the dialog's choices into
        // onSettingsChanged.
        chartSettingDialog.setContext(this);
        chartSettingDialog.setListener(this);
        chartSettingDialog.setSetting(lotNo);
        chartSettingDialog.show();

    }

    /**
     * Shows the batch-code text as a disabled placeholder until the countdown delivers a batch
     * code, then themes the pages and hides the bet area; applyLotteryTheme needs the pages
     * inflated by initLayouts.
     */
    private void initTopControls() {
        lotteryTimeLayout.setVisibility(View.GONE);
        helpButton.setVisibility(View.GONE);
        batchCodeText.setText("期号获取中...");
        batchCodeText.setEnabled(false);
        batchCodeText.setBackgroundColor(Color.TRANSPARENT);
        applyLotteryTheme();
        hideBetLayout();

    }

    /**
     * After hiding the bet area and the title content, it rebinds the top layout and attaches its
     * click listener.
     */
    private void hideBetLayout() {

        betLayout.setVisibility(View.GONE);
        commonLotteryTopLayout.hideTitleContentLayout();
        initCommonTopLayout();
    }

    private void initCommonTopLayout() {
        // Rebinds the same view by id and attaches TopLayoutActionListener, which is constructed
        // with this activity.
        commonLotteryTopLayout = (CommonLotteryTopLayout) findViewById(R.id.commonLotteryTopLayout);
        commonLotteryTopLayout.addCommonTopViewClickListener(new TopLayoutActionListener(this));
    }

    /**
     * Colours depend on lotNo: isKuaiSan lotteries theme both pages and the tab strip, the large
     * numeric group changes only the title text colour, "2009" gets its own backgrounds, and any
     * other lotNo keeps the layout defaults.
     */
    private void applyLotteryTheme() {

        if (LotteryTypeUtil.isKuaiSan(lotNo)) {
            lastLotteryView.setBackgroundResource(com.briderel.R.color.lottery_k3_kaijing_bg);
            directionView.setBackgroundResource(com.briderel.R.color.lottery_k3_kaijing_two_bg);
            slidingView.setTitleBackground(com.briderel.R.color.lottery_k3_kaijing_bg);
            slidingView.setTitleBackground(com.briderel.R.color.lottery_k3_kaijing_bg);
            slidingView.setContentBackground(com.briderel.R.color.lottery_k3_kaijing_bg);
            slidingView.setContentBackground(com.briderel.R.color.lottery_k3_kaijing_bg);
            slidingView.setTitleTextColor(getResources().getColor(com.briderel.R.color.white));

        } else if ("2007".equals(lotNo) || "2006".equals(lotNo) || ("2800".equals(lotNo)) || ("2801".equals(lotNo)) || ("2802".equals(lotNo))
                || ("1007".equals(lotNo)) || ("1013".equals(lotNo)) || ("1014".equals(lotNo))
                || ("1002".equals(lotNo)) || ("2002".equals(lotNo)) || ("2003".equals(lotNo)) || ("2004".equals(lotNo))
                || ("2803".equals(lotNo)) || ("2804".equals(lotNo)) || ("2806".equals(lotNo)) || ("2805".equals(lotNo))) {
            slidingView.setTitleTextColor(getResources().getColor(com.briderel.R.color.jc_xi_data_text));
        } else if ("2009".equals(lotNo)) {
            lastLotteryView.setBackgroundResource(com.briderel.R.color.lottery_puker_history_item);
            directionView.setBackgroundResource(com.briderel.R.color.lottery_puker_history_item);
            slidingView.setTitleBackground(com.briderel.R.color.lottery_puker_history_item);
            slidingView.setContentBackground(com.briderel.R.color.lottery_puker_history_item);
            slidingView.setTitleTextColor(Color.WHITE);
        }
    }


    /**
     * 构造返回给上一页面的数据
     */
    private Intent buildResultIntent() {
        // Builds the result for the caller; when no bet layout exists, the Intent carries no
        // extras. Otherwise it packs the current selection into a HistoryPassValuesBean under the
        // key "isTrendChartBet", and any exception while gathering it still returns the Intent
        // built so far.
        Intent intent = new Intent();
        try {

            if (historyBetLayout != null) {
                List<int[]> tableNum = historyBetLayout.getTableNum();
                HistoryPassValuesBean historyPassValuesBean = new HistoryPassValuesBean();
                //走势图玩法
                historyPassValuesBean.setTrendChartBet(LotteryHelper.getTrendChartBet(lotNo));
                //选号code
                historyPassValuesBean.setCodeList(tableNum);
                // 玩法
                historyPassValuesBean.setPlayIndex(historyBetLayout.getPlayIndex());
                historyPassValuesBean.setState(historyBetLayout.getState());
                // 玩法描述
                historyPassValuesBean.setPlayMethodTag(historyBetLayout.getPlayMethodTag());
                //nums
                historyPassValuesBean.setNums(historyBetLayout.getNums());

                Bundle bundle = new Bundle();
                bundle.putParcelable("isTrendChartBet", historyPassValuesBean);
                intent.putExtras(bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return intent;
    }

    /**
     * Always reports RESULT_OK, even when the Intent carries no selection.
     */
    public void finishWithResult() {
        //将当前界面的内容进行回传
        setResult(Activity.RESULT_OK, buildResultIntent());
        finish();
    }

    //布局点击事件
    @Override
    public void onClick(View v) {
    }

    /**
     * Back finishes with a result. The method returns false for every key and never calls super,
     * so no other key gets default handling here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: //监控/拦截/屏蔽返回键
                finishWithResult(); //开奖返回方法
                break;
        }
        return false;
    }


    /**
     * Each loadPositionN shows one position's chart from its own list and cache; the key passed on
     * selects which entry of each draw's miss-value JSON parseMissValue reads. For "2003"
     * positions 1–5 use wan, qian, bai, shi and ge; for "2004" positions 1–7 use baiwan, shiwan,
     * wan, qian, bai, shi and ge; otherwise positions 1–3 use bai, shi and ge.
     */
    public void loadPosition1() {
        try {
            noticeQ3DirectionFragment.setPrizeList(lotNo, position1PrizeList);
            noticeQ3DirectionFragment.setPositionMode(false);
            if ("2003".equals(lotNo)) {
                showStats(noticeQ3DirectionFragment, statsList1, position1PrizeList, "wan");
            } else if ("2004".equals(lotNo)) {
                showStats(noticeQ3DirectionFragment, statsList1, position1PrizeList, "baiwan");
            } else {
                showStats(noticeQ3DirectionFragment, statsList1, position1PrizeList, "bai");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as loadPosition1 for the second position, with the key chosen by lotNo.
     */
    public void loadPosition2() {
        try {
            noticeQ3DirectionFragment.setPrizeList(lotNo, position2PrizeList);
            noticeQ3DirectionFragment.setPositionMode(false);
            if ("2003".equals(lotNo)) {
                showStats(noticeQ3DirectionFragment, statsList2, position2PrizeList, "qian");
            } else if ("2004".equals(lotNo)) {
                showStats(noticeQ3DirectionFragment, statsList2, position2PrizeList, "shiwan");
            } else {
                showStats(noticeQ3DirectionFragment, statsList2, position2PrizeList, "shi");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as loadPosition1 for the third position.
     */
    public void loadPosition3() {
        try {
            noticeQ3DirectionFragment.setPrizeList(lotNo, position3PrizeList);
            noticeQ3DirectionFragment.setPositionMode(false);
            if ("2003".equals(lotNo)) {
                showStats(noticeQ3DirectionFragment, statsList3, position3PrizeList, "bai");
            } else if ("2004".equals(lotNo)) {
                showStats(noticeQ3DirectionFragment, statsList3, position3PrizeList, "wan");
            } else {
                showStats(noticeQ3DirectionFragment, statsList3, position3PrizeList, "ge");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only "2003" and "2004" have a fourth position filled by splitPrizeByPosition.
     */
    public void loadPosition4() {
        try {
            noticeQ3DirectionFragment.setPrizeList(lotNo, position4PrizeList);
            noticeQ3DirectionFragment.setPositionMode(false);
            if ("2004".equals(lotNo)) {
                showStats(noticeQ3DirectionFragment, statsList4, position4PrizeList, "qian");
            } else {
                showStats(noticeQ3DirectionFragment, statsList4, position4PrizeList, "shi");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fifth position; filled only for "2003" and "2004".
     */
    public void loadPosition5() {
        try {
            noticeQ3DirectionFragment.setPrizeList(lotNo, position5PrizeList);
            noticeQ3DirectionFragment.setPositionMode(false);
            if ("2004".equals(lotNo)) {
                showStats(noticeQ3DirectionFragment, statsList5, position5PrizeList, "bai");
            } else {
                showStats(noticeQ3DirectionFragment, statsList5, position5PrizeList, "ge");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sixth and seventh positions are filled only for "2004", so the key here is fixed.
     */
    public void loadPosition6() {
        try {
            noticeQ3DirectionFragment.setPrizeList(lotNo, position6PrizeList);
            noticeQ3DirectionFragment.setPositionMode(false);
            showStats(noticeQ3DirectionFragment, statsList6, position6PrizeList, "shi");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Seventh position; filled only for "2004".
     */
    public void loadPosition7() {
        try {
            noticeQ3DirectionFragment.setPrizeList(lotNo, position7PrizeList);
            noticeQ3DirectionFragment.setPositionMode(false);
            showStats(noticeQ3DirectionFragment, statsList7, position7PrizeList, "ge");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 显示每个走势图的图
     */
    private void showStats(NoticeBallFragment fragment, List<List<int[]>> statsList
            , List<PrizeInfoBean> prizeList, String str) {
        // A non-empty cache is used as is (summary arrays at index 0, miss rows at index 1);
        // otherwise computeStats draws the chart and fills the cache, so a second call for the
        // same position skips the recomputation.
        if (null != statsList && statsList.size() != 0) {
            fragment.showChart(lotNo, statsList.get(0), statsList.get(1), prizeList);
        } else {
            computeStats(prizeList, fragment, str, statsList);
        }
    }

    /**
     * 分别取不同位数的组合
     */
    private void splitPrizeByPosition(List<PrizeInfoBean> prizeList) {
        // Splits each draw into one bean per position, copying batch code and miss value and
        // keeping only that position's digit. A draw without a code yields an empty code at every
        // position, so all lists stay the same length as prizeList. An exception, such as a code
        // shorter than the position count, is printed, and the lists keep what they held at that
        // point.
        try {
            List<List<PrizeInfoBean>> prizePositionList = new ArrayList<List<PrizeInfoBean>>();
            position1PrizeList.clear();
            position2PrizeList.clear();
            position3PrizeList.clear();
            prizePositionList.add(position1PrizeList);
            prizePositionList.add(position2PrizeList);
            prizePositionList.add(position3PrizeList);
            // Only three positions exist unless lotNo is "2003" (five) or "2004" (seven); lists
            // 4–7 keep older contents otherwise.
            if ("2003".equals(lotNo)) {
                position4PrizeList.clear();
                position5PrizeList.clear();
                prizePositionList.add(position4PrizeList);
                prizePositionList.add(position5PrizeList);
            } else if ("2004".equals(lotNo)) {
                position4PrizeList.clear();
                position5PrizeList.clear();
                position6PrizeList.clear();
                position7PrizeList.clear();
                prizePositionList.add(position4PrizeList);
                prizePositionList.add(position5PrizeList);
                prizePositionList.add(position6PrizeList);
                prizePositionList.add(position7PrizeList);
            }
            for (int i = 0; i < prizeList.size(); i++) {
                String winCode = prizeList.get(i).getWinCode();
                if (TextUtils.isEmpty(winCode)) {
                    for (int j = 0; j < prizePositionList.size(); j++) {
                        PrizeInfoBean prizeInfoBean = new PrizeInfoBean();
                        prizeInfoBean.setBatchCode(prizeList.get(i).getBatchCode());
                        prizeInfoBean.setMissValue(prizeList.get(i).getMissValue());
                        prizeInfoBean.setWinCode("");
                        prizePositionList.get(j).add(prizeInfoBean);
                    }
                } else {
                    int[] codeList = LotteryHelper.parseCodes(winCode);
                    for (int j = 0; j < prizePositionList.size(); j++) {
                        PrizeInfoBean prizeInfoBean = new PrizeInfoBean();
                        prizeInfoBean.setBatchCode(prizeList.get(i).getBatchCode());
                        prizeInfoBean.setMissValue(prizeList.get(i).getMissValue());
                        // These lotteries take the last three of five digits. For example, if
                        // parseCodes yields [3,8,1,5,0], positions 1–3 get "1", "5" and "0".
                        if (("1007".equals(lotNo)) || ("1013".equals(lotNo)) || ("1014".equals(lotNo))) {
                            prizeInfoBean.setWinCode(codeList[j + 2] + "");
                        } else {
                            prizeInfoBean.setWinCode(codeList[j] + "");
                        }
                        prizePositionList.get(j).add(prizeInfoBean);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 统计计算
     */
    private void computeStats(List<PrizeInfoBean> prizeList, NoticeBallFragment noticeBallFragment, String str, List<List<int[]>> list) {
        // Turns each draw into one row of statsCode and usually one row of missCode, then derives
        // four summary arrays in the order hits, average miss, miss, longest streak. It draws them
        // and, when list is non-null, caches [summary, missRows] for showStats. Two encodings
        // exist: zero-based lotteries ("1002", "1007", "1013", "1014", "2002", "2003", "2004")
        // mark an absent slot with -1, all others with 0, and the counting helpers must match that
        // encoding.
        try {
            List<int[]> statsCode = new ArrayList<int[]>();
            List<int[]> missCode = new ArrayList<int[]>();
            List<int[]> walkCode = new ArrayList<int[]>();
            for (int i = 0; i < prizeList.size(); i++) {
                String winCode = prizeList.get(i).getWinCode();
                // Only non-empty codes enter this branch, so the all-ones row inside is never
                // built; empty codes go to the else branch at the bottom.
                if (null != winCode && !"".equals(winCode)) {
                    if (TextUtils.isEmpty(winCode)) {
                        int[] emptyCodes = new int[getPositionCount()];
                        for (int j = 0; j < getPositionCount(); j++) {
                            emptyCodes[j] = 1;
                        }
                        statsCode.add(emptyCodes);
                    } else {
                        // "2009" codes are parsed by parsePokerCodes instead of the digit parsers.
                        if ("2009".equals(lotNo)) {
                            statsCode.add(LotteryHelper.parsePokerCodes(winCode));
                        } else if (("1002".equals(lotNo)) || ("1007".equals(lotNo)) || ("1013".equals(lotNo)) || ("1014".equals(lotNo))
                                || "2002".equals(lotNo)
                                ) {
                            // A comma-separated code is parsed as digits; a single digit d becomes
                            // a row of getPositionCount() slots with d at index d and -1
                            // elsewhere. For example, "4" gives [-1,-1,-1,-1,4,-1,-1,-1,-1,-1].
                            int[] codes = null;
                            if (winCode.contains(",")) {
                                codes = LotteryHelper.parseDigitCodes(winCode);
                            } else {
                                codes = new int[getPositionCount()];
                                for (int j = 0; j < codes.length; j++) {
                                    int code = Integer.valueOf(winCode);
                                    if (code == j) {
                                        codes[code] = code;
                                    } else {
                                        codes[j] = -1;
                                    }
                                }
                            }
                            statsCode.add(codes);
                        } else {
                            int[] codes = null;
                            if (winCode.contains(",")) {
                                codes = LotteryHelper.parseCodes(winCode);
                            } else {
                                // Without commas, "2003"/"2004" use the same single-digit row as
                                // above. Any other lotNo puts value n at index n-1 and leaves 0
                                // elsewhere, so "7" with 11 slots fills only index 6 with 7.
                                codes = new int[getPositionCount()];
                                for (int j = 0; j < codes.length; j++) {
                                    if ("1007".equals(lotNo)
                                            || "1013".equals(lotNo)
                                            || "1014".equals(lotNo)
                                            || "2002".equals(lotNo)
                                            || "2003".equals(lotNo)
                                            || "2004".equals(lotNo)) {
                                        int code = Integer.valueOf(winCode);
                                        if (code == j) {
                                            codes[code] = code;
                                        } else {
                                            codes[j] = -1;
                                        }
                                    } else {
                                        codes[Integer.valueOf(winCode) - 1] = Integer.valueOf(winCode);
                                    }
                                }
                            }
                            statsCode.add(codes);
                        }
                        // Miss rows are added only for drawn codes whose miss value is non-empty,
                        // so missCode can be shorter than statsCode.
                        parseMissValue(prizeList.get(i), missCode, str);
                    }
                } else {
                    // An undrawn row is all -1 for zero-based lotteries and all 0 otherwise, so
                    // both encodings count it as no hit; the same array is added to the statistics
                    // rows and the miss rows.
                    int[] emptyCodes = new int[getPositionCount()];
                    if (("1007".equals(lotNo)) || ("1013".equals(lotNo)) || ("1014".equals(lotNo))
                            || "1002".equals(lotNo)
                            || "2002".equals(lotNo)
                            || "2003".equals(lotNo)
                            || "2004".equals(lotNo)) {
                        for (int j = 0; j < emptyCodes.length; j++) {
                            emptyCodes[j] = -1;
                        }
                    }
                    statsCode.add(emptyCodes);
                    missCode.add(emptyCodes);
                }
            }
            // The hit counter must match the encoding chosen above: zero-based rows index by
            // value, the others by value-1.
            int[] hit;
            if (("1007".equals(lotNo)) || ("1013".equals(lotNo)) || ("1014".equals(lotNo))
                    || "1002".equals(lotNo)
                    || "2002".equals(lotNo)
                    || "2003".equals(lotNo)
                    || "2004".equals(lotNo)
                    ) {
                hit = countHits(statsCode);
            } else {
                hit = countHitsOneBased(statsCode);
            }
            // Miss values are built from the miss rows, and the average uses the hit array, the
            // miss array and the total number of draws, empty ones included.
            int[] miss = LotteryHelper.calcMissValues(missCode, getPositionCount());
            List<int[]> snackList = new ArrayList<int[]>();
            snackList.add(hit);
            // Fixed order of the summary list; showChart and the cache both rely on it.
            snackList.add(LotteryHelper.calcAverageMiss(hit, miss, prizeList.size()));
            snackList.add(miss);
            if (("1007".equals(lotNo)) || ("1013".equals(lotNo)) || ("1014".equals(lotNo))
                    || "1002".equals(lotNo)
                    || "2002".equals(lotNo)
                    || "2003".equals(lotNo)
                    || "2004".equals(lotNo)
                    ) {
                snackList.add(calcMaxMissStreak(statsCode));
            } else {
                snackList.add(calcMaxMissStreakOneBased(statsCode));
            }
            // A null list means the result is drawn but not cached, as updateHistoryViews does for
            // the main trend.
            if (list != null) {
                list.add(snackList);
                list.add(missCode);
            }
            noticeBallFragment.showChart(lotNo, snackList, missCode, prizeList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts each value at most once per run of equal adjacent slots: every non -1 entry adds one,
     * and an entry equal to its right neighbour takes it back. For example, [2,2,5] gives one hit
     * for 2 and one for 5, and [2,2,2] still gives one for 2. Equal values that are not adjacent
     * are counted twice.
     */
    private int[] countHits(List<int[]> statsCode) {
        int[] result = new int[getPositionCount()];
        for (int i = 0; i < statsCode.size(); i++) {
            for (int j = 0; j < statsCode.get(i).length; j++) {
                if (statsCode.get(i)[j] != -1) {
                    result[statsCode.get(i)[j]] += 1;
                    if (j != statsCode.get(i).length - 1
                            && statsCode.get(i)[j] == statsCode.get(i)[j + 1]) {
                        result[statsCode.get(i)[j]] -= 1;
                    }
                }
            }
        }
        return result;
    }

    /*
     * 计算走势图最大遗漏(无重复号)
     */
    private int[] calcMaxMissStreak(List<int[]> statsCode) {
        // Despite the name, the result is the longest run of consecutive draws that contain each
        // value. thisOpenNum is a running count that grows by one for each draw containing the
        // value and resets to 0 after a draw without it, and num keeps the largest count seen. For
        // example, value 3 present in draws 0, 1 and 3 but not 2 counts 1, 2, then resets, then 1,
        // so num[3] is 2.
        int[] thisOpenNum = new int[getPositionCount()];
        int[] lastOpenNum = new int[getPositionCount()];
        int[] num = new int[getPositionCount()];
        for (int i = 0; i < statsCode.size(); i++) {
            for (int j = 0; j < statsCode.get(i).length; j++) {
                if (statsCode.get(i)[j] != -1)
                    thisOpenNum[statsCode.get(i)[j]] += 1;
            }
            // Removes the extra counts when a value repeats within one draw. temp counts later
            // equal slots, and (int)sqrt(8*temp+1)+1 halved minus one gives 0 for temp 0, 1 for
            // temp 1 or 2, and 2 for temp 3. For [a,a,a] that subtracts 1+1+0 from three adds,
            // leaving one.
            for (int j = 0; j < statsCode.get(i).length; j++) {
                int temp = 0;
                for (int k = j + 1; k < statsCode.get(i).length; k++) {
                    if (statsCode.get(i)[j] == statsCode.get(i)[k]) {
                        temp++;
                    }
                }
                int dishu = (int) Math.sqrt(8 * temp + 1);
                if (dishu < 0) dishu = -dishu;
                dishu = dishu + 1;
                int lanShu = dishu / 2 - 1;
                if (statsCode.get(i)[j] != -1)
                    thisOpenNum[statsCode.get(i)[j]] -= lanShu;
            }
            // Unchanged from the previous draw means the value was absent, so the run ends and the
            // counter resets. The first draw only seeds num and lastOpenNum.
            for (int j = 0; j < thisOpenNum.length; j++) {
                if (i != 0) {
                    if (lastOpenNum[j] == thisOpenNum[j]) {
                        if (num[j] < thisOpenNum[j]) num[j] = thisOpenNum[j];
                        thisOpenNum[j] = 0;
                    } else {
                        if (num[j] < thisOpenNum[j]) num[j] = thisOpenNum[j];
                    }
                }
                lastOpenNum[j] = thisOpenNum[j];
                if (i == 0) num[j] = thisOpenNum[j];
            }
        }
        return num;
    }

    /*
     * 走势图第一统计（有重复号）
     * 一期中出现对子或三次，正常 开奖次数（1/2/3/4/5/6 个球）-1，得出开奖正常统计次数
     */
    private int[] countHitsOneBased(List<int[]> statsCode) {
        // Same one-per-adjacent-run rule as countHits for rows where 0 means empty and value n
        // counts at index n-1. For example, [1,1,4] gives one hit at index 0 and one at index 3.
        int[] result = new int[getPositionCount()];
        for (int i = 0; i < statsCode.size(); i++) {
            for (int j = 0; j < statsCode.get(i).length; j++) {
                if (statsCode.get(i)[j] != 0) {
                    result[statsCode.get(i)[j] - 1] += 1;
                    if (j != statsCode.get(i).length - 1
                            && statsCode.get(i)[j] == statsCode.get(i)[j + 1]) {
                        result[statsCode.get(i)[j] - 1] -= 1;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 解析遗漏值
     */
    private void parseMissValue(PrizeInfoBean statObj, List<int[]> missCode, String str) {
        // Uses JsonUtils.getString to read the entry named str from the draw's miss-value string,
        // strips the square brackets and parses what remains as codes; an empty miss value adds no
        // row.
        String miss = statObj.getMissValue();
        if (!TextUtils.isEmpty(miss)) {
            String MissCodeStr = JsonUtils.getString(str, miss);
            missCode.add(LotteryHelper.parseCodes(MissCodeStr.replace("[", "").replace("]", "")));
        }
    }


    /*
     * 走势图最大遗漏（有重复号）
     */
    private int[] calcMaxMissStreakOneBased(List<int[]> statsCode) {
        // One-based twin of calcMaxMissStreak: same running-count and repeat-removal steps, with 0
        // as the empty slot and value n stored at index n-1.
        int[] thisOpenNum = new int[getPositionCount()];
        int[] lastOpenNum = new int[getPositionCount()];
        int[] num = new int[getPositionCount()];
        for (int i = 0; i < statsCode.size(); i++) {
            for (int j = 0; j < statsCode.get(i).length; j++) {
                if (statsCode.get(i)[j] != 0)
                    thisOpenNum[statsCode.get(i)[j] - 1] += 1;
            }

            for (int j = 0; j < statsCode.get(i).length; j++) {
                int temp = 0;
                for (int k = j + 1; k < statsCode.get(i).length; k++) {
                    if (statsCode.get(i)[j] == statsCode.get(i)[k]) {
                        temp++;
                    }
                }

                int dishu = (int) Math.sqrt(8 * temp + 1);
                if (dishu < 0) {
                    dishu = -dishu;
                }

                dishu = dishu + 1;
                int lanShu = dishu / 2 - 1;
                if (statsCode.get(i)[j] != 0) {
                    thisOpenNum[statsCode.get(i)[j] - 1] -= lanShu;
                }
            }
            for (int j = 0; j < thisOpenNum.length; j++) {
                if (i != 0) {
                    if (lastOpenNum[j] == thisOpenNum[j]) {
                        if (num[j] < thisOpenNum[j]) {
                            num[j] = thisOpenNum[j];
                        }
                        thisOpenNum[j] = 0;
                    } else {
                        if (num[j] < thisOpenNum[j]) {
                            num[j] = thisOpenNum[j];
                        }
                    }
                }
                lastOpenNum[j] = thisOpenNum[j];
                if (i == 0) {
                    num[j] = thisOpenNum[j];
                }
            }
        }
        return num;
    }

    /**
     * Slot count per lottery: 6 for isKuaiSan, 11 for the large "2xxx" group, 13 for "2009", and
     * 10 for "1002", "1007", "1013", "1014", "2002", "2003" and "2004". Any other lotNo gives 0,
     * which makes every statistics array empty.
     */
    private int getPositionCount() {
        int count = 0;
        if (LotteryTypeUtil.isKuaiSan(lotNo)) {
            count = 6;
        } else if ("2007".equals(lotNo) || "2006".equals(lotNo) || ("2800".equals(lotNo)) || ("2801".equals(lotNo)) || ("2802".equals(lotNo))
                || "2803".equals(lotNo)
                || "2804".equals(lotNo)
                || "2806".equals(lotNo)
                || "2805".equals(lotNo)) {
            count = 11;
        } else if ("2009".equals(lotNo)) {
            count = 13;
        } else if (("1007".equals(lotNo)) || ("1013".equals(lotNo)) || ("1014".equals(lotNo))) {
            count = 10;
        } else if ("1002".equals(lotNo) || "2002".equals(lotNo)) {
            count = 10;
        } else if ("2003".equals(lotNo) || "2004".equals(lotNo)) {
            count = 10;
        }
        return count;
    }

    protected void delayedRefresh() {
        // The Handler is created on the calling thread's looper, and QueryLoadTask runs 3 seconds
        // later with this activity.
        new Handler().postDelayed(new QueryLoadTask(this), 3000L);                //延迟到点的刷新任务
    }

    /**
     * Handles only callbacks tagged with requestTag: it stores the batch code, remaining time and
     * forwardEndTime, starts a data request when none is in flight, and posts a countdown message.
     * A forwardEndTime that fails to parse keeps its previous value.
     */
    @Override
    public void updateLotteryCountDown(CurrentBatchCodeBean currentBatchCodeBean, int time, String code) {
        try {
            if (lotNo.equals(lotNo)) {
                if (null != currentBatchCodeBean && requestTag.equals(code)) {
                    batchCode = currentBatchCodeBean.getBatchCode();                //期号
                    try {
                        forwardEndTime = Integer.valueOf(currentBatchCodeBean.getForwardEndTime());        // 后台开奖等待的时间
                    } catch (Exception e) {
                        e.printStackTrace();                                    //防止转换制错误的操作
                    }
                    remainingTime = time;
                    // During the first loads, reaching exactly 150 seconds (short interval) or 450
                    // seconds (otherwise) clears the in-flight flag, so that tick requests the
                    // data again.
                    if (LotteryHelper.isShortInterval(lotNo, batchCode)) {
                        if ((isFirstLoad || isFirstDirectionLoad) && remainingTime == 150) {
                            isRequesting = false;                    //当前不是正在请求的状态
                        }
                    } else {
                        if ((isFirstLoad || isFirstDirectionLoad) && time == 450) {
                            isRequesting = false;                    //当前不是正在请求的状态
                        }
                    }

                    // The first tick after creation requests data; later ticks do nothing until a
                    // threshold or zero clears the flag.
                    if (!isRequesting) {                            //当前为非请求状态
                        isRequesting = true;                        //请求状态
                        requestLotteryData();                        //获取上次开奖和走势图的数据
                    }

                    Message message = uiHandler.obtainMessage();
                    // A time of 0 also clears the in-flight flag, so the next tick starts a fresh
                    // request for the new batch.
                    if (time == -1) {
                        message.what = MSG_COUNTDOWN_INVALID;
                    } else if (time == 0) {
                        isRequesting = false;
                        message.what = MSG_COUNTDOWN_END;
                    } else {
                        message.what = MSG_COUNTDOWN_TICK;
                    }
                    message.sendToTarget();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void updateBettingData(String connectionTag, ReturnBean returnBean, String code) {

    }

    @Override
    public void updateBatchCode(CurrentBatchCodeBean currentBatchCodeBean, String code) {

    }

    /**
     * Forwards lists to historyHelper along with their tag. Per-position tags are built from the
     * lotNo argument and are forwarded even when the list is null, while the main tag requires a
     * non-null list.
     */
    @Override
    public void updateLotteryHistory(final List<PrizeInfoBean> prizeList, String lotNo, final String code) {
        try {
            if (!TextUtils.isEmpty(code) && ((lotNo + "MV_Q3").equals(code) || (lotNo + "MV_ZX").equals(code))) {
                historyHelper.sendList(prizeList, code, "list");//开奖历史成功
            } else if (requestTag == null || requestTag.equals(code)) {
                if (null != prizeList) {
                    historyHelper.sendList(prizeList, code, "list");//开奖历史成功
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void updateBetDetail(ReturnBean returnBean, String str) {


    }


    /**
     * Stores the lock and voice choices, re-applies the show-miss choice to both cached lists and
     * redraws them, then saves the choice and notifies lotteryOrderService. The per-position path
     * clears the caches first, so the charts are recomputed with the new values.
     */
    @Override
    public void onSettingsChanged(String lotNo, boolean isShowMiss,
                                  boolean isLocked, boolean isVoice) {
        isBettingEnabled = isLocked;
        isPrizeShown = isVoice;
        if (historyPrizeList != null) {
            LotteryHelper.applyShowMiss(isShowMiss, historyPrizeList);
            updateHistoryViews(historyPrizeList);
            noticeBallFragment.setPrizeList(this.lotNo, historyPrizeList);
        }
        if (directionPrizeList != null) {
            LotteryHelper.applyShowMiss(isShowMiss, directionPrizeList);
            resetStatsLists(directionPrizeList);
            if ("2003".equals(this.lotNo) || "2004".equals(this.lotNo)) {
                loadExtendedDirectionStats();
            } else {
                loadDirectionStats();
            }
        }
        publicMethod.saveShowMiss(this.lotNo, isShowMiss);
        lotteryOrderService.notifyRefresh();
    }

    /**
     * Only position indexes 0–2 are served here; higher indexes are ignored.
     */
    private void loadDirectionStats() {
        if (q3TitleDirectionFragment != null) {
            int posIndex = q3TitleDirectionFragment.getSelectedIndex();
            if (posIndex == 0) {
                loadPosition1();
            } else if (posIndex == 1) {
                loadPosition2();
            } else if (posIndex == 2) {
                loadPosition3();
            }
        }
    }

    /**
     * Extended variant for "2003"/"2004", mapping indexes 0–6 to positions 1–7; a null title
     * fragment skips drawing.
     */
    private void loadExtendedDirectionStats() {
        if (q3TitleDirectionFragment != null) {
            int posIndex = q3TitleDirectionFragment.getSelectedIndex();
            if (posIndex == 0) {
                loadPosition1();
            } else if (posIndex == 1) {
                loadPosition2();
            } else if (posIndex == 2) {
                loadPosition3();
            } else if (posIndex == 3) {
                loadPosition4();
            } else if (posIndex == 4) {
                loadPosition5();
            } else if (posIndex == 5) {
                loadPosition6();
            } else if (posIndex == 6) {
                loadPosition7();
            }
        }
    }

    /**
     * 检测走势图是请求
     */


    protected void scheduleRefresh(int time, String code) {
        // Once isDelayedRefresh is set, every retry waits 10000 ms whatever delay was asked for;
        // QueryCheckTask receives this activity and the request tag.
        if (isDelayedRefresh) {
            time = 10000;
        }
        new Handler().postDelayed(new QueryCheckTask(this, code), time);
    }

    /**
     * Casts each element to PrizeInfoBean, so any other subtype throws ClassCastException, and a
     * null list throws before the loop; callers catch both.
     */
    public List<PrizeInfoBean> toPrizeInfoList(List<BaseBean> datas) {
        List<PrizeInfoBean> prizeInfoBeans = new ArrayList<PrizeInfoBean>();
        for (BaseBean baseBean : datas) {
            prizeInfoBeans.add((PrizeInfoBean) baseBean);
        }
        return prizeInfoBeans;
    }

    @Override
    public void updateZhuiBettingData(String connectionTag, ReturnBean returnBean) {

    }

    /**
     * The dialog and context are set again on every error, since the error handler is shared by
     * injection.
     */
    @Override
    public void errorCallBack(String connectionTag, String msg, String error_code,
                              String titile) {
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.sendCommand(connectionTag, msg, error_code, titile);

    }


    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String code) {
    }


    @Override
    public void errorCode_ERROR(String msg, String code, String connectionTag, String code2) {

    }


    /**
     * Routes a successful list by tag. requestTag fills the recent-draw and main trend fragments,
     * except that "2003" skips the trend redraw. A per-position tag re-splits the list and draws
     * the selected position. In both branches handleWinCodeState reads the first item, which must
     * exist: the main branch checks the size first, the per-position branch does not, and an empty
     * list throws and is caught with the views unchanged.
     */
    @Override
    public void errorCode_SUCCESS(List<BaseBean> prizeList, String code) {        //状态的判断
        try {

            // The loading dialog is dismissed on any successful list, whichever request it
            // answers.
            CommonUtil.dismissLoading(progressDialog);
            List<PrizeInfoBean> items = toPrizeInfoList(prizeList);
            if (requestTag.equals(code)) {
                if (prizeList != null && prizeList.size() > 0) {            //获取到开奖信息情况的时候
                    handleWinCodeState(items, code);
                    publicMethod.processPrizeList(lotNo, items);                // 获取相对应该的originItems的状态
                    historyPrizeList = items;
                    noticeBallFragment.setPrizeList(lotNo, items);
                    noticeDirectionFragment.setPrizeList(lotNo, items);

                    if (!"2003".equals(lotNo)) {
                        updateHistoryViews(items);
                    }
                }
            } else if ((lotNo + "MV_Q3").equals(code) || (lotNo + "MV_ZX").equals(code)) {
                handleWinCodeState(items, code);
                publicMethod.processPrizeList(lotNo, items);
                directionPrizeList = items;
                resetStatsLists(items);
                if ("2003".equals(lotNo) || "2004".equals(lotNo)) {
                    loadExtendedDirectionStats();
                } else {
                    loadDirectionStats();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first item is the newest draw; an empty winning code means it has no result yet, and a
     * re-check is scheduled. Short interval during first load with 150 s or less left retries
     * after 10 s. After both first loads, or with more than 450 s left, it waits
     * forwardEndTime*1000+93000 ms (60 gives 153000 ms) unless both first-load flags are still
     * set, in which case nothing is scheduled. Other cases retry after 10 s.
     */
    private void handleWinCodeState(List<PrizeInfoBean> prizeList, String code) {
        if (TextUtils.isEmpty(prizeList.get(0).getWinCode())) {        //代表期号还没有开始
            if (LotteryHelper.isShortInterval(lotNo, batchCode) && (isFirstLoad || isFirstDirectionLoad) && remainingTime <= 150) {
                scheduleRefresh(10000, code);
            } else if ((!isFirstLoad && !isFirstDirectionLoad) || remainingTime > 450) {
                if (!isFirstLoad || !isFirstDirectionLoad) {
                    scheduleRefresh(forwardEndTime * 1000 + 90000 + 3000, code);
                }
            } else {
                scheduleRefresh(10000, code);
            }
            // Set after scheduling, so the first empty response uses the delay computed above and
            // later ones are forced to 10 s.
            isDelayedRefresh = true;
        } else {
            // A drawn result clears the delayed mode and ends the first load only for the request
            // kind that answered.
            isDelayedRefresh = false;
            if (requestTag.equals(code)) {
                isFirstLoad = false;
            } else if ((lotNo + "MV_Q3").equals(code) || (lotNo + "MV_ZX").equals(code)) {
                isFirstDirectionLoad = false;
            }

        }
    }

    /**
     * "1007"/"1013"/"1014" have no per-position request, so their per-position lists are split
     * from the main history here before the main trend is drawn with the "ge" miss key. Other
     * lotteries use the "miss" key. The main trend result is never cached.
     */
    private void updateHistoryViews(List<PrizeInfoBean> items) {
        if (("1007".equals(lotNo)) || ("1013".equals(lotNo)) || ("1014".equals(lotNo))) {
            statsList1.clear();
            statsList2.clear();
            statsList3.clear();
            statsList4.clear();
            statsList5.clear();
            statsList6.clear();
            statsList7.clear();
            splitPrizeByPosition(items);
            loadDirectionStats();
            loadExtendedDirectionStats();

            computeStats(items, noticeDirectionFragment, "ge", null);
        } else {
            computeStats(items, noticeDirectionFragment, "miss", null);
        }
    }

    /**
     * Clearing all seven caches forces showStats to recompute from the freshly split lists.
     */
    private void resetStatsLists(List<PrizeInfoBean> prizeList) {
        statsList1.clear();
        statsList2.clear();
        statsList3.clear();
        statsList4.clear();
        statsList5.clear();
        statsList6.clear();
        statsList7.clear();
        splitPrizeByPosition(prizeList);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Starts the countdown under requestTag and requests at once; isRequesting is not set here, so
     * the first countdown tick can also start a request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        lotteryService.startCountDown(lotNo, publicMethod.getLotteryManager(isValreDex), requestTag);
        requestLotteryData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 焦点变化时重新计算指示图片的宽度
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // After layout the indicator has a real width, so each tab's indicator width becomes the
        // screen width minus that width, divided by the tab count.
        super.onWindowFocusChanged(hasFocus);

        if (slidingView != null && slidingView.getIndicatorView() != null) {
            int ImageWidth = slidingView.getIndicatorView().getWidth();
            int position = (publicMethod.getScreenWidth() - ImageWidth) / tabTitles.length;
            slidingView.setIndicatorWidth(position);
        }

    }

    //投彩的顶部
    private void setupTopLayout() {
        //获取到newTopLayout
        commonLotteryTopLayout = (CommonLotteryTopLayout) findViewById(R.id.commonLotteryTopLayout);
        // Needs historyBetLayout and passValues to be set, which is why initBetLayoutView calls
        // this last.
        commonLotteryTopLayout.setPuTongPlayMessage(historyBetLayout.getPuTongPlayMessage());
        // The play index and tag from the Intent set up the popup, anchored to the root layout,
        // and the flag keys are lotNo followed by a fixed suffix.
        commonLotteryTopLayout.initPopWindow(passValues.getPlayIndex(), passValues.getPlayMethodTag(),
                parentLayout);
        commonLotteryTopLayout.setLotNo(lotNo);
        //设置吉选
        commonLotteryTopLayout.setJiXuanFlag(lotNo + "isCloseFlag");
        //设置遗漏
        commonLotteryTopLayout.setShoeMissFlag(lotNo + "isShowMiss");
        //设置期号
        commonLotteryTopLayout.setQiHaoFlag(true);
        commonLotteryTopLayout.setLotteryManager(lotteryManager);
        commonLotteryTopLayout.setValreDexManager(valreDexManager);
        commonLotteryTopLayout.setValreDex(isValreDex);
    }

    /**
     * Builds the bet-selection area: every dependency and Intent value is set before init(), then
     * the incoming selection is applied and the top layout is wired. Once it has run,
     * buildResultIntent returns this selection.
     */
    private void initBetLayoutView() {
        betLayout.setVisibility(View.VISIBLE);
        historyBetLayout = new ElevenSelectHistoryBetLayout(this);            //下面的投注选号界面
        historyBetLayout.setNumberBasket(numberBasket);
        betLayout.addView(historyBetLayout);
        historyBetLayout.setShellRW(shellRW);
        historyBetLayout.setLotteryManager(this.lotteryManager);
        historyBetLayout.setPublicMethod(publicMethod);
        historyBetLayout.setCommonPopWindow(commonPopWindow);
        historyBetLayout.setLotNo(lotNo);
        historyBetLayout.setValreDex(isValreDex);
        historyBetLayout.setPlayIndex(passValues.getPlayIndex());
        historyBetLayout.setPlayMethodTag(passValues.getPlayMethodTag());
        historyBetLayout.setNums(passValues.getNums());
        historyBetLayout.setState(passValues.getState());
        historyBetLayout.setPtMoney(passValues.getPtMoney());
        historyBetLayout.setCommonLotteryTopLayout(commonLotteryTopLayout);
        historyBetLayout.setParentLayout(parentLayout);
        historyBetLayout.init();
        historyBetLayout.setSelectorBetData(passValues);
        //设置顶部的事件
        setupTopLayout();
    }

    /**
     * Returns the preference key for isElevenSelectFive lotteries, prefixed with "jbp" when
     * isValreDex is set; any other lottery gets an empty string.
     */
    final String getZstSzKey() {
        String prefix = isValreDex ? "jbp" : "";

        if (LotteryTypeUtil.isElevenSelectFive(lotNo)) {
            return prefix + "syxw_zstsz";
        }

        return "";
    }

    /**
     * Same prefix rule as getZstSzKey with a different key suffix.
     */
    final String getZstJqkqKey() {
        String prefix = isValreDex ? "jbp" : "";

        if (LotteryTypeUtil.isElevenSelectFive(lotNo)) {
            return prefix + "syxw_zstjqkq";
        }

        return "";
    }

    /**
     * Same prefix rule as getZstSzKey with a different key suffix.
     */
    final String getZstZstKey() {
        String prefix = isValreDex ? "jbp" : "";
        if (LotteryTypeUtil.isElevenSelectFive(lotNo)) {
            return prefix + "syxw_zstzst";
        }
        return "";
    }

    /**
     * Same prefix rule as getZstSzKey with a different key suffix.
     */
    final String getZstQszsKey() {
        String prefix = isValreDex ? "jbp" : "";

        if (LotteryTypeUtil.isElevenSelectFive(lotNo)) {
            return prefix + "syxw_zstqszs";
        }

        return "";
    }
}
