/*
 * Shows the draw history and trend chart for the lottery whose lot number arrives in the intent,
 * with tabs for win codes, the chart, and an extra qianYi chart used only for 1804 to 1807.
 * onResume starts a countdown tagged with requestTag. Each tick for that tag stores the batch code
 * and end time, and the first tick requests history. History results are sorted and turned into
 * miss statistics in shared fields (prizeList, missStrings, missIntervals and their hou/bai
 * counterparts), then passed to the presenter. errorCode_SUCCESS draws the ball views and the list
 * adapter, and polls again while the newest draw has no win code.
 */
package com.briderel.activity.notice;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.adapter.HappyTenHistoryAdapter;
import com.briderel.adapter.LotteryHistoryAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.component.HvScrollView;
import com.briderel.component.notice.NoticeBallNumTitleView;
import com.briderel.component.notice.NoticeBallView;
import com.briderel.controller.service.BetService;
import com.briderel.controller.service.NewsRefreshService;
import com.briderel.model.BaseBean;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.NoticeDetailBean;
import com.briderel.model.NoticeLotteryBean;
import com.briderel.model.NoticeMainBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.umeng.analytics.MobclickAgent;

import app.database.DatabaseManager;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import callback.BettingUpdateListener;
import callback.ErrorCallback;
import callback.NoticeListener;
import storage.PreferenceStore;
import app.toast.ChartSettingsDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 数字彩走势图界面，包含开奖号码、走势图标签页；
 * 1804、1805、1806、1807 彩种另有 qianYi 标签页。
 */
