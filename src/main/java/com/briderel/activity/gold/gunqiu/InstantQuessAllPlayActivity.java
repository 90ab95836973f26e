/*
 * Runs the screen for one in-play football match, with a header for the teams, score and minute, a
 * paged tab view and a slide-up bet panel. onCreate loads the user and the match bean from the
 * Intent and builds the tabs before the first data request, because the adapters and request keys
 * depend on them. Each tab has its own content: an odds list, a live-stats list and, for users
 * with chat rights, a web chat page. Service callbacks pass each ReturnBean to successHandler
 * under a request code, and errorCode_SUCCESS and errorCode_ERROR route results by that code. A
 * countdown service posts ticks through messageHandler, and onCountDownTick uses them to re-read
 * the selected odds while the bet panel is open.
 */
package com.briderel.activity.gold.gunqiu;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.usercenter.ExchangeActivity;
import com.briderel.activity.usercenter.MoneyDetailActivity;
import com.briderel.activity.usercenter.MoneyDetailCommonActivity;
import com.briderel.component.NoNetViewFactory;
import com.briderel.component.PinnedHeaderExpandableListView;
import com.briderel.component.SlidingView;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.analysis.AnalysisWebLiveLayout;
import com.briderel.component.guide.NoviceGuidanceView;
import com.briderel.component.gunqiu.InstantQuessBetDialog;
import com.briderel.component.gunqiu.InstantQuessBottomLayout;
import com.briderel.component.refreshlayout.SmoothRefreshLayout;
import com.briderel.component.refreshlayout.extra.header.QmcRefreshHeader;
import com.briderel.constants.AppConfig;
import com.briderel.constants.ValreDexManager;
import com.briderel.contansts.GuidePageConfig;
import com.briderel.controller.service.ZqAnalysisService;
import com.briderel.controller.service.BetService;
import com.briderel.controller.service.CountdownTimerService;
import com.briderel.controller.service.MarketService;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.controller.service.PromptService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BaseBean;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.MarketBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.model.analysis.ZqLiveBean;
import com.briderel.model.gunqiu.InstantQuessBean;
import com.briderel.model.gunqiu.InstantQuessPlayBean;
import com.briderel.model.gunqiu.OddsBean;
import com.briderel.model.gunqiu.OddsListBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.DensityUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.NetworkUtils;
import com.briderel.util.UserUtils;

import storage.PreferenceStore;

import football.InstantQuessBaseExpandableAdapter;
import football.InstantQuessLiveAdapter;
import football.InstantQuessPlayExpandableAdapter;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;

import callback.BettingUpdateListener;
import callback.CountDownListener;
import callback.ErrorCallback;
import callback.MarketListener;
import callback.InPlayMatchListener;
import callback.PersonalInfoListener;
import callback.ZqAnalysisListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import roboguice.inject.InjectView;

/**
 * 滚球即有全部玩法页面
 */

public class InstantQuessAllPlayActivity extends QmcBaseActivity implements View.OnClickListener, ResultCallback, BettingUpdateListener, MarketListener, PersonalInfoListener, ZqAnalysisListener, CountDownListener, ErrorCallback, InPlayMatchListener {

    /**
     * Loads the odds list for this match through loadPromptList and delivers it through
     * onMatchPlaysLoaded; this activity is also registered as its error callback.
     */
    @Inject
    private PromptService dataRequestService;

    /**
     * 弹窗提示
     */
    @Inject
    private ConfirmPopup tipDialog;

    @InjectView(R.id.parentLayout)
    private FrameLayout parentLayout;

    private View blankView;

    @Inject
    private PreferenceStore sharePreference;

    @Inject
    CountdownTimerService countDownService;

    /**
     * Comma-separated list of lot numbers this match supports; splitLotNos turns it into lotNos,
     * and reloadIfSupportChanged compares it with each fresh server value.
     */
    private String support;

    @Inject
    private ValreDexManager lotteryConstants;

    /**
     * Latest play data parsed from the allDataRequestCode response; the bet panel gets it with
     * every updateData call.
     */
    private InstantQuessPlayBean instantPlayBean;

    /**
     * One inner list per entry of lotNos, each holding a single OddsListBean, as built by
     * buildOddsLists.
     */
    private List<List<OddsListBean>> oddsLists;

    @Inject
    BetService bettingService;

    private String userNo;

    @Inject
    private UserUtils userManager;

    /**
     * Replaced in onCreate by userManager.getUser(), and again after each personal-info response,
     * so updateChatFlag reads the stored user.
     */
    @Inject
    private UserBean user;

    @Inject
    private PersonalInfoService accountService;

    @InjectView(R.id.container_all_kind)
    private RelativeLayout containerAllKind;

    @InjectView(R.id.refresh_layout)
    SmoothRefreshLayout refreshLayout;

    /**
     * Assigned only in the chat branch of buildTabs, where it is the third page's web layout;
     * showLiveWeb and refreshTab case 2 work on it.
     */
    AnalysisWebLiveLayout liveWebLayout;

    @Inject
    private GuidePageConfig guideConfig;

    @Inject
    private LotteryHelper viewHelper;

    /**
     * Root view of each tab page, in the same order as tabTitles.
     */
    private LinearLayout[] pageLayouts;

    /**
     * Stake count; fillBetPojo multiplies it by 100 to get the amount strings, so 3 gives "300".
     */
    int betMultiple;

    /**
     * Order id read from the "id" field of a successful bet response; it is also passed on to the
     * money-detail screen.
     */
    String orderId;

    String batchCode;

    /**
     * Lot number of the odds the user opened the bet panel on; it selects the bet-code format, the
     * handicap rule and the odds lookup.
     */
    String lotNo;

    /**
     * URL of the live animation page, taken from the Intent bean and loaded into webView.
     */
    String liveLink;

    /**
     * Group index of the selected odds in adapters[tabIndex]; it is stored in showBetPanel and
     * reused on every countdown tick to find the current odds.
     */
    private int groupPosition;

    /**
     * Child index inside that group; it is also set in showBetPanel.
     */
    private int childPosition;

    /**
     * Index of the chosen odds item inside the child's data list, or inside the 3026 sub-list
     * picked by oddsType.
     */
    private int itemIndex;


    /**
     * Plate code of the selection; for lot 3026, getSelectedOdds maps "3" to getBs, "1" to getBp
     * and "0" to getBf.
     */
    private String oddsType;

    @Inject
    private FeedbackHandler errorHandler;

    // 保存投注记录请求编号
    String betDetailRequestCode;

    @Inject
    private ZqAnalysisService liveService;

    /**
     * Key for the selected cell, built by buildCacheKey; handlePlayData hands it to the play
     * adapter after every reload.
     */
    String cacheKey;

    @Inject
    private MarketService statService;

    /**
     * Handicap captured when the bet panel opens, and only for lots 3020, 3021 and 3026; for any
     * other lot it is null, and isHandicapValid then lets every refresh through.
     */
    String handicap;

    @InjectView(R.id.topSelectBtn)
    private TextView topSelectBtn;

    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;

    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;

