/*
 * Builds a basketball betting screen. It fetches match lists for two tabs through AgainstPresenter
 * and caches them per tab, in one map for multi-match play (pages 0-4) and another for
 * single-match play (pages 5-9). It filters them by play type and, optionally, by league, then
 * binds them to a pinned-header expandable list through an adapter chosen for the play. Presenter
 * results and errors become Messages for MatchHandler, which stores successful lists and calls
 * selectPage again. Selection lives in the adapter at currentPlayIndex, so clearSelection runs
 * before that index or the tab changes. goToOrder checks the count and hands the selected matches
 * to the order screen.
 */
package com.velrevel.activity.lottery.lq;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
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

import com.velrevel.activity.ReBaseActivity;
import com.velrevel.componet.JdBetBottomLayout;
import com.velrevel.componet.JdLqLotteryTopLayout;
import com.velrevel.componet.JdMyCheckBox;
import com.velrevel.componet.JdPinnedHeaderExpandableListView;
import com.velrevel.componet.JdSlidingView;
import com.velrevel.componet.NoNetView;
import com.velrevel.componet.RecommendDialog;
import com.velrevel.componet.ViewHolders;
import com.velrevel.componet.refeshlistview.JdPullToRefreshView;
import com.velrevel.model.BetPojoFactory;
import com.velrevel.model.JcLqAddView;
import com.velrevel.model.JdBaseBean;
import com.velrevel.model.JdBetAndGiftPojo;
import com.velrevel.model.JdJCAgainstDataBean;
import com.velrevel.model.JdLqJCAnalysisBean;
import com.velrevel.model.JdLqTeamsInfo;
import com.velrevel.model.JdMarketBean;
import com.velrevel.model.JdReturnBean;
import com.velrevel.model.JdUserBean;

import app.lottery.adapter4.BaseLqTeamsAdapter;
import app.lottery.adapter4.BasketDetailAdapter;
import app.lottery.adapter4.LqMixedExpandAdapter;
import app.lottery.adapter4.LqTotalPointsAdapter;
import app.lottery.adapter4.WinLoseListAdapter;
import app.lottery.adapter4.WinLoseSimpleAdapter;
import app.lottery.api.BetApiClient;
import app.handler.ResultCallback;
import app.handler.ResultHandler;
import app.callback2.BasketballAnalysisListener;
import app.callback2.ErrorListener;
import app.callback2.MarketListener;
import app.callback2.MatchDataListener;
import app.constants.LotteryPlayType;
import app.analysis.AgainstPresenter;
import app.analysis.BasketballAnalysisPresenter;
import app.analysis.MarketPresenter;
import app.toast.ToastUtil;
import app.util2.ActivityStack;
import com.briderel.util.JsonUtils;
import app.util2.RecommendUtil;
import app.util2.ResourceHelper;
import app.util2.UserSession;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 篮球活动
 */