public class DigitalNoticeChartActivity extends QmcBaseActivity
        implements View.OnClickListener, ResultCallback, ChartSettingsDialog.ChartSettingsListener, BettingUpdateListener, NoticeListener, ErrorCallback {

    // ---- Injected configuration ----

    @Inject
    private ChartSettingsDialog chartSettingDialog;

    @Inject
    private DatabaseManager dbHelper;

    /**
     * Only used to call notifyRefresh after the chart settings change.
     */
    @Inject
    private NewsRefreshService lotteryOrderService;

    /**
     * Supplies the countdown and history callbacks through addListener. onDestroy stops its work
     * by requestTag and removes this listener.
     */
    @Inject
    BetService lotteryService;

    /**
     * Reads and saves the per-lot sort setting, and sorts prize lists according to it.
     */
    @Inject
    LotteryHelper publicMethod;

    /**
     * pushActivity in onCreate is paired with removeActivity in onDestroy.
     */
    @Inject
    private ActivityTracker qmcActivityManager;

    @Inject
    private PreferenceStore rwSharedPreferences;

    // ---- View-injected fields ----

    @InjectView(R.id.backFinishBtn) private Button backFinishButton;
    @InjectView(R.id.topTitleText) private TextView topTitleView;
    @InjectView(R.id.imageTopTexture) private ImageView topTextureImage;
    /**
     * Tab 0; clicking it sets tabIndex to 0 and reapplies updateTabState.
     */
    @InjectView(R.id.winCode) private TextView winCodeTextView;
    /**
     * Underline of tab 0; updateTabState shows the selected tab's underline and hides the others.
     */
    @InjectView(R.id.widCodeLine) private TextView winCodeLineView;
    /**
     * Tab 1, the trend chart.
     */
    @InjectView(R.id.chartTextView) private TextView chartTabView;
    @InjectView(R.id.chartLine) private TextView chartLineView;
    @InjectView(R.id.entertainmentList) private ListView entertainmentListView;
    @InjectView(R.id.digitalTop) private View digitalTopView;
    @InjectView(R.id.digitalHappyTenTop) private View happyTenTopView;
    /**
     * Container of the third tab, made visible in initView only for lot numbers 1804 to 1807.
     */
    @InjectView(R.id.qianYiView) private View qianYiLayout;
    /**
     * Tab 2, which selects qianChartScrollFrame.
     */
    @InjectView(R.id.qianYiTextView) private TextView qianYiTabView;
    @InjectView(R.id.zouShiRightLine) private ImageView zouShiRightLineView;
    @InjectView(R.id.qianYiLine) private TextView qianYiLineView;
    @InjectView(R.id.qian_yi_notice_ball_left_linear) private LinearLayout qianYiBallLeftLayout;
    /**
     * top 头部需要与listView水平方向联动的滚动控件
     */
    @InjectView(R.id.topScrollView) HvScrollView topScroll;

    /**
     * content listview 需要水平滚动的控件
     */
    @InjectView(R.id.contentScrollView) HvScrollView contentScroll;

    /**
     * left 左侧需要与listView垂直方向联动的滚动控件
     */
    @InjectView(R.id.leftScrollView) HvScrollView leftScroll;

    /**
     * The qianYi counterparts of the three linked scroll views. Only their content view gets a
     * touch listener; top and left have touch disabled.
     */
    @InjectView(R.id.qianYiContentScrollView) HvScrollView qianYiContentScroll;
    @InjectView(R.id.qianYiTopScrollView) HvScrollView qianYiTopScroll;
    @InjectView(R.id.qianYiLeftScrollView) HvScrollView qianYiLeftScroll;

    /**
     * Chart area cleared and refilled on every drawMainBallViews call; holds one or two ball
     * columns depending on the lot number.
     */
    @InjectView(R.id.notice_ball_main_linear) private LinearLayout mainBallLayout;
    /**
     * Number header row above the chart, filled with NoticeBallNumTitleView instances in the same
     * order as mainBallLayout.
     */
    @InjectView(R.id.notice_ball_title_linear) private LinearLayout titleBallLayout;
    /**
     * Left column holding mainBallView, which is built with a ball count of 0.
     */
    @InjectView(R.id.notice_ball_left_linear) private LinearLayout leftBallLayout;
    @InjectView(R.id.right_top_view) private TextView rightTopView;
    @InjectView(R.id.image_divide) private ImageView divideImage;
    /**
     * The two qianYi containers, filled by drawQianYiBallViews together with qianYiBallLeftLayout.
     */
    @InjectView(R.id.notice_first_ball_main_linear) private LinearLayout firstBallMainLayout;
    @InjectView(R.id.notice_first_ball_title_linear) private LinearLayout firstBallTitleLayout;
    /**
     * Frame of tab 1; updateTabState makes exactly one of this, qianChartScrollFrame and
     * winCodeLayout visible.
     */
    @InjectView(R.id.chartHorizonTalScrollView) private FrameLayout chartScrollFrame;
    @InjectView(R.id.qianChartHorizonTalScrollView) private FrameLayout qianChartScrollFrame;
    @InjectView(R.id.winCodeMainLayout) private LinearLayout winCodeLayout;
    @InjectView(R.id.settingBtnLayout) private LinearLayout settingLayout;

    @InjectView(R.id.topSelectBtn) TextView topSelectText;
    @InjectView(R.id.topImageViewUp) private ImageView topArrowImage;

    // ---- Charts & ball views ----
    private NoticeBallView mainBallView, primaryBallView, secondaryBallView, qianYiBallView, qianYiLeftBallView;

    // ---- Data & state ----
    private LotteryHistoryAdapter chartAdapter;
    /**
     * Used only for 1804 to 1807, while chartAdapter serves the other lot numbers.
     * refreshBallViews notifies whichever applies, so setupListAdapter must have run first.
     */
    private HappyTenHistoryAdapter happyTenAdapter;
    /**
     * Shown in onCreate; dismissed on every list success callback and again in onDestroy.
     */
    ProgressDialog progressDialog = null;
    /**
     * Intent extra "lotNo". Every lot-specific branch compares against it, and requestTag is built
     * from it.
     */
    String lotNo = "";
    /**
     * 0 is win codes, 1 is the chart, 2 is qianYi; any other value leaves the tab views as they
     * are.
     */
    private int tabIndex = 0;
    private int selectedColor = 0;
    private int normalColor = 0;
    /**
     * Last countdown value from a tick; errorCode_SUCCESS compares it with 450 to choose the
     * polling delay.
     */
    int countDown;
    /**
     * Batch code from the latest countdown tick, passed into each history request. onResume can
     * request history before any tick, when it still holds its initial value.
     */
    protected String batchCode;
    /**
     * End time from the countdown bean, in seconds. The polling delay is forwardEndTime * 1000 +
     * 93000 ms, so 60 gives 153000 ms.
     */
    protected int forwardEndTime = 0;
    /**
     * Both flags come from the settings dialog and are passed to every initNoticeBall call.
     */
    private boolean showWinCode = true;
    private boolean showTrend = true;
    /**
     * Intent flag. It prefixes "jbp" to statistics event ids, sets the adapter's drawn state, and
     * picks the preference key passed to startCountDown.
     */
    protected boolean valreDex = false;
    /**
     * True from onCreate until a list arrives whose newest row has a win code. While true, 1804 to
     * 1807 poll every 10 s once countdown is at most 450.
     */
    private boolean awaitingResult = false;
    /**
     * When true, scheduleRefresh ignores its argument and waits 10 s.
     */
    private boolean shortDelay = false;
    /**
     * Makes updateLotteryCountDown request history once per cycle. It is cleared when the
     * countdown hits 0, or hits 450 while awaitingResult is set.
     */
    private boolean requested = false;

    /**
     * Thread id for this screen's countdown and main history, e.g. lotNo "1001" gives
     * "DigitalNoticeChartActivity1001". History with other ids is ignored, except lotNo + "MV_Q3".
     */
    String requestTag = "DigitalNoticeChartActivity";

    /**
     * Constructed with this activity as its ResultCallback; history lists are handed to it through
     * sendList.
     */
    protected SuccessHandler presenter = new SuccessHandler(this);

    /**
     * Message codes for uiHandler: 0 for main data, 4 for errors, and 1, 2, 3 for countdown -1, 0
     * and any other value. stateOne is also the second argument of every initNoticeBall call.
     */
    private static final int LotNoticeDetail = 0;
    private static final int stateOne = 1;
    private static final int stateTwo = 2;
    private static final int stateThree = 3;
    private static final int stateFour = 4;
    /**
     * onMainLoaded, errorCallBack and updateLotteryCountDown only post messages here; what each
     * code does is decided in ChartMessageHandler.
     */
    private Handler uiHandler = new ChartMessageHandler(this);
    /**
     * Main history, replaced on each result for requestTag and sorted in place by the sort
     * setting.
     */
    private List<PrizeInfoBean> prizeList;
    /**
     * History from the MV_Q3 request; null until it arrives, which is why onSettingsChanged checks
     * it.
     */
    private List<PrizeInfoBean> qianYiPrizeList;
    /**
     * The same list object is cleared and refilled by buildWinGroups, then stored back here by
     * updateBaiMiss and drawn by the qianYi views.
     */
    private List<PrizeInfoBean> winPrizeList = new ArrayList<PrizeInfoBean>();
    /**
     * Intent extra passed to the list adapter, and to primaryBallView for 2001 and 1001.
     */
    private String currentBatchCode;

    /**
     * Positional list from buildMissStats: counts, percentages, column maxima, longest runs. Null
     * when building fails.
     */
    protected List<int[]> missIntervals = null;
    /**
     * Statistics for the qianYi chart, built from winPrizeList with the "bai" key.
     */
    protected List<int[]> baiMissIntervals = null;
    /**
     * Statistics of the second number zone, built with isFirstBall false; not built for 1804 to
     * 1807.
     */
    protected List<int[]> houMissIntervals = null;
    /**
     * One String[] per history row, appended by collectMissValue for the first zone. It must be
     * cleared before each rebuild or rows would pile up.
     */
    protected List<String[]> missStrings = new ArrayList<String[]>();
    /**
     * Shared by the second-zone and qianYi statistics. refreshMissData (outside 1804 to 1807) and
     * updateBaiMiss each clear it before rebuilding.
     */
    protected List<String[]> houMissStrings = new ArrayList<String[]>();

    float touchDownX;
    float touchDownY;
    float touchMoveX;
    float touchMoveY;


    @Override
    public void onCreate(Bundle icicle) {
        // The lot number and flags are read below before initView, because initView and its
        // helpers branch on lotNo.
        super.onCreate(icicle);
        setContentView(R.layout.digital_notice_chart_main);

        // Starts in the waiting state, so an empty newest win code triggers polling.
        awaitingResult = true;
        lotNo = getIntent().getStringExtra("lotNo");
        tabIndex =  getIntent().getIntExtra("index", 0);
        valreDex = getIntent().getBooleanExtra("valreDex", false);
        currentBatchCode = getIntent().getStringExtra("currentBatchCode");
        lotteryService.addListener((BettingUpdateListener) this);
        // Must be suffixed before onResume passes requestTag to startCountDown, or ticks and
        // results would not match the filters.
        requestTag += lotNo;

        initView();
        progressDialog = CommonUtil.showLoading(this);
        lotteryService.addListener(this);
        // Registers the screen with the tracker; onDestroy removes it.
        qmcActivityManager.pushActivity(this);
    }

    /**
     * Lot numbers 1804 to 1807 send two requests: the main one under requestTag with suffix MV_RX,
     * and one tagged lotNo + "MV_Q3". 1003 uses MV_ZX and all others MV_X. Results come back to
     * updateLotteryHistory keyed by the third argument.
     */
    protected void requestHistory() {
        if ("1804".equals(lotNo) || "1805".equals(lotNo) || "1806".equals(lotNo) || "1807".equals(lotNo)) {
            lotteryService.loadLotteryHistory(lotNo, batchCode, requestTag, "1", "50", lotNo + "MV_RX");
            lotteryService.loadLotteryHistory(lotNo, batchCode, lotNo + "MV_Q3", "1", "50", lotNo + "MV_Q3");
        } else if("1003".equals(lotNo)){
            lotteryService.loadLotteryHistory(lotNo, batchCode, requestTag, "1", "50", lotNo + "MV_ZX");
        }else {
            lotteryService.loadLotteryHistory(lotNo, batchCode, requestTag, "1", "50", lotNo + "MV_X");
        }
    }

    public void initView() {
        // Any exception is printed and swallowed, so a failure here silently skips the remaining
        // setup steps.
        try{
            if ("1804".equals(lotNo) || "1805".equals(lotNo) || "1806".equals(lotNo) || "1807".equals(lotNo)) {
                qianYiLayout.setVisibility(View.VISIBLE);
                zouShiRightLineView.setVisibility(View.VISIBLE);
            }

            // The top bar's arrow, texture, selector text and title are all hidden or emptied.
            topArrowImage.setVisibility(View.GONE);
            topTextureImage.setVisibility(View.GONE);
            topSelectText.setText("");
            topSelectText.setBackgroundColor(Color.TRANSPARENT);
            topTitleView.setVisibility(View.GONE);
            bindClickListeners();
            // Colors must be loaded before updateTabState; otherwise both stay 0, which is a fully
            // transparent color.
            initColors();
            initScrollListeners();
            updateTabState();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private void initColors() {
        selectedColor = getResources().getColor(com.briderel.R.color.slidingView_title_color);
        normalColor = getResources().getColor(com.briderel.R.color.jc_xi_data_text);
    }

    /**
     * The top and left views cannot be touched; gestures enter only through the content views'
     * listeners.
     */
    private void initScrollListeners() {
        topScroll.canTouch(false);
        leftScroll.canTouch(false);
        contentScroll.setOnTouchListener(new ChartTouchListener(this));

        if ("1804".equals(lotNo) || "1805".equals(lotNo) || "1806".equals(lotNo) || "1807".equals(lotNo)) {
            // The qianYi scroll views get the same treatment with their own fling listener, only
            // for 1804 to 1807.
            qianYiTopScroll.canTouch(false);
            qianYiLeftScroll.canTouch(false);
            qianYiContentScroll.setOnTouchListener(new ChartFlingTouchListener(this));
        }
    }

    /**
     * Each branch gives one tab the selected color, shows one underline and one content frame, and
     * hides the others.
     */
    private void updateTabState() {
        if (tabIndex == 0) {
            winCodeTextView.setTextColor(selectedColor);
            chartTabView.setTextColor(normalColor);
            qianYiTabView.setTextColor(normalColor);

            winCodeLineView.setVisibility(View.VISIBLE);
            chartLineView.setVisibility(View.INVISIBLE);
            qianYiLineView.setVisibility(View.INVISIBLE);

            chartScrollFrame.setVisibility(View.GONE);
            qianChartScrollFrame.setVisibility(View.GONE);
            winCodeLayout.setVisibility(View.VISIBLE);

            // Besides showing tab 0, these lot numbers swap the digital header for the happy-ten
            // header.
            if ("1804".equals(lotNo) || "1805".equals(lotNo) || "1806".equals(lotNo) || "1807".equals(lotNo)) {
                digitalTopView.setVisibility(View.GONE);
                happyTenTopView.setVisibility(View.VISIBLE);
            }
        } else if (tabIndex == 1) {
            winCodeTextView.setTextColor(normalColor);
            chartTabView.setTextColor(selectedColor);
            qianYiTabView.setTextColor(normalColor);

            winCodeLineView.setVisibility(View.INVISIBLE);
            qianYiLineView.setVisibility(View.INVISIBLE);
            chartLineView.setVisibility(View.VISIBLE);

            chartScrollFrame.setVisibility(View.VISIBLE);
            winCodeLayout.setVisibility(View.GONE);
            qianChartScrollFrame.setVisibility(View.GONE);
        } else if (tabIndex == 2) {
            qianYiTabView.setTextColor(selectedColor);
            winCodeTextView.setTextColor(normalColor);
            chartTabView.setTextColor(normalColor);

            winCodeLineView.setVisibility(View.INVISIBLE);
            chartLineView.setVisibility(View.INVISIBLE);
            qianYiLineView.setVisibility(View.VISIBLE);

            qianChartScrollFrame.setVisibility(View.VISIBLE);
            winCodeLayout.setVisibility(View.GONE);
            chartScrollFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new adapter on every successful list, so the previous one and its state are
     * dropped. 1804 to 1807 get HappyTenHistoryAdapter with the prize list only; the others also
     * get the drawn flag, current batch code and lot id.
     */
    private void setupListAdapter() {
        if ("1804".equals(lotNo) || "1805".equals(lotNo) || "1806".equals(lotNo) || "1807".equals(lotNo)) {
            happyTenAdapter = new HappyTenHistoryAdapter(this);
            happyTenAdapter.setPrizeList(prizeList);
            entertainmentListView.setAdapter(happyTenAdapter);
        } else {
            chartAdapter = new LotteryHistoryAdapter(this);
            chartAdapter.setDrawn(valreDex);
            chartAdapter.setCurrentBatchCode(currentBatchCode);
            chartAdapter.setLotteryId(lotNo);
            chartAdapter.setPrizeList(prizeList);
            entertainmentListView.setAdapter(chartAdapter);
        }
    }

    /**
     * Rebuilds the main chart from scratch: clears the three containers, creates fresh ball and
     * title views, and initializes them with the current miss statistics and display flags. 1804
     * to 1807 and 1003 get one chart column; others get primary and secondary columns with two
     * titles.
     */
    private void drawMainBallViews(List<PrizeInfoBean> prizeList) {
        mainBallLayout.removeAllViews();
        titleBallLayout.removeAllViews();
        leftBallLayout.removeAllViews();

        NoticeBallNumTitleView titleView1 = null;
        NoticeBallNumTitleView titleView2 = null;

        if ("1804".equals(lotNo) || "1805".equals(lotNo) || "1806".equals(lotNo) || "1807".equals(lotNo) || "1003".equals(lotNo)) {
            primaryBallView = new NoticeBallView(this);
            titleView2 = new NoticeBallNumTitleView(this);
            mainBallView = new NoticeBallView(this);
        } else {
            primaryBallView = new NoticeBallView(this);
            secondaryBallView = new NoticeBallView(this);
            titleView2 = new NoticeBallNumTitleView(this);
            titleView1 = new NoticeBallNumTitleView(this);
            mainBallView = new NoticeBallView(this);
        }

        // Ball counts match getBallCount: 35 and 12 for 2001, 33 and 16 for 1001, 20 for 1804 to
        // 1807, and 30 for 1003.
        if ("2001".equals(lotNo)) {
            // Only 2001 and 1001 give primaryBallView the drawn flag and current batch code.
            primaryBallView.setValreDex(valreDex);
            primaryBallView.setCurrentBatchCode(currentBatchCode);
            primaryBallView.initNoticeBall(35, stateOne, prizeList, missIntervals, missStrings, true, "dlt", showWinCode, showTrend,false);
            // The left column view gets the same rows and statistics with a ball count of 0.
            mainBallView.initNoticeBall(0, stateOne, prizeList, missIntervals, missStrings, true, "dlt", showWinCode, showTrend,false);
            secondaryBallView.initNoticeBall(12, stateOne, prizeList, houMissIntervals, houMissStrings, false, "dlt", showWinCode, showTrend,false);
            titleView2.initNoticeBall(35, stateOne, true, "dlt");
            titleView1.initNoticeBall(12, stateOne, false, "dlt");
        } else if ("1001".equals(lotNo)) {
            primaryBallView.setValreDex(valreDex);
            primaryBallView.setCurrentBatchCode(currentBatchCode);
            primaryBallView.initNoticeBall(33, stateOne, prizeList, missIntervals, missStrings, true, "ssq", showWinCode, showTrend, false);
            mainBallView.initNoticeBall(0, stateOne, prizeList, missIntervals, missStrings, true, "ssq", showWinCode, showTrend, false);
            secondaryBallView.initNoticeBall(16, stateOne, prizeList, houMissIntervals, houMissStrings, false, "ssq", showWinCode, showTrend, false);
            titleView2.initNoticeBall(33, stateOne, true, "ssq");
            titleView1.initNoticeBall(16, stateOne, false, "ssq");
        } else if ("1804".equals(lotNo) || "1805".equals(lotNo) || "1806".equals(lotNo) || "1807".equals(lotNo)) {
            primaryBallView.initNoticeBall(20, stateOne, prizeList, missIntervals, missStrings, true, lotNo, showWinCode, showTrend,false);
            mainBallView.initNoticeBall(0, stateOne, prizeList, missIntervals, missStrings, true, lotNo, showWinCode, showTrend,false);
            titleView2.initNoticeBall(20, stateOne, true, lotNo);
        } else if("1003".equals(lotNo)){
            primaryBallView.initNoticeBall(30, stateOne, prizeList, missIntervals, missStrings, true, "1003", showWinCode, showTrend,false);
            mainBallView.initNoticeBall(0, stateOne, prizeList, missIntervals, missStrings, true, "1003", showWinCode, showTrend,false);
            titleView2.initNoticeBall(30, stateOne, true, "1003");
        }

        // Child order fixes the layout: primary then secondary from left to right, with titles
        // added in the same order.
        if ("1804".equals(lotNo) || "1805".equals(lotNo) || "1806".equals(lotNo) || "1807".equals(lotNo)|| "1003".equals(lotNo)) {
            mainBallLayout.addView(primaryBallView);
            titleBallLayout.addView(titleView2);
            rightTopView.setVisibility(View.VISIBLE);
            divideImage.setVisibility(View.VISIBLE);
            leftBallLayout.addView(mainBallView);
        } else {
            rightTopView.setVisibility(View.VISIBLE);
            divideImage.setVisibility(View.VISIBLE);
            mainBallLayout.addView(primaryBallView);
            mainBallLayout.addView(secondaryBallView);

            titleBallLayout.addView(titleView2);
            titleBallLayout.addView(titleView1);

            leftBallLayout.addView(mainBallView);
        }
    }

    /**
     * Builds the qianYi chart from the list passed in, which errorCode_SUCCESS gives as
     * winPrizeList, using baiMissIntervals and houMissStrings. Only the main view gets true as the
     * last argument.
     */
    private void drawQianYiBallViews(List<PrizeInfoBean> prizeList) {
        firstBallMainLayout.removeAllViews();
        firstBallTitleLayout.removeAllViews();
        qianYiBallLeftLayout.removeAllViews();

        qianYiBallView = new NoticeBallView(this);
        qianYiLeftBallView = new NoticeBallView(this);
        NoticeBallNumTitleView titleView = new NoticeBallNumTitleView(this);

        qianYiBallView.initNoticeBall(20, stateOne, prizeList, baiMissIntervals, houMissStrings, true, lotNo, showWinCode, showTrend,true);
        qianYiLeftBallView.initNoticeBall(0, stateOne, prizeList, baiMissIntervals, houMissStrings, true, lotNo, showWinCode, showTrend,false);
        titleView.initNoticeBall(20, stateOne, true, lotNo);

        firstBallMainLayout.addView(qianYiBallView);
        firstBallTitleLayout.addView(titleView);
        qianYiBallLeftLayout.addView(qianYiLeftBallView);
    }

    /**
     * 按号码位置拆分开奖历史，每组保存对应位置的号码，
     * 为每期创建新的 Bean。
     */
    private List<List<PrizeInfoBean>> buildWinGroups(List<PrizeInfoBean> list) {
        // groups starts with the single list winPrizeList, so the result has one group. Each
        // source row adds one new bean to it, copying batch code and miss value, with winNum[0] as
        // its win code.
        List<List<PrizeInfoBean>> groups = new ArrayList<>();
        try {
            // Clears the shared field list, so earlier contents are discarded even if this call
            // later fails.
            winPrizeList.clear();

            groups.add(winPrizeList);
            for (int i = 0; i < list.size(); i++) {
                // A row without a win code still adds a bean with an empty code, keeping the group
                // the same length as the source list.
                if (TextUtils.isEmpty(list.get(i).getWinCode())) {
                    for (int k = 0; k < groups.size(); k++) {
                        PrizeInfoBean prizeInfoBean = new PrizeInfoBean();
                        prizeInfoBean.setBatchCode(list.get(i).getBatchCode());
                        prizeInfoBean.setMissValue(list.get(i).getMissValue());
                        prizeInfoBean.setWinCode("");

                        groups.get(k).add(prizeInfoBean);
                    }
                } else {
                    // Parsed once per row; group index j takes the j-th parsed number, as a
                    // string.
                    int[] winNum = LotteryHelper.parseNumberList(list.get(i).getWinCode());
                    for (int j = 0; j < groups.size(); j++) {
                        PrizeInfoBean prizeInfoBean = new PrizeInfoBean();
                        prizeInfoBean.setBatchCode(list.get(i).getBatchCode());
                        prizeInfoBean.setMissValue(list.get(i).getMissValue());
                        prizeInfoBean.setWinCode(winNum[j] + "");

                        groups.get(j).add(prizeInfoBean);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the method returns null instead of a partial result.
            groups = null;
        }

        return groups;
    }

    private List<int[]> buildMissStats(List<PrizeInfoBean> allList, boolean isFirstBall, String missType) {
        // Walks all rows, collecting miss values and parsed win numbers, then derives four arrays.
        // Any exception, such as a number outside the ball range, makes the method return null.
        List<int[]> list = null;

        try {
            List<int[]> yiLouList = new ArrayList<>();
            ArrayList<int[]> winNumList = new ArrayList<>();
            list = new ArrayList<>();

            for (int i = 0; i < allList.size(); i++) {
                collectMissValue(allList.get(i), yiLouList, isFirstBall, missType);

                String winCode = allList.get(i).getWinCode();
                // A row with no win code contributes six zeros, which both counters skip.
                if (winCode == null || "".equals(winCode)) {
                    winNumList.add(new int[6]);
                } else {
                    int[] nums;
                    // The first zone reads the part before "|". The second reads the part after
                    // it, except for 1804 to 1807, which use the part before.
                    if (isFirstBall) {
                        nums = LotteryHelper.parseNumberList(winCode.split("\\|")[0]);
                    } else {
                        nums = ("1804".equals(lotNo) || "1805".equals(lotNo) || "1806".equals(lotNo) || "1807".equals(lotNo))
                                ? LotteryHelper.parseNumberList(winCode.split("\\|")[0])
                                : LotteryHelper.parseNumberList(winCode.split("\\|")[1]);
                    }

                    // For 1804 to 1807 the whole win code is parsed, replacing whatever the split
                    // produced.
                    if ("1804".equals(lotNo) || "1805".equals(lotNo) || "1806".equals(lotNo) || "1807".equals(lotNo)) {
                        nums = LotteryHelper.parseNumberList(winCode);
                    }
                    winNumList.add(nums);
                }
            }

            int[] countIntegerWinNum = countWinNumbers(winNumList, isFirstBall);
            int[] maxValue = LotteryHelper.maxPerColumn(yiLouList, getBallCount(isFirstBall));
            // allList.size() is the number of rows the percentages are computed over.
            int[] winPercentage = LotteryHelper.calcMaxTimes(countIntegerWinNum, maxValue, allList.size());
            int[] maxTime = computeMaxMiss(winNumList, isFirstBall);

            // The list is positional: counts, percentages, column maxima, longest runs. Its order
            // must stay fixed.
            list.add(countIntegerWinNum);
            list.add(winPercentage);
            list.add(maxValue);
            list.add(maxTime);

        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    private void collectMissValue(PrizeInfoBean bean, List<int[]> yiLouList, boolean isFirstBall, String missType) {
        // An empty miss value still adds an empty String[], so the row list stays aligned with the
        // history, but nothing is added to yiLouList.
        String missValue = bean.getMissValue();
        if (TextUtils.isEmpty(missValue)) {
            if (isFirstBall) missStrings.add(new String[]{});
            else houMissStrings.add(new String[]{});
        } else {
            // The JSON key depends on the lot: red/blue for 1001, qian/hou for 2001, and the
            // missType argument for 1804 to 1807 and 1003.
            String jsonString = null;
            if ("1001".equals(lotNo)) {
                jsonString = isFirstBall ? JsonUtils.extractString("red", missValue) : JsonUtils.extractString("blue", missValue);
            } else if ("2001".equals(lotNo)) {
                jsonString = isFirstBall ? JsonUtils.extractString("qian", missValue) : JsonUtils.extractString("hou", missValue);
            } else if ("1804".equals(lotNo) || "1805".equals(lotNo) || "1806".equals(lotNo) || "1807".equals(lotNo)|| "1003".equals(lotNo)) {
                jsonString = JsonUtils.extractString(missType, missValue);
            }

            // A lot number outside the branches above leaves jsonString null, so this call throws
            // and buildMissStats returns null. Otherwise brackets are stripped and the text split
            // on commas, e.g. "[3,0,12]" gives {"3","0","12"}.
            jsonString = jsonString.replace("[", "").replace("]", "");
            if (isFirstBall) missStrings.add(jsonString.split(","));
            else houMissStrings.add(jsonString.split(","));

            yiLouList.add(LotteryHelper.parseNumberList(jsonString));
        }
    }

    private int[] countWinNumbers(List<int[]> winNumList, boolean isFirstBall) {
        // Counts how many rows contain each number, at index number - 1. A number equal to its
        // right neighbour is counted once for that pair. Row {3,3,7}: the first 3 adds then
        // removes, the second adds, and 7 adds, so 3 and 7 each get 1.
        int[] integerNums = new int[getBallCount(isFirstBall)];
        for (int i = 0; i < winNumList.size(); i++) {
            for (int j = 0; j < winNumList.get(i).length; j++) {
                if (winNumList.get(i)[j] == 0) {
                    continue;
                }
                integerNums[winNumList.get(i)[j] - 1] += 1;
                if (j != winNumList.get(i).length - 1) {
                    if (winNumList.get(i)[j] == winNumList.get(i)[j + 1]) {
                        integerNums[winNumList.get(i)[j] - 1] -= 1;
                    }
                }
            }
        }
        return integerNums;
    }

    private int[] computeMaxMiss(List<int[]> winNumList, boolean isFirstBall) {
        // Finds, for each number, the longest run of consecutive rows in which it appears.
        // eachNumberTotalIss is the running streak and eachNumberIssueMaxTimes its value after the
        // previous row.
        int[] eachNumberTotalIss = new int[getBallCount(isFirstBall)];
        int[] eachNumberIssueMaxTimes = new int[getBallCount(isFirstBall)];
        int[] maxTime = new int[getBallCount(isFirstBall)];

        for (int i = 0; i < winNumList.size(); i++) {
            for (int j = 0; j < winNumList.get(i).length; j++) {
                if (winNumList.get(i)[j] == 0) {
                    continue;
                }

                // Same counting and duplicate rule as countWinNumbers, applied one row at a time.
                eachNumberTotalIss[winNumList.get(i)[j] - 1] += 1;
                if (j != winNumList.get(i).length - 1) {
                    if (winNumList.get(i)[j] == winNumList.get(i)[j + 1]) {
                        eachNumberTotalIss[winNumList.get(i)[j] - 1] -= 1;
                    }
                }
            }
            // An unchanged streak means the number was absent from this row: the streak ends and
            // resets to 0 after updating the maximum. Example: rows 0, 1 and 3 contain 5. The
            // streak goes 1, 2, then resets at row 2, then 1, so maxTime is 2.
            for (int j = 0; j < eachNumberTotalIss.length; j++) {
                if (i != 0) {
                    if (eachNumberIssueMaxTimes[j] == eachNumberTotalIss[j]) {
                        if (maxTime[j] < eachNumberTotalIss[j]) {
                            maxTime[j] = eachNumberTotalIss[j];
                        }
                        eachNumberTotalIss[j] = 0;
                    } else {
                        if (maxTime[j] < eachNumberTotalIss[j]) {
                            maxTime[j] = eachNumberTotalIss[j];
                        }
                    }
                }

                eachNumberIssueMaxTimes[j] = eachNumberTotalIss[j];

                // Row 0 has no previous snapshot, so its count sets the starting maximum.
                if (i == 0) {
                    maxTime[j] = eachNumberTotalIss[j];
                }
            }
        }

        return maxTime;
    }

    /**
     * Unknown lot numbers get 0, giving empty arrays; counting any nonzero number then throws, and
     * buildMissStats returns null.
     */
    private int getBallCount(boolean isFirstBall) {
        if ("2001".equals(lotNo)) {
            return isFirstBall ? 35 : 12;
        } else if ("1001".equals(lotNo)) {
            return isFirstBall ? 33 : 16;
        } else if ("1804".equals(lotNo) || "1805".equals(lotNo) || "1806".equals(lotNo) || "1807".equals(lotNo)) {
            return 20;
        } else if ("1003".equals(lotNo)) {
            return 30;
        }
        return 0;
    }

    private void bindClickListeners() {
        this.backFinishButton.setOnClickListener(this);
        this.settingLayout.setOnClickListener(this);
        this.winCodeTextView.setOnClickListener(this);
        this.chartTabView.setOnClickListener(this);
        this.qianYiTabView.setOnClickListener(this);
    }

    /**
     * Back sets RESULT_OK and finishes. Every key, back included, returns false and so is reported
     * as not handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                setResult(RESULT_OK);
                finish();
                break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // With valreDex set, event ids get the "jbp" prefix, e.g. "jbpssq_zstsz"; otherwise the
        // plain id is used.
        String ballName = valreDex ? "jbp" : "";
        switch (v.getId()) {
            case R.id.backFinishBtn://返回
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.settingBtnLayout:
                //设置按钮
                showSettingDialog();
                StatisticsHelper.trackEventIfValid(this, ballName + "ssq_zstsz");
                break;
            case R.id.winCode:
                tabIndex = 0;
                updateTabState();
                StatisticsHelper.trackEventIfValid(this, ballName + "ssq_zstjqkq");
                break;
            case R.id.chartTextView:
                tabIndex = 1;
                updateTabState();
                StatisticsHelper.trackEventIfValid(this, ballName + "ssq_zstzst");
                break;
            // The qianYi tab switches views but records no event.
            case R.id.qianYiTextView:
                tabIndex = 2;
                updateTabState();
                break;
        }

    }

    /**
     * The injected dialog is reconfigured with context, listener and lot number each time it
     * opens; choices come back through onSettingsChanged.
     */
    private void showSettingDialog() {
        chartSettingDialog.setContext(this);
        chartSettingDialog.setListener(this);
        chartSettingDialog.setSetting(lotNo);
        chartSettingDialog.show();
    }

    @Override
    public void onMainLoaded(NoticeMainBean noticeMain, ReturnBean returnBean) {
        // Posts the bean under code 0 rather than handling it here.
        Message msg = uiHandler.obtainMessage();
        msg.obj = noticeMain;
        msg.what = (LotNoticeDetail);
        msg.sendToTarget();
    }

    @Override
    public void onLotteriesLoaded(List<NoticeLotteryBean> noticeLotteryBeans, ReturnBean returnBean) {

    }

    @Override
    public void onDetailLoaded(NoticeDetailBean noticeDetailBean, ReturnBean returnBean) {

    }

    @Override
    public void errorCallBack(String userName, String method, String errorMsg, String orderType) {
        // Only errorMsg is forwarded, under the bundle key "message", with code 4.
        Message msg = uiHandler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("message", errorMsg);
        msg.setData(bundle);
        msg.what = stateFour;
        msg.sendToTarget();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the error listener, stops the countdown run for requestTag, unregisters,
        // dismisses the loading dialog and leaves the tracker.
        lotteryService.clearErrorListener();
        lotteryService.stopRunFlagByThreadId(requestTag);
        lotteryService.removeListener(this);
        CommonUtil.dismissLoading(progressDialog);
        qmcActivityManager.removeActivity(this);
    }

    @Override
    public void onSettingsChanged(String lotteryNo, boolean isSort, boolean isShowWin, boolean isShowQuShi) {
        // Stores the flags, sorts in place, rebuilds the statistics (missStrings rows follow list
        // order, so this must come after the sort), redraws, then saves the sort choice.
        // Exceptions are swallowed, so a failure partway leaves the earlier steps applied.
        try{
            //设置是否显示中奖号码 , false则不显示
            showWinCode = isShowWin;
            showTrend = isShowQuShi;
            LotteryHelper.sortPrizes(isSort, prizeList);
            refreshMissData();
            // The qianYi data is re-sorted and rebuilt only once its list has arrived.
            if (qianYiPrizeList != null && ("1804".equals(lotNo) || "1805".equals(lotNo) || "1806".equals(lotNo) || "1807".equals(lotNo))) {
                LotteryHelper.sortPrizes(isSort, qianYiPrizeList);
                updateBaiMiss(qianYiPrizeList);
            }

            refreshBallViews(prizeList);
            publicMethod.saveChartSetting(lotNo, isSort);
            lotteryOrderService.notifyRefresh();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新倒计时
     */
    @Override
    public void updateLotteryCountDown(CurrentBatchCodeBean currentBatchCodeBean, int countDown, String threadId) {
        try {
            // Ticks for other tags, or with a null bean, are ignored.
            if (requestTag.equals(threadId) && currentBatchCodeBean != null) {
                batchCode = currentBatchCodeBean.getBatchCode();
                // A non-numeric end time throws here; the exception is caught below and the rest
                // of the tick is skipped.
                forwardEndTime = Integer.valueOf(currentBatchCodeBean.getForwardEndTime());
                // The first tick after the guard clears requests history.
                if (!requested) {
                    requested = true;
                    requestHistory();
                }

                this.countDown = countDown;

                //快乐十分获取最新数据，到收奖刷新
                if (awaitingResult && this.countDown == 450) {
                    // While a draw is awaited, reaching exactly 450 clears the guard so the next
                    // tick requests history again.
                    requested = false;
                }

                Message msg = uiHandler.obtainMessage();
                // A message is posted on every matching tick. Countdown 0 also clears the guard,
                // so the next tick starts a new request.
                if (countDown == -1) {
                    msg.what = stateOne;
                } else if (countDown == 0) {
                    requested = false;
                    msg.what = stateTwo;
                } else {
                    msg.what = stateThree;
                }
                msg.sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新投注数据
     *
     * @param lotno
     * @param result
     */
    @Override
    public void updateBettingData(String lotno, ReturnBean result, String threadId) {

    }

    /**
     * 更新彩种期号
     */
    @Override
    public void updateBatchCode(CurrentBatchCodeBean currentbatchCodeBean, String threadId) {

    }

    /**
     * 更新最近开奖列表数据
     */
    @Override
    public void updateLotteryHistory(List<PrizeInfoBean> prizeList, String lotno, String threadId) {
        try {
            // MV_Q3 results are sorted, stored, turned into qianYi statistics and handed on
            // without a null check. Main results require a non-null list; any other id is ignored.
            if ((lotNo + "MV_Q3").equals(threadId)) {
                publicMethod.sortPrizesBySetting(lotNo, prizeList);
                qianYiPrizeList = prizeList;
                handleHistory(prizeList, threadId);
            } else if (requestTag == null || requestTag.equals(threadId)) {
                if (prizeList != null) {
                    publicMethod.sortPrizesBySetting(lotNo, prizeList);
                    this.prizeList = prizeList;
                    //遗漏值、事件转换
                    refreshMissData();
                    // errorCode_SUCCESS branches on these same two ids.
                    presenter.sendList(prizeList, threadId, "list");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For 1804 to 1807 only first-zone statistics are built, and houMissStrings is left to
     * updateBaiMiss. Other lots rebuild both zones from prizeList.
     */
    private void refreshMissData() {
        missStrings.clear();
        if ("1804".equals(lotNo) || "1805".equals(lotNo) || "1806".equals(lotNo) || "1807".equals(lotNo)) {
            //快乐十分
            missIntervals = buildMissStats(prizeList, true, "miss");
        } else {
            houMissStrings.clear();
            missIntervals = buildMissStats(prizeList, true, "miss");
            houMissIntervals = buildMissStats(prizeList, false, "miss");
        }
    }

    private void handleHistory(List<PrizeInfoBean> prizeList, final String threadId) {
        updateBaiMiss(prizeList);
        presenter.sendList(prizeList, threadId, "list");
    }

    /**
     * Splits the rows into winPrizeList, then builds qianYi statistics with isFirstBall false.
     * Their miss strings therefore go to houMissStrings, and each row's single number is parsed
     * whole.
     */
    private void updateBaiMiss(List<PrizeInfoBean> prizeList) {
        houMissStrings.clear();
        List<List<PrizeInfoBean>> prizeInfoBeans = buildWinGroups(prizeList);
        winPrizeList = prizeInfoBeans.get(0);
        baiMissIntervals = buildMissStats(winPrizeList, false, "bai");
    }

    /**
     * 更新投注数据
     */
    @Override
    public void updateBetDetail(ReturnBean result, String threadId) {

    }

    /**
     * 追号更新接口
     *
     * @param lotno
     * @param result
     */
    @Override
    public void updateZhuiBettingData(String lotno, ReturnBean result) {

    }

    /**
     * 成功回调
     *
     * @param result
     * @param methodName
     */
    @Override
    public void errorCode_SUCCESS(BaseBean result, String methodName) {
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> result, String threadId) {
        // The loading dialog is dismissed on every call, whatever the id.
        CommonUtil.dismissLoading(progressDialog);
        if (requestTag.equals(threadId)) {
            try {
                if (result != null && result.size() > 0) {
                    // Views and adapter are rebuilt before the newest win code is checked, so the
                    // screen shows the latest rows even while polling.
                    drawMainBallViews(prizeList);
                    setupListAdapter();

                    // The copy is sorted when the sort setting is on, so get(0) is the first row
                    // in that order; prizeList itself is left unchanged.
                    String winCode = copyPrizeList(prizeList).get(0).getWinCode();
                    //判断开奖是否是暂无开奖、未更新的状态
                    if (TextUtils.isEmpty(winCode)) {
                        // An empty newest win code means the draw is not in yet, so another load
                        // is scheduled.
                        if ("1804".equals(lotNo) || "1805".equals(lotNo) || "1806".equals(lotNo) || "1807".equals(lotNo)) {
                            //快乐十分（剩余时间10秒轮询一次拉取数据）
                            if (awaitingResult && countDown <= 450) {
                                // While waiting with at most 450 left, polls in 10 s. Waiting with
                                // more than 450 left schedules nothing here; not waiting uses the
                                // end-time delay.
                                scheduleRefresh(10*1000);
                            } else if (!awaitingResult) {
                                // E.g. forwardEndTime 120 gives 120000 + 93000 = 213000 ms.
                                // Setting shortDelay afterwards makes every later scheduleRefresh
                                // call wait 10 s instead.
                                scheduleRefresh( (forwardEndTime*1000) + (31 * 3 * 1000));
                            }
                            shortDelay = true;
                        } else {
                            scheduleRefresh((forwardEndTime*1000) + (31 * 3 * 1000));
                        }
                    } else {
                        // A filled win code ends the waiting state and drops the 10 s override.
                        shortDelay = false;
                        awaitingResult = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ((lotNo + "MV_Q3").equals(threadId)) {
            // Draws from winPrizeList, which updateBaiMiss filled before the list was handed on.
            drawQianYiBallViews(winPrizeList);
        }
    }

    @Override
    public void errorCode_ERROR(String message, String title, String showType, String methodName) {

    }

    /**
     * Re-initializes the existing views with the current data and flags instead of creating new
     * ones, then invalidates them and notifies the adapter. drawMainBallViews and setupListAdapter
     * must already have run for this lot.
     */
    private void refreshBallViews(List<PrizeInfoBean> prizeList) {
        if ("2001".equals(lotNo)) {
            primaryBallView.setValreDex(valreDex);
            primaryBallView.setCurrentBatchCode(currentBatchCode);
            primaryBallView.initNoticeBall(35, stateOne, prizeList, missIntervals, missStrings, true, "dlt", showWinCode, showTrend, false);
            secondaryBallView.initNoticeBall(12, stateOne, prizeList, houMissIntervals, houMissStrings, false, "dlt", showWinCode, showTrend, false);
            mainBallView.initNoticeBall(0, stateOne, prizeList, missIntervals, missStrings, true, "dlt", showWinCode, showTrend, false);

            primaryBallView.invalidate();
            secondaryBallView.invalidate();
            mainBallView.invalidate();

            chartAdapter.notifyDataSetChanged();
        } else if ("1001".equals(lotNo)) {
            primaryBallView.setValreDex(valreDex);
            primaryBallView.setCurrentBatchCode(currentBatchCode);
            primaryBallView.initNoticeBall(33, stateOne, prizeList, missIntervals, missStrings, true, "ssq", showWinCode, showTrend, false);
            secondaryBallView.initNoticeBall(16, stateOne, prizeList, houMissIntervals, houMissStrings, false, "ssq", showWinCode, showTrend, false);
            mainBallView.initNoticeBall(0, stateOne, prizeList, missIntervals, missStrings, true, "ssq", showWinCode, showTrend, false);

            primaryBallView.invalidate();
            secondaryBallView.invalidate();
            mainBallView.invalidate();

            chartAdapter.notifyDataSetChanged();
        } else if ("1804".equals(lotNo) || "1805".equals(lotNo) || "1806".equals(lotNo) || "1807".equals(lotNo)) {
            primaryBallView.initNoticeBall(20, stateOne, prizeList, missIntervals, missStrings, true, lotNo, showWinCode, showTrend, false);
            mainBallView.initNoticeBall(0, stateOne, prizeList, missIntervals, missStrings, true, lotNo, showWinCode, showTrend, false);
            // The qianYi views exist only after the MV_Q3 list has been drawn.
            if (qianYiBallView != null && qianYiLeftBallView != null) {
                qianYiBallView.initNoticeBall(20, stateOne, winPrizeList, baiMissIntervals, houMissStrings, true, lotNo, showWinCode, showTrend, true);
                qianYiLeftBallView.initNoticeBall(0, stateOne, winPrizeList, baiMissIntervals, houMissStrings, true, lotNo, showWinCode, showTrend, false);
                qianYiBallView.invalidate();
                qianYiLeftBallView.invalidate();
            }

            mainBallView.invalidate();
            primaryBallView.invalidate();

            happyTenAdapter.notifyDataSetChanged();
        } else if("1003".equals(lotNo)){
            primaryBallView.initNoticeBall(30, stateOne, prizeList, missIntervals, missStrings, true, "1003", showWinCode, showTrend, false);
            mainBallView.initNoticeBall(0, stateOne, prizeList, missIntervals, missStrings, true, "1003", showWinCode, showTrend, false);

            primaryBallView.invalidate();
            mainBallView.invalidate();

            chartAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 复制开奖列表，按走势图设置决定是否排序
     *
     * @param oldList
     * @return
     */
    public List<PrizeInfoBean> copyPrizeList(List<PrizeInfoBean> oldList) {
        // Creates a same-sized list of nulls, because Collections.copy throws unless the
        // destination is at least as long as the source. The beans themselves are shared with the
        // original, not duplicated.
        ArrayList<PrizeInfoBean> copyList = new ArrayList<>();
        Collections.addAll(copyList, new PrizeInfoBean[oldList.size()]);
        Collections.copy(copyList, oldList);

        //是否顺序排列
        boolean isSort = publicMethod.getChartSetting(lotNo);
        if (isSort) {
            Collections.sort(copyList, new PrizeInfoComparator(this));
        }
        return copyList;
    }

    protected void scheduleDelayedRefresh() {
        //延迟3s执行
        new Handler().postDelayed(new LoadChartDataRunnable(this), 3 * 1000);
    }

    protected void scheduleRefresh(int delay) {
        // 等待开奖时固定10秒轮询
        int tmp = shortDelay ? 10 * 1000 : delay;
        new Handler().postDelayed(new RefreshChartRunnable(this), tmp);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Restarts the countdown under requestTag on each resume, with the preference key chosen
        // by valreDex.
        lotteryService.startCountDown(lotNo, publicMethod.getGoldPrefKey(valreDex), requestTag);
        // Requests history on every resume, independent of the requested flag.
        requestHistory();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume for session tracking.
        MobclickAgent.onPause(this);
    }
}