    @InjectView(R.id.backFinishBtn)
    private Button backFinishBtn;

    @InjectView(R.id.slidingViewLayout)
    LinearLayout slidingContainer;

    @InjectView(R.id.animationLiveBtn)
    private LinearLayout animationLiveBtn;

    // 滚球即开玩法Tab
    SlidingView slidingView = new SlidingView(this);

    /**
     * Lot numbers split from support, in server order; buildOddsLists makes one group per entry
     * and filterByLotNo indexes it by tabIndex - 1.
     */
    private String[] lotNos;

    /**
     * One list per list-bearing tab. In chat mode it is one shorter than tabTitles, because the
     * chat page has no list.
     */
    PinnedHeaderExpandableListView[] listViews;

    /**
     * Empty-state containers, one per list tab; errorCode_ERROR shows index 0 when the odds
     * request fails.
     */
    private RelativeLayout[] noDataLayouts;

    private TextView[] noDataTexts;

    /**
     * Index 0 is the play-odds adapter and index 1 the live-stats adapter, as created in
     * buildTabs.
     */
    InstantQuessBaseExpandableAdapter[] adapters;

    @Inject
    Context context;

    @InjectView(R.id.animationWebView)
    WebView webView;

    @InjectView(R.id.homeTeamName)
    private TextView homeTeamText;

    @InjectView(R.id.guestTeamName)
    private TextView guestTeamText;

    @InjectView(R.id.teamScore)
    private TextView scoreText;

    @InjectView(R.id.matchTime)
    private TextView matchTimeText;
    @InjectView(R.id.instantQuessBottomLayout)
    InstantQuessBottomLayout bottomLayout;

    @InjectView(R.id.noviceGuidanceView)
    private NoviceGuidanceView noviceGuidanceView;

    /**
     * Match bean from the Intent. Its day and teamId are concatenated into the match key used by
     * the odds, live and animation requests.
     */
    InstantQuessBean instantQuessBean;

    //tab字符串
    private String[] tabTitles = {"全部玩法", "实况统计"};
    //tab List
    private List<String> tabTitleList = new ArrayList<String>();
    //tab view 集合
    private List<View> tabViews = new ArrayList<View>();

    private LayoutInflater inflater = null;

    /**
     * Current page, where 0 is the play list. refreshTab, loadData, filterByLotNo, updateOddsList,
     * buildCacheKey and onCountDownTick all branch on or index by it.
     */
    int tabIndex = 0;

    /**
     * Receives every successful service result together with its request code; built with this
     * activity, which is a ResultCallback.
     */
    private SuccessHandler successHandler = new SuccessHandler(this);

    /**
     * Request codes are the only thing that tells responses apart in errorCode_SUCCESS,
     * errorCode_ERROR and the listener filters, so each one must stay unique.
     */
    private String allDataRequestCode = "instantQuessAllDataRequestCode";

    /**
     * Created eagerly, with a null check before reuse in showBetPanel; only one panel can be open
     * at a time.
     */
    private InstantQuessBetDialog betPanel = new InstantQuessBetDialog();

    String countTimeRequestCode = "allPlayCountTimeRequestCode";

    private BetAndGiftPojo betPojo = new BetAndGiftPojo();

    private int defaultPage = 1;

    /**
     * Blocks a second submission while a bet request is in flight. submitBet clears it, and it is
     * set again when the bet succeeds or fails.
     */
    boolean canBet = true;

    ProgressDialog progressDialog = null;

    String infoRequestCode = "InstantQuessInfoRequestCoed";

    /**
     * 个人用户信息请求编号
     */
    private String userInfoRequestCode = "InstantAllUserInfo";

    /**
     * False between onPause and onResume; while false, errorCallBack blanks error messages so no
     * text is shown for a screen that is not in front.
     */
    private boolean resumed = true;

    /**
     * Per-tab flag meaning the list has not been auto-expanded yet. expandTabOnce clears it, and a
     * change of support sets tab 0 again.
     */
    private boolean[] tabExpanded = {true,true};

    private String liveRequestCode = "liveDataRequestCode";

    private String statRequestCode = InstantQuessAllPlayActivity.class.getSimpleName();

    /**
     * Starts at 6 so the first requestLiveDataTick sends a request at once; after that it counts 0
     * up to 6, so a request goes out on every seventh call.
     */
    private int liveRetryCount = 6;

    /**
     * Set when loadData finds no network. The next successful odds load clears it and reloads the
     * animation page.
     */
    boolean showingWifiHint = false;

    /**
     * True when the account's chat flag is "1" or "2"; buildTabs reads it to decide whether to add
     * the chat page.
     */
    private boolean chatEnabled = false;

    private String placeholderText = "";

    boolean[] tabLoaded = {false, false,false};

    /**
     * Moves countdown and error events onto the main thread. Messages use what 1 for countdown
     * end, 2 for a tick carrying the time in obj, and 3 for error 1005 with a Bundle.
     */
    private Handler messageHandler = new InstantQuessAllPlayHandler(this);

    private static final int FIRST_TAB_INDEX = 1;

    private static final int SECOND_TAB_INDEX = 2;

    private static final int THIRD_TAB_INDEX = 3;

