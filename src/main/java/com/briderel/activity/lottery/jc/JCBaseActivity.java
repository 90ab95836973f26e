/*
 * Runs a football betting screen whose tabs each show a grouped, pull-to-refresh match list, plus
 * a joint-purchase (HeMai) list tab. It registers itself with the match, joint-purchase,
 * user-config, marketing, analysis and countdown services. Their callbacks are turned into Message
 * objects and handled by ResultHandler on the thread that created the activity. Match results are
 * cached per tab in hotDataMap (single-match mode) or allDataMap, and the subclass's loadPlayList
 * builds tabAdapters[playIndex] from that cache. Selections live in that adapter's match list and
 * are merged back after each reload. Subclasses must set lotNo, titleTexts, lotNos and the layouts
 * before calling initAll, because initTopLayout reads titleTexts[0].
 */
package com.briderel.activity.lottery.jc;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.lottery.jc.replay.ReplayOddsLoader;
import com.briderel.adapter.JoinInfoAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.application.BetSlipState;
import com.briderel.component.BetBottomLayout;
import com.briderel.component.ImageTextPopup;
import com.briderel.component.CommonDefaultPageLayout;
import com.briderel.component.CommonJCLotteryTopLayout;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.FloatingFrameLayout;
import com.briderel.component.ImagePopup;
import com.briderel.component.PinnedHeaderExpandableListView;
import com.briderel.component.SlidingView;
import com.briderel.component.NoNetViewFactory;
import com.briderel.component.guide.NoviceGuidanceView;
import com.briderel.component.refeshlistview.PullRefreshLoadListView;
import com.briderel.component.refeshlistview.PullToRefreshView;
import com.briderel.constants.AppConfig;
import com.briderel.constants.ValreDexManager;
import com.briderel.constants.LotteryManager;
import com.briderel.contansts.GuidePageConfig;
import com.briderel.controller.service.AgainstService;
import com.briderel.controller.service.CountdownTimerService;
import com.briderel.controller.service.LotteryRequestService;
import com.briderel.controller.service.HeMaiService;
import com.briderel.controller.service.MarketService;
import com.briderel.controller.service.ZqAnalysisService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BaseBean;
import com.briderel.model.HeMaiInfoBean;
import com.briderel.model.JCAddViewMiss;
import com.briderel.model.JCAgainstDataBean;
import com.briderel.model.JoinDetatilBean;
import com.briderel.model.LotteryHallInfo;
import com.briderel.model.LqTeamsInfo;
import com.briderel.model.ReturnBean;
import com.briderel.model.analysis.AgainstDataBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.NetworkUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.EventTracker;
import com.briderel.util.UserUtils;
import com.briderel.util.lottery.JcMatchUtils;
import com.briderel.util.lottery.JcPrizeCalculator;