public class JdBasketBallActivity extends ReBaseActivity implements JdPinnedHeaderExpandableListView.OnHeaderUpdateListener,
        ResultCallback, ErrorListener, MatchDataListener,BasketballAnalysisListener,MarketListener {
    /***********************
     * 静态变量
     ********************************/

    /**
     * 静态变量联赛列表
     ******/
    private static String LEAGUES_KEY = "leagues";
    // 存贮记录SelectedLeagues集合
    public static List<String> selectedLeagues = new ArrayList<>();

    /***********************
     * 实例
     ********************************/
    protected RecommendDialog alertDialog;
    /**
     * Shared user session; loadUserNo falls back to its stored user when the intent carries no
     * user number.
     */
    protected UserSession userInfoManager;
    /**
     * Title bar; initTopLayout needs lotNo, titleNames and buyFrameLayout to be set before it
     * runs.
     */
    private JdLqLotteryTopLayout topLayout;
    /**
     * Bottom bar that shows the selection prompt from updateSelectedCount and the remaining
     * recommendation count.
     */
    private JdBetBottomLayout bottomLayout;

    /**
     * Container that the exit dialog and the top layout attach to.
     */
    private RelativeLayout buyFrameLayout;

    protected String lotNo;
    private RelativeLayout extraLayout;

    /**
     * Loading dialog shown by loadMatches and loadAnalysis and dismissed by MatchHandler or the
     * analysis callback.
     */
    ProgressDialog progressDialog;

    private MarketPresenter marketPresenter;
    /**
     * Holder that receives the selected teams just before the order screen is started.
     */
    private JcLqAddView addView;

    private AgainstPresenter againstPresenter;

    private ActivityStack activityStack;

    private BasketballAnalysisPresenter analysisPresenter;

    private BetPojoFactory betPojoFactory;

    private BetApiClient betApiClient;

    /**
     * Bet match list from TeamListTask, passed unchanged to the order screen; it stays null until
     * that task has finished.
     */
    private String[] betMatchList;

    /**
     * 布局外层父容器
     */
    public LinearLayout buyMainLayout;
    /** 内容区布局 */
    protected RelativeLayout contentLayout;
    /**
     * Set to "jclq" in initLotteryCodes during onCreate.
     */
    String lotteryType = "";

    /**
     *********************** 标志位 ********************************
     */
    private boolean isSingleMode = false;

    /** 单关 */
    protected final String singleCode = "01";
    /** 复式 */
    protected final String multiCode = "02";
    /** 暂无投注数据 */
    protected final String noDataCode = "1001";

    /**
     *********************** 界面显示相关 ********************************
     */
    String[] titleNames = null;
    /**
     * Index 0 is the title for betting tabs; index 1 is used only when updateTitleForTab gets
     * tabTwo.
     */
    private String[] defaultTitles = new String[] { "混合过关", "全部合买" };

    //彩票主操作类
    protected LotteryPlayType lotteryPlayType = new LotteryPlayType();
    /** 滑动菜单 */
    JdSlidingView slidingView = new JdSlidingView(this);

    /** 滑动tab标题 */
    private String[] tabTitles = new String[] { "全部", "高中奖" };

    /** 页面集合 */
    private List<View> pageViews = new ArrayList<>();
    /** Layout工厂 */
    private LayoutInflater inflater = null;
    /** 工具类 */
    RecommendUtil recommendUtil = new RecommendUtil();
    /** 下拉刷新集合 */
    JdPullToRefreshView[] pullRefreshViews = new JdPullToRefreshView[2];
    /** 一级界面比赛 ********/
    private JdPinnedHeaderExpandableListView[] expandableListViews = new JdPinnedHeaderExpandableListView[2];
    /** 无数据布局 */
    private RelativeLayout[] noBetLayouts = new RelativeLayout[2];

    /**
     * Per-tab layout shown for the "no bet data" error codes; updateEmptyState keeps it up when it
     * is already visible.
     */
    protected RelativeLayout[] allNoBetLayouts = new RelativeLayout[2];
    //联赛名字集合
    protected String[] leagueNames = new String[2];

    /**
     * The activity itself, captured at construction and handed to every helper's setContext.
     */
    Context context = this;

    //当前分类,默认全部,
    protected int currentTab = 0;
    //当前活动选中项,默认0
    protected int selectedEventIndex = 0;

    /**
     * Query string read by readTabIndex for a tabIndex parameter; when it stays empty, the first
     * tab is used.
     */
    protected String urlParams = "";

    /**
     * Handler
     */
    protected ResultHandler resultHandler = new ResultHandler(this);

    /**
     * One adapter slot per play page, indexed 0-9 by currentPlayIndex; a slot stays null until
     * selectPage has built that page once.
     */
    private BaseLqTeamsAdapter[] adapters = new BaseLqTeamsAdapter[10];
    /**
     * Created while the activity is constructed, so it posts messages to the main thread's looper
     * even when presenters call back from elsewhere.
     */
    protected MatchHandler handler = new MatchHandler();

    /**
     * Tab constants; only tabTwo is read, by updateTitleForTab and updateHeaderView.
     */
    protected final int tabOne = 1;
    protected final int tabFour = 4;
    protected final int tabTwo = 2;
    protected final int tabThree = 3;
    protected final int tabFive = 5;
    protected boolean loadOnResume = true;
    protected String progressKey = "progress";
    protected String sortOrder = "DESC";

    protected boolean pendingLoad = false;
    /** 优惠状态信息 */
    private int betAddAwardState = 0;
    private String betAddAwardUrl = "";

    /** 当前玩法索引 */
    protected int currentPlayIndex = 4;
    /** Tab是否需要加载数据 */
    protected boolean[] tabNeedsLoad = new boolean[] { true, true, true };
    /**
     * Flag compared in errorCallBack and onUpdateLqBaseAnalysisData to tell analysis replies apart
     * from match-list replies.
     */
    public String analysisRequestCode = "mLqAnalysisRequestCode";

    /** 投注lotNo集合 */
    protected String[] playLotNos = { "3001", "3002", "3003", "3004", "3005", "3001", "3002", "3003", "3004", "3005" };
    protected boolean exitPending = true;
    /** 彩票编号 */
    private String lotteryId = "jclq";
    /** 各tab的请求参数 */
    private String[] playTypes = { "", "2", "" };

    /** 错误码KEY */
    private final String errorCodeKey = "error_code";

    /**
     * Single-match cache keyed by tab index 0 and 1; initMatchCaches fills both keys with empty
     * lists before any load.
     */
    private Map<Integer, List<List<JdLqTeamsInfo>>> matchesByTabWithNoDan = new HashMap();
    /**
     * Multi-match cache keyed the same way, used by pages 0-4.
     */
    private Map<Integer, List<List<JdLqTeamsInfo>>> matchesByTab = new HashMap();
    private boolean isSpecialMode = false;

    protected String lastQuery = "";
    public JdBetAndGiftPojo betAndGift = new JdBetAndGiftPojo();

    /************** intent携带过来的参数 ************/
    /** 是否是回到app进行投注 */
    protected boolean isTurnInApp = false;
    /** 是否是金彩投注 */
    protected boolean isValreDex = false;
    /** 用户id */
    protected String userNo = "";

    /*************** 当前保存投注推荐号码相关参数 **************/
    private String recommendNum = "";   // 剩余推荐号码和劵相加

    private String remainFreeNum = "";            // 赠送推荐号码数
    private String remainLotteryCount = "";  // 当前期剩余推荐号码数目

    protected String isBetUser = "";

    /** 用户实体 */
    private JdUserBean userBean = new JdUserBean();

    /**
     * Startup order matters. Helpers come first because loadUserNo uses userInfoManager. Intent
     * extras precede loadUserNo so an intent user number wins. Views and lottery codes precede
     * initTopAndBottom, which reads lotNo, titleNames and buyFrameLayout. The caches are made
     * before setupListeners can start a load. Any exception is caught, which can leave later steps
     * undone.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceHelper.getInstance(this).getLayoutId("recommend_buy_lq_main_layout"));
        try {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            initHelpers();
            findTopViews();
            readIntentExtras();
            loadUserNo();
            betPojoFactory.setBetAndGiftPojo(betAndGift);
            initMatchCaches();
            initLotteryCodes();
            initTopAndBottom();
            setupListeners();
            activityStack.addActivity(this);
            loadConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析intent传过来的参数
     */
    private void readIntentExtras(){
        // getStringExtra returns null when an extra is absent, so isBetUser and userNo may be
        // null; loadUserNo treats null as empty.
        Intent intent = getIntent();
        isTurnInApp = intent.getBooleanExtra("isTurnInApp", false);
        isBetUser = intent.getStringExtra("isBetUser");
        userNo = intent.getStringExtra("userNo");
    }
    /**
     * 加载UserNo
     */
    private void loadUserNo(){
        // Only fills userNo when the intent gave none; a null session user leaves it empty, and
        // then the remaining-count and bet-list tasks are never started.
        if (TextUtils.isEmpty(userNo)) {
            userBean = userInfoManager.getUser();
            if (userBean != null) {
                userNo = userBean.getUserno();
            }
        }
    }
    /**
     * 找出控件
     */
    private void findTopViews(){
        // Both ids are resolved by name through ResourceHelper rather than generated R constants.
        buyMainLayout = (LinearLayout) findViewById(ResourceHelper.getInstance(this).getViewId("buyMainLayout"));
        buyFrameLayout = (RelativeLayout) findViewById(ResourceHelper.getInstance(this).getViewId("buy_jc_main_framelayout"));
    }
    /**
     * 初始化辅助类
     */
    private void initHelpers(){
        // Every presenter and singleton gets this activity as its context before any request is
        // made.
        recommendUtil.setContext(context);
        activityStack = ActivityStack.getInstance();
        betPojoFactory = BetPojoFactory.getInstance();
        addView = JcLqAddView.getsInstance();
        alertDialog = RecommendDialog.getInstance();
        alertDialog.setContext(context);
        againstPresenter = new AgainstPresenter();
        againstPresenter.setContext(context);
        analysisPresenter = new BasketballAnalysisPresenter();
        analysisPresenter.setContext(context);
        marketPresenter = new MarketPresenter();
        marketPresenter.setContext(context);
        betApiClient = BetApiClient.getInstance();
        betApiClient.setContext(context);
        userInfoManager = UserSession.getInstance();
        userInfoManager.setContext(context);
    }

    /**
     * Reuses the running screen: drops the current selection, requests the market return data
     * again and builds the top bar only if it was never made.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            clearSelection();
            loadConfig();
            if(topLayout == null){
                initTopLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*********************************************************** 初始化 ********************************************************************/

    // 第1步,设置Listeners
    protected void setupListeners() {
        // Pages are created before readTabIndex selects one and may call loadMatches. The
        // presenter listeners are registered first, so the first response reaches onLqTeamsData.
        // updateSelectedCount(0) sets the initial prompt in the bottom bar.
        try {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            initPages();
            againstPresenter.addListener((MatchDataListener) this);
            againstPresenter.setCallback(this);
            setupAwardListeners();
            readTabIndex();
            updateSelectedCount(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers this activity for basketball analysis replies; loadAnalysis depends on it for
     * onUpdateLqBaseAnalysisData.
     */
    protected void setupAwardListeners() {
        analysisPresenter.addListener((BasketballAnalysisListener) this);
        analysisPresenter.setCallback(this);
    }

    /**
     * Refreshes the current adapter and the selected count after returning from another screen.
     * When a user number is known, it refetches the remaining recommendation count and the bet
     * match list on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if(adapters[currentPlayIndex] != null) {
                adapters[currentPlayIndex].notifyDataSetChanged();
                if(adapters[currentPlayIndex].getSelectedTeams() != null) {
                    updateSelectedCount(adapters[currentPlayIndex].getSelectedTeams().size());
                }
            }
            loadUserNo();
            if (!TextUtils.isEmpty(userNo)) {
                new LeagueSelectTask().execute("");
                new TeamListTask().execute("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Answers arrive in onMarketReturn, which passes only "jclq" data on to resultHandler.
     */
    protected void loadConfig() {
        marketPresenter.addListener((MarketListener) this);
        marketPresenter.loadReturnData("jclq","13");
    }

    private String getBetType() {
        String betType = null;

        if (isValreDex) {
            betType = "10001000";
        } else if (isSpecialMode == true) {
            betType = "100010";
        } else {
            betType = "10001";
        }

        return betType;
    }

    /** 根据urlParams中的tabIndex确定当前分类 */
    private void readTabIndex() {
        // Starts from tab 0. A tabIndex that fails to parse leaves it at 0 because the exception
        // is caught after the reset.
        currentTab = 0;
        if (urlParams != null && !"".equals(urlParams.trim())) {
            String tab = RecommendUtil.getUrlParam(urlParams, "tabIndex");
            try {
                currentTab = Integer.valueOf(tab);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Of all tab values, only 0 starts loadMatches here; any other tab is just shown without a
        // request.
        slidingView.setCurrentPage(currentTab);
        if (currentTab != 3) {
            if (currentTab == 0) {
                loadMatches();
            }
        }
    }
    /*********************************************************************************************************************************/

    /*********************************************************** 初始化顶部 *****************************************************************/
    private void initLotteryCodes(){
        // These codes feed lotNo into the top and bottom bars and the market filter in
        // onMarketReturn.
        lotteryType = "jclq";
        lotNo = "jclq";
        titleNames = defaultTitles;
    }
    //初始化顶部和底部布局
    private void initTopAndBottom() {
        // Must run after initLotteryCodes and findTopViews, because both layouts read lotNo and
        // the top one reads titleNames and buyFrameLayout.
        initTopLayout();
        initBottomLayout();

    }

    // 初始化Page
    private void initPages() {
        // createPages fills pageViews, which initSlidingView passes to the sliding view, so the
        // order is fixed.
        createPages();
        initSlidingView();
    }
    /**
     * 初始化顶部布局
     */
    private void initTopLayout() {
        // Pushes the current award state, play mode and shared sliding view into the reusable top
        // layout and installs the click listener.
        topLayout = (JdLqLotteryTopLayout) findViewById(ResourceHelper.getInstance(this).getViewId("commonLotteryTopLayout"));
        topLayout.setBetAddAwardState(betAddAwardState);
        topLayout.setBetAddAwardUrl(betAddAwardUrl);
        topLayout.setLotNo(lotNo);
        topLayout.setDanGuan(isSingleMode);
        topLayout.setTitle(titleNames[0]);
        topLayout.setValreDex(isValreDex);
        topLayout.setLotteryManager(lotteryPlayType);
        topLayout.setSlidingView(slidingView);
        topLayout.setParentLayout(buyFrameLayout);
        topLayout.addCommonTopViewClickListener(new BasketBallTopListener(this));
    }

    /**
     * 底部布局 公用一个布局 必须传递lotNo码
     */
    private void initBottomLayout() {
        // The bottom bar starts with its tip and amount areas hidden; errorCode_SUCCESS shows the
        // tip layout later.
        bottomLayout = (JdBetBottomLayout) findViewById(ResourceHelper.getInstance(this).getViewId("bottomLayout"));
        bottomLayout.setHideBottomTishiLayout();
        bottomLayout.setAmountShowState(View.GONE);
        bottomLayout.setTiShiLayoutBg(lotNo);
        bottomLayout.addBetBottomLayoutClickListener(new BasketBallBetListener(this));
    }

    /**
     * Multi-match play needs at least two selected matches and single-match play at least one. For
     * example, one selection in multi mode only shows a toast. The upper limits shown by
     * updateSelectedCount are not checked here.
     */
    final void goToOrder() {
        try {
            int selectedCount = adapters[currentPlayIndex] == null ? 0 : adapters[currentPlayIndex].getSelectedTeams().size();
            if ((selectedCount <= 1) && (isSingleMode == false)) {
                ToastUtil.showMessage(JdBasketBallActivity.this, "请至少选择两场比赛！");

            } else if ((selectedCount < 1) && (isSingleMode == true)) {
                ToastUtil.showMessage(JdBasketBallActivity.this, "请至少选择一场比赛！");
            } else {
                Intent inent = new Intent(context,
                        JdJcLqOrderActivity.class);
                fillOrderExtras(inent);
                startActivity(inent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the selection and play settings to the order screen. Nothing is added when the
     * current adapter is null.
     */
    private void fillOrderExtras(Intent intent) {
        try {
            if (adapters[currentPlayIndex] != null) {
                // 获取已选中列表
                List<JdLqTeamsInfo> selectedTeams = adapters[currentPlayIndex].getSelectedTeams();
                // Only the teams that remain after removeUnselectedTeams are handed to addView.
                selectedTeams = recommendUtil.removeUnselectedTeams(selectedTeams);
                addView.setList(selectedTeams);

                // Pages 0-3 enable the dan option; page 4 and every single-match page (5-9) do
                // not.
                boolean dan = currentPlayIndex <= 3;

                int len = adapters[currentPlayIndex].getSelectedTeams().size();
                int max = adapters[currentPlayIndex].getSelectionLimit();
                intent.putExtra("jc_play_is_show_dan", dan);
                // Caps the reported count at the adapter's limit: with 6 selected and a limit of
                // 4, the extra is 4; with 3 selected it is 3.
                intent.putExtra("jc_play_max_team_flag", len <= max ? len : max);

                intent.putExtra("jc_play_index", currentPlayIndex);
                // Page i and page i+5 share a lot code, so page 7 sends the same code as page 2.
                intent.putExtra("jc_play_lotno", playLotNos[currentPlayIndex]);
                intent.putExtra("jc_play_is_dan_guan", isSingleMode);
                intent.putExtra("recommendNum", recommendNum);
                intent.putExtra("remainFreeNum", remainFreeNum);
                intent.putExtra("isBetUser", isBetUser);
                intent.putExtra("betMatchList", betMatchList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*********************************************************************************************************************************/

    /************************************************************* 按键事件监听 *********************************************************************/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onExitRequested decides between the exit dialog, closing an open dialog, or finishing
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                onExitRequested(false);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Back is consumed here. Every other key reaches the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化滑动菜单
     */
    private void initSlidingView() {
        // Font size 17 and the tab colour are given to the tabs; the cursor is one screen-width
        // share per tab, so two tabs on a 1080px screen give a 540px cursor.
        slidingView.initTabs(tabTitles, pageViews, buyMainLayout, 17,
                getResources().getColor(ResourceHelper.getInstance(this).getColorResId("common_btn_shot_def")));
        setSlidingListener();
        slidingView.setTitleHeight(40.0F);
        int cellWidth = RecommendUtil.getScreenWidthPixels(context) / tabTitles.length;
        slidingView.setCursor(cellWidth, 0, ResourceHelper.getInstance(this).getDrawableId("comm_corsor"));
        slidingView.setTitleBackground(ResourceHelper.getInstance(this).getDrawableId("slidingview_title_bg"));
    }

    /** 设置滑动监听 */
    private void setSlidingListener(){
        // Page swipes reach onTabSelected and updateTitleForTab through this listener, which keeps
        // a reference to the activity.
        slidingView.setOnPageChangeListener(new BasketBallPageChangeListener(this));
    }

    /**
     * Clears the old selection before currentTab changes, because clearSelection works on the
     * current adapter. Tabs 0 and 1 load from the server on first visit, then rebuild from cache
     * using tabNeedsLoad. Any other index only updates currentTab.
     */
    void onTabSelected(int tabIndex) {
        clearSelection();
        currentTab = tabIndex;
        switch (tabIndex) {
            case 0:
            case 1:
                if (tabNeedsLoad[currentTab]) {
                    loadMatches();
                } else {
                    selectPage(currentPlayIndex, false);
                }
                topLayout.setTitle(titleNames[0]);
                topLayout.setEventFilterIconState(View.VISIBLE);
                break;
        }
    }

    /**
     * The tabTwo branch hides the betting bar and uses the second title; every other index
     * restores the bar and the first title.
     */
    final void updateTitleForTab(int tabIndex){
        if (tabIndex == tabTwo) {
            bottomLayout.setBetBottomShowState(View.GONE);
            topLayout.setTitle(titleNames[1]);
        } else {
            bottomLayout.setBetBottomShowState(View.VISIBLE);
            topLayout.setTitle(titleNames[0]);
        }
    }

    // 创建Pages
    private void createPages() {

        // Builds exactly two pages, one per tab, so every per-tab array and both cache maps are
        // indexed by 0 or 1.
        for (int i = 0; i < 2; i++) {
            pullRefreshViews[i] = (JdPullToRefreshView) inflater.inflate(ResourceHelper.getInstance(this).getLayoutId("recommend_buy_jczq_bet_layout"), null);

            expandableListViews[i] = (JdPinnedHeaderExpandableListView) pullRefreshViews[i].findViewById(ResourceHelper.getInstance(this)
                    .getViewId("buy_ruyi_guess_group_list"));
            // 投注layout
            noBetLayouts[i] = (RelativeLayout) pullRefreshViews[i].findViewById(ResourceHelper.getInstance(this).getViewId("noBetDataLayout"));
            allNoBetLayouts[i] = (RelativeLayout) pullRefreshViews[i].findViewById(ResourceHelper.getInstance(this).getViewId("allNoBetDataLayout"));

            pullRefreshViews[i].setOnHeaderRefreshListener(new BasketBallRefreshListener(this));

            // 设置footerheigh_layout
            TextView headerTextView = new TextView(context);
            // Adds a blank 50dp footer so each list ends with that much empty space.
            headerTextView.setHeight(RecommendUtil.dpToPx(50.0F, context));
            expandableListViews[i].addFooterView(headerTextView);
            pageViews.add(pullRefreshViews[i]);
        }
    }

    /*********************************************************************************************************************************/

    /************************************************************* 网络请求 *********************************************************************/
    final void loadMatches() {
        // When offline, the error view replaces the list and no request is made. Otherwise the
        // remaining-count and bet-list tasks start when a user is known, a loading dialog appears,
        // and the match request is sent. The single or multi code comes from isSingleMode, with
        // the tab index as a string and the tab's play type.
        try {
            if (!RecommendUtil.isNetworkConnected(context)) {

                showNetworkError();
            } else {
                // 获取投注比赛列表
                if (!TextUtils.isEmpty(userNo)) {
                    new LeagueSelectTask().execute("");
                    new TeamListTask().execute("");
                }

                progressDialog = recommendUtil.showLoadingDialog(this);

                if (isSingleMode) {
                    // 从服务器获取数据(单关)
                    againstPresenter.loadLqAgainstData(lotteryId, singleCode, currentTab + "", playTypes[currentTab]);
                } else {
                    // 从服务器获取数据(复式)
                    againstPresenter.loadLqAgainstData(lotteryId, multiCode, currentTab + "", playTypes[currentTab]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 显示网络错误
    private void showNetworkError() {
        // Clears the tab's pull view and re-adds the list, both empty layouts and the error
        // layout, so repeated failures never stack error views. The list is hidden, and the error
        // layout is given to the listener.
        NoNetView errorView = new NoNetView(context);
        View errorLayout = errorView.createNoNetView(context);
        pullRefreshViews[currentTab].removeAllViews();
        pullRefreshViews[currentTab].addView(expandableListViews[currentTab]);
        pullRefreshViews[currentTab].addView(noBetLayouts[currentTab]);
        pullRefreshViews[currentTab].addView(allNoBetLayouts[currentTab]);
        pullRefreshViews[currentTab].addView(errorLayout);
        expandableListViews[currentTab].setVisibility(View.GONE);
        errorView.setListener(new BasketBallRemoveViewListener(this,errorLayout));
    }

    /**
     * Despite its name, returns true when the cache for the current mode and tab is null or empty,
     * after starting loadMatches. selectPage then stops, and storeResults calls selectPage again
     * once the data arrives.
     */
    protected boolean hasCachedMatches() {
        boolean needsLoad = false;
        if (isSingleMode) {
            if (matchesByTabWithNoDan.get(currentTab) == null
                    || matchesByTabWithNoDan.get(currentTab).size() == 0) {
                loadMatches();
                needsLoad = true;
            }
        } else {
            if (matchesByTab.get(currentTab) == null
                    || matchesByTab.get(currentTab).size() == 0) {
                loadMatches();
                needsLoad = true;
            }
        }
        return needsLoad;
    }

    /**
     * With matchesLeague false every team passes. With it true, a team passes only when its league
     * is in the static selectedLeagues list.
     */
    private boolean matchesFilter(JdLqTeamsInfo team, boolean matchesLeague){
        boolean matches = true;
        if (!matchesLeague) {
            if (matchesLeague) {
                matches = false;
            }
        } else {
            if (!selectedLeagues.contains(team.getLeague())) {
                // 不包括在所选联赛里面，跨过此条数据
                matches = false;

            } else {
                // 包括，返回此条数据
                if (!matchesLeague) {
                    matches = false;
                }
            }
        }
        return matches;
    }

    //筛选赛事
    protected List<List<JdLqTeamsInfo>> filterMatches(List<List<JdLqTeamsInfo>> tempChildDataWithNoDan, int playIndex, boolean matchesLeague){
        // Keeps the group structure but drops teams that fail the league or play check. Page 4
        // uses isHideHunItem, page 9 uses isHDOnlyHasSfcPlay, and every other page uses
        // isShowData. A group left with no teams is dropped, so [[a,b],[c]] with c filtered out
        // becomes [[a,b]]. A null input gives an empty list.
        List<List<JdLqTeamsInfo>> teams = new ArrayList<>();
        if (tempChildDataWithNoDan != null) {
            for (int i = 0; i < tempChildDataWithNoDan.size(); i++) {
                List<JdLqTeamsInfo> lqTeamsInfoLists = new ArrayList<>();
                List<JdLqTeamsInfo> lqTeamList = tempChildDataWithNoDan.get(i);
                if (lqTeamList != null) {
                    for (int j = 0; j < lqTeamList.size(); j++) {
                        JdLqTeamsInfo team = lqTeamList.get(j);

                        if(playIndex == 4) {
                            if (matchesFilter(team,matchesLeague)) {
                                if (!team.isHideHunItem(playIndex)) {
                                    // 不隐藏
                                    lqTeamsInfoLists.add(team);
                                }
                            }
                        }
                        else if(playIndex == 9)
                        {
                            if (matchesFilter(team,matchesLeague)) {
                                if (!team.isHDOnlyHasSfcPlay()) {
                                    // 不隐藏
                                    lqTeamsInfoLists.add(team);
                                }
                            }
                        }else {
                            if (matchesFilter(team,matchesLeague)) {
                                if (team.isShowData(playIndex,-1)) {
                                    // 不隐藏
                                    lqTeamsInfoLists.add(team);
                                }
                            }
                        }
                    }
                    if (lqTeamsInfoLists.size() > 0) {
                        // 存在数据，显示
                        teams.add(lqTeamsInfoLists);
                    }
                }
            }
        }
        return teams;
    }

    /**
     * Returns true when there is nothing to show and hides the list. The all-no-data layout stays
     * when an earlier error already made it visible; otherwise the plain no-data layout is shown.
     * A non-empty list hides both layouts.
     */
    protected boolean updateEmptyState(List<List<JdLqTeamsInfo>> tempChildDataWithHun) {
        boolean isEmpty = false;
        if (tempChildDataWithHun.size() > 0) {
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

            expandableListViews[currentTab].setVisibility(View.GONE);
            isEmpty = true;
        }
        return isEmpty;
    }

    /**
     * pageIndex: 0-4 为过关玩法, 5-9 为单关玩法
     */
    public void selectPage(int pageIndex, boolean matchesLeague) {

        // clearSelection runs while currentPlayIndex still names the old page, so the old
        // adapter's picks are reset first. Each case sets isSingleMode before hasCachedMatches so
        // a triggered load uses the matching code and storeResults fills the matching cache. Pages
        // 0-4 read the multi cache and 5-9 the single cache.
        try {
            // 清空已选球队
            clearSelection();
            // 指定玩法
            currentPlayIndex = pageIndex;
            List<List<JdLqTeamsInfo>> tempChildDataWithHun = null;
            switch (pageIndex) {
                case 0:
                    isSingleMode = false;
                    if (hasCachedMatches()) {
                        return;
                    }
                    tempChildDataWithHun = filterMatches(
                            matchesByTab.get(currentTab),pageIndex,matchesLeague);
                    if (updateEmptyState(tempChildDataWithHun)) {
                        return;
                    }

                    adapters[pageIndex] = new WinLoseSimpleAdapter(
                            context, tempChildDataWithHun, "3001");
                    adapters[pageIndex].setSingleMode(isSingleMode);
                    break;
                case 1:
                    isSingleMode = false;
                    if (hasCachedMatches()) {
                        return;
                    }

                    tempChildDataWithHun = filterMatches(
                            matchesByTab.get(currentTab),pageIndex,matchesLeague);
                    if (updateEmptyState(tempChildDataWithHun)) {
                        return;
                    }

                    adapters[pageIndex] = new WinLoseListAdapter(
                            context, tempChildDataWithHun, "3002");
                    adapters[pageIndex].setSingleMode(isSingleMode);
                    break;
                case 2:
                    isSingleMode = false;
                    if (hasCachedMatches()) {
                        return;
                    }

                    tempChildDataWithHun = filterMatches(
                            matchesByTab.get(currentTab),pageIndex,matchesLeague);
                    if (updateEmptyState(tempChildDataWithHun)) {
                        return;
                    }

                    adapters[pageIndex] = new BasketDetailAdapter(
                            context, tempChildDataWithHun, "3003");
                    adapters[pageIndex].setSingleMode(isSingleMode);
                    break;
                case 3:
                    isSingleMode = false;
                    if (hasCachedMatches()) {
                        return;
                    }

                    tempChildDataWithHun = filterMatches(
                            matchesByTab.get(currentTab),pageIndex,matchesLeague);
                    if (updateEmptyState(tempChildDataWithHun)) {
                        return;
                    }

                    adapters[pageIndex] = new LqTotalPointsAdapter(
                            context, tempChildDataWithHun, "3004");
                    adapters[pageIndex].setSingleMode(isSingleMode);
                    break;
                case 4:
                    isSingleMode = false;
                    if (hasCachedMatches()) {
                        return;
                    }

                    tempChildDataWithHun = filterMatches(
                            matchesByTab.get(currentTab),pageIndex,matchesLeague);
                    if (updateEmptyState(tempChildDataWithHun)) {
                        return;
                    }
                    adapters[pageIndex] = new LqMixedExpandAdapter(
                            context, tempChildDataWithHun, "3005", false);
                    adapters[pageIndex].setSingleMode(isSingleMode);


                    break;
                case 5:
                    isSingleMode = true;
                    if (hasCachedMatches()) {
                        return;
                    }

                    tempChildDataWithHun = filterMatches(
                            matchesByTabWithNoDan.get(currentTab),pageIndex,matchesLeague);
                    if (updateEmptyState(tempChildDataWithHun)) {
                        return;
                    }

                    adapters[pageIndex] = new WinLoseSimpleAdapter(
                            context, tempChildDataWithHun, "3001");
                    adapters[pageIndex].setSingleMode(isSingleMode);
                    break;
                case 6:
                    isSingleMode = true;
                    if (hasCachedMatches()) {
                        return;
                    }

                    tempChildDataWithHun = filterMatches(
                            matchesByTabWithNoDan.get(currentTab),pageIndex,matchesLeague);
                    if (updateEmptyState(tempChildDataWithHun)) {
                        return;
                    }

                    adapters[pageIndex] = new WinLoseListAdapter(
                            context, tempChildDataWithHun, "3002");
                    adapters[pageIndex].setSingleMode(isSingleMode);
                    break;
                case 7:
                    isSingleMode = true;
                    if (hasCachedMatches()) {
                        return;
                    }

                    tempChildDataWithHun = filterMatches(
                            matchesByTabWithNoDan.get(currentTab),pageIndex,matchesLeague);
                    if (updateEmptyState(tempChildDataWithHun)) {
                        return;
                    }

                    adapters[pageIndex] = new BasketDetailAdapter(
                            context,  tempChildDataWithHun, "3003");
                    adapters[pageIndex].setSingleMode(isSingleMode);
                    break;
                case 8:
                    isSingleMode = true;
                    if (hasCachedMatches()) {
                        return;
                    }

                    tempChildDataWithHun = filterMatches(
                            matchesByTabWithNoDan.get(currentTab),pageIndex,matchesLeague);
                    if (updateEmptyState(tempChildDataWithHun)) {
                        return;
                    }

                    adapters[pageIndex] = new LqTotalPointsAdapter(
                            context, tempChildDataWithHun, "3004");
                    adapters[pageIndex].setSingleMode(isSingleMode);
                    break;
                case 9:
                    isSingleMode = true;
                    if (hasCachedMatches()) {
                        return;
                    }
                    tempChildDataWithHun = filterMatches(
                            matchesByTabWithNoDan.get(currentTab),pageIndex,matchesLeague);
                    if (updateEmptyState(tempChildDataWithHun)) {
                        return;
                    }

                    adapters[pageIndex] = new LqMixedExpandAdapter(
                            context, tempChildDataWithHun, "3005", true);
                    adapters[pageIndex].setSingleMode(isSingleMode);

                    break;
            }

            // Reached only after a case built an adapter; an index outside 0-9 fails here and is
            // caught below.
            adapters[currentPlayIndex].setModes(isValreDex, isSpecialMode);

            expandableListViews[currentTab].setAdapter(adapters[currentPlayIndex]);
            // Every group is expanded so all matches are visible as soon as the adapter is
            // attached.
            for (int i = 0; i < adapters[currentPlayIndex].getGroupCount(); i++) {
                expandableListViews[currentTab].expandGroup(i);
            }
            expandableListViews[currentTab].setOnHeaderUpdateListener(JdBasketBallActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<List<JdLqTeamsInfo>> sampleMatches(){
        List<List<JdLqTeamsInfo>> matchList = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            List<JdLqTeamsInfo> teams = new ArrayList<>();
            for (int j = 0; j < 4; j++) {
                JdLqTeamsInfo info = new JdLqTeamsInfo();
                info.setDay("20150113");
                info.setWeek("周二");

                teams.add(info);
            }
            matchList.add(teams);
        }

        return matchList;
    }

    /**
     * With matches selected, a confirmation dialog appears. Without them, a second back press
     * closes a showing dialog, and otherwise the activity finishes.
     */
    void onExitRequested(boolean isNewIntent) {
        exitPending = false;

        if(hasSelectedMatches()) {
            showExitDialog(getResources()
                    .getString(ResourceHelper.getInstance(this).getStringId("recommend_toast_touzhu_title")), getResources()
                    .getString(ResourceHelper.getInstance(this).getStringId("recommend_buy_jc_alert_exit")));
        }
        else
        {
            if(isDialogShowing())
            {
                alertDialog.dismiss();
            }
            else
            {
                finish();
            }
        }
    }

    private boolean isDialogShowing(){
        return alertDialog.isShowing();
    }

    /**
     * The dialog attaches to buyFrameLayout; answers go to a BasketBallBackListener holding this
     * activity.
     */
    void showExitDialog(String title, String text) {
        alertDialog.setShowOnlyOk(true);
        alertDialog.setCancelable(true);
        alertDialog.setTexts(title, text);
        alertDialog.show(buyFrameLayout);
        alertDialog.setOkText("是");
        alertDialog.setCancelText("否");
        alertDialog.setCallback(new BasketBallBackListener(this));
    }

    /**
     * Resets each selected team, empties the adapter's list, redraws and sets the bottom prompt
     * back to zero. Nothing changes when the list is null or already empty.
     */
    protected void clearSelection() {

        try {
            if (adapters[currentPlayIndex] != null) {
                List<JdLqTeamsInfo> list = adapters[currentPlayIndex]
                        .getSelectedTeams();

                if (list != null && list.size() > 0) {
                    for (JdLqTeamsInfo info : list) {
                        info.clearSelectedState();
                    }
                    list.clear();
                    adapters[currentPlayIndex].notifyDataSetChanged();
                    // 更新已选场次
                    updateSelectedCount(0);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * False when the current page has no adapter yet, so back press can finish the screen before
     * any data loads.
     */
    final boolean hasSelectedMatches(){
        return (adapters[currentPlayIndex] != null && adapters[currentPlayIndex]
                .getSelectedCount() > 0);
    }

    // 刷新父类数据
    public void refreshAdapter(){
        // Lets row callbacks redraw the current page without knowing which adapter is active.
        if(adapters[currentPlayIndex] != null) {
            adapters[currentPlayIndex].notifyDataSetChanged();
        }
    }

    /**
     * Routes a checkbox tap by lot code: "3003" goes to the detail adapter, "3005" to the mixed
     * adapter, and other codes are ignored. The cast needs the current adapter to be of that
     * class, which holds only on the pages built with that code.
     */
    public void onBetOptionClicked(JdMyCheckBox checkBox,
                                   JdLqTeamsInfo info, String playLotno) {
        if ("3003".equals(playLotno)) {
            BasketDetailAdapter detailAdapter = (BasketDetailAdapter) adapters[currentPlayIndex];
            detailAdapter.onCheckBoxSelected(checkBox, info);
        } else if ("3005".equals(playLotno)) {
            LqMixedExpandAdapter mixedAdapter = (LqMixedExpandAdapter) adapters[currentPlayIndex];
            mixedAdapter.onCheckBoxSelected(checkBox, info);
        }
    }

    /**
     * Checks run in order: multi mode under 2, single mode under 1, single mode over 10, multi
     * mode over 4. For example, 3 in multi mode shows "已选择3场比赛", while 5 in multi mode shows the
     * four-match limit.
     */
    public void updateSelectedCount(int totalCount) {

        if (isSingleMode == false && totalCount < 2) {

            bottomLayout.setTeamNum("请至少选择两场比赛");
        } else if (isSingleMode == true && totalCount < 1) {

            bottomLayout.setTeamNum("请至少选择1场比赛");
        } else if (isSingleMode == true && totalCount > 10) {
            bottomLayout.setTeamNum("单关最多选择10场比赛");
        } else if (isSingleMode == false && totalCount > 4) {
            bottomLayout.setTeamNum("串关最多选择4场比赛");
        } else {
            bottomLayout.setTeamNum("已选择" + totalCount + "场比赛");
        }

    }
    /**
     * Runs on the main thread. what 1 is a loaded match list, 4 a request error with a code, 5 an
     * analysis error. Any other value, including 3 from errorCallBack, only runs the finally
     * block, which dismisses the loading dialog for every message.
     */
    private class MatchHandler extends Handler {
        public void handleMessage(Message message) {
            super.handleMessage(message);
            try {
                switch (message.what) {
                    case 1:
                        handleResult(message);
                        finishRefresh();
                        // Marks the tab as loaded so onTabSelected later rebuilds from cache
                        // instead of asking the server.
                        tabNeedsLoad[currentTab] = false;
                        recommendUtil.dismissDialog(progressDialog);
                        break;
                    case 4: {
                        Bundle bundle = message.getData();
                        String messageContent = bundle.getString("message");

                        String resultStatus = bundle.getString(errorCodeKey);

                        // Codes "1001" and "0" switch to the all-no-data layout before the toast;
                        // other codes keep the current views.
                        if ("1001".equals(resultStatus) || "0".equals(resultStatus)) {
                            allNoBetLayouts[currentTab].setVisibility(View.VISIBLE);
                            noBetLayouts[currentTab].setVisibility(View.GONE);
                            expandableListViews[currentTab].setVisibility(View.GONE);
                        }
                        finishRefresh();

                        // 弹出错误消息

                        ToastUtil.showMessage(JdBasketBallActivity.this, messageContent);
                        break;
                    }
                    case 5:
                        Bundle bundle = message.getData();
                        String messageContent = bundle.getString("message");

                        //弹出错误消息
                        ToastUtil.showMessage(JdBasketBallActivity.this, messageContent);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                recommendUtil.dismissDialog(progressDialog);
            }
        }
    }

    /**
     * League names are stored for the tab whatever the code. Only "0000" shows the list, drops the
     * old selection and stores the new lists; a null list changes nothing more.
     */
    private void handleResult(Message message) {

        try {
            Bundle bundle = message.getData();
            String resultStatus = bundle.getString(errorCodeKey);
            leagueNames[currentTab] = bundle.getString(LEAGUES_KEY);
            if ("0000".equals(resultStatus)) {

                expandableListViews[currentTab].setVisibility(View.VISIBLE);

                clearSelection();

                List<List<JdLqTeamsInfo>> teamsList = (List<List<JdLqTeamsInfo>>) message.obj;

                if (teamsList != null) {
                    storeResults(teamsList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Creates empty lists for tabs 0 and 1 in both caches, so storeResults can clear and refill
     * without a null check.
     */
    private void initMatchCaches(){
        for (int j = 0; j < 2; j++) {
            List<List<JdLqTeamsInfo>> tempChildDataWithHun = new ArrayList<>();

            List<List<JdLqTeamsInfo>> tempChildDataWithNoDan = new ArrayList<>();

            matchesByTab.put(j,
                    tempChildDataWithHun);
            matchesByTabWithNoDan.put(j,
                    tempChildDataWithNoDan);
        }
    }
    /**
     * Refills the cache list in place, chosen by the current mode and tab. An empty result shows
     * the empty layouts. Otherwise selectPage rebuilds the current page from the new cache, and
     * because the cache is no longer empty, hasCachedMatches does not trigger another load.
     */
    private void storeResults(List<List<JdLqTeamsInfo>> teamsList){

        List<List<JdLqTeamsInfo>> targetList;

        if (isSingleMode) {
            targetList = matchesByTabWithNoDan.get(currentTab);
        } else {
            targetList = matchesByTab.get(currentTab);
        }
        targetList.clear();
        targetList.addAll(teamsList);

        if (teamsList.isEmpty()) {
            updateEmptyState(teamsList);
            return;
        }
        selectPage(currentPlayIndex, false);

    }


    /**
     * 记录刷新完成
     */
    private void finishRefresh(){
        // Ends the pull-to-refresh animation on the current tab and stamps the time in the device
        // locale.
        pullRefreshViews[currentTab].onHeaderRefreshComplete();
        pullRefreshViews[currentTab].setLastUpdated(new Date().toLocaleString());
    }

    @Override
    public void onMarketData(List<JdMarketBean> objs, String lotNo) {

    }

    /**
     * Only "jclq" returns are handed to resultHandler, which was built with this activity as its
     * ResultCallback.
     */
    @Override
    public void onMarketReturn(JdReturnBean bean, String lotNo) {
        if("jclq".equals(lotNo)) {
            resultHandler.sendBean(bean, lotNo, "single");
        }
    }

    /**
     * For "jclq", splits the bean into display strings and shows them in the bottom tip area,
     * which initBottomLayout hid at startup.
     */
    @Override
    public void errorCode_SUCCESS(JdBaseBean bean, String lotNo) {
        try {
            if ("jclq".equals(lotNo)) {
                // 显示当前期的相关数据
                String []result = recommendUtil.splitResult(bean);
                bottomLayout.showBottomTishiLayout();
                bottomLayout.setJdPublicMethod(recommendUtil);
                bottomLayout.setMutilTextLayout(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<JdBaseBean> objs, String lotNo) {

    }

    @Override
    public void errorCode_ERROR(String lotNo) {

    }

    /**
     * Gives callbacks the activity itself as their context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Unregisters from the market and match presenters and removes this activity from the shared
     * stack, so later replies do not reach a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        marketPresenter.removeListener(this);
        againstPresenter.removeListener(this);
        againstPresenter.clearCallback();
        activityStack.removeActivity(this);
    }

    /**
     * Turns a presenter error into a handler message with the text under "message". Error types
     * "0" and "1" become what 4 with the error code. The no-data code becomes 3. The analysis flag
     * becomes 5. Any other type keeps the what that obtainMessage gave it.
     */
    @Override
    public void errorCallBack(String requestTag, String errorCode, String messageContent, String errorType) {
        Message msg = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("message", messageContent);
        msg.setData(bundle);

        if ("0".equals(errorType) || "1".equals(errorType)) {
            msg.what = 4;
            bundle.putString(errorCodeKey, errorCode);
        } else if (noDataCode.equals(errorType)) {
            msg.what = 3;
        } else if (analysisRequestCode.equals(errorType)) {
            msg.what = 5;
        }

        msg.setData(bundle);
        msg.sendToTarget();
    }

    @Override
    public void onJcAgainstData(List<List<JdJCAgainstDataBean>> objs, String jsonAgainst,
                                String errorCode, String tabIndex) {

    }


    /**
     * Posts the lists and league JSON as message 1. A flag that is not a number throws before
     * sending and is caught, so nothing is posted. Before posting, the league filter is reset: the
     * index goes to 0 and the static selectedLeagues list is emptied, so new data always starts
     * unfiltered.
     */
    @Override
    public void onLqTeamsData(List<List<JdLqTeamsInfo>> objLqsData, String jsonLeague,
                              String errorCode, String flag) {
        try {
            Message msg = handler.obtainMessage();
            msg.obj = objLqsData;
            Bundle bundle = new Bundle();
            bundle.putString(errorCodeKey, errorCode);
            bundle.putString(LEAGUES_KEY, jsonLeague);
            msg.setData(bundle);
            msg.what = 1;
            msg.arg1 = Integer.valueOf(flag);
            selectedEventIndex = 0;

            // 清除选中的联赛
            selectedLeagues.clear();
            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1005 with RESULT_OK and at least one league picked rebuilds the current page
        // with league filtering. selectedEventIndex is taken from the result, or 0 when the extra
        // is missing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1005:
                    if (selectedLeagues.size() > 0) {
                        // 重新设置adpter
                        selectPage(currentPlayIndex, true);

                        if (data != null) {
                            selectedEventIndex = data.getIntExtra("selectedEventIndex", 0);
                        }
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 请求单关分析内容
     * @param info
     */
    public void loadAnalysis(JdLqTeamsInfo info, ViewHolders.MatchItemHolder holder,String from) {
        //tag  日期 + 球队ID
        String tag = info.getDay() + info.getTeamId();

        // The tag is the match day followed by the team id, so it differs for each match.
        RecommendUtil.logDebug("tag", "aa" +tag);
        //显示加载中的控件
        progressDialog  =RecommendUtil.showLoadingDialog(this);
        analysisPresenter.loadAnalysisWithLayout(info,holder.rightLayout,from,tag);
    }

    @Override
    public void onUpdateAnalysisData(JdBaseBean le, String analysisRequestCode) {

    }
    /**
     * Acts only on replies tagged with analysisRequestCode for a basketball team. It dismisses the
     * loading dialog, stores the analysis on the team, copies its match id and date into the
     * team's league and season fields, and then fills the layout on the UI thread. runOnUiThread
     * runs at once when already on that thread and posts otherwise.
     */
    @Override
    public void onUpdateLqBaseAnalysisData(JdBaseBean team,JdLqJCAnalysisBean lqAnalysisInfo,
                                            LinearLayout lqAnalysisLayout,String flag) {
        if(analysisRequestCode.equals(flag) && team instanceof JdLqTeamsInfo) {
            JdLqTeamsInfo currentTeam = (JdLqTeamsInfo) team;
            recommendUtil.dismissDialog(progressDialog);
            currentTeam.lqAnalysisInfo = lqAnalysisInfo;
            String matchId = lqAnalysisInfo.getResult().getMatchId();
            String matchDate = lqAnalysisInfo.getResult().getMatchDate();

            currentTeam.setLeagueId(matchId);
            currentTeam.setSeasonId(matchDate);
            runOnUiThread(new BasketBallAnalysisRunnable(this,currentTeam,lqAnalysisLayout));
        }
    }
    @Override
    public void onUpdateOddsDetail(JdBaseBean bean, String analysisRequestCode, int flag) {

    }

    @Override
    public void onUpdateBiFaDetail(JdBaseBean bean, String analysisRequestCode) {

    }
    /**
     * 获取列表标题view
     */
    @Override
    public View createHeaderView() {
        // Inflates the pinned group header with full width and wrapped height; updateHeaderView
        // fills it for each group.
        ViewGroup view = (ViewGroup) getLayoutInflater()
                .inflate(ResourceHelper.getInstance(this).getLayoutId("recommend_buy_jczq_item_layout"), null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * 更新列表标题view
     *
     * @param view
     * @param groupPosition
     */
    @Override
    public void updateHeaderView(View view, int groupPosition) {
        // Tab two shows no header text. Otherwise the first team of the group gives the date and
        // weekday, and the group size gives the count. For example, a group of 4 teams shows the
        // date, the weekday, then 4 and the match-count word. The arrow icon follows the group's
        // expanded state.
        try{
        if(this.currentTab == tabTwo)
            {
            return;
        }
        BaseLqTeamsAdapter adapter = (BaseLqTeamsAdapter) expandableListViews[this.currentTab].getExpandableListAdapter();
        if (adapter != null) {
            List<JdLqTeamsInfo> headers = (List<JdLqTeamsInfo>) (adapter.getGroup(groupPosition));
            if (headers != null && headers.size() != 0) {
                // 设置父item数据
                ImageView imageView = (ImageView) view.findViewById(ResourceHelper.getInstance(this).getViewId("buy_jczq_title_icon"));
                if (expandableListViews[this.currentTab].isGroupExpanded(groupPosition)) {
                    imageView.setImageResource(ResourceHelper.getInstance(this).getDrawableId("buy_jczq_title_up"));
                } else {
                    imageView.setImageResource(ResourceHelper.getInstance(this).getDrawableId("buy_jczq_title_down"));
                }
                TextView textView = (TextView) view.findViewById(ResourceHelper.getInstance(this).getViewId("buy_jc_textview"));

                textView.setText(new StringBuffer().append(recommendUtil.formatCompactDate(headers.get(0).getDay())).append("  ")
                        .append(headers.get(0).getWeek()).append("  ").append(headers.size())
                        .append(context.getString(ResourceHelper.getInstance(this).getStringId("recommend_jc_main_btn_text")))
                        .toString());
            }
        }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 用户剩余推荐号码和抵用卷的 异步请求
     */
    class LeagueSelectTask extends AsyncTask<String, Void, String> {

        /**
         * Fetches the remaining recommendation count for this user off the main thread.
         */
        @Override
        protected String doInBackground(String... params) {

            String result = betApiClient.getRemainCount(userNo,"jclq");

            return result;
        }

        /**
         * A reply wrapped in parentheses, such as "({...})", becomes "{...}" before parsing. For a
         * user with isBetUser "1", the free and lottery counts are added, so "3" and "2" give "5".
         * Any other user gets the free count alone. A missing or non-numeric count throws and is
         * caught, leaving the bottom bar unchanged.
         */
        @Override
        protected void onPostExecute(String result) {
            try {
                RecommendUtil.logDebug("result =", result);

                if(result.startsWith("(")) {
                    result = result.substring(1, result.length() - 1);
                }

                JdReturnBean returnBean = JsonUtils.fromJson(result, JdReturnBean.class);

                remainFreeNum = returnBean.getRemainCount();
                remainLotteryCount = returnBean.getRemainLotteryCount();

                recommendNum = "1".equals(isBetUser) ? ((Integer.valueOf(remainFreeNum) + Integer.valueOf(remainLotteryCount))+"") : remainFreeNum;

                if (TextUtils.isEmpty(recommendNum)) {
                    bottomLayout.setRecommendNum("篮球", "--");
                } else {
                    bottomLayout.setRecommendNum("篮球", recommendNum);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches this user's bet match list off the main thread; fillOrderExtras passes it to the
     * order screen.
     */
    class TeamListTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            String result = betApiClient.getBetMatches(userNo,"jclq");

            return result;
        }

        /**
         * A reply that fails to parse is caught and leaves betMatchList as it was.
         */
        @Override
        protected void onPostExecute(String result) {
            try {
                RecommendUtil.logDebug("TGA","result = " +result);

                JdReturnBean commonReturnBean = JsonUtils.fromJson(result, JdReturnBean.class);

                betMatchList = commonReturnBean.getList();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