    /**
     * 创建Activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The setup order matters. The user must be read before buildTabs checks chat rights, and
        // readIntentData must run before the web view, adapters and requests, which all use
        // instantQuessBean and liveLink.
        super.onCreate(savedInstanceState);
        // Every step shares one try block, so an exception in any step skips all the steps after
        // it.
        try {
            setContentView(R.layout.instant_quess_all_play_layout);
            inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            user = userManager.getUser();
            registerListeners();
            readIntentData();
            setupPullRefresh();
            setupWebView();
            setupBottomBar();
            setupSlidingView();
            requestUserInfo();
            loadData();
            startCountDown();
            initGuide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateChatFlag() {
        // The flag changes only when the user, account bean and user number are all present;
        // otherwise chatEnabled keeps its previous value.
        if (user != null && user.getUserAccountBean() != null && !TextUtils.isEmpty(user.getUserno())) {
            if ("1".equals(user.getUserAccountBean().getChatFlag()) || "2".equals(user.getUserAccountBean().getChatFlag())) {
                chatEnabled = true;
            } else {
                chatEnabled = false;
            }
        }
    }

    private void setupPullRefresh() {
        // Pull-to-refresh is enabled but over-scroll is not, and the header gets 5dp of padding
        // above and below.
        refreshLayout.setDisableRefresh(false);
        refreshLayout.setEnableOverScroll(false);

        QmcRefreshHeader header = new QmcRefreshHeader(this);
        header.setPadding(0, DensityUtil.dip2px(this, 5.0F), 0, DensityUtil.dip2px(this, 5.0F));
        refreshLayout.setHeaderView(header);
        refreshLayout.setEnableKeepRefreshView(true);
        // Stops the refresh gesture while the user is moving in the other direction, so horizontal
        // tab swipes do not trigger a refresh.
        refreshLayout.setDisableWhenAnotherDirectionMove(true);
        refreshLayout.setOnRefreshListener(new InstantQuessAllPlayRefreshListener(this));
    }

    final void refreshTab() {
        // 切换tab刷新
        switch (tabIndex) {
            // Tab 0 reloads the odds, tab 1 has nothing to refresh, and tab 2 (present only in
            // chat mode) reloads the chat web page.
            case 0:
                requestInstantData();
                break;
            case 1:

                break;
            case 2:
                showLiveWeb();
                break;
        }
    }

    final void requestLiveData() {
        // The match key is day and teamId concatenated as strings, so day "A1" with teamId "77"
        // sends "A177".
        liveService.requestZqLiveData(liveRequestCode, AppConfig.typeSix, instantQuessBean.getDay() + instantQuessBean.getTeamId());
    }

    private void requestStatData() {
        // The result comes back under statRequestCode through either onMarketError or
        // errorCode_SUCCESS, where showMarketMessage shows it in the bottom bar.
        statService.loadMarketDetail(statRequestCode, "16");
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        registerListeners();
        requestUserInfo();
    }

    /**
     * 注册回调
     */
    private void registerListeners() {
        // 被观察者(对象)注册观察者(监听回调)
        dataRequestService.addListener((InPlayMatchListener) this);
        // 被观察者(对象)注册观察者(监听回调)
        dataRequestService.setErrorListener((ErrorCallback) this);
        // 被观察者(对象)注册观察者(监听回调)
        countDownService.addListener((CountDownListener) this);
        // 被观察者(对象)注册观察者(监听回调)
        bettingService.addListener((BettingUpdateListener) this);
        // The betting, account and live services all report failures to errorCallBack; each pair
        // of register calls here is undone in unregisterListeners.
        bettingService.setErrorListener((ErrorCallback) this);
        // 被观察者(对象)注册观察者(监听回调)
        accountService.addListener((PersonalInfoListener) this);
        accountService.setErrorListener((ErrorCallback) this);
        // 被观察者(对象)注册观察者(监听回调)
        liveService.addListener((ZqAnalysisListener) this);
        liveService.setErrorListener((ErrorCallback) this);
        // The market service gets only a data listener here; its failures arrive through
        // onMarketError.
        statService.addListener((MarketListener) this);
    }