import jczq.order.adapter.JcAgainstAdapter;
import callback.AgainstListener;
import callback.CountDownListener;
import callback.ErrorCallback;
import callback.HeMaiListener;
import callback.MarketListener;
import callback.JcUserConfigListener;
import callback.ZqAnalysisListener;
import app.error.SuccessHandler;
import app.error.ResultCallback;
import http.LotteryApi;
import storage.PreferenceStore;
import app.toast.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class JCBaseActivity extends QmcBaseActivity implements
        PinnedHeaderExpandableListView.GroupClickListener, PullRefreshLoadListView.OnRefreshLoadListener, ResultCallback,
        MarketListener, ZqAnalysisListener, CountDownListener, ErrorCallback, AgainstListener,
        JcUserConfigListener, HeMaiListener {

    /**
     * Same value as the message code that onUpdateDownCountTime posts and ResultHandler handles by
     * restarting the countdown and refetching matches without a dialog.
     */
    private static final int MSG_COUNT_DOWN = 7;

    /**
     * Set to lotNo the first time the joint-purchase tab loads and sent as the filter in
     * requestHeMai; isSelectionValid also compares it against a fixed code.
     */
    protected String matchDay;
    /**
     * Supplied by the subclass and passed to both the top and bottom layouts, so it must be set
     * before initAll.
     */
    protected String lotNo;

    protected CommonJCLotteryTopLayout topLayout;
    protected BetBottomLayout bottomLayout;
    protected LinearLayout parentLayout;
    private ImageView valreDexImage;

    protected View contentView;

    /**赛事UI**/

    public RelativeLayout rootLayout;

    /* 新手引导 */
    protected NoviceGuidanceView guidanceView;

    /* 浮窗 */
    public FloatingFrameLayout floatingLayout;

    /**菜单栏**/
    protected SlidingView slidingView = new SlidingView(JCBaseActivity.this);
    /**页面列表**/
    protected List<View> pageViews = new ArrayList<View>();
    /**
     * Stays null until initAll fetches the inflater service; initPageViews and initHeMaiView
     * inflate through it, so they only work after that step.
     */
    protected LayoutInflater inflater = null;
    protected Context context = JCBaseActivity.this;
    /** 标题 */
    protected String[] tabTitles = new String[] { "热门比赛", "全部比赛" };

    /**
     * Bundle key shared by onAgainstLoaded and errorCallBack, so handleDataMessage and message
     * case 4 can read the server error code the same way.
     */
    protected final String errorCodeKey = "error_code";
    /**
     * Indexed by currentTab; handleDataMessage stores the league name from every match response
     * here, including failed ones.
     */
    protected String[] tabLeagueNames = new String[3];
    /**各玩法的适配器**/
    protected JcAgainstAdapter[] tabAdapters = new JcAgainstAdapter[11];
    /** 单关时各tab的数据 */
    protected Map<Integer, List<List<JCAgainstDataBean>>> hotDataMap = new HashMap<Integer, List<List<JCAgainstDataBean>>>();
    /** 非单关时各tab的数据 */
    protected Map<Integer, List<List<JCAgainstDataBean>>> allDataMap = new HashMap<Integer, List<List<JCAgainstDataBean>>>();

    /** 合并后的已选比赛列表 */
    protected List<JCAgainstDataBean> filteredList = new ArrayList<JCAgainstDataBean>();
    /**是否单关**/
    protected boolean isDanGuan = false;
    /**
     * Passed as the type argument of loadAgainstJc when isDanGuan is true; normalType is used
     * otherwise.
     */
    protected final String danGuanType = "01";
    protected final String normalType = "02";

    /**
     * Request tag for joint-purchase calls; errorCallBack matches it to route failures to message
     * case 3.
     */
    protected final String joinServiceCode = "1001";
    /**
     * Request tag for analysis calls; errorCallBack routes it to case 5, and
     * onUpdateZqBaseAnalysisData ignores responses that carry any other tag.
     */
    public final String analysisRequestCode = "1002";

    /**
     * Created during field initialisation, so it is bound to the activity's thread; every service
     * callback is posted through it before any view is touched.
     */
    protected ResultHandler handler = new ResultHandler();

    protected ProgressDialog progressDialog = null;

    /**
     * pageIndex is 1-based. totalPages comes from the last joint-purchase response. With
     * totalPages 3 and pageIndex 3, onLoadMore stops and shows the last-page toast instead of
     * requesting page 4.
     */
    protected int pageIndex = 1, totalPages = 0;

    protected List<HeMaiInfoBean> heMaiList = new ArrayList<HeMaiInfoBean>();
    /**滑动tab索引**/
    protected final int tabSingle = 1, tabAllFour = 4;
    /**
     * Tab indexes; tabThree is the joint-purchase tab that switchTab, updateBottomForTab and
     * updatePinnedHeader treat separately from the match tabs.
     */
    protected final int tabTwo = 2, tabThree = 3, tabFive = 5, tabSix = 6;
    /**
     * Makes showHeMaiTab auto-load the joint-purchase list at most once; later visits reuse
     * whatever list is already shown.
     */
    protected boolean needFirstLoad = true;
    /**
     * True while a next page is pending; message case 2 uses it to keep the previous items, and it
     * is reset after every page or when the last page is reached.
     */
    protected boolean loadingMore = false;

    @Inject
    protected ConfirmPopup commonPopWindow;
    @Inject
    protected ImagePopup commonImgPopWindow;
    @Inject
    protected ImageTextPopup commonImgAndTextPopWindow;

    /**
     * Countdown source: registered in initAll and onResume, stopped and unregistered in onPause
     * and onDestroy.
     */
    @Inject
    private CountdownTimerService commonService;
    @Inject
    protected HeMaiService joinService;
    @Inject
    protected JoinInfoAdapter mAdapter;
    protected PullRefreshLoadListView joinListView;

    protected CommonDefaultPageLayout noHeMaiDataLayout;
    protected RelativeLayout heMaiMainLayout;

    @Inject
    protected ReplayOddsLoader gameBetCopy;

    @Inject
    public AgainstService mAgainstDataService;

    @Inject
    protected LotteryManager lotteryManager;

    @Inject
    private ValreDexManager valreDexManager;

    @Inject
    private LotteryApi httpCommonInterfance;

    @Inject
    protected JCAddViewMiss mJCAddViewMiss;

    @Inject
    private MarketService marketingService;

    @Inject
    protected LotteryRequestService jcUserConfigureService;

    @Inject
    private GuidePageConfig noviceGuidConfig;

    /**
     * Shared holder for betGiftPojo; it is set in onCreate and again in putOrderExtras so the
     * orders screen reads the same object.
     */
    @Inject
    private BetSlipState numberBasket;

    @Inject
    protected LotteryHelper publicMethod;

    @Inject
    private ActivityTracker qmcActivityManager;

    @Inject
    private PreferenceStore shellRW;

    @Inject
    protected UserUtils userUtils;

    @Inject
    private ZqAnalysisService zqAnalysisDataService;

    /**
     * One flag per tab index 0 to 3, true until a successful match load for that tab. It gates the
     * no-network overlay, the server-error empty view and filterAgainstData.
     */
    protected boolean[] tabNeedsFetch = new boolean[]{true, true, true, true};
    /**
     * Indexed by playIndex and filled by the subclass; putOrderExtras forwards lotNos[playIndex]
     * to the orders screen.
     */
    protected String[] lotNos = null;
    /**
     * Overwritten by initTabIndex, which defaults to 1 unless the URL parameters name another tab.
     */
    protected int currentTab = 0;

    /**
     * Per-tab views indexed by currentTab; initPageViews fills indices 0 and 1.
     */
    protected PullToRefreshView[] refreshViews = new PullToRefreshView[3];
    protected PinnedHeaderExpandableListView[] expandableListViews = new PinnedHeaderExpandableListView[3];
    protected CommonDefaultPageLayout[] noBetLayouts = new CommonDefaultPageLayout[3];
    protected CommonDefaultPageLayout[] allNoBetLayouts = new CommonDefaultPageLayout[3];

    /**
     * Indexed by currentTab and sent as the last argument of loadAgainstJc: tab 0 sends "1", tab 2
     * sends "2", tabs 1 and 3 send an empty string.
     */
    protected String[] tabFilters = new String[]{"1", "", "2", ""};

    protected boolean exitPromptEnabled = true;
    /**
     * Sent unchanged as the issue argument of every loadAgainstJc call.
     */
    protected String issueNo = "";
    /**
     * Sort field and direction sent with every joint-purchase page request.
     */
    protected String sortKey = "progress", sortOrder = "DESC";
    /**
     * Element 0 is the title for match tabs and element 1 the title for the joint-purchase tab; it
     * must be set before initAll.
     */
    protected String[] titleTexts = null;

    /**
     * Selects the adapter in tabAdapters (11 slots) and the entry in lotNos. filterMatches applies
     * different rules to flags 0 and 4 and to 8 and 9.
     */
    protected int playIndex = 8;

    protected SuccessHandler eventHelper = new SuccessHandler(this);

    /**
     * One statistics event per match tab 0 to 2, sent by switchTab.
     */
    private String[] sportsTabStats = new String[]{"Hot", "All", "High_SA"};
    /**
     * Four codes, one per tab 0 to 3; switchTab uses jbpjczqStatCodes instead when isValreDex is
     * set.
     */
    private String[] jczqStatCodes = new String[]{"jczq_rm", "jczq_qb", "jczq_gzj", "jczq_hm"};
    private String[] jbpjczqStatCodes = new String[]{"jbpjczq_rm", "jbpjczq_qb", "jbpjczq_gzj", "jbpjczq_hm"};

    /**
     * Query-style parameters; initTabIndex reads "tabIndex" from them.
     */
    protected String urlParams = "";
    /**
     * Updated from the league-filter result returned with request code 1005 in onActivityResult.
     */
    protected int selectedEventIndex = 0;

    /**
     * Read from the launching intent in onCreate and forwarded to the orders screen.
     */
    protected String couponMessage = "";
    protected boolean isLotteryMoneyBuy = false;

    /**
     * The same instance is handed to numberBasket, filled from the intent's coupon data, and has
     * its channel cleared in onDestroy.
     */
    public BetAndGiftPojo betGiftPojo = new BetAndGiftPojo();

    /**
     * When set and handleBack is called with true, the main screen is started before this one
     * finishes; onKeyDown passes false.
     */
    protected boolean isDanSupported = false;
    protected boolean isValreDex = false;
    /**
     * Static, so it is shared by every instance; a non-empty list makes loads use the league
     * filter (isPro true), and onDestroy clears it.
     */
    public static List<String> selectedLeagues = new ArrayList<String>();
    /**
     * Bundle key for the league name in match-result messages.
     */
    public static String leagueKey = "leagues";
    /**投注加奖状态**/
    protected int betAddAwardState = 0;
    /**投注加奖链接地址**/
    protected String betAddAwardUrl = "";
    protected boolean hasPendingLoad = false;
    protected boolean isReloadNeeded = false;


    protected boolean isDataReady = false;
    protected boolean isSlidingReady = false;

    /**
     * Request code sent with the user-config request after each successful match load.
     */
    protected String userConfigKey = "jcUserConfigureServiceCode";

    /**
     * Tag for this screen's countdown; onUpdateDownCountTime ignores ticks that carry any other
     * tag.
     */
    private String downCountRequestCode = "JCBaseActivityDownCountTimeRequestCode";

    boolean firstWindowFocus = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run first so tabs 0 to 2 have empty lists in both caches before any load or
        // reloadIfEmpty check.
        initTabMaps();
        // Registers betGiftPojo before the coupon is parsed into it, so the shared holder and this
        // screen refer to the same filled object.
        numberBasket.setBetAndGift(betGiftPojo);
        publicMethod.parseCouponFromUrl(betGiftPojo, getIntent());
        couponMessage = publicMethod.getCouponMessage(getIntent());
        // Defaults to false when the extra is absent; it drives the marketing code, the gold icon,
        // the top layout and the statistics codes.
        isValreDex = getIntent().getBooleanExtra("valreDex", false);
        betGiftPojo.setValreDex(isValreDex);
        isLotteryMoneyBuy = publicMethod.hasLotteryMoneyBuy(getIntent());
        // Tracked until onDestroy removes it.
        qmcActivityManager.pushActivity(this);

        // Runs here because initTopLayout later copies betAddAwardState and betAddAwardUrl into
        // the top layout.
        loadBetAddAwardInfo();

    }


    /**
     * 读取投注加奖状态与链接
     */
    protected void loadBetAddAwardInfo() {

        try {

            // Purchases made with lottery money never show the bet-add award: state 0 and an empty
            // link.
            if (isLotteryMoneyBuy) {
                betAddAwardState = 0;
                betAddAwardUrl = "";
            } else {
                if (lotteryManager != null && lotteryManager.lotteryHallInfoMap != null) {
                    LotteryHallInfo lotteryHallInfo = null;
                    // Single-match mode reads the "jzdg" hall entry, the other mode reads "jczq".
                    if (isDanGuan) {
                        lotteryHallInfo = lotteryManager.lotteryHallInfoMap.get("jzdg");
                    } else {
                        lotteryHallInfo = lotteryManager.lotteryHallInfoMap.get("jczq");
                    }

                    // A missing entry keeps the defaults of 0 and an empty link.
                    if (lotteryHallInfo != null) {
                        betAddAwardState = lotteryHallInfo.getBetAddAwardState();
                        betAddAwardUrl = lotteryHallInfo.getBetAddAwardUrl();
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTabMaps() {
        // Indexes 0 to 2 get empty lists, so applyAgainstData always finds a list to refill and
        // reloadIfEmpty sees size 0 before the first load.
        for (int index = 0; index < 3; index++) {
            List<List<JCAgainstDataBean>> allList = new ArrayList<List<JCAgainstDataBean>>();
            List<List<JCAgainstDataBean>> hotList = new ArrayList<List<JCAgainstDataBean>>();

            allDataMap.put(index, allList);
            hotDataMap.put(index, hotList);
        }

    }

    private void showGuide() {
        // The novice guide is skipped in single-match mode; showGuide runs after every successful
        // match load.
        if (!isDanGuan) {
            guidanceView.initGuid(rootLayout, topLayout.getHelpBtn(), shellRW, noviceGuidConfig.jczqGuidePages,
                    noviceGuidConfig.jczqGuideTag, noviceGuidConfig.jczqType);
        }
    }

    @Override
    public void onBaseEvent() {
        // In the other mode this scrolls the current tab back to the top and resets the guide
        // pages.
        super.onBaseEvent();
        if (!isDanGuan) {
            expandableListViews[currentTab].setSelection(0);
            guidanceView.resetGuid(rootLayout, topLayout.getHelpBtn(), shellRW, noviceGuidConfig.jczqGuidePages,
                    noviceGuidConfig.jczqType);
        }

    }



    /**
     * Builds views and registers listeners in dependency order; any exception is printed and stops
     * the remaining steps.
     */
    protected void initAll() {
        try {
            // 初始化布局
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Must come first: the later steps use topLayout, bottomLayout, slidingView pages and
            // valreDexImage, which are all created here.
            initTabViews();

            // 添加与赛事加载相关的监听器
            mAgainstDataService.addListener(this);
            // Service failures come back through errorCallBack, which maps them to handler
            // messages.
            mAgainstDataService.setErrorListener(this);

            // 合买
            joinService.addListener(this);
            joinService.setErrorListener(this);

            // 用户配置
            jcUserConfigureService.addListener(this);

            // 初始化标签位置
            initTabIndex();

            // 订阅营销业务
            initMarketing();

            // 初始化分析数据服务
            initAnalysisService();

            // Shows the initial "choose matches" prompt; this needs bottomLayout from
            // initBottomLayout.
            updateTeamNum(0);

            // valreDexImage is only found in initBottomLayout, so this call has to come after
            // initTabViews.
            updateGoldIcon();

            // onResume adds this listener again and onPause removes it, so countdown ticks only
            // arrive while the screen is in front.
            commonService.addListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Needs valreDexImage, which initBottomLayout looks up; the image is shown only for the
     * valreDex mode.
     */
    protected void updateGoldIcon() {
        if (isValreDex) {
            valreDexImage.setVisibility(View.VISIBLE);
        } else {
            valreDexImage.setVisibility(View.GONE);
        }
    }

    protected void initAnalysisService() {
        zqAnalysisDataService.addListener(this);
        zqAnalysisDataService.setErrorListener(this);
    }

    /**
     * 初始化标签索引
     */
    private void initTabIndex() {
        // Defaults to tab 1; a URL "tabIndex" overrides it, and a non-numeric value throws inside
        // the try and leaves 1. For example, "tabIndex" 3 opens the joint-purchase tab.
        currentTab = 1;

        if (!(urlParams == null || "".equals(urlParams.trim()))) {
            String tabIndexStr = publicMethod.getUrlParam(urlParams, "tabIndex");
            try {
                if (!TextUtils.isEmpty(tabIndexStr)) {
                    currentTab = Integer.valueOf(tabIndexStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        slidingView.setCurrentPage(currentTab);
        // Tab 3 loads the joint-purchase list and tab 0 loads matches immediately; tab 1 gets its
        // first data from onResume's loadAgainstData.
        if (currentTab == tabThree) {
            showHeMaiTab();
        } else if (currentTab == 0) {
            loadAgainstData(true);
        }
    }

    /**
     * 初始化营销代码
     */
    protected void initMarketing() {
        marketingService.addListener(this);
        // The marketing code depends on the purchase mode, see getMarketingCode.
        marketingService.loadMarketDetail("jczq", getMarketingCode());
    }

    private String getMarketingCode() {
        // valreDex takes precedence over lottery-money purchase, which takes precedence over the
        // default code.
        return isValreDex ? "10000000" : (isLotteryMoneyBuy ? "100000"
                : "10000");
    }

    /**
     * 初始化顶部布局
     */
    protected void initTopLayout() {
        // Copies the award values, mode flags, first title and shared views into the top layout;
        // titleTexts, lotNo and parentLayout must already be set.
        topLayout = (CommonJCLotteryTopLayout) findViewById(com.nibbana.classroom.R.id.commonLotteryTopLayout);
        topLayout.setBetAddAwardState(betAddAwardState);
        topLayout.setBetAddAwardUrl(betAddAwardUrl);
        topLayout.setLotNo(lotNo);
        topLayout.setDanGuan(isDanGuan);
        topLayout.setTitle(titleTexts[0]);
        topLayout.setLotteryManager(lotteryManager);
        topLayout.setValreDexManager(valreDexManager);
        topLayout.setValreDex(isValreDex, playIndex);
        topLayout.setLotteryMoneyBuy(isLotteryMoneyBuy);
        topLayout.setSlidingView(slidingView);
        topLayout.setParentLayout(parentLayout);
        topLayout.addCommonTopViewClickListener(new TopLayoutListener(this));
    }

    /**
     * Clears the selected flags on every bean of one play's adapter but leaves that adapter's
     * match list as it is, unlike clearSelectedList.
     */
    void clearSelections(int playIndex) {
        try {
            if (this.tabAdapters[playIndex] != null) {
                List<List<JCAgainstDataBean>> mList = this.tabAdapters[playIndex].getGroupedMatches();
                for (int i = 0; i < mList.size(); i++) {
                    for (JCAgainstDataBean againstDataBean : mList.get(i)) {
                        againstDataBean.clearSelectedState();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 返回
     *
     * @param isBackPressed
     */
    void handleBack(boolean isBackPressed) {
        // Three outcomes: with selections it asks before leaving; with a popup shown it closes all
        // three popups and stores the popup switch; otherwise it empties the shared bet lists and
        // finishes.
        try {
            exitPromptEnabled = false;
            if (hasSelectedMatches()) {
                showExitDialog(getResources().getString(com.briderel.R.string.toast_touzhu_title),
                        getResources().getString(com.briderel.R.string.buy_jc_alert_exit));
            } else {
                if (hasPopupShowing()) {
                    commonPopWindow.dismiss();
                    commonImgPopWindow.dismiss();
                    commonImgAndTextPopWindow.dismiss();
                    // 开关
                    shellRW.putString("popInfoState", "jczqMsgState", "1");
                } else {
                    // Empties the injected bet holder so no bet list from this screen remains
                    // after it closes.
                    if (mJCAddViewMiss.getBetList() != null) {
                        mJCAddViewMiss.getBetList().clear();
                    }
                    if (mJCAddViewMiss.getList() != null) {
                        mJCAddViewMiss.getList().clear();
                    }

                    // Only when the caller passes true; the back key path in onKeyDown passes
                    // false.
                    if (isDanSupported && isBackPressed) {
                        LotteryHelper.startMainActivity(JCBaseActivity.this);
                    }
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean hasPopupShowing() {
        return commonPopWindow.isShowing() || commonImgPopWindow.isShowing()
                || commonImgAndTextPopWindow.isShowing();
    }

    /**
     * 初始化下方布局
     */
    private void initBottomLayout() {
        // valreDexImage is looked up only here, which is why updateGoldIcon has to run after
        // initTabViews.
        valreDexImage = (ImageView) findViewById(com.nibbana.classroom.R.id.valreDexImage);
        bottomLayout = (BetBottomLayout) findViewById(com.nibbana.classroom.R.id.bottomLayout);
        bottomLayout.setHideBottomTishiLayout();
        bottomLayout.setAmountShowState(View.GONE);
        bottomLayout.setTiShiLayoutBg(lotNo);
        bottomLayout.setLotNo(lotNo);
        bottomLayout
                .setMessageShow("开奖不包含加时赛及点球大战", -1);
        bottomLayout.addBetBottomLayoutClickListener(new BetBottomListener(this));

    }

    /**
     * 加载比赛数据
     */
    void loadAgainstData(boolean isNeedLodingDialog) {
        // When offline and the tab has never loaded, it shows the no-network overlay. When offline
        // but the tab has cached data, it still sends the request. The tab index is sent as the
        // request tag, and ResultHandler compares the echoed tag with currentTab.
        try {
            if (!NetworkUtils.isNetworkAvailable(context) && tabNeedsFetch[currentTab]) {
                showFootballOverlay();
            } else {
                if (isNeedLodingDialog) {
                    // Dismisses any open dialog before showing a new one, so progressDialog always
                    // refers to the visible dialog.
                    CommonUtil.dismissLoading(progressDialog);
                    progressDialog = CommonUtil.showLoading(this);
                }
                if (!isDanGuan) {
                    // Single-match mode and the other mode differ only in the type code sent.
                    mAgainstDataService.loadAgainstJc(issueNo, normalType, currentTab + "",
                            tabFilters[currentTab]);
                } else {
                    mAgainstDataService.loadAgainstJc(issueNo, danGuanType, currentTab + "",
                            tabFilters[currentTab]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化滑动表格
     */
    private void initTabViews() {

        // Order matters: the pages must exist before setupSlidingView hands pageViews to the
        // sliding view, and the top layout is given that sliding view.
        initPageViews();// 初始化页面列表

        setupSlidingView();// 设置滑动菜单

        initTopLayout();// 初始化顶部布局

        initBottomLayout();// 初始化下方布局

    }

    private void setupSlidingView() {
        // The cursor width is the screen width divided by the number of titles; with two titles on
        // a 1080px screen each cursor is 540px wide.
        slidingView.initTabs(tabTitles, pageViews, parentLayout, 15, getResources().getColor(com.briderel.R.color.slidingView_title_color));
        setupSlidingListener();
        slidingView.setTitleHeight(40f);
        slidingView.setCursor(publicMethod.getScreenWidth() / tabTitles.length, 0, com.briderel.R.drawable.comm_corsor);
        slidingView.setTitleBackground(com.briderel.R.drawable.slidingview_title_bg);
    }

    /**
     * 初始化页面列表 (最外层刷新，内层拉动显示列表)
     */
    private void initPageViews() {
        // Builds two match pages, each a refresh view holding the grouped list and two empty-state
        // layouts, and appends them to pageViews in tab order.
        for (int index = 0; index < 2; index++) {
            refreshViews[index] = (PullToRefreshView) inflater.inflate(com.nibbana.classroom.R.layout.buy_jczq_bet_layout, null);
            expandableListViews[index] = (PinnedHeaderExpandableListView) refreshViews[index].findViewById(com.nibbana.classroom.R.id.buy_ruyi_guess_group_list);
            noBetLayouts[index] = (CommonDefaultPageLayout) refreshViews[index].findViewById(com.nibbana.classroom.R.id.noBetDataLayout);
            noBetLayouts[index].setNoBetDataLayoutShow(com.briderel.R.drawable.football_defult, this.context.getResources().getString(com.briderel.R.string.new_bet_no_data_show_this));
            allNoBetLayouts[index] = (CommonDefaultPageLayout) refreshViews[index].findViewById(com.nibbana.classroom.R.id.allNoBetDataLayout);
            allNoBetLayouts[index].setNoBetDataLayoutShow(com.briderel.R.drawable.football_defult, this.context.getResources().getString(com.briderel.R.string.all_bet_no_data_show_this));

            refreshViews[index].setOnHeaderRefreshListener(new RefreshListener(this));

            // A blank 50dp footer adds space after the last group in the list.
            TextView textView = new TextView(this.context);
            textView.setHeight(publicMethod.dpToPx(50.0F));
            expandableListViews[index].addFooterView(textView);
            refreshViews[index].onHeaderRefreshComplete();
            pageViews.add(refreshViews[index]);
        }
    }

    /**
     * Rebuilds the current tab's refresh view with its header, list and both empty layouts, then
     * puts a full-size no-network view on top and hides the list; the retry callback receives that
     * view.
     */
    private void showFootballOverlay() {
        try {
            NoNetViewFactory noNetViewFactory = new NoNetViewFactory(context);
            View noNetView = noNetViewFactory.createView(context);
            refreshViews[currentTab].removeAllViews();
            refreshViews[currentTab].addHeaderView();
            refreshViews[currentTab].addView(expandableListViews[currentTab]);
            refreshViews[currentTab].addView(noBetLayouts[currentTab]);
            refreshViews[currentTab].addView(allNoBetLayouts[currentTab]);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            refreshViews[currentTab].addView(noNetView, layoutParams);
            expandableListViews[currentTab].setVisibility(View.GONE);
            noNetViewFactory.setRetryCallback(new RemoveViewCallback(this, noNetView));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the pull-down animation and stamps the refresh time with the current locale date
     * string.
     */
    private void finishRefresh() {
        refreshViews[currentTab].onHeaderRefreshComplete();
        // 设置最近刷新时间
        refreshViews[currentTab].setLastUpdated(new Date().toLocaleString());
    }

    /**
     * 初始化合买列表
     */

    private void initHeMaiView() {
        // Builds the joint-purchase page with a pull-to-refresh and load-more list and appends it
        // to pageViews after the match pages.
        View heMaiView = inflater.inflate(com.nibbana.classroom.R.layout.buy_jczq_hemai_layout, null);
        joinListView = (PullRefreshLoadListView) heMaiView.findViewById(com.nibbana.classroom.R.id.joinListView);
        noHeMaiDataLayout = (CommonDefaultPageLayout) heMaiView.findViewById(com.nibbana.classroom.R.id.noHeMaiDataLayout);
        noHeMaiDataLayout.setNoBetDataLayoutShow(com.briderel.R.drawable.currency_defult, context.getResources().getString(com.briderel.R.string.no_data_show_hemai));
        heMaiMainLayout = (RelativeLayout) heMaiView.findViewById(com.nibbana.classroom.R.id.heMaiMainlayout);
        joinListView.setXListViewListener(this);
        joinListView.setPullLoadEnable(true);
        // Empties the injected adapter before binding, so items from an earlier list are not
        // shown.
        clearAdapter();
        joinListView.setAdapter(mAdapter);
        pageViews.add(heMaiView);
        bindListClick();
    }

    /**
     * 展示网络异常界面
     */
    private void showHeMaiOverlay() {
        // Rebuilds the joint-purchase container with the list and a no-network view, hiding both
        // the list and the empty layout.
        try {
            NoNetViewFactory noNetViewFactory = new NoNetViewFactory(context);
            View noNetView = noNetViewFactory.createView(context);
            heMaiMainLayout.removeAllViews();
            heMaiMainLayout.addView(joinListView);
            heMaiMainLayout.addView(noNetView);
            joinListView.setVisibility(View.GONE);
            noHeMaiDataLayout.setVisibility(View.GONE);
            noNetViewFactory.setRetryCallback(new ClearViewCallback(this, noNetView));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置菜单列表的监听
     */
    private void setupSlidingListener() {
        slidingView.setOnPageChangeListener(new PlayTabPageListener(this));
    }

    /**
     * Casts the current tab's adapter to JcAgainstAdapter; a missing adapter or a tab without one
     * throws inside the try and changes nothing.
     */
    final void hideAnalysisLayouts() {
        try {
            JcAgainstAdapter jcAgainstAdapter = (JcAgainstAdapter) expandableListViews[currentTab].getExpandableListAdapter();
            List<List<JCAgainstDataBean>> againstDataBeanList = jcAgainstAdapter.getGroupedMatches();
            for (int index = 0; index < againstDataBeanList.size(); index++) {
                List<JCAgainstDataBean> againstData = againstDataBeanList.get(index);
                for (JCAgainstDataBean jcAgainstDataBean : againstData) {
                    jcAgainstDataBean.setShowAnalysisLayout(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换Tab标签
     *
     * @param index
     */
    protected void switchTab(int index) {
        // Selections are cleared before currentTab changes, so a bet never mixes matches from two
        // tabs.
        clearSelectedList();
        currentTab = index;

        switch (index) {
            case 0:
            case 1:
            case 2:
                // A tab that already has data redraws from the cache at once, then a fresh request
                // is still sent.
                if (!tabNeedsFetch[currentTab]) {
                    loadPlayList(playIndex, false, true);
                }
                loadAgainstData(true);

                topLayout.setEventFilterIconState(View.VISIBLE);
                EventTracker.onEvent(this, sportsTabStats[index]);
                break;

            case tabThree:
                showHeMaiTab();
                break;
        }

        // Index 0 to 3 selects one of the four statistics codes for the tab.
        if (isValreDex) {
            StatisticsHelper.trackEventIfValid(this, jbpjczqStatCodes[index]);
        } else {
            StatisticsHelper.trackEventIfValid(this, jczqStatCodes[index]);
        }

    }

    /**
     * Hides the bet bar and switches to the second title only on the joint-purchase tab.
     */
    final void updateBottomForTab(int tabIndex) {
        if (tabIndex != tabThree) {
            bottomLayout.setBetBottomShowState(View.VISIBLE);
            topLayout.setTitle(titleTexts[0]);
        } else {
            bottomLayout.setBetBottomShowState(View.GONE);
            topLayout.setTitle(titleTexts[1]);
        }
    }

    /**
     * 展示合买列表
     */
    private void showHeMaiTab() {
        topLayout.setTitle(titleTexts[1]);
        // Loads only when the list is empty and no first load has happened yet.
        if ((heMaiList == null || heMaiList.size() == 0) && needFirstLoad) {
            needFirstLoad = false;
            matchDay = lotNo;
            loadHeMaiData();
        }
        topLayout.setEventFilterIconState(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result 1005 with leagues selected rebuilds the play list with the league filter and
        // animation; result 1000 reloads the joint-purchase list at the current page.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1005 && selectedLeagues.size() > 0) {
                loadPlayList(playIndex, true, true);
                if (data != null) {
                    selectedEventIndex = data.getIntExtra("selectedEventIndex", 0);
                }
            } else if (requestCode == 1000) {
                loadHeMaiData();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Returns false in single-match mode and when matchDay equals the fixed code; otherwise
     * JcPrizeCalculator decides whether the current selection can be bet as a single.
     */
    private boolean isSelectionValid() {
        try {
            if (!isDanGuan && !"3014".equals(matchDay)) {
                List<JCAgainstDataBean> matchList = tabAdapters[playIndex].getMatchList();
                return JcPrizeCalculator.isZqSingleValid(matchList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * With no selection it shows a prompt. With one selection outside single-match mode it opens
     * orders only if isSelectionValid allows a single. Otherwise it opens orders with isDanGuan.
     */
    final void submitBet() {
        try {
            int selectedCount = tabAdapters[playIndex].getMatchList().size();

            if (selectedCount == 0) {
                ToastUtil.showToastMessage(this.context, "请先选择比赛");
            } else if (!isDanGuan && selectedCount < 2) {
                if (isSelectionValid()) {
                    // A one-match bet outside single-match mode is sent as single with the
                    // support-single flag set.
                    startOrdersActivity(true, true);
                } else {
                    ToastUtil.showToastMessage(this.context, "请至少选择两场比赛！");
                }
            } else if (isDanGuan && selectedCount < 1) {
                ToastUtil.showToastMessage(this.context, "请至少选择一场比赛！");
            } else {
                startOrdersActivity(isDanGuan, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startOrdersActivity(boolean isDanTuo, boolean isSupportDanFromGuo) {
        Intent intent = new Intent(this.context, JCOrdersActivity.class);
        putOrderExtras(intent, isDanTuo, isSupportDanFromGuo);
        startActivity(intent);
    }

    /**
     * Stores the selection with empty choices removed in the shared holder and adds the play
     * settings to the intent. The team flag is the smaller of the selected count and the play's
     * limit: 5 selected with a limit of 8 gives 5, and 10 selected gives 8.
     */
    private void putOrderExtras(Intent intent, boolean isDanTuo, boolean isSupportDanFromGuo) {
        try {
            if (tabAdapters[playIndex] != null) {
                List<JCAgainstDataBean> matchList = tabAdapters[playIndex].getMatchList();
                matchList = LotteryHelper.removeEmptySelections(matchList);
                mJCAddViewMiss.setList(matchList);

                // Plays other than 0 and 4 always allow dan; for those two the adapter's
                // hasMatches decides.
                boolean isShowDan = playIndex != 0 && playIndex != 4 ? true
                        : tabAdapters[playIndex].hasMatches();

                int currentMatchCount = tabAdapters[playIndex].getMatchList().size();
                int maxTeamCount = tabAdapters[playIndex].getPlayCount();
                int teamFlag = currentMatchCount <= maxTeamCount ? currentMatchCount : maxTeamCount;
                intent.putExtra("jc_play_is_show_dan", isShowDan);
                intent.putExtra("jc_play_max_team_flag", teamFlag);
                intent.putExtra("jc_play_index", playIndex);
                intent.putExtra("jc_play_lotno", lotNos[playIndex]);
                intent.putExtra("jc_play_is_dan_guan", isDanTuo);
                intent.putExtra("isLotteryMoneyBuy", isLotteryMoneyBuy);
                intent.putExtra("couponMessage", couponMessage);
                intent.putExtra("isSupportDanFromGuo", isSupportDanFromGuo);
                // Registers betGiftPojo again so the orders screen reads this screen's gift data.
                numberBasket.setBetAndGift(betGiftPojo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the current mode's cache for the current tab and requests data when it is missing or
     * empty; returns true when a request was started.
     */
    protected boolean reloadIfEmpty() {
        boolean needsReload = false;
        if (isDanGuan) {
            if (hotDataMap.get(currentTab) == null || hotDataMap.get(currentTab).size() == 0) {
                loadAgainstData(true);
                needsReload = true;
            }
        } else {
            if (allDataMap.get(currentTab) == null || allDataMap.get(currentTab).size() == 0) {
                loadAgainstData(true);
                needsReload = true;
            }
        }
        return needsReload;
    }

    /**
     * Redraws the list; when the changed bean is among the selected ones, the grouped data is
     * merged back into the match list.
     */
    public void onBeanSelectionChanged(JCAgainstDataBean againstDataBean) {
        try {
            if (tabAdapters[playIndex] != null) {
                tabAdapters[playIndex].notifyDataSetChanged();
            }

            if(tabAdapters[playIndex].getMatchList().contains(againstDataBean)) {
                List<List<JCAgainstDataBean>> groupedMatches = tabAdapters[playIndex].getGroupedMatches();
                filterAgainstData(groupedMatches);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // Redraws and recounts selections made elsewhere, restarts the countdown, and fetches
        // fresh match data with a loading dialog on every resume.
        super.onResume();

        try {
            if (tabAdapters[playIndex] != null) {
                tabAdapters[playIndex].notifyDataSetChanged();
                if (tabAdapters[playIndex].getMatchList() != null) {
                    updateTeamNum(tabAdapters[playIndex].getMatchList().size());
                }
            }

            commonService.addListener(this);
            startCountDown();

            /*获取赛事数据*/
            loadAgainstData(true);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onPause() {
        // Stops countdown ticks while paused; onResume registers and starts it again.
        super.onPause();

        try {
            commonService.stopAllRunFlags();
            commonService.removeListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除已选列表
     */
    protected void clearSelectedList() {
        // Does nothing when nothing is selected; otherwise it clears each bean's flags, empties
        // the list, redraws and resets the prompt to zero.
        try {
            if (tabAdapters[playIndex] != null) {
                List<JCAgainstDataBean> matchList = tabAdapters[playIndex].getMatchList();
                if (matchList != null && matchList.size() > 0) {
                    for (JCAgainstDataBean againstDataBean : matchList) {
                        againstDataBean.clearSelectedState();
                    }
                    matchList.clear();
                    tabAdapters[playIndex].notifyDataSetChanged();
                    updateTeamNum(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * False when the current play has no adapter yet.
     */
    final boolean hasSelectedMatches() {
        return tabAdapters[playIndex] != null && tabAdapters[playIndex].getMatchCount() > 0;
    }

    /**
     * 结果数据监听
     *
     * @param result
     */
    @Override
    public void onAgainstLoaded(List<List<JCAgainstDataBean>> result, String tabLeagueName,
                                String errorCode, String requestTag) {
        // Runs on the service's callback thread, so the result is posted as message 1 with the tab
        // tag parsed into arg1. A non-numeric tag throws, is caught, and the result is dropped.
        try {
            Message msg = handler.obtainMessage();
            msg.obj = result;
            Bundle bundle = new Bundle();
            bundle.putString(errorCodeKey, errorCode);
            bundle.putString(leagueKey, tabLeagueName);
            msg.setData(bundle);
            msg.what = 1;
            msg.arg1 = Integer.valueOf(requestTag);
            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 篮球对阵数据回调，此处不处理
     *
     * @param result
     * @param tabLeagueName
     * @param errorCode
     * @param requestTag
     */
    @Override
    public void onTeamsGridLoaded(List<List<LqTeamsInfo>> result, String tabLeagueName, String errorCode, String requestTag) {
    }


    /**
     * 结果数据解析展示
     *
     * @param message
     */
    private void handleDataMessage(Message message) {
        // Only error code "0000" applies the data, marks the tab as fetched, requests user config
        // and shows the guide; any other code leaves the views untouched.
        try {
            Bundle bundle = message.getData();
            String errorCode = bundle.getString(errorCodeKey);
            // The league name is stored even when the response failed.
            tabLeagueNames[currentTab] = bundle.getString(leagueKey);

            if ("0000".equals(errorCode)) {
                expandableListViews[currentTab].setVisibility(View.VISIBLE);
                List<List<JCAgainstDataBean>> result = (List<List<JCAgainstDataBean>>) message.obj;
                if (result != null) {
                    applyAgainstData(result);
                    // The tab counts as fetched only after a non-null result has been stored.
                    tabNeedsFetch[currentTab] = false;
                    // Logged-out users send an empty user number.
                    String currentUserNo = userUtils.isLogin() ? userUtils.getUserBean().getUserno() : "";
                    jcUserConfigureService.requestAsync(userConfigKey,currentUserNo, "jczq");
                }

                showGuide();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the cached groups in place, so the list held by the map stays the same object, then
     * asks the subclass to rebuild the play list with the league filter when any league is
     * selected and without animation.
     */
    private void applyAgainstData(List<List<JCAgainstDataBean>> result) {
        List<List<JCAgainstDataBean>> matchData = null;
        if (isDanGuan) {
            matchData = hotDataMap.get(currentTab);
        } else {
            matchData = allDataMap.get(currentTab);
        }
        if (matchData != null) {
            matchData.clear();
            matchData.addAll(result);
            if (selectedLeagues.size() > 0) {
                loadPlayList(playIndex, true, false);
            } else {
                loadPlayList(playIndex, false, false);
            }
        }
    }


    /**
     * 如果有投注数据，将投注的选中状态与缓存的实时的数据状态合并
     *
     * @param result
     */
    protected void filterAgainstData(List<List<JCAgainstDataBean>> result) {
        // Skipped until the tab has loaded. The given groups are merged with the adapter's grouped
        // data into filteredList, and the adapter's match list is refilled in place so the adapter
        // keeps the same list object.
        try {
            if (tabAdapters[playIndex] != null && !tabNeedsFetch[currentTab]) {
                List<JCAgainstDataBean> matchList = tabAdapters[playIndex].getMatchList();
                List<List<JCAgainstDataBean>> groupedMatches =  tabAdapters[playIndex].getGroupedMatches();
                filteredList.clear();
                JcMatchUtils.mergeBeanSelections(result, groupedMatches, filteredList, gameBetCopy);
                matchList.clear();
                matchList.addAll(filteredList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the prompt from the count: 0 asks for a selection; 1 outside single-match mode allows
     * a single or asks for two; more than 10 shows the limit; otherwise, for example 3, shows that
     * 3 matches are chosen.
     */
    public void updateTeamNum(int selectCount) {
        if (selectCount == 0) {
            bottomLayout.setTeamNum("请先选择比赛");
        } else if (!isDanGuan && selectCount < 2) {
            if (isSelectionValid()) {
                bottomLayout.setTeamNum("已选1场比赛，1场也能投");
            } else {
                bottomLayout.setTeamNum("请至少选择两场比赛");
            }
        } else if (isDanGuan && selectCount < 1) {
            bottomLayout.setTeamNum("请至少选择1场比赛");
        } else if (selectCount > 10) {
            bottomLayout.setTeamNum("最多选择10场比赛");
        } else {
            bottomLayout.setTeamNum("已选择" + selectCount + "场比赛");
        }
    }

    /**
     * The channel is cleared on destroy so it does not carry over to the next bet that uses this
     * gift object.
     */
    private void clearChannel() {
        if (betGiftPojo != null) {
            betGiftPojo.setChannelStr("");
        }
    }

    @Override
    public void onDestroy() {
        // Removes every listener added in initAll, initMarketing and initAnalysisService so
        // services stop calling this activity, and clears the static league filter so the next
        // instance starts unfiltered.
        super.onDestroy();

        try {
            commonService.stopAllRunFlags();
            commonService.removeListener(this);

            mAgainstDataService.removeListener(this);
            mAgainstDataService.clearErrorListener();

            marketingService.removeListener(this);

            joinService.removeListener(this);
            joinService.clearErrorListener();

            jcUserConfigureService.removeListener(this);

            zqAnalysisDataService.removeListener(this);
            zqAnalysisDataService.clearErrorListener();

            qmcActivityManager.removeActivity(this);

            JCBaseActivity.selectedLeagues.clear();

            clearAdapter();

            clearChannel();

            // 是否来自竞彩单场
            if (numberBasket.getBetAndGift() != null
                    && numberBasket.getBetAndGift().isFromJd()) {
                // The from-Jd mark is reset only when the stored lottery number belongs to a JC
                // lottery.
                if (LotteryTypeUtil.isJcLottery(numberBasket
                        .getBetAndGift().getLotno())) {
                    numberBasket.getBetAndGift().setIsFromJd(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Empties the joint-purchase adapter's backing list without notifying it.
     */
    @SuppressWarnings("unchecked")
    private void clearAdapter() {
        if (mAdapter != null) {
            mAdapter.getItems().clear();
        }
    }

    /**
     * 加载合买数据
     */
    final void loadHeMaiData() {
        // Requests pages of 10 tagged with joinServiceCode; ResultHandler's finally block
        // dismisses the dialog when the reply or error arrives.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showHeMaiOverlay();
        } else {
            /*开启等待对话框*/
            progressDialog = CommonUtil.showLoading(this);
            joinService.requestHeMai(Integer.toString(pageIndex), "10", matchDay, sortKey, sortOrder, joinServiceCode);
        }

    }

    /**
     * 绑定列表点击
     */
    private void bindListClick() {
        HeMaiItemClickListener listener = new HeMaiItemClickListener(this);
        joinListView.setOnItemClickListener(listener);
    }

    /**
     * 合买列表下拉刷新
     */
    @Override
    public void onRefresh() {
        // Page 1 also makes message case 2 clear the adapter before adding the new items.
        pageIndex = 1;
        loadHeMaiData();
    }

    /**
     * 合买列表上拉加载
     */
    @Override
    public void onLoadMore() {
        // For example, with pageIndex 2 and totalPages 3, page 3 is requested; at 3 of 3 the list
        // stops and a last-page toast is shown.
        loadingMore = true;
        if (pageIndex < totalPages) {
            pageIndex++;
            loadHeMaiData();
        } else {
            loadingMore = false;
            stopListRefresh();
            ToastUtil.showToast(this, "已至尾页");
        }
    }

    /**
     * 停止合买列表刷新
     */
    private void stopListRefresh() {
        // Ends both the pull and load-more animations and shows the current time.
        joinListView.stopRefresh();
        joinListView.stopLoadMore();
        joinListView.setRefreshTime(CommonUtil.formatDateTime(new Date(System
                .currentTimeMillis())));
    }

    /**
     * 加载比赛分析数据
     *
     * @param againstDataBean
     */
    public void requestAnalysis(JCAgainstDataBean againstDataBean, LinearLayout layout,
                                String requestCode) {
        // The cache key is the match day concatenated with the team id.
        String key = againstDataBean.getDay() + againstDataBean.getTeamId();
        /*开启等待对话框*/
        progressDialog = CommonUtil.showLoading(this);
        // The reply comes back through onUpdateZqBaseAnalysisData and is accepted there only when
        // requestCode equals analysisRequestCode.
        zqAnalysisDataService.requestZqBaseAnalysis(againstDataBean, layout, null, requestCode, AppConfig.typeSix, key, true);
    }


    /**
     * 网络请求错误回调
     */
    @Override
    public void errorCallBack(String className, String errorCode, String msg, String requestId) {
        // Maps the failed request to a handler case: match tags "0" to "2" go to case 4 with the
        // error code, joint-purchase goes to 3, analysis to 5, otherwise error "9999" goes to 6.
        // Any other failure posts what 0, which only dismisses the dialog.
        try {
            LogUtils.logInvocation("MSG", "msg = " + msg + "requestCode = " + requestId);
            Message msgMessage = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("message", msg);
            msgMessage.setData(bundle);

            if ("0".equals(requestId) || "1".equals(requestId) || "2".equals(requestId)) {
                msgMessage.what = 4;
                bundle.putString(errorCodeKey, errorCode);
            } else if (joinServiceCode.equals(requestId)) {
                msgMessage.what = 3;
            } else if (analysisRequestCode.equals(requestId)) {
                msgMessage.what = 5;
            } else if ("9999".equals(errorCode)) {
                msgMessage.what = 6;
            }

            msgMessage.setData(bundle);
            msgMessage.sendToTarget();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回键走退出流程
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and goes through the exit flow. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is handled by handleBack(false), so it never starts the main screen.
            handleBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示是否退出提示框
     */
    void showExitDialog(String title, String prompt) {
        // Two-button confirm dialog shown over rootLayout; JCBaseDialogListener handles the
        // answer.
        commonPopWindow.setTwoButtonMode(true);
        commonPopWindow.setOutsideTouchable(true);
        commonPopWindow.setTopAndPromptString(title, prompt);
        commonPopWindow.show(rootLayout);
        commonPopWindow.setOkText("是");
        commonPopWindow.setCancelText("否");
        commonPopWindow.setCallback(new JCBaseDialogListener(this));

    }

    /**
     * 解析合买列表数据
     */
    @Override
    public void onHeMaiListLoaded(List<HeMaiInfoBean> result, ReturnBean returnBean) {
        // A missing or non-numeric page count is ignored and the previous totalPages stays.
        try {
            if (returnBean != null && !TextUtils.isEmpty(returnBean.getTotalPage())) {
                totalPages = Integer.valueOf(returnBean.getTotalPage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The list is posted as message 2, which ResultHandler applies to the adapter.
        Message message = handler.obtainMessage();
        message.obj = result;
        message.what = 2;
        message.sendToTarget();
    }

    /**
     * 合买详情的回调
     */
    @Override
    public void onJoinDetailLoaded(JoinDetatilBean joinDetatil, String requestCode) {
    }

    @Override
    public void onHeMaiOnly(ReturnBean returnBean) {

    }

    /**
     * 根据筛选条件筛选结果数据
     *
     * @param result
     * @param flag
     * @param isPro
     * @return
     */
    protected List<List<JCAgainstDataBean>> filterMatches(List<List<JCAgainstDataBean>> result, int flag,
                                                          boolean isPro) {

        // Keeps each bean that passes the play rule and the league filter, drops groups left
        // empty, sorts the kept beans, then merges the current selection into the result.
        List<List<JCAgainstDataBean>> allResult = new ArrayList<List<JCAgainstDataBean>>();

        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                List<JCAgainstDataBean> filteredItems = new ArrayList<JCAgainstDataBean>();
                List<JCAgainstDataBean> groupItems = result.get(i);
                if (groupItems != null) {
                    for (int j = 0; j < groupItems.size(); j++) {
                        JCAgainstDataBean zqAgainstDataInfo = groupItems.get(j);
                        // Plays 0 and 4 keep a match if either of its two options is shown, plays
                        // 8 and 9 keep it unless the mixed item is hidden, and any other play asks
                        // isShowData with -1.
                        if (flag == 0 || flag == 4) {
                            if (((zqAgainstDataInfo.isShowData(flag, 0)) || (zqAgainstDataInfo.isShowData(flag, 1)))
                                    && checkLeagueFilter(zqAgainstDataInfo, isPro)) {
                                filteredItems.add(zqAgainstDataInfo);
                            }
                        } else if (flag == 8 || flag == 9) {
                            if (checkLeagueFilter(zqAgainstDataInfo, isPro) && !zqAgainstDataInfo.isHideHunItem(flag)) {
                                filteredItems.add(zqAgainstDataInfo);
                            }
                        } else {
                            if (checkLeagueFilter(zqAgainstDataInfo, isPro) && zqAgainstDataInfo.isShowData(flag, -1)) {
                                filteredItems.add(zqAgainstDataInfo);
                            }
                        }
                    }

                    if (filteredItems.size() > 0) {
                        // 按缓存的排序方式排序
                        try {
                            // Only the cached "jczqhot" choice sorts; the default value skips
                            // sorting. Collections.sort is stable, so the end-time sort decides
                            // the order and hot order only breaks ties.
                            if("jczqhot".equals(shellRW.getString2("lottery_play_cache", "jczqsort", "jczqdef"))){
                                Collections.sort(filteredItems, new JCAgainstHotComparator(this));
                                Collections.sort(filteredItems, new EndTimeComparator(this));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Play 9 is sorted last by its sort flag, so that order takes priority
                        // over the earlier sorts.
                        if (flag == 9) {
                            Collections.sort(filteredItems, new SortFlagComparator(this));
                        }
                        allResult.add(filteredItems);
                    }
                }
            }
            filterAgainstData(allResult);
        }
        return allResult;
    }

    /**
     * When filtering by league, a bean from an unselected league is hidden, loses its selection
     * and is removed from the current match list; without filtering every bean passes.
     */
    private boolean checkLeagueFilter(JCAgainstDataBean jcAgainstDataBean, boolean isPro) {
        boolean isMatch = true;
        if (isPro) {
            boolean isFind = selectedLeagues.contains(jcAgainstDataBean.getLeague());

            if (!isFind) {
                jcAgainstDataBean.clearSelectedState();
                if (tabAdapters[playIndex] != null && tabAdapters[playIndex].getMatchList() != null && tabAdapters[playIndex].getMatchList().contains(jcAgainstDataBean)) {
                    tabAdapters[playIndex].getMatchList().remove(jcAgainstDataBean);
                }
            }

            isMatch = isFind && isPro;
        } else if (isPro) {
            isMatch = false;
        }
        return isMatch;
    }

    /**
     * 判断是否有比赛数据
     *
     * @param result
     */
    protected boolean updateEmptyState(List<List<JCAgainstDataBean>> result) {
        // With no data it keeps whichever empty layout is already showing: the server-error layout
        // set by message case 4 stays, otherwise the plain empty layout appears. Returns true when
        // empty.
        boolean isEmpty = false;
        if (result.size() > 0) {
            noBetLayouts[currentTab].setVisibility(View.GONE);
            allNoBetLayouts[currentTab].setVisibility(View.GONE);
            expandableListViews[currentTab].setVisibility(View.VISIBLE);
        } else {
            if (allNoBetLayouts[currentTab].getVisibility() == View.VISIBLE) {
                noBetLayouts[currentTab].setVisibility(View.GONE);
                allNoBetLayouts[currentTab].setVisibility(View.VISIBLE);
            } else {
                noBetLayouts[currentTab].setVisibility(View.VISIBLE);
                allNoBetLayouts[currentTab].setVisibility(View.GONE);
            }
            isEmpty = true;
            expandableListViews[currentTab].setVisibility(View.GONE);
        }
        return isEmpty;
    }

    @Override
    public void onUpdateZqBaseAnalysisData(BaseBean baseBean, ReturnBean returnBean,
                                           LinearLayout linearLayout, ImageView groupClickImg, String requestCode) {
        // 基本面数据
        if (analysisRequestCode.equals(requestCode) && baseBean instanceof JCAgainstDataBean) {
            // Parses the JSON value into AgainstDataBean and converts it into the bean's analysis
            // info before the layout is built on the UI thread.
            JCAgainstDataBean jcAgainstDataBean = (JCAgainstDataBean) baseBean;
            AgainstDataBean field = JsonUtils.parseObject(returnBean.getValue(), AgainstDataBean.class);
            jcAgainstDataBean.analysisInfo = LotteryHelper.toBaseAnalysisFromAgainst(field);

            if (baseBean != null) {
                runOnUiThread(new AnalysisLayoutRunnable(this, jcAgainstDataBean, linearLayout));
            }
        }
    }

    @Override
    public View getPinnedHeader() {
        // A new header view is inflated on every call.
        ViewGroup viewGroup = (ViewGroup) getLayoutInflater()
                .inflate(com.nibbana.classroom.R.layout.buy_jczq_new_item_layout, null);
        viewGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return viewGroup;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void updatePinnedHeader(View groupHeadView, int groupPosition) {
        try {
            // The joint-purchase tab has no grouped match list, so its header is left unchanged.
            if (currentTab == tabThree) {
                return;
            }
            JcAgainstAdapter adapter = (JcAgainstAdapter) expandableListViews[currentTab].getExpandableListAdapter();
            if (adapter == null) {
                return;
            }
            List<JCAgainstDataBean> matchList = (List<JCAgainstDataBean>) adapter.getGroup(groupPosition);
            // 没有数据
            if (matchList == null || matchList.size() == 0) {
                return;
            }
            TextView titleTextView = (TextView) groupHeadView.findViewById(com.nibbana.classroom.R.id.buy_jc_textview);
            ImageView titleUpDownImg = (ImageView) groupHeadView.findViewById(com.nibbana.classroom.R.id.buy_jczq_title_icon);
            // The arrow follows the expanded state of the group.
            if (expandableListViews[currentTab].isGroupExpanded(groupPosition)) {
                titleUpDownImg.setImageResource(com.briderel.R.drawable.buy_jczq_title_up);
            } else {
                titleUpDownImg.setImageResource(com.briderel.R.drawable.buy_jczq_title_down);
            }
            // The header reads date, week and group size, so a group of 5 matches shows the count
            // 5 followed by the suffix string.
            StringBuffer sf = new StringBuffer();
            sf.append(LotteryHelper.formatDate8(matchList.get(0).getDay())).append("  ")
                    .append(matchList.get(0).getWeek()).append("  ")
                    .append(matchList.size()).append(this.context.getString(com.briderel.R.string.jc_main_btn_text));
            titleTextView.setText(sf.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 窗口获得焦点时设置浮窗，并按需弹出消息提示框
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The floating layout is refreshed on every focus change, and popup alerts are checked
        // each time.
        try {
            super.onWindowFocusChanged(hasFocus);
            floatingLayout.setValue("jczq", publicMethod, shellRW);
            updatePopupPosition(hasFocus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updatePopupPosition(boolean hasFocus) {
        // Alerts are shown only when the window gains focus and none of the three popups is
        // already open.
        if (hasFocus && !hasPopupShowing()) {
            publicMethod.showAlertIfNeeded("jczq", context, rootLayout, commonPopWindow, commonImgPopWindow, commonImgAndTextPopWindow);
        }
    }

    /* =========================================剩余时间============================ */
    protected void startCountDown() {
        // Stops any running countdown before starting a new one with value 40. When it reports -1,
        // message 7 calls this again and reloads matches, so the refresh repeats while the screen
        // is in front.
        commonService.stopAllRunFlags();
        commonService.setNotifyEnabled(true);
        commonService.startCountdown(40L, downCountRequestCode);
    }



    /* ========================================解析类====================================== */

    private class ResultHandler extends Handler {
        /**
         * A finally block dismisses progressDialog after every message, including unknown codes.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case 1:
                        // Results for a tab the user has already left are dropped; for example, a
                        // reply tagged 0 arriving after a switch to tab 1 is ignored.
                        if (msg.arg1 != currentTab) {
                            return;
                        }
                        // 成功获取tab投注数据
                        handleDataMessage(msg);
                        // 停止刷新
                        finishRefresh();
                        CommonUtil.dismissLoading(progressDialog);
                        break;
                    // Page 1 replaces the adapter's items and later pages are appended to them.
                    case 2:
                        // 合买列表
                        if (msg.obj != null && !"".equals(msg.obj)) {
                            joinListView.setVisibility(View.VISIBLE);
                            noHeMaiDataLayout.setVisibility(View.GONE);
                            if (!loadingMore) {
                                heMaiList.clear();
                            }
                            heMaiList = (List<HeMaiInfoBean>) msg.obj;
                            if (pageIndex == 1) {
                                mAdapter.getItems().clear();
                            }
                            @SuppressWarnings("unchecked")
                            List<HeMaiInfoBean> list = mAdapter.getItems();
                            list.addAll(heMaiList);
                            mAdapter.notifyDataSetChanged();
                            loadingMore = false;
                            stopListRefresh();
                        }
                        break;
                    case 3:
                        String msg3Str = msg.getData().getString("message");
                        ToastUtil.showToast(JCBaseActivity.this.context, msg3Str);
                        stopListRefresh();
                        joinListView.setVisibility(View.GONE);
                        noHeMaiDataLayout.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        refreshViews[currentTab].onHeaderRefreshComplete();
                        Bundle bundle = msg.getData();
                        String message = bundle.getString("message");
                        String errorCode = bundle.getString(errorCodeKey);
                        // 服务器错误
                        if ("1001".equals(errorCode) || "0".equals(errorCode)) {
                            if (tabNeedsFetch[currentTab]) {
                                allNoBetLayouts[currentTab].setVisibility(View.VISIBLE);
                                noBetLayouts[currentTab].setVisibility(View.GONE);
                                expandableListViews[currentTab].setVisibility(View.GONE);
                            }
                        }
                        finishRefresh();
                        ToastUtil.showToast(context, message);
                        break;
                    case 5:
                        String msg5Str = msg.getData().getString("message");
                        LogUtils.logInvocation("MSG", "msg = " + msg5Str);
                        ToastUtil.showToast(context, msg5Str);
                        break;
                    case 6:
                        try {
                            String msg6Str = msg.getData().getString("message");
                            ToastUtil.showToastMessage(context, msg6Str);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                     // The countdown reached its end: restart it and reload matches without a
                     // dialog.
                     case 7:
                        //启动倒计时
                        startCountDown();
                        /*获取赛事数据*/
                        loadAgainstData(false);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                CommonUtil.dismissLoading(progressDialog);
            }
        }

    }

    /**
     * Implemented by the subclass to rebuild tabAdapters[playIndex] from the cached maps; isPro
     * asks for the league filter.
     */
    abstract protected void loadPlayList(int playIndex, boolean isPro, boolean isShowAnimation);

    /**
     * Ticks may arrive off the UI thread, so only the final value -1 is posted to the handler as
     * message 7.
     */
    @Override
    public void onUpdateDownCountTime(long time, String requestCode) {

        if (downCountRequestCode.equals(requestCode)) {
            if(time == -1) {
                Message msg = handler.obtainMessage();
                msg.obj = time;
                msg.what = 7;
                msg.sendToTarget();
            }
        }
    }

}
