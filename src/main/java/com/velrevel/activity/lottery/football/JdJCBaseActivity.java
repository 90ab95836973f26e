/*
 * Builds a football lottery match-list screen with three tabbed pages, each a pull-to-refresh
 * expandable list. It asks AgainstPresenter for the current tab's matches and routes results and
 * errors through ResultHandler onto the UI thread. The raw day groups are cached per tab in
 * danAgainstData or normalAgainstData, depending on isDanGuan, and the subclass's loadPlayData
 * re-derives the list for currentPlayIndex from that cache. The user's selections live in that
 * play's adapter and drive the bottom-bar text, the exit confirmation and the extras sent to
 * JdJCOrdersActivity. Two AsyncTasks fetch remaining recommendation counts and already-bet matches
 * whenever a user number is known.
 */
package com.velrevel.activity.lottery.football;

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

import app.analysis.AgainstPresenter;
import app.analysis.AnalysisPresenter;
import app.analysis.MarketPresenter;
import app.callback2.ErrorListener;
import app.callback2.FootballAnalysisListener;
import app.callback2.MarketListener;
import app.callback2.MatchDataListener;
import app.constants.LotteryPlayType;
import app.device.SharedPrefsHelper;
import app.lottery.adapter3.AgainstListAdapter;
import app.lottery.api.ModuleNames;
import app.lottery.api.BetApiClient;
import app.toast.ToastUtil;
import app.util2.ActivityStack;
import com.briderel.util.JsonUtils;
import app.util2.RecommendUtil;
import app.util2.ResourceHelper;
import app.util2.UserSession;

import com.velrevel.activity.ReBaseActivity;
import com.velrevel.componet.JdBetBottomLayout;
import com.velrevel.componet.JdCommonJCLotteryTopLayout;
import com.velrevel.componet.JdPinnedHeaderExpandableListView;
import com.velrevel.componet.JdSlidingView;
import com.velrevel.componet.NoNetView;
import com.velrevel.componet.RecommendDialog;
import com.velrevel.componet.ViewHolders;
import com.velrevel.componet.refeshlistview.JdPullToRefreshView;
import com.velrevel.model.BetPojoFactory;
import com.velrevel.model.JdBaseBean;
import com.velrevel.model.JdBetAndGiftPojo;
import com.velrevel.model.JdJCAddViewMiss;
import com.velrevel.model.JdJCAgainstDataBean;
import com.velrevel.model.JdJCAnalysisBean;
import com.velrevel.model.JdLqTeamsInfo;
import com.velrevel.model.JdReturnBean;
import com.velrevel.model.JdUserBean;

import app.handler.ResultCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 竞彩基础类界面
 */