    final void loadData() {
        // When offline, tab 0 shows the no-network view and the live tab gets an empty ZqLiveBean,
        // so both pages still render. When online, only the current tab is loaded.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showingWifiHint = true;
            showPlaceholderTab();
            handleLiveData(new ZqLiveBean());
            refreshLayout.setDisableRefresh(false);
        } else if (tabIndex == 0) {
            requestInstantData();
        } else if (tabIndex == 1) {
            // The live tab goes through the throttled tick, so it may send no request on this
            // call.
            requestLiveDataTick();
        }
    }

    private void showLiveWeb() {
        // Configures the chat page for the in-play variant, keyed by the match number; the
        // page-finish listener is attached after each reload.
        liveWebLayout.isGunQiu(true);
        liveWebLayout.setRwSharePreference(sharePreference);
        liveWebLayout.setEventKey("", instantQuessBean.getMatchNum(), "", false);
        liveWebLayout.showWebLive();
        liveWebLayout.reLoadUrl();
        liveWebLayout.setFromInstantFlag(true);
        liveWebLayout.addOnPageFinishListenter(new InstantQuessAllPlayPageFinishListener(this));
    }

    protected void requestInstantData() {
        // The response arrives through onMatchPlaysLoaded and is handled by handlePlayData in
        // errorCode_SUCCESS.
        dataRequestService.loadPromptList(allDataRequestCode, instantQuessBean.getDay() + instantQuessBean.getTeamId());
    }

    protected void requestLiveDataTick() {
        // Trace: count 6 sends a request and resets to 0. The next six calls only raise it back to
        // 6, and the seventh sends again.
        if (liveRetryCount < 6) {
            liveRetryCount++;
        } else {
            liveRetryCount = 0;
            liveService.requestZqLiveData(liveRequestCode, AppConfig.typeSix, instantQuessBean.getDay() + instantQuessBean.getTeamId());
        }
    }
    /**
     * 读取其他页面传递过来的数据
     */
    private void readIntentData() {
        // If the "InstantQuessBean" extra is missing, the exception is swallowed and
        // instantQuessBean stays null; the tabs and requests that follow depend on it.
        try {
            // 获取其他页面传递过来的数据
            instantQuessBean = (InstantQuessBean) this.getIntent().getParcelableExtra("InstantQuessBean");
            support = instantQuessBean.getSupport();
            liveLink = instantQuessBean.getLiveLink();
            splitLotNos();
            updateMatchHeader(instantQuessBean.getHomeTeam(),
                    instantQuessBean.getGuestTeam(), instantQuessBean.getScore(), instantQuessBean.getDuration(),
                    instantQuessBean.getState(),instantQuessBean.getMatchDate());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void splitLotNos() {
        try {
            // "3020,3022" yields ["3020","3022"]; a null or empty support leaves lotNos as it was.
            if (!TextUtils.isEmpty(support)) {
                lotNos = support.split(",");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动倒计时
     */
    final void startCountDown() {
        // Notification must be on before the countdown starts. Ticks come back through
        // onUpdateDownCountTime tagged with countTimeRequestCode.
        this.countDownService.setNotifyEnabled(true);
        this.countDownService.startCountdown(5L, countTimeRequestCode);
    }

    private void updateMatchHeader(String homeTeam, String guestTeam, String score, String timeDuration, int state, String matchDate) {
        // Team names fall back to "-". Then the state picks the score slot and status: 0 shows the
        // match date, 2, 4 and 5 show fixed labels (5 with a blank score), and any other value
        // shows the minute.
        homeTeamText.setText(textOrDash(homeTeam));
        guestTeamText.setText(textOrDash(guestTeam));
        if (state == 0) {
            //未开赛
            scoreText.setText(textOrDash(matchDate));
            matchTimeText.setText("比赛开始");
        } else if (state == 2) {
            //进行中-中场
            scoreText.setText(scoreOrDash(score));
            matchTimeText.setText("中场");
        } else if (state == 4) {
            //已完赛
            scoreText.setText(scoreOrDash(score));
            matchTimeText.setText("完场");
        } else if (state == 5) {
            //已终止
            scoreText.setText("—:—");
            matchTimeText.setText("暂停");
        } else {
            //进行中-正常比赛状态
            scoreText.setText(scoreOrDash(score));
            matchTimeText.setText(formatMinute(timeDuration));
        }
    }

    private String formatMinute(String minute) {
        try {
            // 无汉字且无加号时加分钟符号
            if (!TextUtils.isEmpty(minute) && !LotteryHelper.containsCjkChars(minute)
                    && (TextUtils.isEmpty(minute) || !minute.contains("+"))) {
                minute = minute + "'";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return minute;
    }

    private String textOrDash(String text) {
        // textOrDash and scoreOrDash replace null or empty text with a dash or a dashed score.
        return TextUtils.isEmpty(text) ? "-" : text;
    }

    private String scoreOrDash(String score) {
        return TextUtils.isEmpty(score) ? "—:—" : score;
    }

    final void loadLiveUrl() {
        try {
            // With a network the page from liveLink loads; without one a bundled asset page is
            // shown.
            if (NetworkUtils.isNetworkAvailable(context)) {
                if (webView != null) {
                    webView.loadUrl(liveLink);
                }
            } else {
                webView.loadUrl("file:///android_asset/instant_quess_wifi.html");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupWebView() {
        // DOM storage, database storage, wide viewport and JavaScript are enabled for the page
        // from liveLink, zoom is disabled, and a default drawable sits behind the transparent
        // background.
        webView.getSettings().setDomStorageEnabled(true);//支持dom存储
        webView.getSettings().setDatabaseEnabled(true);//支持Database存储
        webView.getSettings().setUseWideViewPort(true);//自适应屏幕
        webView.getSettings().setJavaScriptEnabled(true);//设置true,才会加载JS,如果打开的网页需要使用JS,则为true;如果加载的网页不需要使用JS,则为false;
        webView.getSettings().setSupportZoom(false);//设置false则页面不能进行缩放
        webView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        webView.setBackgroundResource(com.briderel.R.drawable.instant_quess_animation_default);

        webView.loadUrl(liveLink);
        loadLiveUrl();
        // The custom client is attached after the first loads have been started.
        webView.setWebViewClient(new InstantQuessAllPlayWebViewClient(this));
    }

    /**
     * 初始化投注相关控件
     */
    private void setupBottomBar() {
        // Hides the all-kinds container and blanks the top selector; the back and selector buttons
        // both go to onClick.
        this.containerAllKind.setVisibility(View.GONE);
        this.topSelectBtn.setText("");
        this.backFinishBtn.setOnClickListener(this);
        this.topSelectBtn.setOnClickListener(this);
        this.topSelectBtn.setBackgroundResource(0);
        // Fills the bottom bar from the current user and sets the two analytics event names it
        // reports.
        bottomLayout.updateBottomValue(userManager);
        bottomLayout.setAnalysisEvent("Gq_gdjbdh","Gq_gdjcjl");
    }

    /**
     * 初始化SlidingView
     */
    private void setupSlidingView() {
        // buildTabs must run before initSlidingView, because the tab titles and page views it
        // produces are what the sliding view is built from.
        try {
            buildTabs();
            initSlidingView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化SlidingView
    private void initSlidingView() {
        // Title text size is 13. The cursor is screen width divided by tab count, so 1080px with
        // three tabs gives a 360px cursor. Swiping between pages is disabled.
        slidingView.initTabs(tabTitles, tabViews, slidingContainer, 13, getResources().getColor(com.briderel.R.color.slidingView_title_color));
        setSlidingListener();
        slidingView.setTitleHeight(40.0F);
        slidingView.setCursor(this.viewHelper.getScreenWidth() / tabTitles.length, 0, com.briderel.R.drawable.comm_corsor);
        slidingView.setTitleBackground(com.briderel.R.drawable.slidingview_title_bg);
        slidingView.setCanScroll(false);
    }

    /**
     * 设置SlidingView上下两个区域的联动
     */
    private void setSlidingListener() {
        // Page changes go to a separate listener class that is given this activity.
        slidingView.setOnPageChangeListener(new InstantQuessAllPlayPageChangeListener(this));
    }

    private void expandTabOnce(int group) {
        // Expands every group only on the first data load for a tab, so groups the user collapses
        // afterwards stay collapsed across refreshes.
        if (tabExpanded[group]) {
            tabExpanded[group] = false;
            expandAllGroups(group);
        }
    }

    private void expandAllGroups(int group) {
        // If the adapter or list for that index does not exist, the exception is caught and
        // nothing is expanded.
        try {
            for (int i = 0; i < adapters[group].getGroupCount(); i++) {
                listViews[group].expandGroup(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<OddsListBean> filterByLotNo(List<OddsListBean> dataList) {
        List<OddsListBean> theList = new ArrayList<OddsListBean>();
        try {
            // Tab 0 gets the list unchanged. Tab n keeps only beans whose lotNo equals
            // lotNos[n-1], so tab 2 with lotNos ["a","b"] keeps the "b" beans.
            if (tabIndex == 0) {
                return dataList;
            }
            String theLotNo = lotNos[tabIndex - 1];
            for (int i = 0; i < dataList.size(); i++) {
                OddsListBean bean = dataList.get(i);
                if (theLotNo.equals(bean.getLotNo())) {
                    theList.add(bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return theList;
    }

    private void updateOddsList(List<List<OddsListBean>> dataList) {
        try {
            // Targets whichever tab is current, so tabIndex must match the page the data belongs
            // to.
            adapters[tabIndex].setGroups(dataList);
            adapters[tabIndex].notifyDataSetChanged();
            listViews[tabIndex].setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建各tab页面，有聊球权限时多一个聊球页
     */
    private void buildTabs() {
        // Rebuilds every tab array from scratch. With chat rights there are three pages, where
        // only the first two have lists and the third holds the web chat. Without chat rights
        // there are two list pages.
        tabViews.clear();
        updateChatFlag();
        if(chatEnabled){
            tabTitles = new String[]{"玩法", "实况", "聊球"};
            tabExpanded = new boolean[]{true,true,true};
            pageLayouts = new LinearLayout[tabTitles.length];
            // The list-related arrays are one shorter than tabTitles, because page 2 has no list
            // view.
            listViews = new PinnedHeaderExpandableListView[tabTitles.length-1];
            adapters = new InstantQuessBaseExpandableAdapter[tabTitles.length-1];
            noDataLayouts = new RelativeLayout[tabTitles.length-1];
            noDataTexts = new TextView[tabTitles.length-1];

            for (int i = 0; i < tabTitles.length - 1; i++) {
                pageLayouts[i] = (LinearLayout) inflater.inflate(R.layout.instant_quess_slindiing_view_layout, null);
                listViews[i] = (PinnedHeaderExpandableListView) pageLayouts[i].findViewById(R.id.instantQuessPlayListView);
                noDataLayouts[i] = (RelativeLayout) pageLayouts[i].findViewById(R.id.noListDataLayout);
                noDataTexts[i] = (TextView) pageLayouts[i].findViewById(R.id.noListDataText);
                if (i == 0) {
                    // 玩法列表
                    adapters[i] = new InstantQuessPlayExpandableAdapter(context, instantQuessBean);
                } else {
                    // 实况统计
                    adapters[i] = new InstantQuessLiveAdapter(context, instantQuessBean);
                }
                tabViews.add(pageLayouts[i]);
                // Every adapter shares the same injected listener, and each list gets its own
                // scroll listener bound to this activity.
                adapters[i].setListener(lotteryConstants);
                //给listview设置adapter
                listViews[i].setAdapter(adapters[i]);
                listViews[i].setVisibility(View.VISIBLE);
                listViews[i].setOnScrollListener(new InstantQuessAllPlayListScrollListener(this));
            }

            // The chat page is always index 2 and holds the AnalysisWebLiveLayout that showLiveWeb
            // drives.
            pageLayouts[2] = (LinearLayout) inflater.inflate(R.layout.gunqiu_liaoqiu_layout, null);
            liveWebLayout = (AnalysisWebLiveLayout) pageLayouts[2].findViewById(R.id.analysisWebLiveLayout);
            tabViews.add(pageLayouts[2]);

            // showLiveWeb reads the match number, so it runs only when the Intent bean was read.
            if (instantQuessBean != null) {
                showLiveWeb();
            }

        }else{
            tabTitles = new String[]{"玩法", "实况"};
            tabExpanded = new boolean[]{true,true};
            pageLayouts = new LinearLayout[tabTitles.length];
            listViews = new PinnedHeaderExpandableListView[tabTitles.length];
            adapters = new InstantQuessBaseExpandableAdapter[tabTitles.length];
            noDataLayouts = new RelativeLayout[tabTitles.length];
            noDataTexts = new TextView[tabTitles.length];

            for (int i = 0; i < tabTitles.length; i++) {
                pageLayouts[i] = (LinearLayout) inflater.inflate(R.layout.instant_quess_slindiing_view_layout, null);

                listViews[i] = (PinnedHeaderExpandableListView) pageLayouts[i].findViewById(R.id.instantQuessPlayListView);
                noDataLayouts[i] = (RelativeLayout) pageLayouts[i].findViewById(R.id.noListDataLayout);
                noDataTexts[i] = (TextView) pageLayouts[i].findViewById(R.id.noListDataText);

                if (i == 0) {
                    adapters[i] = new InstantQuessPlayExpandableAdapter(context, instantQuessBean);
                } else {
                    // 实况统计
                    adapters[i] = new InstantQuessLiveAdapter(context, instantQuessBean);
                }

                tabViews.add(pageLayouts[i]);
                adapters[i].setListener(lotteryConstants);
                listViews[i].setAdapter(adapters[i]);
                listViews[i].setVisibility(View.VISIBLE);
                // The two-tab branch uses a different scroll listener class from the chat branch.
                listViews[i].setOnScrollListener(new InstantQuessAllPlayTabScrollListener(this));
            }
        }
    }

    final void showPlaceholderTab() {
        try {
            // Page 0 is rebuilt as the list, then the empty state, then the no-network view. The
            // first two are hidden so only the no-network view shows. The retry callback receives
            // that view so it can be removed later.
            NoNetViewFactory factory = new NoNetViewFactory(context);
            View view = factory.createView(context);
            pageLayouts[0].removeAllViews();
            pageLayouts[0].addView(listViews[0]);
            pageLayouts[0].addView(noDataLayouts[0]);
            pageLayouts[0].addView(view);
            listViews[0].setVisibility(View.GONE);
            noDataLayouts[0].setVisibility(View.GONE);
            factory.setRetryCallback(new InstantQuessAllPlayRemoveViewCallback(this, view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<List<OddsListBean>> buildOddsLists(String odds) {
        // For each lot number, the JSON array stored under that key in the odds string becomes one
        // group holding one OddsListBean. For example, lotNos ["3020","3022"] gives two
        // single-item groups.
        List<List<OddsListBean>> dataList = new ArrayList<List<OddsListBean>>();
        // A parse failure part-way returns only the groups built before it.
        try {
            for (int i = 0; i < lotNos.length; i++) {
                List<OddsListBean> getLotsNumberList = new ArrayList<OddsListBean>();
                OddsListBean getTag = new OddsListBean();

                String theJson = JsonUtils.extractString(lotNos[i], odds);
                List<OddsBean> oddsList = JsonUtils.parseArray(theJson, OddsBean.class);

                getTag.setLotNo(lotNos[i]);
                getTag.setDataList(oddsList);
                getLotsNumberList.add(getTag);
                dataList.add(getLotsNumberList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataList;
    }

    private void reloadIfSupportChanged() {
        // When the server reports a different support list, lotNos is rebuilt and tab 0 is marked
        // for auto-expansion again. The bet panel is closed because its stored positions point
        // into the old group layout.
        if (!support.equals(instantPlayBean.getSupport())) {
            support = instantPlayBean.getSupport();
            splitLotNos();
            tabExpanded[0] = true;
            dismissBetPanel();
        }
    }

    private void handlePlayData(ReturnBean returnBean) {
        try {
            // The header is refreshed from the live play data, replacing the values from the
            // Intent.
            instantPlayBean = JsonUtils.parseObject(returnBean.getResult(), InstantQuessPlayBean.class);

            updateMatchHeader(instantPlayBean.getHomeTeam(), instantPlayBean.getGuestTeam(), instantPlayBean.getScore(),
                    instantPlayBean.getDuration(), instantPlayBean.getState(), instantPlayBean.getMatchDate());

            // The support check must run before buildOddsLists, so the groups follow the new lot
            // numbers.
            reloadIfSupportChanged();
            oddsLists = buildOddsLists(instantPlayBean.getOdds());

            // The adapter gets the selection key, the groups and the match bean before notify, so
            // one redraw shows all of them.
            adapters[0].setSelectedPlate(cacheKey);
            adapters[0].setGroups(oddsLists);
            adapters[0].setQuessBean(instantQuessBean);
            adapters[0].notifyDataSetChanged();
            listViews[0].setVisibility(View.VISIBLE);
            // Hides the empty state that errorCode_ERROR may have shown after an earlier failed
            // load.
            noDataLayouts[0].setVisibility(View.GONE);

            slidingContainer.setVisibility(View.VISIBLE);
            expandTabOnce(0);

            //如果wifi没开，开wifi后reload下
            if (showingWifiHint) {
                showingWifiHint = false;
                loadLiveUrl();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void handleLiveData(ZqLiveBean zqLiveBean) {
        try {
            // An empty ZqLiveBean is passed in when offline or when the request fails, so the live
            // list still draws.
            adapters[1].setLiveBean(zqLiveBean);
            adapters[1].notifyDataSetChanged();
            listViews[1].setVisibility(View.VISIBLE);

            expandTabOnce(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void buildCacheKey(String plateLotNo, int page1, int page2, int page3) {
        // Day "D", teamId "7", bean lotNo "3020", plate "1" and positions 0, 2 and 4 give
        // "D7302010" followed by "24", that is "D73020124".
        OddsListBean theBean = (OddsListBean) ((List) adapters[tabIndex].getGroups().get(page1)).get(page2);
        cacheKey = instantQuessBean.getDay() + instantQuessBean.getTeamId() + theBean.getLotNo() + plateLotNo + page1 + page2 + page3;
    }

    private void updateHandicap(OddsBean oddsBean) {
        try {
            handicap = null;
            // A handicap is kept only for lots 3020, 3021 and 3026; for any other lot it stays
            // null.
            if ("3020".equals(lotNo) ||
                    "3021".equals(lotNo) ||
                    "3026".equals(lotNo)) {
                handicap = oddsBean.getHandicap();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示下注框
     */
    public void showBetPanel(int page1, int page2, int page3, String lotNo, OddsBean bean, String plateLotNo) {
        // A tap while the panel is already showing is ignored, so the stored selection always
        // matches the open panel.
        if (betPanel == null) {
            betPanel = new InstantQuessBetDialog();
        }

        if (!betPanel.isPopupShowing()) {
            this.lotNo = lotNo;
            this.groupPosition = page1;
            this.childPosition = page2;
            this.itemIndex = page3;
            this.oddsType = plateLotNo;
            // The key and the handicap snapshot must be taken before the panel shows, because
            // later countdown ticks compare against them.
            buildCacheKey(plateLotNo, page1, page2, page3);
            updateHandicap(bean);
            betPanel.show(parentLayout, context);
            betPanel.updateData(instantQuessBean, instantPlayBean, lotNo, bean, plateLotNo);
            betPanel.setOutsideTouchable(true);
            // The odds listener gets the group and child positions of this selection.
            betPanel.setListener(new InstantQuessAllPlayOddsListener(this,page1,page2));
        }
    }

    String buildFendaRia(OddsBean oddsBean, String plateLotNo, String page3) {
        // Every format starts with lotNo, "01", "-" and batchCode, then a bracketed part. For lot
        // 3022 with batchCode "B", page3 "2" and plate "1" the result is "302201-B(2_1)". Lots
        // 3020, 3021 and 3023 add the handicap and ":" before page3. Lot 3026 uses the score with
        // ":" turned into "-", so "2:1" becomes "2-1". Any other lot returns "".
        String value = "";
        try {
            if ("3020".equals(lotNo)) {
                value = lotNo + "01"+"-"+
                        batchCode+
                        "("+
                        oddsBean.getHandicap()+
                        ":"+
                        page3+
                        "_"+
                        plateLotNo+
                        ")";
            } else if ("3021".equals(lotNo)) {
                value = lotNo + "01"+"-"+
                        batchCode+
                        "("+
                        oddsBean.getHandicap()+
                        ":"+
                        page3+
                        "_"+
                        plateLotNo+
                        ")";
            } else if ("3022".equals(lotNo)) {
                value = lotNo + "01"+"-"+
                        batchCode+
                        "("+
                        page3+
                        "_"+
                        plateLotNo+
                        ")";
            } else if ("3023".equals(lotNo)) {
                value = lotNo + "01"+"-"+
                        batchCode+
                        "("+
                        oddsBean.getHandicap()+
                        ":"+
                        page3+
                        "_"+
                        plateLotNo+
                        ")";
            } else if ("3024".equals(lotNo)) {
                value = lotNo + "01"+"-"+
                        batchCode+
                        "("+
                        page3+
                        "_"+
                        plateLotNo+
                        ")";
            } else if ("3025".equals(lotNo)) {
                value = lotNo + "01"+"-"+
                        batchCode+
                        "("+
                        page3+
                        "_"+
                        plateLotNo+
                        ")";
            } else if ("3026".equals(lotNo)) {
                value = lotNo + "01"+"-"+
                        batchCode+
                        "("+
                        oddsBean.getScore().replace(":","-")+
                        "_"+
                        plateLotNo+
                        ")";
            } else if ("3027".equals(lotNo)) {
                value = lotNo + "01"+"-"+
                        batchCode+
                        "("+
                        page3+
                        "_"+
                        plateLotNo+
                        ")";
            } else if ("3028".equals(lotNo)) {
                value = lotNo + "01"+"-"+
                        batchCode+
                        "("+
                        page3+
                        "_"+
                        plateLotNo+
                        ")";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public void placeBet(String predictMoney, String fendaRia, boolean isPrizeBet) {
        try {
            // A user who is not logged in is sent to phone login with request 1001 and no bet is
            // placed. onActivityResult then resets the panel's slider.
            if (!userManager.isLogin()) {
                Intent intent = new Intent(context, NewUserLoginByPhoneCodeActivity.class);
                startActivityForResult(intent, 1001);
            } else {
                fillBetPojo(predictMoney, fendaRia, isPrizeBet);
                submitBet();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The slider is reset whenever login returns with the panel still open, whether or not
            // login succeeded.
            if (requestCode == 1001 && betPanel != null && betPanel.isPopupShowing()) {
                betPanel.resetSlideBar();
            }
            // Requests 102 and 103 open the exchange screen or the participation-details screen,
            // and only when the result is OK and the user is now logged in.
            if (resultCode != RESULT_OK || !userManager.isLogin()) return;
            if (requestCode == 102) {
                //兑换
                Intent goldNumberIntent = new Intent(context, ExchangeActivity.class);
                goldNumberIntent.putExtra("valreDex", true);
                context.startActivity(goldNumberIntent);
            } else if (requestCode == 103) {
                //活动参与详情
                Intent betIntent = new Intent(context, MoneyDetailActivity.class);
                betIntent.putExtra("valreDex", true);
                betIntent.putExtra("lotNo", "gq");
                context.startActivity(betIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fillBetPojo(String predictMoney, String fendaRia, boolean isPrizeBet) {
        // The user number comes from preferences at submit time. The multiplier is fixed at 1, and
        // every amount field is betMultiple * 100 as a string.
        userNo = sharePreference.getString("addInfo", "userno", "");
        betPojo.setGolgChargeAmt("" + 0);
        betPojo.setUserno(userNo);
        betPojo.setLotno(lotNo);
        betPojo.setBettype("bet");
        betPojo.setLotmulti("" + 1);
        betPojo.setBatchcode(batchCode);
        betPojo.setPredictMoney(predictMoney);
        betPojo.setBet_code(fendaRia);
        String money = "" + (betMultiple * 100);
        betPojo.setAmount(money);
        betPojo.setIsSellWays("1");
        betPojo.setBatchnum("1");
        betPojo.setOneBeiMoney(money);
        betPojo.setOneAmount(money);
        betPojo.setAmt(betMultiple);
        // Prize-optimised bets are marked "2"; other bets send an empty value.
        betPojo.setPrizeOptimizeType(isPrizeBet ? "2" : "");
    }

    public void submitBet() {
        // Submits only when no other bet is in flight. The progress dialog is kept so the error
        // handler can close it.
        if (canBet && betPojo != null) {
            progressDialog = CommonUtil.showProgressDialog(context);
            canBet = false;
            bettingService.setErrorListener((ErrorCallback) this);
            bettingService.requestBetting(betPojo, true, infoRequestCode);
        }
    }

    private void handleBetResult(ReturnBean returnBean) {
        // Reopens submission, passes the new order id to the panel and refreshes the balance.
        canBet = true;
        orderId = JsonUtils.extractString("id", returnBean.getResult());
        betPanel.setOrderId(orderId);
        betPanel.showOrderSuccess();
        requestUserInfo();
    }

    private void openMoneyDetail(ReturnBean returnBean) {
        // Opens the money-detail screen with the response and the current order, lot and batch.
        Intent intent = new Intent();
        intent.setClass(context, MoneyDetailCommonActivity.class);
        intent.putExtra("ReturnBean", returnBean);
        intent.putExtra("orderId", orderId);
        intent.putExtra("lotNo", lotNo);
        intent.putExtra("Batchcode", batchCode);
        intent.putExtra("turnDirection", "puTongBet");
        intent.putExtra("valreDex", true);
        intent.putExtra("isLotteryMoneyBuy", false);
        startActivity(intent);
    }


    /**
     * 结束掉当前Activity
     */
    private void finishActivity() {
        this.finish();
    }

    private boolean dismissBetPanel() {
        // Returns true only when it actually closed a showing panel; onKeyDown uses this to decide
        // whether Back does anything more.
        try {
            if (betPanel != null && betPanel.isPopupShowing()) {
                betPanel.dismiss();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 按键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back closes the first open layer it finds, checking the bet panel and then the tip
        // dialog, and finishes the activity only when neither was open.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                try {
                    if (!dismissBetPanel()) {
                        if (tipDialog.isShowing()) {
                            tipDialog.dismiss();
                        } else {
                            finishActivity();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.backFinishBtn:
                    finishActivity();
                    break;
                case R.id.animationLiveBtn:
                    // Opens the animation live view with the same day-plus-teamId match key and
                    // the match id.
                    LotteryHelper.openAnimationLive(this, "gq", instantQuessBean.getDay() + instantQuessBean.getTeamId(), instantQuessBean.getMatchId());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void onCountDownTick(long msg) {
        try {
            // Runs only while the bet panel is open. The odds are re-read at the stored positions
            // from the adapter's current groups, so a refresh shows in the panel.
            if (betPanel != null && betPanel.isPopupShowing()) {
                betPanel.updateCountdown(msg);
                OddsListBean theBean = (OddsListBean) ((List) adapters[tabIndex].getGroups().get(groupPosition)).get(childPosition);
                OddsBean theOdds = getSelectedOdds(theBean);
                // If the selected odds no longer exist the panel closes; if the handicap has
                // changed, isHandicapValid closes it.
                if (theOdds == null) {
                    betPanel.dismiss();
                } else {
                    if (isHandicapValid(theOdds)) {
                        betPanel.updateData(instantQuessBean, instantPlayBean, lotNo, theOdds, oddsType);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any error while re-reading the odds, such as a stale index, closes the panel.
            betPanel.dismiss();
        }
    }

    private boolean isHandicapValid(OddsBean oddsBean) {
        try {
            // Passes when no handicap was captured, or when a handicap lot still has the same
            // value. A captured "0.5" against a new "0.75" fails and closes the panel here.
            if (TextUtils.isEmpty(handicap)
                    || ("3020".equals(lotNo) ||
                    "3021".equals(lotNo) ||
                    "3026".equals(lotNo)) && handicap.equals(oddsBean.getHandicap())) {
                return true;
            }
            betPanel.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private OddsBean getSelectedOdds(OddsListBean theBean) {
        try {
            // Other lots index dataList directly. Lot 3026 reads the first bean's sub-list chosen
            // by oddsType; any other type falls through to null, which closes the panel.
            if (!"3026".equals(lotNo)) {
                return theBean.getDataList().get(itemIndex);
            } else {
                List<OddsBean> theOdds = theBean.getDataList();
                if (theOdds != null) {
                    OddsBean theOdd = theOdds.get(0);
                    if (theOdd != null) {
                        if ("3".equals(oddsType)) {
                            return pickOdds(theOdd.getBs());
                        } else if ("1".equals(oddsType)) {
                            return pickOdds(theOdd.getBp());
                        } else if ("0".equals(oddsType)) {
                            return pickOdds(theOdd.getBf());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private OddsBean pickOdds(List<OddsBean> bs) {
        try {
            // Returns null for a null or empty list; an index past the end is caught and also
            // gives null.
            if (bs != null && bs.size() != 0) {
                return bs.get(itemIndex);
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //初始化引导页
    public void initGuide() {
        // Sets up the first-use guide over the main layout, using the guide pages, tag and type
        // from GuidePageConfig and the preference store.
        noviceGuidanceView.initGuid(parentLayout, null, sharePreference, guideConfig.gqDetailGuidePages, guideConfig.gqDetailGuideTag,
                guideConfig.gqDetailType);
    }

    /**
     * 提示弹窗
     */
    public void showTip(String message1, String message2) {
        // The "OK" text is set after show, and the dialog's callback is a fresh listener bound to
        // this activity.
        showTipDialog(message1, message2);
    }

    private void showTipDialog(String message1, String message2) {
        tipDialog.setOutsideTouchable(false);
        tipDialog.setTopAndPromptString(message1, message2);
        tipDialog.show(parentLayout);
        tipDialog.setOkText("我知道了");
        tipDialog.setCallback(new InstantQuessAllPlayDialogListener(this));
    }

    @Override
    public void onInPlayMatchesLoaded(ReturnBean pojo, String requestCode) {

    }

    @Override
    public void onMatchPlaysLoaded(ReturnBean pojo, String requestCode) {
        // Odds results are handed to successHandler under their request code; errorCode_SUCCESS
        // checks for allDataRequestCode.
        successHandler.sendSingle(pojo, requestCode, "single");
    }

    /**
     * 失败信息提示
     */
    @Override
    public void errorCallBack(String errorType, String errorCode, String message, String requestCode) {
        // Error 1005 is posted to messageHandler as what 3, with the message, code and request
        // code in a Bundle. Every other error goes to errorHandler, which gets the progress dialog
        // and this activity as its callback.
        if ("1005".equals(errorCode)) {
            Message msgObj = messageHandler.obtainMessage();
            Bundle data = new Bundle();
            data.putString("message", message);
            data.putString("code", errorCode);
            data.putString("requestCode", requestCode);
            msgObj.setData(data);
            msgObj.what = 3;
            msgObj.sendToTarget();
        } else {
            errorHandler.setProgressDialog(progressDialog);
            errorHandler.setContext(this);
            errorHandler.setCallback((ResultCallback) this);
            // The message is blanked for error 20008, for live-data errors and while the activity
            // is paused, but the command is still sent.
            if (!"20008".equals(errorCode) && !liveRequestCode.equals(requestCode)) {
                if (!resumed) {
                    message = "";
                }
                errorHandler.sendCommand(errorType, errorCode, message, requestCode);
            } else {
                errorHandler.sendCommand(errorType, errorCode, "", requestCode);
            }
        }
    }

    final void requestUserInfo() {
        // 已经登录
        if (userManager.isLogin() && userManager.getUser() != null) {
            accountService.requestPersonalInfo(userManager.getUser().getUserno(), userInfoRequestCode);
        }
    }

    private void showMarketMessage(BaseBean bean) {
        // Writes the market message into the bottom bar's text view and then shows that layout.
        viewHelper.bindMarketMessage(bean, bottomLayout.getMarketMessageText());
        bottomLayout.setMarketLayoutShow();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Errors that arrive while paused are handled with empty messages.
        resumed = false;
    }

    /**
     * 执行完onPause后 执行
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown by its request code and removes every listener registered in
        // registerListeners, so services stop calling a destroyed activity.
        unregisterListeners();
    }

    /**
     * unregister listeners
     */
    private void unregisterListeners() {
        dataRequestService.removeListener(this);
        dataRequestService.removeErrorCallback((ErrorCallback) this);
        bettingService.removeListener(this);
        bettingService.removeErrorCallback((ErrorCallback) this);
        accountService.removeListener(this);
        accountService.removeErrorCallback((ErrorCallback) this);
        countDownService.stopRunFlagByThreadId(countTimeRequestCode);
        countDownService.removeListener(this);
        liveService.removeErrorCallback((ErrorCallback) this);
        liveService.removeListener(this);
        statService.removeListener((MarketListener) this);
    }

    /**
     * 成功信息提示
     */
    @Override
    public void errorCode_SUCCESS(BaseBean pojo, String requestCode) {
        try {
            // Every response ends the pull-to-refresh and closes any progress dialog before it is
            // routed by request code.
            refreshLayout.refreshComplete();
            CommonUtil.dismissProgressDialog(progressDialog);
            if (allDataRequestCode.equals(requestCode)) {
                handlePlayData((ReturnBean) pojo);
            } else if (infoRequestCode.equals(requestCode)) {
                handleBetResult((ReturnBean) pojo);
            } else if (!TextUtils.isEmpty(requestCode) && requestCode.equals(betDetailRequestCode)) {
                openMoneyDetail((ReturnBean) pojo);
            } else if (userInfoRequestCode.equals(requestCode)) {
                if (userManager.isLogin()) {
                    user = userManager.getUser();
                    // The account bean from the response is attached to the stored user and saved,
                    // then the bottom bar shows the new balance.
                    UserAccountBean theBean = JsonUtils.parseObject(((ReturnBean) pojo).getResult(), UserAccountBean.class);
                    user.setUserAccountBean(theBean);
                    userManager.saveUser(user);
                    bottomLayout.updateBottomValue(userManager);
                }
            } else if (liveRequestCode.equals(requestCode)) {
                // Live data is parsed from getValue, unlike the other branches, which use
                // getResult.
                handleLiveData(JsonUtils.parseObject(((ReturnBean) pojo).getValue(), ZqLiveBean.class));
            } else if (statRequestCode.equals(requestCode)) {
                showMarketMessage(pojo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> pojo, String requestCode) {

    }

    /**
     * 失败信息提示
     */
    @Override
    public void errorCode_ERROR(String errorType, String errorCode, String message, String requestCode) {
        try {
            refreshLayout.refreshComplete();
            // A failed odds load hides the list and shows a message that depends on the error.
            // Code 20008 gets the first text and any other code gets the second. The bet panel is
            // closed because its odds are gone.
            if (allDataRequestCode.equals(requestCode)) {
                listViews[0].setVisibility(View.GONE);
                noDataLayouts[0].setVisibility(View.VISIBLE);
                slidingContainer.setVisibility(View.VISIBLE);
                if ("20008".equals(errorCode)) {
                    noDataTexts[0].setText("本场比赛已结束竞猜");
                } else {
                    noDataTexts[0].setText("比赛变盘中，赔率重新加载，请稍后竞猜");
                }

                dismissBetPanel();
            } else if (infoRequestCode.equals(requestCode)) {
                // A failed bet resets the panel slider and allows another submission.
                betPanel.resetSlideBar();
                progressDialog = null;
                canBet = true;
            } else if (liveRequestCode.equals(requestCode)) {
                handleLiveData(new ZqLiveBean());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onUpdateDownCountTime(final long message, String requestCode) {
        // A value of -1 marks the end of the countdown and is posted as what 1; any other value is
        // a tick posted as what 2, with the time in obj.
        if (countTimeRequestCode.equals(requestCode)) {
            Message msgObj = messageHandler.obtainMessage();
            msgObj.obj = message;
            if (message == -1) {
                // 倒计时结束
                msgObj.what = 1;
            } else {
                // 倒计时更新
                msgObj.what = 2;
            }
            msgObj.sendToTarget();
        }
    }

    @Override
    public void updateLotteryCountDown(CurrentBatchCodeBean currentBatchCode, int status, String requestCode) {

    }

    @Override
    public void updateBettingData(String errorCode, ReturnBean pojo, String requestCode) {
        // Only responses to this screen's bet request are passed on.
        if (infoRequestCode.equals(requestCode)) {
            successHandler.sendSingle(pojo, requestCode, "single");
        }
    }

    @Override
    public void updateBatchCode(CurrentBatchCodeBean currentBatchCode, String requestCode) {

    }

    @Override
    public void updateLotteryHistory(List<PrizeInfoBean> prizeInfoList, String requestCode, String maxIssue) {

    }

    /**
     * 投注详情
     */
    @Override
    public void updateBetDetail(ReturnBean gyjBetDetailPojo, String requestCode) {
        // Passed on only when the request code matches betDetailRequestCode; a null or empty code
        // is dropped.
        if (!TextUtils.isEmpty(requestCode) && requestCode.equals(betDetailRequestCode)) {
            successHandler.sendSingle(gyjBetDetailPojo, requestCode, "single");
        }
    }

    @Override
    public void updateZhuiBettingData(String errorCode, ReturnBean pojo) {

    }

    @Override
    public void updatePersonalInfo(ReturnBean pojo, String requestCode) {
        // Personal-info results from other screens sharing the service are ignored.
        if (userInfoRequestCode.equals(requestCode)) {
            successHandler.sendSingle(pojo, requestCode, "single");
        }
    }

    @Override
    public void onUpdateZqAnalysisData(ReturnBean returnBean, String requestCode) {

    }

    @Override
    public void onUpdateOddsDetail(ReturnBean returnBean, String requestCode, int position) {
    }

    @Override
    public void onUpdateZqLiveData(ReturnBean returnBean, String requestCode) {
        // Live data is passed on without a request-code check; errorCode_SUCCESS then filters it
        // by liveRequestCode.
        successHandler.sendSingle(returnBean, requestCode, "single");
    }

    @Override
    public void onUpdateZqBaseAnalysisData(BaseBean baseBean, ReturnBean returnBean, LinearLayout linearLayout, ImageView imageView, String requestCode) {

    }

    @Override
    public void onUpdateBiFaRanking(ReturnBean returnBean, String requestCode) {

    }

    @Override
    public void onMarketsLoaded(List<MarketBean> markets, String requestCode) {

    }

    @Override
    public void onMarketError(ReturnBean returnBean, String requestCode) {
        // Market results for this screen go down the success path, where the statRequestCode
        // branch shows them in the bottom bar.
        if (statRequestCode.equals(requestCode)) {
            successHandler.sendSingle(returnBean, requestCode, "single");
        }
    }

    private void setScrollListeners() {

        // Needs at least two list views, which both tab layouts from buildTabs provide.
        listViews[0].setOnScrollListener(new InstantQuessAllPlayFirstScrollListener(this));
        listViews[1].setOnScrollListener(new InstantQuessAllPlaySecondScrollListener(this));
    }

}