public abstract class JdJCBaseActivity extends ReBaseActivity implements JdPinnedHeaderExpandableListView.OnHeaderUpdateListener,
        ResultCallback, FootballAnalysisListener, ErrorListener, MatchDataListener, MarketListener {
    /** 读取玩法排序设置的缓存 */
    private SharedPrefsHelper lotteryCacheManager;
    /** 推荐api类 */
    private MarketPresenter marketPresenter;
    /** 比赛分析请求 */
    private AnalysisPresenter analysisPresenter;
    /** 最底部的布局 */
    protected JdBetBottomLayout betBottomLayout;
    /** 主布局 */
    protected LinearLayout parentLayout, topLayout;
    /** 顶部布局 */
    protected JdCommonJCLotteryTopLayout commonTopLayout;
    /**
     * Process-wide activity registry; onCreate adds this activity and onDestroy removes it.
     */
    private ActivityStack activityStack;
    /**
     * Shared API client used by both AsyncTasks from their worker threads; its context is set in
     * initManagers.
     */
    private BetApiClient betApiClient;
    /**
     * Used once in onCreate to prepare betAndGift.
     */
    private BetPojoFactory betPojoFactory;
    /** 登录用户信息 */
    private JdUserBean user = new JdUserBean();
    /** 玩法数据管理类 */
    protected LotteryPlayType lotteryPlayType = new LotteryPlayType();
    /** 对阵数据请求 */
    public AgainstPresenter againstPresenter;
    /** 已选比赛缓存 */
    protected JdJCAddViewMiss addViewMiss;
    /** 用户管理类 */
    protected UserSession loginManager;
    /** 提示对话框 */
    protected RecommendDialog dialogManager;
    /** 错误码的key */
    protected final String ERROR_CODE_KEY = "error_code";
    /** 滑动切换控件 */
    protected JdSlidingView slidingView = new JdSlidingView(this);
    /** 页面集合 */
    protected List<View> pageViews = new ArrayList<View>();
    /** layout布局加载器 */
    protected LayoutInflater inflater = null;
    /**
     * Field initialisers such as slidingView also receive this activity, so context and those
     * widgets refer to the same instance.
     */
    protected Context context = this;
    /** 彩种系列 */
    protected String lotteryType;
    /** 所有的标题 */
    protected String[] tabTitles = {"热门", "全部", "高中奖"};
    /** 分页的比赛所属的联赛名称 */
    protected String[] pageLeagues = new String[3];
    /**
     * Passed unchanged to the order screen by putBetExtras.
     */
    protected String rechargeChannel = "";
    /**
     * Indexed by play index (currentPlayIndex), not by tab, so ten slots cover the indices 0 to 9
     * that filterMatches distinguishes. Subclasses fill the slots; every access here either checks
     * for null or runs inside a try block.
     */
    protected AgainstListAdapter[] adapters = new AgainstListAdapter[10];
    /**
     * 单关对阵数据，按分页存放
     */
    protected Map<Integer, List<List<JdJCAgainstDataBean>>> danAgainstData = new HashMap<Integer, List<List<JdJCAgainstDataBean>>>();
    /**
     * 过关对阵数据，按分页存放
     */
    protected Map<Integer, List<List<JdJCAgainstDataBean>>> normalAgainstData = new HashMap<Integer, List<List<JdJCAgainstDataBean>>>();
    /**
     * 玩法
     */
    protected String lotNo;
    /**
     * 是否单关
     */
    protected boolean isDanGuan = false;

    /**
     * DAN_BET_TYPE and NORMAL_BET_TYPE are the bet-type arguments loadData sends to
     * loadAgainstData, chosen by isDanGuan.
     */
    protected final String DAN_BET_TYPE = "01";
    protected final String NORMAL_BET_TYPE = "02";
    /**
     * errorCallBack maps request code "1001" to message 3, which ResultHandler has no branch for,
     * so such an error only dismisses the loading dialog.
     */
    protected final String LOGIN_REQUEST_CODE = "1001";
    /** 获取竞彩相关的分析 */
    public final String ANALYSIS_REQUEST_CODE = "1002";
    /**
     * Created while the activity is being constructed on the main thread, so every message sent to
     * it is handled on the UI thread.
     */
    protected ResultHandler handler = new ResultHandler();
    /**
     * Holds only the most recent loading dialog; loadData and requestAnalysis replace it, and
     * ResultHandler dismisses it in its finally block.
     */
    protected ProgressDialog progressDialog = null;
    // 默认页
    protected int defaultPage = 1;
    // 默认下标
    protected int zeroIndex = 0;
    protected final int PLAY_TYPE_A = 1;
    protected final int PLAY_TYPE_B = 4;
    protected final int PLAY_TYPE_C = 2;
    protected final int PLAY_TYPE_D = 3;
    protected final int PLAY_TYPE_E = 5;

    // 是否第一次加载
    protected boolean isFirstLoad = true;
    // 用于控制当前是否有数据加载
    protected boolean isLoading = false;
    protected int pendingCount = 0;
    // 玩法图文介绍的url
    protected String betAddAwardUrl = "";

    // 各分页是否需要重新加载数据
    protected boolean[] pageLoaded = {true, true, true, true};

    // 玩法集合
    protected String[] lotNos = null;

    /**
     * Index of the visible page, 0 to 2 for the list pages. It selects the entry in refreshViews,
     * listViews, pageLoaded, pageTypeCodes and both data maps, and the value 3 is checked
     * separately by updateBottomState and updateHeaderView.
     */
    protected int currentTab = 0;
    // 分页下拉刷新控件
    protected JdPullToRefreshView[] refreshViews = new JdPullToRefreshView[3];
    // 分页ExpandListView对象
    protected JdPinnedHeaderExpandableListView[] listViews = new JdPinnedHeaderExpandableListView[3];
    // 无投注状态布局
    protected RelativeLayout[] noBetLayouts = new RelativeLayout[3];
    // 全无投注状态布局
    protected RelativeLayout[] allNoBetLayouts = new RelativeLayout[3];
    // 分类与玩法码对应
    protected String[] pageTypeCodes = {"1", "", "2", ""};
    // 是否显示退出的对话框
    protected boolean showExitDialog = true;
    /**
     * 当天时间
     */
    protected String issueDay = "";
    /**
     * 对话框依附的布局
     */
    public RelativeLayout overlayLayout;
    protected String PROGRESS_KEY = "progress";
    protected String SORT_ORDER = "DESC";

    /**
     * titles[0] is shown on the list pages and titles[1] when index 3 is active; it must be set
     * before initTopLayout reads titles[0].
     */
    protected String[] titles = null;

    /**
     * The default 8 falls into the branch of filterMatches that checks isHideHunItem rather than
     * isShowData.
     */
    protected int currentPlayIndex = 8;
    /**
     * Constructed with this activity as its ResultCallback.
     */
    protected app.handler.ResultHandler analysisHelper = new app.handler.ResultHandler(this);
    protected RelativeLayout titleLayout;
    protected View contentView;
    private String[] tabSortKeys = {"Hot", "All", "High_SA"};
    /** 选中联赛id */
    protected String selectedLeagueId = "";
    /** 选中比赛位置 */
    protected int selectedEventIndex = 0;
    protected String selectedDate = "";
    protected boolean isBetPending = false;
    /** 红包分享 */
    public JdBetAndGiftPojo betAndGift = new JdBetAndGiftPojo();
    protected boolean hasRecommend = false;
    /**
     * Filled by RemainCountTask and forwarded to the order screen; they stay empty until the first
     * reply is parsed.
     */
    private String recommendNum = "", remainFreeNum = "", remainLotteryNum = "";
    /**
     * An empty userNo means no cached user, and loadData and onResume then skip both AsyncTasks.
     */
    protected String isBetUser = "", userNo = "";

    /**
     * Bundle key for the league names carried by the data-loaded message.
     */
    public static String LEAGUE_KEY = "leagues";
    /**
     * Static, so every instance of the screen shares it. matchesLeague reads it, and it is cleared
     * whenever new match data arrives and in onDestroy.
     */
    public static List<String> selectedLeagues = new ArrayList<String>();
    /**
     * Assigned on the UI thread in BetMatchTask.onPostExecute and forwarded by putBetExtras; it
     * stays null until the first successful parse.
     */
    private String[] betMatchList;

    /**
     * The order matters: initManagers must run before loadUserInfo uses loginManager and before
     * betPojoFactory.prepare is called. Views are not built here; a subclass has to call initViews
     * after setting parentLayout, titles, lotNo and its adapters.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initManagers();
        initCaches();

        // 获取缓存的用户信息
        loadUserInfo();
        // 清空红包缓存对象
        betPojoFactory.prepare(betAndGift);
        activityStack.addActivity(this);
    }

    /**
     * 初始化管理器和API
     */
    private void initManagers() {
        // filterMatches reads the user's sort preference from this helper.
        lotteryCacheManager = SharedPrefsHelper.getInstance().init(context);
        activityStack = ActivityStack.getInstance();
        betApiClient = BetApiClient.getInstance();
        betApiClient.setContext(context);
        marketPresenter = new MarketPresenter();
        marketPresenter.setContext(context);
        analysisPresenter = new AnalysisPresenter();
        analysisPresenter.setContext(context);
        betPojoFactory = BetPojoFactory.getInstance();
        dialogManager = RecommendDialog.getInstance();
        dialogManager.setContext(context);
        againstPresenter = new AgainstPresenter();
        againstPresenter.setContext(context);
        addViewMiss = JdJCAddViewMiss.getsInstance();
        loginManager = UserSession.getInstance();
        loginManager.setContext(context);
    }

    /**
     * 获取缓存的用户信息
     */
    private void loadUserInfo() {
        // Queries the session only while userNo is empty; once a user number is set, later calls
        // change nothing.
        if (TextUtils.isEmpty(userNo)) {
            user = loginManager.getUser();
            // getUser may return null, in which case userNo stays empty and the user-specific
            // requests are skipped.
            if (user != null) {
                userNo = user.getUserno();
            }
        }
    }

    /**
     * 初始化缓存
     */
    private void initCaches() {
        // 遍历赋值
        for (int i = 0; i < 3; i++) {
            // Pre-creates an empty list for tabs 0 to 2 in both maps, so fillPageData can clear
            // and refill without a null check, and needLoad sees an empty list as "not loaded".
            List<List<JdJCAgainstDataBean>> normalList = new ArrayList<List<JdJCAgainstDataBean>>();
            List<List<JdJCAgainstDataBean>> danList = new ArrayList<List<JdJCAgainstDataBean>>();
            normalAgainstData.put(i, normalList);
            danAgainstData.put(i, danList);
        }
    }

    /**
     * 初始化所有的数据
     */
    protected void initViews() {
        // The inflater must be set first because initPullViews uses it. updateSelectedTeamCount
        // needs betBottomLayout from initBottomLayout, so it runs last. An exception at any step
        // skips all the steps after it.
        try {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            initLayouts();
            // 接收刚进入页面时的请求数据
            againstPresenter.addListener((MatchDataListener) this);
            // 接收刚进入页面出错的时候返回的数据
            againstPresenter.setCallback(this);
            // 初始化界面滑动移动控件
            initSlidingView();
            // 加载竞彩推荐方案
            loadRecommendData();
            bindListeners();
            updateSelectedTeamCount(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 绑定监听器
     */
    protected void bindListeners() {
        // 接收比赛分析数据及出错信息
        analysisPresenter.addListener((FootballAnalysisListener) this);
        // Analysis errors reach errorCallBack with their request code, and that code decides the
        // handler message.
        analysisPresenter.setCallback(this);
    }

    /**
     * 初始化滑动控件
     */
    private void initSlidingView() {
        // 默认选中“全部”页签
        currentTab = 1;
        // Selects the "全部" page as the starting tab.
        slidingView.setCurrentPage(currentTab);
        if (currentTab != 3 && currentTab == 0) {
            loadData();
        }
    }

    /**
     * 加载竞彩推荐方案
     */
    protected void loadRecommendData() {
        marketPresenter.addListener((MarketListener) this);
        // Replies arrive through the MarketListener callbacks registered on the line above.
        marketPresenter.loadMarketList("jczq", "10");
    }

    /**
     * 初始化顶部布局
     */
    protected void initTopLayout() {
        // The layout id is resolved by name through ResourceHelper. lotNo, isDanGuan, titles and
        // parentLayout must already be set, because they are copied into the top layout here.
        commonTopLayout = (JdCommonJCLotteryTopLayout) findViewById(ResourceHelper.getInstance(this).getIdResId("commonLotteryTopLayout"));
        commonTopLayout.setBetAddAwardUrl(betAddAwardUrl);
        commonTopLayout.setLotNo(lotNo);
        commonTopLayout.setDanGuan(isDanGuan);
        commonTopLayout.setTitle(titles[0]);
        commonTopLayout.setJdLotteryManager(lotteryPlayType);
        commonTopLayout.setJdSlidingView(slidingView);
        commonTopLayout.setParentLayout(parentLayout);

        // Top-bar clicks are handled by CommonLotteryTopListener, which keeps a reference to this
        // activity.
        commonTopLayout.addCommonTopViewClickListener(new CommonLotteryTopListener(this));
    }

    /**
     * 退出页面
     */
    void exitPage(boolean isFromKey) {
        try {
            // Cleared on every exit attempt, whether or not the page actually closes.
            showExitDialog = false;

            // If the current play's adapter has any selection, a confirmation dialog is shown
            // instead of finishing; DialogBackListener handles the answer.
            if (hasSelectedMatches()) {
                showExitConfirm(getResources().getString(ResourceHelper.getInstance(this).getStringResId("recommend_toast_touzhu_title")),
                        getResources().getString(ResourceHelper.getInstance(this).getStringResId("recommend_buy_jc_alert_exit")));
            } else {
                // With no selection, a visible dialog is dismissed first, so one back press closes
                // the dialog and the next leaves the page.
                if (isShowingDialog()) {
                    dialogManager.dismiss();
                } else {
                    // 清空普通的竞彩对象数据列表
                    if (addViewMiss.getBetList() != null) {
                        // addViewMiss is a singleton shared with the order screen, so its lists
                        // are emptied before leaving and no stale picks carry over.
                        addViewMiss.getBetList().clear();
                    }
                    if (addViewMiss.getList() != null) {
                        addViewMiss.getList().clear();
                    }
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断当前是否出现Dialog
     *
     * @return
     */
    private boolean isShowingDialog() {
        return dialogManager.isShowing();
    }

    /**
     * 初始化底部布局
     */
    private void initBottomLayout() {
        // The amount display is hidden, and bottom-bar clicks are handled by BetBottomCallback.
        betBottomLayout = (JdBetBottomLayout) findViewById(ResourceHelper.getInstance(this).getIdResId("bottomLayout"));
        betBottomLayout.setHideBottomTishiLayout();//隐藏底部提示框
        betBottomLayout.setAmountShowState(View.GONE);
        betBottomLayout.setTiShiLayoutBg(lotNo);
        betBottomLayout.addBetBottomLayoutClickListener(new BetBottomCallback(this));
    }

    /**
     * 加载竞彩数据 获取对应玩法的信息
     */
    final void loadData() {
        try {
            // When offline, only the no-network view is shown and no request is made.
            if (!RecommendUtil.isNetworkConnected(context)) {
                showNetworkError();
            } else {
                if (!TextUtils.isEmpty(userNo)) {
                    // Both user-specific requests run in parallel with the match request, and only
                    // when a user number is known.
                    new RemainCountTask().execute("");
                    new BetMatchTask().execute("");
                }
                // ResultHandler dismisses this dialog for every message it handles, success or
                // failure.
                progressDialog = RecommendUtil.showLoadingDialog(this);
                // 按单关或过关加载对阵数据
                if (isDanGuan) {
                    // The tab index is sent as a string together with that tab's type code. For
                    // example, tab 0 sends "0" and "1", while tab 1 sends "1" and an empty code.
                    // errorCallBack relies on these tab strings "0", "1" and "2" coming back as
                    // request codes.
                    againstPresenter.loadAgainstData(issueDay, DAN_BET_TYPE, "" + currentTab, pageTypeCodes[currentTab]);
                } else {
                    againstPresenter.loadAgainstData(issueDay, NORMAL_BET_TYPE, "" + currentTab, pageTypeCodes[currentTab]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化布局
     */
    private void initLayouts() {
        initPullViews();
        initSlidingTabs();
        initTopLayout();
        initBottomLayout();
    }

    /**
     * 初始化滑动控件的标签
     */
    private void initSlidingTabs() {
        // pageViews must already hold the three refresh views, so initPullViews runs before this
        // method.
        slidingView.initTabs(tabTitles, pageViews, parentLayout, 17,
                getResources().getColor(ResourceHelper.getInstance(this).getColorResId("common_btn_shot_def")));
        setSlidingListener();
        slidingView.setTitleHeight(40f);
        // Cursor width is the screen width divided by the tab count; on a 1080-pixel screen with
        // three titles, each cursor is 360 pixels wide.
        slidingView.setCursor(RecommendUtil.getScreenWidth(context) / tabTitles.length, 0,
                ResourceHelper.getInstance(this).getDrawableResId("comm_corsor"));
        int titleID = ResourceHelper.getInstance(this).getDrawableResId("slidingview_title_bg");
        slidingView.setTitleBackground(titleID);
    }

    /**
     * 初始化下拉刷新控件
     */
    private void initPullViews() {
        for (int i = 0; i < 3; i++) {
            // Three separate copies of the same layout are inflated, one per tab, so every tab has
            // its own list and its own empty-state layouts.
            refreshViews[i] = (JdPullToRefreshView) inflater.inflate(ResourceHelper.getInstance(this).getLayoutResId("recommend_buy_jczq_bet_layout"), null);
            listViews[i] = (JdPinnedHeaderExpandableListView) refreshViews[i]
                    .findViewById(ResourceHelper.getInstance(this).getIdResId("buy_ruyi_guess_group_list"));
            noBetLayouts[i] = (RelativeLayout) refreshViews[i]
                    .findViewById(ResourceHelper.getInstance(this).getIdResId("noBetDataLayout"));
            allNoBetLayouts[i] = (RelativeLayout) refreshViews[i]
                    .findViewById(ResourceHelper.getInstance(this).getIdResId("allNoBetDataLayout"));
            refreshViews[i].setOnHeaderRefreshListener(new PullRefreshCallback(this));
            // 为列表尾添加一行view，避免最后一场比赛被底部控制栏遮挡
            TextView tv = new TextView(context);
            // The 50 dp blank footer keeps the last match from being hidden behind the bottom bar.
            tv.setHeight(RecommendUtil.dpToPx(50.0f, context));
            listViews[i].addFooterView(tv);
            refreshViews[i].onHeaderRefreshComplete();
            // Views are added in tab order, so pageViews index i matches tab i and the per-tab
            // arrays.
            pageViews.add(refreshViews[i]);
        }
    }

    /**
     * 显示网络请求出错的时候加载页面
     */
    private void showNetworkError() {
        try {
            NoNetView noNetView = new NoNetView(context);
            View noNetLayout = noNetView.createNoNetView(context);
            // Rebuilds the refresh view with the list, both empty-state layouts and the no-network
            // view on top, then hides the list so the no-network view is what shows.
            refreshViews[currentTab].removeAllViews();
            // 把初始化的三个视图都添加到刷新控件的视图中
            refreshViews[currentTab].addView(listViews[currentTab]);
            refreshViews[currentTab].addView(noBetLayouts[currentTab]);
            refreshViews[currentTab].addView(allNoBetLayouts[currentTab]);
            refreshViews[currentTab].addView(noNetLayout);
            listViews[currentTab].setVisibility(View.GONE);
            // The listener receives noNetLayout so it can remove exactly that view later.
            noNetView.setListener(new ConfirmRemoveViewListener(this, noNetLayout));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 下拉刷新完毕
     */
    private void completeRefresh() {
        refreshViews[currentTab].onHeaderRefreshComplete();
        // Stamps the refresh header with the current time in the device's locale format.
        refreshViews[currentTab].setLastUpdated(new Date().toLocaleString());
    }

    /**
     * 初始化各分页数据监听
     */
    private void setSlidingListener() {
        // SlidingPageChangeListener handles page changes and receives this activity.
        slidingView.setOnPageChangeListener(new SlidingPageChangeListener(this));
    }

    /**
     * 分页切换逻辑，根据不同页面，改变不同界面内容样式
     *
     * @param index
     */
    void switchTab(int index) {
        // 清空已经选择的项
        clearSelection();
        // The selection is cleared before currentTab changes, so it is the old tab's play adapter
        // that gets reset.
        currentTab = index;
        switch (index) {
            case 0:// 第一页
            case 1:// 第二页
            case 2:// 第三页
                // pageLoaded[i] is true until tab i gets a successful response (ResultHandler then
                // sets it to false). The first visit to a tab fetches from the server; later
                // visits re-filter the cached data through loadPlayData without league filtering.
                if (pageLoaded[currentTab]) {
                    loadData();
                } else {
                    loadPlayData(currentPlayIndex, false);
                }
                // Resets the event-filter icon on every tab switch.
                commonTopLayout.setEventFilterIconState(0);
                break;
            default:
                break;
        }
    }

    /**
     * Index 3 hides the bottom bet bar and shows titles[1]; any other index restores the bar and
     * titles[0].
     */
    final void updateBottomState(int index) {
        if (index == 3) {
            betBottomLayout.setBetBottomShowState(View.GONE);
            commonTopLayout.setTitle(titles[1]);
        } else {
            betBottomLayout.setBetBottomShowState(View.VISIBLE);
            commonTopLayout.setTitle(titles[0]);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 1005 returns from league filtering. It reloads with league filtering
                // only when at least one league was chosen, and it reads the event position only
                // when a result intent exists.
                case 1005: {
                    if (selectedLeagues.size() > 0) {
                        // 筛选某个联赛
                        loadPlayData(currentPlayIndex, true);
                        if (data != null) {
                            selectedEventIndex = data.getIntExtra("selectedEventIndex", 0);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 检查所选场次并进入投注确认页
     */
    final void openOrders() {
        try {
            // Pass (过关) bets need at least two selections and single (单关) bets at least one. For
            // example, one selected match in pass mode shows the "at least two" toast and does not
            // open the order screen.
            if (adapters[currentPlayIndex].getSelectedList().size() <= 1 && !isDanGuan) {
                ToastUtil.showMessage(context, "请至少选择两场比赛！");
            } else if (adapters[currentPlayIndex].getSelectedList().size() < 1 && isDanGuan) {
                ToastUtil.showMessage(context, "请至少选择一场比赛！");
            } else {
                Intent intent = new Intent(context, JdJCOrdersActivity.class);
                putBetExtras(intent);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 放置投注需要传递的数据
     *
     * @param intent
     */
    private void putBetExtras(Intent intent) {
        try {
            if (adapters[currentPlayIndex] != null) {
                // The filtered selection is stored in the shared addViewMiss singleton, which is
                // how the chosen matches reach the order screen rather than through the intent.
                List<JdJCAgainstDataBean> selectedList = RecommendUtil
                        .removeUnselectedBeans(adapters[currentPlayIndex]
                                .getSelectedList());
                addViewMiss.setList(selectedList);
                // For play indexes 0 and 4, the dan flag follows the adapter's hasSelection();
                // every other play index sends true.
                boolean isShowDan = (currentPlayIndex == 0
                        || currentPlayIndex == 4) ? adapters[currentPlayIndex]
                        .hasSelection() : true;
                // Counted from the adapter's own selected list, not from the filtered copy stored
                // just above.
                int selectedCount = adapters[currentPlayIndex].getSelectedList().size();
                int playType = adapters[currentPlayIndex].getPlayType();
                intent.putExtra("jc_play_is_show_dan", isShowDan);
                // Sends the smaller of the selection count and the play type. For example, 5
                // selected with play type 4 sends 4, and 3 selected with play type 4 sends 3.
                intent.putExtra("jc_play_max_team_flag", selectedCount <= playType ? selectedCount
                        : playType);
                intent.putExtra("jc_play_index", currentPlayIndex);
                // lotNos must have an entry at currentPlayIndex, or the exception is caught and
                // the remaining extras are not added.
                intent.putExtra("jc_play_lotno", lotNos[currentPlayIndex]);
                intent.putExtra("jc_play_is_dan_guan", isDanGuan);
                intent.putExtra("recommendNum", recommendNum);
                intent.putExtra("remainFreeNum", remainFreeNum);
                intent.putExtra("isBetUser", isBetUser);
                intent.putExtra("rechargeChannel", rechargeChannel);
                intent.putExtra("betMatchList", betMatchList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has a side effect: if the current tab's cache for the active mode is missing or empty, it
     * starts loadData. The return value reports whether a load was started.
     */
    protected boolean needLoad() {
        boolean result = false;
        if (isDanGuan) {
            // 如果当前页面的数据为空,或者Map中的数据被清空时重新加载数据
            if (danAgainstData.get(currentTab) == null
                    || danAgainstData.get(currentTab).size() == 0) {
                loadData();
                result = true;
            }
        } else {
            if (normalAgainstData.get(currentTab) == null
                    || normalAgainstData.get(currentTab).size() == 0) {
                loadData();
                result = true;
            }
        }
        return result;
    }

    /** 刷新当前玩法的Adapter */
    public void refreshAdapters() {
        if (adapters[currentPlayIndex] != null) {
            adapters[currentPlayIndex].notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Redraws the current play's adapter and syncs the bottom-bar count with its selected
            // list each time the screen comes back.
            if (adapters[currentPlayIndex] != null) {
                adapters[currentPlayIndex].notifyDataSetChanged();
                if (adapters[currentPlayIndex].getSelectedList() != null) {
                    int selected = adapters[currentPlayIndex].getSelectedList().size();
                    updateSelectedTeamCount(selected);
                }
            }
            // Re-reads the cached user so that a login finished elsewhere starts the count and
            // bet-match requests.
            loadUserInfo();
            if (!TextUtils.isEmpty(userNo)) {
                new RemainCountTask().execute("");
                new BetMatchTask().execute("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除已选Adapter数据
     */
    protected void clearSelection() {
        try {

            if (adapters[currentPlayIndex] != null) {
                List<JdJCAgainstDataBean> selectedList = adapters[currentPlayIndex].getSelectedList();
                if (selectedList != null && selectedList.size() > 0) {
                    // Each bean's own selected state is reset before the list is emptied, so the
                    // beans and the adapter stay consistent. The bottom bar is reset only when
                    // something was actually selected.
                    for (JdJCAgainstDataBean bean : selectedList) {
                        bean.clearSelectedState();
                    }
                    selectedList.clear();
                    adapters[currentPlayIndex].notifyDataSetChanged();
                    updateSelectedTeamCount(0);
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否有选择的比赛
     *
     * @return
     */
    final boolean hasSelectedMatches() {
        // Returns false when the current play has no adapter yet; otherwise it checks
        // getSelectedCount(), not the selected list.
        return adapters[currentPlayIndex] != null ? (adapters[currentPlayIndex]
                .getSelectedCount() > 0 ? true : false) : false;
    }

    /**
     * 对阵数据返回时交给handler处理
     */
    @Override
    public void onJcAgainstData(List<List<JdJCAgainstDataBean>> lists, String leagueNames, String errorCode, String betType) {
        try {
            // Packs the lists, error code and league names into a message of type 1, so all view
            // work happens in ResultHandler on the UI thread.
            Message message = handler.obtainMessage();
            message.obj = lists;
            Bundle bundle = new Bundle();
            bundle.putString(ERROR_CODE_KEY, errorCode);
            bundle.putString(LEAGUE_KEY, leagueNames);
            message.setData(bundle);
            message.what = 1;
            // A bet type that is not a number throws here; the exception is caught and the message
            // is never sent.
            message.arg1 = Integer.valueOf(betType);
            // New match data resets the selected event and empties the shared league filter.
            selectedEventIndex = 0;
            selectedLeagues.clear();
            handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLqTeamsData(List<List<JdLqTeamsInfo>> lqTeamsInfos, String leagueNames, String errorCode, String betType) {

    }

    /**
     * 处理获取接口成功时的数据加载
     */
    private void handleLoadResult(Message msg) {
        try {
            Bundle data = msg.getData();
            String errorCode = data.getString(ERROR_CODE_KEY);
            // League names are stored even when the error code shows failure.
            pageLeagues[currentTab] = data.getString(LEAGUE_KEY);
            // Only code "0000" counts as success; any other code leaves the list and the cache
            // untouched.
            if ("0000".equals(errorCode)) {
                listViews[currentTab].setVisibility(View.VISIBLE);
                // 清空已选数据
                clearSelection();
                @SuppressWarnings("unchecked")
                List<List<JdJCAgainstDataBean>> lists = (List<List<JdJCAgainstDataBean>>) msg
                        .obj;
                if (lists != null) {
                    fillPageData(lists);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求完页面后，重新对数据赋值
     *
     * @param lists
     */
    private void fillPageData(List<List<JdJCAgainstDataBean>> lists) {
        List<List<JdJCAgainstDataBean>> tabData;
        if (isDanGuan) {
            tabData = danAgainstData.get(currentTab);
        } else {
            tabData = normalAgainstData.get(currentTab);
        }
        // Refills the list object created in initCaches instead of replacing it, so the map keeps
        // the same reference. loadPlayData then re-derives the play-specific view from this cache.
        tabData.clear();
        tabData.addAll(lists);
        // 再得到具体玩法的数据
        loadPlayData(currentPlayIndex, false);
    }

    /**
     * 更新已经选中的球队数量
     *
     * @param teamCount
     */
    public void updateSelectedTeamCount(int teamCount) {
        // Checks run in order. In pass mode, 1 match gives "at least two", 4 matches give "at most
        // 3" and 2 matches give "已选择2场比赛". In single mode, 0 matches give "at least one" and 11
        // give "at most 10".
        if (!isDanGuan && teamCount < 2) {
            betBottomLayout.setTeamNum("请至少选择两场比赛");
        } else if (isDanGuan && teamCount < 1) {

            betBottomLayout.setTeamNum("请至少选择1场比赛");
        } else if (isDanGuan && teamCount > 10) {
            betBottomLayout.setTeamNum("单关最多选择10场比赛");
        } else if (!isDanGuan && teamCount > 3) {
            betBottomLayout.setTeamNum("串关最多选择3场比赛");
        } else {
            betBottomLayout.setTeamNum("已选择" + teamCount + "场比赛");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Detaches this activity from all three presenters and clears the static league list,
            // so no callbacks reach the destroyed screen and no filter carries over to the next
            // one.
            againstPresenter.removeListener(this);
            againstPresenter.clearCallback();
            marketPresenter.removeListener(this);
            analysisPresenter.removeListener(this);
            analysisPresenter.clearCallback();

            activityStack.removeActivity(this);

            selectedLeagues.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求某场比赛的分析数据
     */
    public void requestAnalysis(JdJCAgainstDataBean bean, ViewHolders.DetailItemHolder holder, String type) {
        // The key is the match day string joined directly to the team id, with no separator.
        String matchKey = bean.getDay() + bean.getTeamId();
        progressDialog = RecommendUtil.showLoadingDialog(this);
        // Results come back through onUpdateBaseAnalysisData and failures through errorCallBack;
        // both replace or dismiss the dialog shown above.
        analysisPresenter.loadBaseAnalysis(bean, holder.optionLayout, type, matchKey, ModuleNames.analysisJzCategory, ModuleNames.analysisCategory, "");
    }

    @Override
    public void errorCallBack(String type, String errorCode, String errorMsg, String requestCode) {
        RecommendUtil.logDebug("MSG", "msg = " + errorMsg + "requestCode = " + requestCode);
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("message", errorMsg);
        message.setData(bundle);
        // Codes "0", "1" and "2" are the tab indexes loadData sent, so they become message 4,
        // which also carries the error code. "1001" becomes 3 and "1002" becomes 5; any other code
        // leaves what at its default.
        if (!"0".equals(requestCode) && !"1".equals(requestCode) && !"2".equals(requestCode)) {
            if ("1001".equals(requestCode)) {
                message.what = 3;
            } else if ("1002".equals(requestCode)) {
                message.what = 5;
            }
        } else {
            // 对阵数据加载出错
            message.what = 4;
            bundle.putString(ERROR_CODE_KEY, errorCode);
        }
        // Sets the same bundle again so that the error code added in the tab branch is included.
        message.setData(bundle);
        message.sendToTarget();
    }

    /**
     * Message 1 means match data loaded, 4 means match loading failed and 5 means an analysis
     * request failed. The finally block dismisses the loading dialog after every message,
     * including unhandled ones.
     */
    private class ResultHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case 1:// 成功
                        handleLoadResult(msg);
                        completeRefresh();
                        // Marks this tab as cached, so switchTab re-filters the stored data
                        // instead of fetching again.
                        pageLoaded[currentTab] = false;
                        RecommendUtil.dismissDialog(progressDialog);
                        break;
                    case 4: { // 加载对阵数据出错
                        refreshViews[currentTab].onHeaderRefreshComplete();
                        Bundle data = msg.getData();
                        String errorMsg = data.getString("message");
                        String errorCode = data.getString(ERROR_CODE_KEY);

                        // Only error codes "1001" and "0" switch to the "all no bet" layout and
                        // hide the list; other codes leave visibility as it was, and the server
                        // message is shown as a toast in every case.
                        if ("1001".equals(errorCode) || "0".equals(errorCode)) {
                            allNoBetLayouts[currentTab].setVisibility(View.VISIBLE);
                            noBetLayouts[currentTab].setVisibility(View.GONE);
                            listViews[currentTab].setVisibility(View.GONE);
                        }
                        completeRefresh();
                        ToastUtil.showMessage(context, errorMsg);
                        break;
                    }
                    case 5: {
                        String message = msg.getData().getString("message");
                        RecommendUtil.logDebug("MSG", "msg = " + message);
                        ToastUtil.showMessage(context, message);
                        break;
                    }
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                RecommendUtil.dismissDialog(progressDialog);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage(false);
            // Consuming back keeps the system from finishing the activity; exitPage decides
            // whether to leave.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示退出提示
     *
     * @param title
     * @param text
     */
    void showExitConfirm(String title, String text) {
        // The texts, buttons and callback are set on the shared dialog instance;
        // DialogBackListener handles the answer.
        dialogManager.setShowOnlyOk(true);
        dialogManager.setCancelable(true);
        dialogManager.setTexts(title, text);
        dialogManager.show(overlayLayout);
        dialogManager.setOkText("是");
        dialogManager.setCancelText("否");
        dialogManager.setCallback(new DialogBackListener(this));
    }

    /**
     * 过滤相应的数据
     *
     * @param result
     * @param playTypeNumber
     * @param isNeedFilterLeauges 是否按选中的联赛过滤
     * @return
     */
    protected List<List<JdJCAgainstDataBean>> filterMatches(List<List<JdJCAgainstDataBean>> result,
                                                            int playTypeNumber,
                                                            boolean isNeedFilterLeauges) {
        // Output groups follow the input groups in order, and groups left with no matches are
        // dropped. For example, three day groups where one has no match passing the filter produce
        // two groups.
        List<List<JdJCAgainstDataBean>> lists = new ArrayList<List<JdJCAgainstDataBean>>();
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                List<JdJCAgainstDataBean> each = new ArrayList<JdJCAgainstDataBean>();
                List<JdJCAgainstDataBean> list = result.get(i);
                if (list != null) {
                    for (int j = 0; j < list.size(); j++) {
                        JdJCAgainstDataBean jcAgainstDataBean = list.get(j);
                        // Plays 0 and 4 keep a match if either of its two sub-options is shown;
                        // plays 8 and 9 use isHideHunItem; every other play calls isShowData with
                        // -1. League filtering applies in all branches.
                        if (playTypeNumber == 0 || playTypeNumber == 4) {
                            if ((jcAgainstDataBean.isShowData(playTypeNumber, 0) || jcAgainstDataBean
                                    .isShowData(playTypeNumber, 1))
                                    && matchesLeague(jcAgainstDataBean,
                                    isNeedFilterLeauges)) {
                                each.add(jcAgainstDataBean);
                            }
                        } else if (playTypeNumber == 8
                                || playTypeNumber == 9) {
                            if (matchesLeague(jcAgainstDataBean,
                                    isNeedFilterLeauges)
                                    && !jcAgainstDataBean
                                    .isHideHunItem(playTypeNumber)) {
                                each.add(jcAgainstDataBean);
                            }
                        } else {
                            if (matchesLeague(jcAgainstDataBean,
                                    isNeedFilterLeauges)
                                    && jcAgainstDataBean.isShowData(
                                    playTypeNumber, -1)) {
                                each.add(jcAgainstDataBean);
                            }
                        }
                    }
                    if (each.size() > 0) {
                        try {
                            // The preference is read again for each group. Its default is
                            // "jczqdef", which leaves the server order unchanged.
                            String jczqsort = lotteryCacheManager.getString3(
                                    "lottery_play_cache", "jczqsort",
                                    "jczqdef");
                            if ("jczqhot".equals(jczqsort)) {// 按热度排序
                                // Collections.sort is stable, so sorting by hotness and then by
                                // end time leaves end time as the main order, with hotness
                                // breaking ties.
                                Collections.sort(each, new HotnessComparator(this));
                                Collections.sort(each, new EndTimeComparator(this));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Play 9 is sorted again by its sort flag after any hotness sort, so the
                        // sort flag becomes the main order for that play.
                        if (playTypeNumber == 9) {
                            Collections.sort(each, new SortFlagComparator(this));
                        }
                        lists.add(each);
                    }


                }
            }
        }
        return lists;
    }

    /**
     * 检查比赛的联赛名
     *
     * @param jcAgainstDataBean
     * @param isNeedFilterLeauges
     * @return
     */
    private boolean matchesLeague(JdJCAgainstDataBean jcAgainstDataBean,
                                  boolean isNeedFilterLeauges) {
        boolean result = true;
        // When filtering, a match is kept only if its league is in the static selectedLeagues
        // list, so an empty list rejects every match. Without filtering, every match passes.
        if (isNeedFilterLeauges) {
            result = selectedLeagues.contains(jcAgainstDataBean.getLeague()) && isNeedFilterLeauges;
        }

        return result;
    }

    /**
     * 根据数据是否为空切换列表与无数据提示的显示
     *
     * @param lists
     * @return 数据是否为空
     */
    protected boolean updateEmptyState(List<List<JdJCAgainstDataBean>> lists) {
        boolean isEmpty = false;
        // A non-empty result shows the list and hides both empty-state layouts.
        if (lists.size() > 0) {
            noBetLayouts[currentTab].setVisibility(View.GONE);
            allNoBetLayouts[currentTab].setVisibility(View.GONE);
            listViews[currentTab].setVisibility(View.VISIBLE);
        } else {
            // When the result is empty, an already visible "all no bet" layout (set by
            // ResultHandler on error codes "1001" or "0") stays in place; otherwise the plain
            // no-bet layout is shown. The list is hidden in both cases.
            if (allNoBetLayouts[currentTab].getVisibility() == View.VISIBLE) {
                noBetLayouts[currentTab].setVisibility(View.GONE);
                allNoBetLayouts[currentTab].setVisibility(View.VISIBLE);
            } else {
                noBetLayouts[currentTab].setVisibility(View.VISIBLE);
                allNoBetLayouts[currentTab].setVisibility(View.GONE);
            }
            listViews[currentTab].setVisibility(View.GONE);
            isEmpty = true;
        }
        return isEmpty;
    }

    @Override
    public void onUpdateAnalysisData(JdBaseBean baseBean, String requestCode) {
    }

    @Override
    public void onUpdateBaseAnalysisData(JdBaseBean baseBean, JdJCAnalysisBean analysisBean, LinearLayout layout, String requestCode) {
        // Only responses with request code "1002" for a match bean are applied; all others are
        // ignored.
        if ("1002".equals(requestCode) && baseBean instanceof JdJCAgainstDataBean) {
            JdJCAgainstDataBean againstBean = (JdJCAgainstDataBean) baseBean;
            // analysisInfo is assigned even when analysisBean is null, while the league and season
            // ids are copied only when it is not.
            againstBean.analysisInfo = RecommendUtil.toAnalysisInfo(analysisBean);
            if (analysisBean != null) {
                String leagueId = analysisBean.getResult().getSchedule().getLeagueId();
                String seasonId = analysisBean.getResult().getSchedule().getSeasonId();
                againstBean.setLeagueId(leagueId);
                againstBean.setSeasonId(seasonId);
            }
            // runOnUiThread guarantees the layout update runs on the UI thread whatever thread
            // delivered the callback.
            runOnUiThread(new AnalysisLayoutUpdater(this, againstBean, layout));
        }
    }

    @Override
    public View createHeaderView() {
        // The pinned header reuses the match item layout and is stretched to full width.
        View view = (ViewGroup) getLayoutInflater().inflate(ResourceHelper.getInstance(this).getLayoutResId("recommend_buy_jczq_item_layout"), null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * 更新悬停分组头的箭头和日期信息
     */
    @Override
    public void updateHeaderView(View header, int groupPosition) {
        try {
            if (currentTab != 3) {
                AgainstListAdapter expandableListAdapter = (AgainstListAdapter) listViews[currentTab].getExpandableListAdapter();
                if (expandableListAdapter != null) {
                    // Each group is one day's list of match beans, and the header text is built
                    // from its first bean. For example, a group of 5 matches shows the formatted
                    // day, the weekday, then 5 followed by the suffix string.
                    List group = (List) expandableListAdapter.getGroup(groupPosition);
                    if (group != null && group.size() != 0) {
                        TextView titleText = (TextView) header.findViewById(ResourceHelper.getInstance(this).getIdResId("buy_jc_textview"));
                        ImageView titleIcon = (ImageView) header.findViewById(ResourceHelper.getInstance(this).getIdResId("buy_jczq_title_icon"));
                        // An expanded group shows the down arrow and a collapsed group shows the
                        // up arrow.
                        if (listViews[currentTab].isGroupExpanded(groupPosition)) {
                            titleIcon.setImageResource(ResourceHelper.getInstance(this).getDrawableResId("buy_jczq_title_down"));
                        } else {
                            titleIcon.setImageResource(ResourceHelper.getInstance(this).getDrawableResId("buy_jczq_title_up"));
                        }
                        JdJCAgainstDataBean first = (JdJCAgainstDataBean) group.get(0);
                        titleText.setText(new StringBuffer().append(RecommendUtil.formatDate(first.getDay()))
                                .append("  ").append(first.getWeek()).append("  ")
                                .append(group.size())
                                .append(context.getString(ResourceHelper.getInstance(this).getStringResId("recommend_jc_main_btn_text"))).toString());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request runs on a worker thread, and the reply is parsed in onPostExecute on the UI
     * thread, where betMatchList is assigned.
     */
    class BetMatchTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            return requestBetMatches(params);
        }

        @Override
        protected void onPostExecute(String result) {
            parseBetMatches(result);
        }

        protected String requestBetMatches(String... params) {
            return betApiClient.getBetMatches(userNo, "jczq");
        }

        protected void parseBetMatches(String result) {
            try {
                RecommendUtil.logDebug("TGA", "result = " + result);
                JdReturnBean returnBean = JsonUtils.fromJson(result, JdReturnBean.class);
                // Any failure while parsing is caught and leaves betMatchList as it was.
                betMatchList = returnBean.getList();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Same pattern as BetMatchTask: the count request runs off the UI thread, and parsing plus the
     * bottom-bar update run on it.
     */
    class RemainCountTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            return requestRemainCount(params);
        }

        @Override
        protected void onPostExecute(String result) {
            parseRemainCount(result);
        }

        protected String requestRemainCount(String... params) {
            return betApiClient.getRemainCount(userNo, "jczq");
        }

        protected void parseRemainCount(String result) {
            try {
                RecommendUtil.logDebug("result =", result);
                // 去掉返回结果外层的括号
                String json = "";
                // Strips one wrapping character at each end when the reply starts with "(", for
                // example "({...})" becomes "{...}".
                if (result.startsWith("(")) {
                    json = result.substring(1, result.length() - 1);
                } else {
                    json = result;
                }
                JdReturnBean returnBean = JsonUtils.fromJson(json, JdReturnBean.class);
                remainFreeNum = returnBean.getRemainCount();
                remainLotteryNum = returnBean.getRemainLotteryCount();
                // When isBetUser is "1", the two counts are added as integers, so "2" and "3" give
                // "5"; otherwise only the free count is used. A non-numeric count throws, the
                // exception is caught, and the bottom bar is not updated.
                recommendNum = "1".equals(isBetUser) ?
                        (Integer.valueOf(remainFreeNum) + Integer
                                .valueOf(remainLotteryNum)) + "" : remainFreeNum;
                // An empty count is shown as "--".
                if (TextUtils.isEmpty(recommendNum)) {
                    betBottomLayout.setRecommendNum("足球", "--");
                } else {
                    betBottomLayout.setRecommendNum("足球", recommendNum);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Subclasses rebuild the play-specific list for the given play index from the current tab's
     * cache. isLoad is true only after a league filter is chosen in onActivityResult; every other
     * call passes false.
     */
    protected abstract void loadPlayData(int currentPlayIndex, boolean isLoad);


}
