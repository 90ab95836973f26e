/*
 * Drives a basketball betting screen that loads match lists per tab, filters and shows them by
 * play type, and passes the user's picks to an order screen. Service callbacks can arrive off the
 * UI thread, so each one posts a numbered message to BasketHandler, which applies the result on
 * the main thread. Fetched matches go into teamsMap (parlay modes) or danGuanTeamsMap
 * (single-match modes), keyed by tab. selectPlayType then filters them into one of ten cached
 * adapters indexed by currentPlayIndex. A repeating countdown reloads the current tab whenever it
 * ends, and the third tab shows a paged list of joint-purchase plans in place of the match list.
 */
package com.briderel.activity.lottery.basketball;

import android.app.Activity;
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
import com.briderel.adapter.JoinInfoAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.application.BetSlipState;
import com.briderel.component.BetBottomLayout;
import com.briderel.component.CommonDefaultPageLayout;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.FloatingFrameLayout;
import com.briderel.component.ImagePopup;
import com.briderel.component.ImageTextPopup;
import com.briderel.component.LqLotteryTopLayout;
import com.briderel.component.NoNetViewFactory;
import com.briderel.component.PinnedHeaderExpandableListView;
import com.briderel.component.SlidingView;
import com.briderel.component.jc.QmcCheckBox;
import com.briderel.component.refeshlistview.PullRefreshLoadListView;
import com.briderel.component.refeshlistview.PullToRefreshView;
import com.briderel.constants.ValreDexManager;
import com.briderel.constants.LotteryManager;
import com.briderel.controller.service.AgainstService;
import com.briderel.controller.service.AnalysisService;
import com.briderel.controller.service.CountdownTimerService;
import com.briderel.controller.service.HeMaiService;
import com.briderel.controller.service.LotteryRequestService;
import com.briderel.controller.service.MarketService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BaseBean;
import com.briderel.model.HeMaiInfoBean;
import com.briderel.model.JCAgainstDataBean;
import com.briderel.model.JcLqAddView;
import com.briderel.model.JoinDetatilBean;
import com.briderel.model.LotteryHallInfo;
import com.briderel.model.LqJCAnalysisBean;
import com.briderel.model.LqTeamsInfo;
import com.briderel.model.MarketBean;
import com.briderel.model.MsgBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.jc.ZqAwardBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.NetworkUtils;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UserUtils;
import com.briderel.util.lottery.JcMatchUtils;
import com.briderel.util.lottery.JcPrizeCalculator;

import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.lottery.adapter.LqDxfAdapter;
import app.lottery.adapter.LqExpandableBaseAdapter;
import app.lottery.adapter.LqJclqTeamAdapter;
import app.lottery.adapter.LqMixedBetAdapter;
import app.lottery.adapter.LqSfcBetAdapter;
import app.lottery.adapter.LqWinLoseAdapter;
import app.toast.ToastUtil;
import storage.PreferenceStore;

import callback.AgainstListener;
import callback.CountDownListener;
import callback.ErrorCallback;
import callback.HeMaiListener;
import callback.JcAnalysisViewListener;
import callback.MarketListener;
import callback.JcUserConfigListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import roboguice.inject.InjectView;

/**
 * 竞彩篮球
 */
public class BasketBallActivity extends QmcBaseActivity implements PinnedHeaderExpandableListView.GroupClickListener,
        PullRefreshLoadListView.OnRefreshLoadListener, ResultCallback, JcAnalysisViewListener, MarketListener, CountDownListener, ErrorCallback,
        AgainstListener, JcUserConfigListener, HeMaiListener {

    private static final int defaultTeamCount = 7;

    /**
     * Bundle key under which onTeamsGridLoaded stores the league string, read back by
     * handleQueryResult into leaguesPerTab.
     */
    private static String leagueKey = "leagues";

    /**
     * Static, so every instance of this screen shares it; initData clears it, and when it is
     * non-empty it makes filterTeams keep only matches whose league it contains.
     */
    public static List<String> selectedLeagues = new ArrayList<String>();

    LqLotteryTopLayout topLayout;

    @InjectView(com.nibbana.classroom.R.id.buy_jc_main_framelayout)
    private RelativeLayout mainFrameLayout;
    @InjectView(com.nibbana.classroom.R.id.valreDexImage)
    private ImageView valreDexIcon;

    @InjectView(com.nibbana.classroom.R.id.floatingFrameLayout)
    private FloatingFrameLayout floatingLayout;

    PullToRefreshView refreshView;

    /**
     * Set to the same code as lotteryCode in initLotteryFields and passed to the top and bottom
     * bars.
     */
    protected String lotNo;

    private PinnedHeaderExpandableListView expandableListView;


    private CommonDefaultPageLayout noBetDataLayout;

    private ImageView leftIcon, rightIcon;

    RelativeLayout noHeMaiLayout;

    ProgressDialog progressDialog;

    private BetBottomLayout bottomLayout;

    @Inject
    private AnalysisService analysisDataService;

    @Inject
    protected ImageTextPopup commonImgAndTextPopWindow;

    @Inject
    protected ImagePopup commonImgPopWindow;

    @Inject
    protected ConfirmPopup commonPopWindow;

    @Inject
    private CountdownTimerService commonService;

    @InjectView(com.nibbana.classroom.R.id.buyMainLayout)
    public LinearLayout buyMainLayout;

    protected CommonDefaultPageLayout allNoBetDataLayout;

    @Inject
    private ValreDexManager valreDexManager;

    @Inject
    private JcLqAddView jcLqAddView;

    @Inject
    protected LotteryRequestService jcUserConfigureService;

    @Inject
    private HeMaiService joinService;
    protected RelativeLayout heMaiMainLayout;
    protected PullRefreshLoadListView joinListView;

    @Inject
    private LotteryManager lotteryManager;

    @Inject
    protected JoinInfoAdapter mAdapter;

    @Inject
    private AgainstService mAgainstDataService;

    @Inject
    Context mContext;

    @Inject
    private MarketService marketingService;

    @Inject
    private BetSlipState numberBasket;

    @Inject
    private LotteryHelper publicMethod;

    @Inject
    private ActivityTracker qmcActivityManager;

    @Inject
    private PreferenceStore shellRW;

    @Inject
    private UserUtils userUtils;
    /**
     * Game code sent with every joint-purchase page request in requestHeMaiData.
     */
    String lotteryCode = "";

    /**
     * Chooses single-match versus parlay data: it picks which team map setTeamsToTab and
     * applyAwards use, which code loadAgainstData sends, and how many picks onBetClick and
     * updateTeamNum require.
     */
    private boolean isDanGuan = false;

    /**
     * Sent to loadAgainstLq when isDanGuan is true; compoundCode below is sent otherwise.
     */
    protected final String danGuanCode = "01";

    protected final String compoundCode = "02";

    /**
     * Request id that errorCallBack maps to handler message 3, the joint-purchase error path.
     */
    protected final String joinServiceCode = "1001";

    /**
     * After initLotteryFields this refers to the same array as mixTitleArray, so writing
     * titleArray[0] also changes mixTitleArray; slot 0 is the match-tab title and slot 1 the
     * joint-purchase tab title.
     */
    String[] titleArray = null;

    private String[] mixTitleArray = {"混合过关", "全部合买"};

    SlidingView slidingView = new SlidingView(this);

    private String[] slidingTitles = {"全部", "高中奖", "合买"};

    private List<View> slidingViews = new ArrayList<View>();

    private LayoutInflater layoutInflater = null;

    /**
     * Holds the league string of the last successful load for each of the two match tabs, filled
     * in handleQueryResult.
     */
    protected String[] leaguesPerTab = new String[2];
    /**
     * Tab 0 and tab 1 show match lists, tab 2 shows joint purchases; it indexes hasLoadedFlags,
     * againstTypes and both team maps.
     */
    protected int currentTabIndex;

    /**
     * Filled from the league-filter result (request 1005) in onActivityResult.
     */
    protected int selectedEventIndex = 0;

    protected String eventFilter = "";

    /**
     * onJcUserConfigLoaded and onMarketError hand their ReturnBean to this object with the type
     * string and "single".
     */
    protected SuccessHandler heMaiPresenter = new SuccessHandler(this);

    /**
     * One adapter per play index, created on first use in selectPlayType and reused afterwards.
     * Slots 0 to 4 are parlay modes and slots 5 to 9 are single-match modes of the same kinds.
     */
    LqExpandableBaseAdapter[] adapters = new LqExpandableBaseAdapter[10];

    /**
     * One-based page of the joint-purchase list; onRefresh resets it to 1 and onLoadMore moves it
     * up while it is below totalPage.
     */
    protected int pageIndex = 1;

    /**
     * Page count from the last joint-purchase response; it stays 0 until one arrives with a
     * numeric totalPage.
     */
    protected int totalPage = 0;

    protected List<HeMaiInfoBean> heMaiList = new ArrayList<HeMaiInfoBean>();

    /**
     * Created while the activity is constructed, so it runs on the main thread's looper and all
     * its message handling touches views safely.
     */
    protected BasketHandler handler = new BasketHandler();

    protected final int playType1 = 1;
    protected final int playType4 = 4;
    protected final int playType2 = 2;
    protected final int playType3 = 3;
    protected final int playType5 = 5;
    protected final int playType6 = 6;
    /**
     * Lets onHeMaiTabSelected fire the first joint-purchase request at most once per activity.
     */
    protected boolean firstLoad = true;
    protected String orderField = "progress";   //排序字段 - 默认为"progress"-进度
    protected String sortOrder = "DESC";    //排序方向 - 默认为"DESC"-降序
    /**
     * Set during a next-page request so message 2 appends rather than replaces; message 2 clears
     * it, and so does onLoadMore when no page is left.
     */
    protected boolean loadingMore = false;
    /**
     * Copied from the hall info for "jclq" in initBetAddAwardState and passed to the top bar
     * together with betAddAwardUrl.
     */
    private int betAddAwardState = 0;
    private String betAddAwardUrl = "";

    /**
     * Defaults to 4, the parlay mixed adapter; initDanGuan sets it to 9 for a single-match launch,
     * and selectPlayType overwrites it on every call.
     */
    protected int currentPlayIndex = 4;

    /**
     * One flag per tab, all true at start. A tab's flag turns false after its first non-null
     * result (handleQueryResult) or a load error (message 4). While it is true,
     * updateSelectedTeams keeps no earlier picks and the mixed mode may auto-switch to
     * single-match; handleGoldForCash sets them all back to true.
     */
    protected boolean[] hasLoadedFlags =  new boolean[]{true,true,true};

    /**
     * Request code passed to the analysis service; only results with this code are rendered, and
     * errors with it become handler message 5.
     */
    public String analysisRequestCode = "mLqAnalysisRequestCode";

    private boolean isGoldForCash = false;
    /**
     * Game code per play index; index i and i + 5 carry the same code, so a parlay mode and its
     * single-match twin send the same lotNo to the order screen.
     */
    protected String[] lotNoArray = {"3001", "3002", "3003", "3004", "3005", "3001", "3002", "3003", "3004", "3005"};

    /**
     * Path prefix for match loads; initAgainstUrl replaces it based on isValreDex before any load.
     */
    private String againstUrl = "jclq";

    /**
     * Extra type argument for loadAgainstLq, indexed by currentTabIndex; only tab 1 has a
     * non-empty value.
     */
    private String[] againstTypes = {"","2",""};

    private final String errorCodeKey = "error_code";

    /**
     * Single-match lists per tab (keys 0 and 1), created empty in initTeamMaps; the inner lists
     * are groups of matches.
     */
    private Map<Integer, List<List<LqTeamsInfo>>> danGuanTeamsMap = new HashMap<Integer, List<List<LqTeamsInfo>>>();

    /**
     * Parlay lists per tab with the same shape; switchToDanGuan and canBecomeDanGuan also read it
     * to build the single-match view.
     */
    private Map<Integer, List<List<LqTeamsInfo>>> teamsMap = new HashMap<Integer, List<List<LqTeamsInfo>>>();

    /**
     * Read from the launch intent by publicMethod.hasLotteryMoneyBuy; when true,
     * initBetAddAwardState clears the bonus state and getMarketingCode picks its middle code.
     */
    private boolean isLotteryMoneyBuy = false;

    protected String couponMessage = "";

    public BetAndGiftPojo betAndGiftPojo = new BetAndGiftPojo();

    protected boolean isTurnInApp = false;

    protected boolean isValreDex = false;

    /**
     * Request code for the per-user config request made after each successful match load;
     * errorCode_SUCCESS sends results of this type to applyAwards.
     */
    protected String userConfigureCode = "jcLqUserConfigureServiceCode";

    /**
     * Tag for this screen's countdown; onUpdateDownCountTime reacts only to this tag.
     */
    private String downCountRequestCode = "JCLQDownCountTimeRequestCode";

    /**
     * Setup order matters. initDanGuan runs before initLotteryFields because the title depends on
     * isDanGuan. isValreDex is read before initAgainstUrl because it chooses the URL.
     * initBetAddAwardState runs before initViews because the top bar reads its fields. initViews
     * runs before initData because initData calls updateTeamNum, which needs bottomLayout. Any
     * exception is printed and the rest of setup is skipped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nibbana.classroom.R.layout.buy_lq_main_layout);
        try {
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Puts this screen's bet-and-gift object into the shared bet slip before any coupon or
            // flag is written to it.
            numberBasket.setBetAndGift(betAndGiftPojo);

            initDanGuan();

            initTeamMaps();

            initLotteryFields();

            // Read before initBetAddAwardState, which clears the bonus info when this flag is
            // true.
            isLotteryMoneyBuy = publicMethod.hasLotteryMoneyBuy(getIntent());
            isValreDex = getIntent().getBooleanExtra("valreDex", false);
            betAndGiftPojo.setValreDex(isValreDex);

            initAgainstUrl();

            initBetAddAwardState();

            // Builds the top and bottom bars; initData later attaches the pull-to-refresh list
            // under buyMainLayout.
            initViews();

            // Registers the service listeners and starts the first load of tab 0.
            initData();


            isTurnInApp = getIntent().getBooleanExtra("isTurnInApp", false);
            publicMethod.parseCouponFromUrl(betAndGiftPojo, getIntent());
            couponMessage = publicMethod.getCouponMessage(getIntent());

            // Listens to the countdown that onResume starts; the activity is also pushed onto the
            // shared tracker, and onDestroy removes it.
            this.commonService.addListener(this);
            this.qmcActivityManager.pushActivity(this);

            registerMarketing();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A launch extra of true starts in single-match mixed mode (index 9) instead of the default
     * parlay mixed mode (index 4).
     */
    private void initDanGuan() {
        isDanGuan = getIntent().getBooleanExtra("isDanGuan",false);
        if(isDanGuan){
            currentPlayIndex = 9;
        }
    }

    /**
     * Two path choices, so onNewIntent can call this again when the intent's valreDex flag
     * changes.
     */
    private void initAgainstUrl() {
        if (isValreDex) {
            againstUrl = "jclq/gold/against3?";
        } else {
            againstUrl = "jclq/against?";
        }
    }

    /**
     * The money-buy flag clears the bonus state to 0 and an empty URL; otherwise the values come
     * from the "jclq" hall entry when the manager, its map and that entry all exist, and are left
     * unchanged when any of them is null.
     */
    private void initBetAddAwardState() {
        try {
            if(isLotteryMoneyBuy) {
                betAddAwardState = 0;
                betAddAwardUrl = "";
            }else if(lotteryManager != null && lotteryManager.lotteryHallInfoMap != null) {
                LotteryHallInfo info = lotteryManager.lotteryHallInfoMap.get("jclq");
                if(info != null) {
                    betAddAwardState = info.getBetAddAwardState();
                    betAddAwardUrl = info.getBetAddAwardUrl();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reused for a new launch intent: picks are cleared first, every intent-driven flag is read
     * again, and the top bar is rebuilt with the new flags. handleGoldForCash runs last because it
     * relies on the rebuilt top bar and on titleArray.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            clearSelectedTeams();
            couponMessage = publicMethod.getCouponMessage(intent);
            isLotteryMoneyBuy = publicMethod.hasLotteryMoneyBuy(intent);
            isTurnInApp = intent.getBooleanExtra("isTurnInApp", false);
            publicMethod.parseCouponFromUrl(betAndGiftPojo, intent);
            isValreDex = intent.getBooleanExtra("valreDex", false);
            isGoldForCash = intent.getBooleanExtra("isGoldForCash", false);
            betAndGiftPojo.setValreDex(isValreDex);
            initAgainstUrl();
            initBetAddAwardState();

            registerMarketing();
            initTopLayout();
            topLayout.setFirst(true);
            updateValreDexIcon();
            handleGoldForCash();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * When the intent asks for it, forces parlay mixed mode (index 4). All tab flags are set back
     * to true so the next results are handled as first loads, and switchTab(0) reloads the first
     * tab.
     */
    private void handleGoldForCash() {
        try {
            if (isGoldForCash) {
                currentPlayIndex = 4;//切换到混合过关玩法id下
                isDanGuan = false;

                titleArray[0] = "混合过关";
                topLayout.setTitle(titleArray[0]);
                topLayout.setValreDex(isValreDex, currentPlayIndex);

                for(int i=0;i < hasLoadedFlags.length;i++){
                    hasLoadedFlags[i] = true;
                }
                switchTab(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each service gets both listener roles (through a cast and a plain call), and the first load
     * is fired before selectedLeagues is cleared. Because that load finishes later on the handler,
     * the first result already sees the cleared filter.
     */
    protected void initData() {
        try {
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            initPullView();

            mAgainstDataService.addListener((AgainstListener) this);
            mAgainstDataService.addListener(this);

            //*****************合买***************
            joinService.addListener((HeMaiListener) this);
            joinService.addListener(this);
            jcUserConfigureService.addListener((JcUserConfigListener) this);
            registerAnalysisListeners();

            resetTabAndLoad();
            updateTeamNum(0);
            selectedLeagues.clear();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void registerAnalysisListeners() {
        analysisDataService.addListener((JcAnalysisViewListener) this);
        analysisDataService.addListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {

            // Picks may have changed on the order screen, so the current adapter is redrawn and
            // the bottom bar's count is recalculated from its selected list.
            if (adapters[currentPlayIndex] != null) {
                adapters[currentPlayIndex].notifyDataSetChanged();
                if (adapters[currentPlayIndex] != null &&
                        adapters[currentPlayIndex].getTeams() != null) {
                    updateTeamNum(adapters[currentPlayIndex].getTeams().size());
                }
            }

            this.commonService.addListener(this);
            // The countdown is restarted on every resume and stopped in onPause, so reloads only
            // repeat while the screen is in front.
            startDownCountTimer();

            // Reloads the current tab with a progress dialog each time the screen comes back.
            loadAgainstData(true);
            StatisticsHelper.startSession(BasketBallActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        commonService.stopAllRunFlags();
        commonService.removeListener(this);
        StatisticsHelper.endSession(BasketBallActivity.this);
    }

    protected void registerMarketing() {
        this.marketingService.addListener(this);
        this.marketingService.loadMarketDetail("jclq", getMarketingCode());
    }

    /**
     * Chooses between three fixed codes: isValreDex has priority, then isLotteryMoneyBuy,
     * otherwise the default.
     */
    private String getMarketingCode() {
        return isValreDex ? "10001000" : isLotteryMoneyBuy ? "100010" : "10001";
    }

    /**
     * Always returns to tab 0 before loading, so the first load after initData is for tab 0.
     */
    private void resetTabAndLoad() {
        currentTabIndex = 0;
        loadAgainstData(true);
    }

    /**
     * A single-match launch renames slot 0 of the shared title array in place.
     */
    private void initLotteryFields() {
        lotteryCode = "jclq";
        lotNo = "jclq";
        titleArray = mixTitleArray;
        if (isDanGuan) {
            titleArray[0] = "混合单关";
        }
    }

    private void initViews() {
        initTopLayout();
        initBottomLayout();
        updateValreDexIcon();
    }

    private void updateValreDexIcon() {
        if(isValreDex) {
            valreDexIcon.setVisibility(View.VISIBLE);
        } else {
            valreDexIcon.setVisibility(View.GONE);
        }
    }

    private void initPullView() {
        initPullRefreshView();
    }

    /**
     * Looked up again on each call, so onNewIntent can push the updated flags into the same view;
     * it receives a new LotteryTopListener every time this runs.
     */
    private void initTopLayout() {
        topLayout = (LqLotteryTopLayout) findViewById(com.nibbana.classroom.R.id.commonLotteryTopLayout);
        topLayout.setBetAddAwardState(betAddAwardState);
        topLayout.setBetAddAwardUrl(betAddAwardUrl);
        topLayout.setLotNo(lotNo);
        topLayout.setDanGuan(isDanGuan);
        topLayout.setTitle(titleArray[0]);
        topLayout.setLotteryManager(lotteryManager);
        topLayout.setValreDexManager(valreDexManager);
        topLayout.setValreDex(isValreDex,currentPlayIndex);
        topLayout.setIsLotteryMoneyBuy(isLotteryMoneyBuy);
        topLayout.setParentLayout(mainFrameLayout);
        topLayout.addCommonTopViewClickListener(new LotteryTopListener(this));
    }

    private void initBottomLayout() {
        bottomLayout = (BetBottomLayout) findViewById(com.nibbana.classroom.R.id.bottomLayout);
        bottomLayout.setHideBottomTishiLayout();
        bottomLayout.setAmountShowState(View.GONE);
        bottomLayout.setTiShiLayoutBg(lotNo);
        bottomLayout.addBetBottomLayoutClickListener(new BetBottomListener(this));
    }

    /**
     * Needs at least one pick. In parlay mode a single pick is accepted only when
     * hasOneSelectedMatch approves it, and then the order is sent as single-match with
     * supportDanFromGuo true. Two or more picks, or any pick in single-match mode, go to the order
     * screen with the current isDanGuan.
     */
    final void onBetClick() {
        try {
            // Before the adapter for the current play exists, nothing is selected.
            int size = adapters[currentPlayIndex] == null ? 0 : adapters[currentPlayIndex].getTeams().size();
            if (size == 0) {
                ToastUtil.showToastMessage(mContext, "请先选择比赛");
            } else if (size <= 1 && !isDanGuan) {
                if (hasOneSelectedMatch()) {
                    startOrderActivity(true, true);
                } else {
                    ToastUtil.showToastMessage(mContext, "请至少选择两场比赛！");
                }
            } else if (size < 1 && isDanGuan) {
                ToastUtil.showToastMessage(this, "请至少选择一场比赛！");
            } else {
                startOrderActivity(isDanGuan, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startOrderActivity(boolean danGuan, boolean supportDanFromGuo) {
        Intent intent = new Intent(mContext, JcLqOrderActivity.class);
        fillOrderIntent(intent, danGuan, supportDanFromGuo);
        startActivity(intent);
    }

    /**
     * Sends the cleaned selection through jcLqAddView and the play settings through extras. Fixed
     * matches (dan) are allowed only for play indices 0 to 3. The max-team extra is the smaller of
     * the adapter's check type and the pick count; for example, check type 8 with 3 picks gives 3.
     */
    private void fillOrderIntent(Intent intent, boolean danGuan, boolean supportDanFromGuo) {
        try {
            if (adapters[currentPlayIndex] != null) {
                List<LqTeamsInfo> list = LotteryHelper.removeEmptyTeams(adapters[currentPlayIndex].getTeams());
                jcLqAddView.setList(list);

                int maxTeamFlag;

                //	玩法索引不大于3时才能设胆
                boolean canDan = false;
                if (currentPlayIndex <= 3) {
                    canDan = true;
                }
                int temp = adapters[currentPlayIndex].getTeams().size();
                maxTeamFlag = adapters[currentPlayIndex].getCheckType();
                if (temp <= maxTeamFlag) {
                    maxTeamFlag = temp;
                }
                intent.putExtra("jc_play_is_show_dan", canDan);
                intent.putExtra("jc_play_max_team_flag", maxTeamFlag);
                intent.putExtra("jc_play_index", currentPlayIndex);
                intent.putExtra("jc_play_lotno", lotNoArray[currentPlayIndex]);
                intent.putExtra("jc_play_is_dan_guan", danGuan);
                intent.putExtra("isLotteryMoneyBuy", isLotteryMoneyBuy);
                intent.putExtra("couponMessage", couponMessage);
                intent.putExtra("isSupportDanFromGuo", supportDanFromGuo);

                numberBasket.setBetAndGift(betAndGiftPojo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * handleExit(false) decides whether to confirm, close a popup or finish, so back never calls
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                handleExit(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only back is consumed here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initSlidingView() {
        slidingView.initTabs(slidingTitles, slidingViews, buyMainLayout, 15,
                getResources().getColor(com.briderel.R.color.slidingView_title_color));
        setSlidingListener();
        slidingView.setTitleHeight(40.0F);
        slidingView.setCursor(publicMethod.getScreenWidth() / slidingTitles.length, 0, com.briderel.R.drawable.comm_corsor);
        slidingView.setTitleBackground(com.briderel.R.drawable.slidingview_title_bg);
    }

    private void setSlidingListener() {
        slidingView.setOnPageChangeListener(new SlidingPageChangeListener(this));
    }

    /**
     * Clears current picks before switching. For tabs 0 and 1, a tab that already holds results is
     * first redrawn from cached data, then reloaded with a dialog. Tab 2 goes to the
     * joint-purchase view.
     */
    void switchTab(int tabIndex) {
        clearSelectedTeams();
        currentTabIndex = tabIndex;
        switch (tabIndex) {
            case 0:
            case 1:
                if (!hasLoadedFlags[currentTabIndex]) {
                    selectPlayType(currentPlayIndex,false,true);
                }
                loadAgainstData(true);
                topLayout.setTitle(titleArray[0]);
                topLayout.setEventFilterIconState(View.VISIBLE);
                break;
            case 2:
                onHeMaiTabSelected();
                break;
        }
    }

    /**
     * The bet bar and its count only apply to match tabs, so tab 2 hides it and shows the second
     * title.
     */
    void updateBottomByTab(int tabIndex) {
        if (tabIndex == 2) {
            bottomLayout.setBetBottomShowState(View.GONE);
            topLayout.setTitle(titleArray[1]);
        } else {
            bottomLayout.setBetBottomShowState(View.VISIBLE);
            topLayout.setTitle(titleArray[0]);
        }
    }

    /**
     * Inflates the match list with two empty-state pages and adds it to buyMainLayout. The blank
     * 50 dp footer keeps the last group clear of the bottom bar.
     */
    private void initPullRefreshView() {
        refreshView = (PullToRefreshView) layoutInflater.inflate(com.nibbana.classroom.R.layout.buy_jczq_bet_layout, null);
        expandableListView = (PinnedHeaderExpandableListView) refreshView.findViewById(com.nibbana.classroom.R.id.buy_ruyi_guess_group_list);

        noBetDataLayout = (CommonDefaultPageLayout) refreshView.findViewById(com.nibbana.classroom.R.id.noBetDataLayout);
        noBetDataLayout.setNoBetDataLayoutShow(com.briderel.R.drawable.basketball_defult,mContext.getResources().getString(com.briderel.R.string.new_bet_no_data_show_this));
        allNoBetDataLayout = (CommonDefaultPageLayout) refreshView.findViewById(com.nibbana.classroom.R.id.allNoBetDataLayout);
        allNoBetDataLayout.setNoBetDataLayoutShow(com.briderel.R.drawable.basketball_defult,mContext.getResources().getString(com.briderel.R.string.all_bet_no_data_show_this));

        refreshView.setOnHeaderRefreshListener(new PullRefreshListener(this));

        TextView tv = new TextView(mContext);
        tv.setHeight(publicMethod.dpToPx(50.0F));
        expandableListView.addFooterView(tv);
        refreshView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        buyMainLayout.addView(refreshView);
    }

    /**
     * Builds the joint-purchase page with pull-to-refresh and load-more and empties the shared
     * adapter's items; the page is added to slidingViews.
     */
    private void initHeMaiView() {
        View view = layoutInflater.inflate(com.nibbana.classroom.R.layout.buy_jczq_hemai_layout, null);
        noHeMaiLayout = (RelativeLayout) view.findViewById(com.nibbana.classroom.R.id.noHeMaiDataLayout);

        heMaiMainLayout = (RelativeLayout) view.findViewById(com.nibbana.classroom.R.id.heMaiMainlayout);

        joinListView = (PullRefreshLoadListView) view.findViewById(com.nibbana.classroom.R.id.joinListView);
        joinListView.setXListViewListener(this);
        joinListView.setPullLoadEnable(true);
        mAdapter.getItems().clear();
        joinListView.setAdapter(mAdapter);
        slidingViews.add(view);
        setHeMaiItemClick();
    }

    private void setHeMaiItemClick() {
        HeMaiItemClickListener listener = new HeMaiItemClickListener(this);
        joinListView.setOnItemClickListener(listener);
    }

    /**
     * Loads when the network is up, or when the current tab has already had a result (its flag is
     * false). Otherwise the no-network page is shown. The flag argument only controls the progress
     * dialog; the countdown reload passes false to refresh silently. The result arrives through
     * onTeamsGridLoaded.
     */
    void loadAgainstData(boolean flag) {
        try {
            if (NetworkUtils.isNetworkAvailable(mContext) || !hasLoadedFlags[currentTabIndex]) {
                if (flag) {
                    progressDialog = CommonUtil.showLoading(this);
                }
                if (isDanGuan) {
                    mAgainstDataService.loadAgainstLq(againstUrl, danGuanCode, currentTabIndex + "", againstTypes[currentTabIndex]);
                } else {
                    mAgainstDataService.loadAgainstLq(againstUrl, compoundCode, currentTabIndex + "", againstTypes[currentTabIndex]);
                }

            } else {
                showNoNetworkLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds refreshView's children in order (header, list, both empty pages) and then stacks
     * the retry view over them. The retry callback receives that view so it can be taken off
     * again.
     */
    private void showNoNetworkLayout() {
        NoNetViewFactory factory = new NoNetViewFactory(mContext);
        View view = factory.createView(mContext);
        refreshView.removeAllViews();
        refreshView.addHeaderView();
        refreshView.addView(expandableListView);
        refreshView.addView(noBetDataLayout);
        refreshView.addView(allNoBetDataLayout);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        refreshView.addView(view, layoutParams);
        expandableListView.setVisibility(View.GONE);
        factory.setRetryCallback(new RemoveViewCallback(this,view));
    }

    /**
     * Requests joint purchases only on the first visit with an empty list; later visits keep the
     * loaded pages until a pull refresh.
     */
    private void onHeMaiTabSelected() {
        topLayout.setTitle(titleArray[1]);
        if ((heMaiList == null || heMaiList.size() == 0) && firstLoad) {
            firstLoad = false;
            requestHeMaiData();
        }
        topLayout.setEventFilterIconState(View.GONE);
    }

    /**
     * Asks for page pageIndex with a page size of 10. The result comes back through
     * onHeMaiListLoaded, and failures come back under joinServiceCode.
     */
    final void requestHeMaiData() {
        progressDialog = CommonUtil.showLoading(this);
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            CommonUtil.dismissLoading(progressDialog);
            showHeMaiNoNetwork();
        } else {
            joinService.requestHeMai(Integer.toString(pageIndex), "10", lotteryCode, orderField, sortOrder, "1001");
        }
    }

    private void showHeMaiNoNetwork() {
        NoNetViewFactory factory = new NoNetViewFactory(mContext);
        View view = factory.createView(mContext);
        heMaiMainLayout.addView(view);
        joinListView.setVisibility(View.GONE);
        noHeMaiLayout.setVisibility(View.GONE);
        factory.setRetryCallback(new RemoveViewCallbackAlt(this, view));
    }

    /**
     * When the tab's list for the current mode is missing or empty, starts a load and returns true
     * so selectPlayType stops. The later result reaches selectPlayType again through
     * setTeamsToTab.
     */
    protected boolean shouldReload() {
        if (isDanGuan) {
            if (danGuanTeamsMap.get(currentTabIndex) == null
                    || danGuanTeamsMap.get(currentTabIndex).size() == 0) {
                loadAgainstData(true);
                return true;
            }
        } else {
            if (teamsMap.get(currentTabIndex) == null || teamsMap.get(currentTabIndex).size() == 0) {
                loadAgainstData(true);
                return true;
            }
        }
        return false;
    }

    /**
     * Without a league filter every match passes. With one, a match outside selectedLeagues loses
     * its selected state, is removed from the current adapter's picks, and is rejected.
     */
    private boolean isTeamSelectable(LqTeamsInfo info, boolean flag) {
        if (flag) {
            //按赛事过滤时，不在所选赛事中的比赛清除选中状态并从已选集合删除
            boolean result = selectedLeagues.contains(info.getLeague());
            if (!result) {
                info.clearSelectedState();
                if (adapters[currentPlayIndex] != null && adapters[currentPlayIndex].getTeams() != null
                        && adapters[currentPlayIndex].getTeams().contains(info)) {
                    adapters[currentPlayIndex].getTeams().remove(info);
                }
            }
            return result && flag;
        }
        return true;
    }

    /**
     * Builds new group lists and keeps the source lists unchanged. Mixed modes 4 and 9 keep
     * matches that are not hidden for that play; other modes keep matches with data for it. Empty
     * groups are dropped. It also calls updateSelectedTeams, so previous picks are matched against
     * the new groups.
     */
    protected List<List<LqTeamsInfo>> filterTeams(List<List<LqTeamsInfo>> teams, int playIndex, boolean flag) {
        List<List<LqTeamsInfo>> teamList = new ArrayList<List<LqTeamsInfo>>();
        if (teams != null) {
            for (int i = 0; i < teams.size(); i++) {
                List<LqTeamsInfo> list = new ArrayList<LqTeamsInfo>();
                List<LqTeamsInfo> tempList = teams.get(i);
                if (tempList != null) {
                    for (int j = 0; j < tempList.size(); j++) {
                        LqTeamsInfo info = tempList.get(j);
                        if (playIndex == playType4 || playIndex == 9) {
                            if (isTeamSelectable(info, flag) && !info.isHideHunItem(playIndex)) {
                                list.add(info);
                            }
                        } else {
                            if (isTeamSelectable(info, flag) && info.isShowData(playIndex,-1)) {
                                list.add(info);
                            }
                        }
                    }
                    if (list.size() > 0) {
                        teamList.add(list);
                    }
                }
            }
            updateSelectedTeams(teamList);
        }
        return teamList;
    }

    //过滤出来之后，只剩下一场比赛的给用户提示
    private boolean shouldWarnOneMatchLeft(List<List<LqTeamsInfo>> teamList) {
        // Warns only in parlay mode on tab 0 when exactly one group with one match is left, since
        // a parlay needs at least two matches; it only shows a toast and the list is still drawn.
        if (!isDanGuan && currentTabIndex == 0 && teamList != null && teamList.size() == 1
                && teamList.get(0) != null && teamList.get(0).size() == 1) {
            ToastUtil.showToast(mContext, "剩余1场比赛，过关无法完成投注", 0);
            return true;
        }
        return false;
    }

    /**
     * Switches to single-match mixed mode (index 9) when parlay mode is left with exactly one
     * match, or with none while single-match data exists. setTeamsToTab then copies the tab's
     * parlay list into danGuanTeamsMap, because isDanGuan is already true, and redraws through
     * selectPlayType(9).
     */
    private boolean switchToDanGuan(List<List<LqTeamsInfo>> teamList) {
        try {
            if (!isDanGuan && teamList != null &&
                    (teamList.size() == 1 && teamList.get(0) != null && teamList.get(0).size() == 1
                            || canBecomeDanGuan(teamList))) {//过滤后只剩一场比赛，或者过关没有比赛而单关有比赛
                isDanGuan = true;
                currentPlayIndex = 9;
                titleArray[0] = "混合单关";
                topLayout.setTitle(titleArray[0]);
                topLayout.setDanGuan(isDanGuan);
                topLayout.setValreDex(isValreDex, currentPlayIndex);

                setTeamsToTab(teamsMap.get(currentTabIndex));

                updateTeamNum(0);

                ToastUtil.showToast(mContext, "剩余比赛无法组成串关，自动切换至单关", 0);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Checks a separate filter of the parlay data at index 9 with the league filter off, so a
     * league filter never blocks the switch.
     */
    private boolean canBecomeDanGuan(List<List<LqTeamsInfo>> teamList) {
        if (isEmptyTeams(teamList) && !isEmptyTeams(filterTeams(teamsMap.get(currentTabIndex), 9, false))) {
            return true;
        }
        return false;
    }

    /**
     * Counts groups that are non-null and non-empty; the list counts as empty when none are found,
     * for example two empty groups.
     */
    private boolean isEmptyTeams(List<List<LqTeamsInfo>> teamList) {
        if (teamList.size() == 0) {
            return true;
        } else {
            int temp = 0;
            for (int i = 0; i < teamList.size(); i++) {
                if (teamList.get(i) != null && teamList.get(i).size() != 0) {
                    temp++;
                }
            }
            if (temp == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * When the list has items, the match list is shown and false is returned. When it is empty, an
     * "all empty" page that is already visible (set by message 4) stays, otherwise the ordinary
     * empty page is shown; true tells the caller to stop.
     */
    protected boolean updateEmptyState(List<List<LqTeamsInfo>> teamList) {
        if (teamList.size() > 0) {
            noBetDataLayout.setVisibility(View.GONE);
            allNoBetDataLayout.setVisibility(View.GONE);
            expandableListView.setVisibility(View.VISIBLE);
            return false;
        }
        if (allNoBetDataLayout.getVisibility() == View.VISIBLE) {
            noBetDataLayout.setVisibility(View.GONE);
            allNoBetDataLayout.setVisibility(View.VISIBLE);
        } else {
            noBetDataLayout.setVisibility(View.VISIBLE);
            allNoBetDataLayout.setVisibility(View.GONE);
        }
        expandableListView.setVisibility(View.GONE);
        return true;
    }

    /**
     * Each branch filters the tab's data for its mode (0 to 4 from teamsMap, 5 to 9 from
     * danGuanTeamsMap), returns early on a reload or an empty result, and fills or creates that
     * slot's adapter. The shared tail then binds the adapter to the list. flag turns the league
     * filter on; doExpand forces every group open even when the adapter was already bound.
     */
    public void selectPlayType(int playIndex, boolean flag, boolean doExpand) {
        try {
            currentPlayIndex = playIndex;
            List<List<LqTeamsInfo>> teamList;
            switch (playIndex) {
                case 0:
                    isDanGuan = false;
                    if (shouldReload()) {
                        return;
                    }
                    teamList = filterTeams(teamsMap.get(currentTabIndex), playIndex, flag);
                    shouldWarnOneMatchLeft(teamList);
                    if (updateEmptyState(teamList)) {
                        return;
                    }
                    if (adapters[playIndex] == null) {
                        adapters[playIndex] = new LqDxfAdapter(mContext, teamList, lotNoArray[playIndex]);
                    } else {
                        adapters[playIndex].setGroups(teamList);
                    }
                    break;
                case 1:
                    isDanGuan = false;
                    if (shouldReload()) {
                        return;
                    }
                    teamList = filterTeams(teamsMap.get(currentTabIndex), playIndex, flag);
                    shouldWarnOneMatchLeft(teamList);
                    if (updateEmptyState(teamList)) {
                        return;
                    }
                    if (adapters[playIndex] == null) {
                        adapters[playIndex] = new LqWinLoseAdapter(mContext, teamList, lotNoArray[playIndex]);
                    } else {
                        adapters[playIndex].setGroups(teamList);
                    }
                    break;
                case 2:
                    isDanGuan = false;
                    if (shouldReload()) {
                        return;
                    }
                    teamList = filterTeams(teamsMap.get(currentTabIndex), playIndex, flag);
                    shouldWarnOneMatchLeft(teamList);
                    if (updateEmptyState(teamList)) {
                        return;
                    }
                    if (adapters[playIndex] == null) {
                        adapters[playIndex] = new LqSfcBetAdapter(mContext, teamList, lotNoArray[playIndex]);
                    } else {
                        adapters[playIndex].setGroups(teamList);
                    }
                    break;
                case 3:
                    isDanGuan = false;
                    if (shouldReload()) {
                        return;
                    }
                    teamList = filterTeams(teamsMap.get(currentTabIndex), playIndex, flag);
                    shouldWarnOneMatchLeft(teamList);
                    if (updateEmptyState(teamList)) {
                        return;
                    }
                    if (adapters[playIndex] == null) {
                        adapters[playIndex] = new LqJclqTeamAdapter(mContext, teamList, lotNoArray[playIndex]);
                    } else {
                        adapters[playIndex].setGroups(teamList);
                    }
                    break;
                case 4:
                    isDanGuan = false;
                    if (shouldReload()) {
                        return;
                    }
                    teamList = filterTeams(teamsMap.get(currentTabIndex), playIndex, flag);
                    // The switch check runs only on a tab's first result (flag still true); later
                    // redraws leave the user's mode as it is.
                    if(hasLoadedFlags[currentTabIndex] && switchToDanGuan(teamList)) {
                        return;
                    }
                    shouldWarnOneMatchLeft(teamList);
                    if (updateEmptyState(teamList)) {
                        return;
                    }
                    if (adapters[playIndex] == null) {
                        adapters[playIndex] = new LqMixedBetAdapter(mContext, teamList, lotNoArray[playIndex],false);
                    } else {
                        adapters[playIndex].setGroups(teamList);
                    }
                    break;
                case 5:
                    isDanGuan = true;
                    if (shouldReload()) {
                        return;
                    }
                    teamList = filterTeams(danGuanTeamsMap.get(currentTabIndex), playIndex, flag);
                    if (updateEmptyState(teamList)) {
                        return;
                    }
                    if (adapters[playIndex] == null) {
                        adapters[playIndex] = new LqDxfAdapter(mContext, teamList, lotNoArray[playIndex]);
                    } else {
                        adapters[playIndex].setGroups(teamList);
                    }
                    break;
                case 6:
                    isDanGuan = true;
                    if (shouldReload()) {
                        return;
                    }
                    teamList = filterTeams(danGuanTeamsMap.get(currentTabIndex), playIndex, flag);
                    if (updateEmptyState(teamList)) {
                        return;
                    }
                    if (adapters[playIndex] == null) {
                        adapters[playIndex] = new LqWinLoseAdapter(mContext, teamList, lotNoArray[playIndex]);
                    } else {
                        adapters[playIndex].setGroups(teamList);
                    }
                    break;
                case 7:
                    isDanGuan = true;
                    if (shouldReload()) {
                        return;
                    }
                    teamList = filterTeams(danGuanTeamsMap.get(currentTabIndex), playIndex, flag);
                    if (updateEmptyState(teamList)) {
                        return;
                    }
                    if (adapters[playIndex] == null) {
                        adapters[playIndex] = new LqSfcBetAdapter(mContext, teamList, lotNoArray[playIndex]);
                    } else {
                        adapters[playIndex].setGroups(teamList);
                    }
                    break;
                case 8:
                    isDanGuan = true;
                    if (shouldReload()) {
                        return;
                    }
                    teamList = filterTeams(danGuanTeamsMap.get(currentTabIndex), playIndex, flag);
                    if (updateEmptyState(teamList)) {
                        return;
                    }
                    if (adapters[playIndex] == null) {
                        adapters[playIndex] = new LqJclqTeamAdapter(mContext, teamList, lotNoArray[playIndex]);
                    } else {
                        adapters[playIndex].setGroups(teamList);
                    }
                    break;
                case 9:
                    isDanGuan = true;
                    if (shouldReload()) {
                        return;
                    }

                    teamList = filterTeams(danGuanTeamsMap.get(currentTabIndex), playIndex, flag);
                    if (updateEmptyState(teamList)) {
                        return;
                    }
                    if (adapters[playIndex] == null) {
                        adapters[playIndex] = new LqMixedBetAdapter(mContext, teamList, lotNoArray[playIndex], true);
                    } else {
                        adapters[playIndex].setGroups(teamList);
                    }
                    break;

            }
            // Analysis panels start expanded only in single-match modes.
            adapters[playIndex].setAnalysisExpanded(isDanGuan);
            adapters[playIndex].setBuyModes(isValreDex, isLotteryMoneyBuy);
            boolean needExpandAll = false;
            // A newly bound adapter always has all groups expanded; an adapter that is already
            // bound is just notified.
            if (expandableListView.getExpandableListAdapter() != adapters[playIndex]) {
                expandableListView.setAdapter(adapters[playIndex]);
                needExpandAll = true;
            } else {
                adapters[playIndex].notifyDataSetChanged();
            }
            // Called after the adapter has its new groups, so its selected list is checked against
            // them.
            JcMatchUtils.removeMissingTeams(adapters[playIndex].getGroups(), adapters[playIndex].getTeams());
            if (needExpandAll || doExpand) {
                for (int i = 0; i < adapters[playIndex].getGroupCount(); i++) {
                    expandableListView.expandGroup(i);
                }
            }

            expandableListView.setOnHeaderUpdateListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<List<LqTeamsInfo>> buildSampleTeams() {
        List<List<LqTeamsInfo>> list = new ArrayList<List<LqTeamsInfo>>();
        for (int i = 0; i < 2; i++) {
            List<LqTeamsInfo> teams = new ArrayList<LqTeamsInfo>();
            for (int j = 0; j < 4; j++) {
                LqTeamsInfo info = new LqTeamsInfo();
                info.setDay("20150113");
                info.setWeek("周二");
                teams.add(info);
            }
            list.add(teams);
        }

        return list;
    }

    /**
     * Order of checks: any picks show a confirm dialog; otherwise an open popup is closed and
     * "jclqMsgState" is saved as "1"; otherwise the screen finishes. isClosed must be true, as
     * well as isTurnInApp, before the main activity is started, and the back key passes false.
     */
    void handleExit(boolean isClosed) {
        backPressed = false;
        if (hasSelectedTeams()) {
            showExitDialog(getResources().getString(com.briderel.R.string.toast_touzhu_title), getResources().getString(com.briderel.R.string.buy_jc_alert_exit));
        } else {
            if (hasPopupShowing()) {
                commonPopWindow.dismiss();
                commonImgPopWindow.dismiss();
                commonImgAndTextPopWindow.dismiss();
                shellRW.putString("popInfoState", "jclqMsgState", "1");

            } else {
                if (isTurnInApp && isClosed) {
                    LotteryHelper.startMainActivity(this);
                }
                finish();
            }
        }
    }

    private boolean hasPopupShowing() {
        return commonPopWindow.isShowing() || commonImgPopWindow.isShowing() || commonImgAndTextPopWindow.isShowing();
    }

    void showExitDialog(String btnStr, String textStr) {
        commonPopWindow.setTwoButtonMode(true);
        commonPopWindow.setOutsideTouchable(true);
        commonPopWindow.setTopAndPromptString(btnStr, textStr);
        commonPopWindow.show(this.mainFrameLayout);
        commonPopWindow.setOkText("是");
        commonPopWindow.setCancelText("否");
        commonPopWindow.setCallback(new DialogListener(this));
    }

    /**
     * Clears the state of each picked match and empties the current adapter's selected list. The
     * count is reset only when there was something to clear.
     */
    protected void clearSelectedTeams() {
        try {
            if (adapters[currentPlayIndex] != null) {
                List<LqTeamsInfo> teams = adapters[currentPlayIndex].getTeams();
                if (teams != null && teams.size() > 0) {
                    for (LqTeamsInfo info : teams) {
                        info.clearSelectedState();
                    }
                    teams.clear();
                    adapters[currentPlayIndex].notifyDataSetChanged();
                    updateTeamNum(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike clearSelectedTeams, it clears the selected state on every grouped match of the given
     * slot but leaves that adapter's selected list as it is.
     */
    void clearSelectionOf(int playIndex) {
        try {
            if (adapters[playIndex] != null) {
                List<List<LqTeamsInfo>> teamList = adapters[playIndex].getGroups();
                for (int i = 0; i < teamList.size(); i++) {
                    List<LqTeamsInfo> teams = teamList.get(i);
                    for (LqTeamsInfo info : teams) {
                        info.clearSelectedState();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final boolean hasSelectedTeams() {
        return adapters[currentPlayIndex] != null && adapters[currentPlayIndex].getTeamCount() > 0;
    }

    /**
     * A missing or blank total keeps the previous totalPage. The list always goes to handler
     * message 2, even when parsing the total fails.
     */
    @Override
    public void onHeMaiListLoaded(List<HeMaiInfoBean> list, ReturnBean returnBean) {
        try {
            if (returnBean != null && !TextUtils.isEmpty(returnBean.getTotalPage())) {
                totalPage = Integer.valueOf(returnBean.getTotalPage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Message msg = handler.obtainMessage();
        msg.obj = list;
        msg.what = 2;
        msg.sendToTarget();
    }

    /**
     * Closes every analysis panel in the adapter currently bound to the list.
     */
    final void clearAnalysisLayouts() {
        try {
            List<List<LqTeamsInfo>> list = ((LqExpandableBaseAdapter) expandableListView.getExpandableListAdapter()).getGroups();
            for (int i = 0; i < list.size(); i++) {
                List<LqTeamsInfo> teams = list.get(i);
                for (LqTeamsInfo info : teams) {
                    info.setShowAnalysisLayout(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onJoinDetailLoaded(JoinDetatilBean joinDetatilBean, String requestCode) {
    }

    @Override
    public void onHeMaiOnly(ReturnBean returnBean) {

    }

    /**
     * Routes by request id: "0" or "1" becomes message 4 carrying the error code, joinServiceCode
     * becomes 3, analysisRequestCode becomes 5, and other requests with error code "9999" become
     * 6. Any other error keeps what 0, which matches no case, but the handler still closes the
     * progress dialog.
     */
    @Override
    public void errorCallBack(String className, String errorCode, String message, String requestId) {
        try {
            Message msg = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("message", message);
            msg.setData(bundle);
            if ("0".equals(requestId) || "1".equals(requestId)) {
                msg.what = 4;
                bundle.putString("error_code", errorCode);
            } else if (joinServiceCode.equals(requestId)) {
                msg.what = 3;
            } else if (analysisRequestCode.equals(requestId)) {
                msg.what = 5;
            } else if ("9999".equals(errorCode)) {
                msg.what = 6;
            }
            msg.setData(bundle);
            msg.sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAgainstLoaded(List<List<JCAgainstDataBean>> lists, String tabLeagueName, String errorCode, String requestTag) {
    }

    /**
     * The tab position goes into arg1, so message 1 can drop results for a tab the user has since
     * left. A tab string that is not numeric throws here and nothing is posted.
     */
    @Override
    public void onTeamsGridLoaded(List<List<LqTeamsInfo>> list, String leagues, String errorCode, String tabPosition) {
        try {
            Message msg = handler.obtainMessage();
            msg.obj = list;
            Bundle bundle = new Bundle();
            bundle.putString("error_code", errorCode);
            bundle.putString(leagueKey, leagues);
            msg.setData(bundle);
            msg.what = 1;
            msg.arg1 = Integer.valueOf(tabPosition);
            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request 1005 re-filters and expands the current mode, only when at least one league was
     * chosen; request 1000 reloads joint purchases. Results other than OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1005:
                    if (selectedLeagues.size() > 0) {
                        selectPlayType(currentPlayIndex, true, true);
                        if(data != null) {
                            selectedEventIndex = data.getIntExtra("selectedEventIndex", 0);
                        }
                    }
                    break;
                case 1000:
                    requestHeMaiData();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The key is the day followed by the team id, the same format applyAwards matches against
     * event ids.
     */
    public void requestAnalysis(LqTeamsInfo info, LinearLayout layout, String requestCode) {
        String key = info.getDay() + info.getTeamId();
        LogUtils.logInvocation("tag", "aa" + key);
        progressDialog = CommonUtil.showLoading(this);
        analysisDataService.showAnalysis(info, layout, requestCode, key);
    }

    @Override
    public void onAnalysisLoaded(BaseBean baseBean, String requestTag) {
    }

    /**
     * Only handles its own request code and match objects. It saves the analysis on the match,
     * sets its league id from the result's match id and its season id from the result's match
     * date, then builds the panel on the UI thread.
     */
    @Override
    public void onAnalysisRendered(BaseBean baseBean, LqJCAnalysisBean lqJCAnalysisBean, LinearLayout linearLayout, String requestCode) {
        if (analysisRequestCode.equals(requestCode)) {
            if (baseBean instanceof LqTeamsInfo) {
                LqTeamsInfo info = (LqTeamsInfo) baseBean;
                CommonUtil.dismissLoading(progressDialog);
                info.lqAnalysisInfo = lqJCAnalysisBean;
                info.setLeagueId(lqJCAnalysisBean.getResult().getMatchId());
                info.setSeasonId(lqJCAnalysisBean.getResult().getMatchDate());
                runOnUiThread(new AnalysisLayoutRunnable(this, info, linearLayout));
            }
        }
    }

    @Override
    public void onAnalysisIndexed(BaseBean baseBean, String requestTag, int index) {
    }

    @Override
    public View getPinnedHeader() {
        ViewGroup view = (ViewGroup) getLayoutInflater().inflate(com.nibbana.classroom.R.layout.buy_jczq_new_item_layout, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Match tabs only. The header shows the first match's formatted day and weekday, then the
     * group's size and a string resource, with an arrow icon that follows whether the group is
     * expanded.
     */
    @Override
    public void updatePinnedHeader(View view, int groupPosition) {
        try {
            if (currentTabIndex != 2) {
                LqExpandableBaseAdapter adapter = (LqExpandableBaseAdapter) expandableListView.getExpandableListAdapter();
                if (adapter != null) {
                    List<LqTeamsInfo> teams = (List<LqTeamsInfo>) adapter.getGroup(groupPosition);
                    if (teams != null && teams.size() != 0) {
                        ImageView icon = (ImageView) view.findViewById(com.nibbana.classroom.R.id.buy_jczq_title_icon);
                        if (expandableListView.isGroupExpanded(groupPosition)) {
                            icon.setImageResource(com.briderel.R.drawable.buy_jczq_title_up);
                        } else {
                            icon.setImageResource(com.briderel.R.drawable.buy_jczq_title_down);
                        }
                        TextView textView = (TextView) view.findViewById(com.nibbana.classroom.R.id.buy_jc_textview);

                        StringBuffer buffer = new StringBuffer();
                        buffer.append(LotteryHelper.formatDate8(teams.get(0).getDay()));
                        buffer.append("  ");
                        buffer.append(teams.get(0).getWeek());
                        buffer.append("  ");
                        buffer.append(teams.size());
                        buffer.append(mContext.getString(com.briderel.R.string.jc_main_btn_text));
                        textView.setText(buffer.toString());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set to false at the start of every handleExit call.
     */
    protected boolean backPressed = true;

    /**
     * The floating layout is refreshed on every focus change. The alert check runs only when focus
     * is gained and no popup is open, so it never stacks on another dialog.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        try {
            super.onWindowFocusChanged(hasFocus);

            floatingLayout.setValue("jclq", publicMethod, shellRW);
            if (hasFocus && !hasPopupShowing()) {
                publicMethod.showAlertIfNeeded("jclq", mContext, mainFrameLayout, commonPopWindow, commonImgPopWindow, commonImgAndTextPopWindow);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnalysisFailed(BaseBean baseBean, String requestTag) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        commonService.stopAllRunFlags();
        commonService.removeListener(this);
        marketingService.removeListener(this);
        mAgainstDataService.removeListener(this);
        mAgainstDataService.clearErrorListener();
        qmcActivityManager.removeActivity(this);
    }

    /**
     * Only the end signal (-1) of this screen's countdown is used; it is posted as message 7,
     * which restarts the countdown and reloads silently.
     */
    @Override
    public void onUpdateDownCountTime(long time, String requestCode) {
        if (downCountRequestCode.equals(requestCode) && time == -1) {
            Message message = handler.obtainMessage();
            message.obj = time;
            message.what = 7;
            message.sendToTarget();
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestHeMaiData();
    }

    /**
     * Asks for the next page only while one is left. For example, with totalPage 3 and pageIndex
     * 3, it stops the list and shows an end-of-list toast.
     */
    @Override
    public void onLoadMore() {
        loadingMore = true;
        if (pageIndex < totalPage) {
            pageIndex++;
            requestHeMaiData();
        } else {
            loadingMore = false;
            stopListRefresh();
            ToastUtil.showToast(this, "已至尾页");
        }
    }

    private void stopListRefresh() {
        joinListView.stopRefresh();
        joinListView.stopLoadMore();
        joinListView.setRefreshTime(CommonUtil.formatDateTime(new Date(System.currentTimeMillis())));
    }

    /**
     * Stops all running countdowns before starting a new one of 5 under this screen's tag, so only
     * one runs at a time.
     */
    protected void startDownCountTimer() {
        this.commonService.stopAllRunFlags();
        this.commonService.setNotifyEnabled(true);
        this.commonService.startCountdown(5, downCountRequestCode);
    }

    public void refreshAdapter() {
        if (adapters[currentPlayIndex] != null) {
            this.adapters[currentPlayIndex].notifyDataSetChanged();
        }
    }

    /**
     * Order of checks: zero picks; parlay with one pick, whose message depends on
     * hasOneSelectedMatch; more than 10; otherwise the count. For example, 11 gives the ten-match
     * limit message and 3 gives the plain count.
     */
    public void updateTeamNum(final int teamNum) {
        if (teamNum == 0) {
            bottomLayout.setTeamNum("请先选择比赛");
        } else if (!isDanGuan && teamNum < 2) {
            if (hasOneSelectedMatch()) {
                bottomLayout.setTeamNum("已选1场比赛，1场也能投");
            } else {
                bottomLayout.setTeamNum("请至少选择两场比赛");
            }
        } else if (isDanGuan && teamNum < 1) {
            bottomLayout.setTeamNum("请至少选择1场比赛");
        } else if (teamNum > 10) {
            bottomLayout.setTeamNum("最多选择10场比赛");
        } else {
            bottomLayout.setTeamNum("已选择" + teamNum + "场比赛");
        }
    }

    /**
     * Only meaningful in parlay mode. It asks JcPrizeCalculator whether the current picks can be
     * bet alone, and returns false if that fails, for example when no adapter exists yet.
     */
    private boolean hasOneSelectedMatch() {
        try {
            if (!isDanGuan) {
                return JcPrizeCalculator.isLqSingleValid(adapters[currentPlayIndex].getTeams());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Message codes: 1 match list, 2 joint-purchase page, 3 joint-purchase error, 4 match-load
     * error, 5 analysis error, 6 other errors, 7 countdown ended. The finally block closes the
     * progress dialog after every message.
     */
    private class BasketHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case 1:
                        if (msg.arg1 == currentTabIndex) {
                            handleQueryResult(msg);
                            finishHeaderRefresh();
                            CommonUtil.dismissLoading(progressDialog);
                        }
                        break;
                    case 2:
                        // Page 1 replaces the adapter's items, later pages are added to them;
                        // either way the load-more state and the list's refresh indicators are
                        // reset.
                        if (msg.obj != null && !"".equals(msg.obj)) {
                            joinListView.setVisibility(View.VISIBLE);
                            noHeMaiLayout.setVisibility(View.GONE);
                            if (!loadingMore) {
                                heMaiList.clear();
                            }
                            heMaiList = (List<HeMaiInfoBean>) msg.obj;
                            if (pageIndex == 1) {
                                mAdapter.getItems().clear();
                            }
                            mAdapter.getItems().addAll(heMaiList);
                            mAdapter.notifyDataSetChanged();
                            loadingMore = false;
                            stopListRefresh();
                        }
                        break;
                    case 3:
                        Bundle data = msg.getData();
                        String errorMsg = data.getString("message");
                        ToastUtil.showToast(BasketBallActivity.this, errorMsg);
                        stopListRefresh();
                        joinListView.setVisibility(View.GONE);
                        noHeMaiLayout.setVisibility(View.VISIBLE);

                        break;

                    // An error still marks the current tab as having a result, so later loads are
                    // tried without network. Error codes "1001" and "0" show the "all empty" page,
                    // which updateEmptyState then keeps.
                    case 4:
                        hasLoadedFlags[currentTabIndex] = false;
                        Bundle b = msg.getData();

                        String errorMsg1 = b.getString("message");
                        String errorCode = b.getString(errorCodeKey);
                        if ("1001".equals(errorCode) || "0".equals(errorCode)) {
                            allNoBetDataLayout.setVisibility(View.VISIBLE);
                            noBetDataLayout.setVisibility(View.GONE);
                            expandableListView.setVisibility(View.GONE);
                        }
                        finishHeaderRefresh();
                        ToastUtil.showToast(BasketBallActivity.this, errorMsg1);
                        break;
                    case 5:
                        Bundle data2 = msg.getData();
                        String errorMsg2 = data2.getString("message");
                        ToastUtil.showToast(BasketBallActivity.this, errorMsg2);
                        break;
                    case 6:
                        try {
                            Bundle data3 = msg.getData();
                            String errorMsg3 = data3.getString("message");
                            ToastUtil.showToastMessage(mContext, errorMsg3);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Restarts the countdown before the silent reload, which keeps the reload
                    // cycle running.
                    case 7:
                        startDownCountTimer();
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
     * Sends a checkbox change to the current adapter only for game codes "3003" (score-range
     * adapter) and "3005" (mixed adapter); other codes are ignored.
     */
    public void onCheckBoxChanged(QmcCheckBox box, LqTeamsInfo mTeams, String lotNo) {
        try {
            LqExpandableBaseAdapter adapter = null;
            if ("3003".equals(lotNo)) {
                adapter = adapters[currentPlayIndex];
                if (adapter instanceof LqSfcBetAdapter) {
                    LqSfcBetAdapter sfcAdapter = (LqSfcBetAdapter) adapter;
                    sfcAdapter.onItemCheckChanged(box, mTeams);
                }
            } else if ("3005".equals(lotNo)) {
                adapter = adapters[currentPlayIndex];
                if (adapter instanceof LqMixedBetAdapter) {
                    LqMixedBetAdapter mixedAdapter = (LqMixedBetAdapter) adapter;
                    mixedAdapter.onItemCheckChanged(box, mTeams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the tab's league string in every case but uses the list only when the code is "0000".
     * The tab flag is cleared only after setTeamsToTab, so that first draw still counts as a first
     * load. It then requests the user config (blank user id when logged out) and shows the
     * one-time warning.
     */
    private void handleQueryResult(Message msg) {
        try {
            Bundle data = msg.getData();
            String errorCode = data.getString(errorCodeKey);
            leaguesPerTab[currentTabIndex] = data.getString(leagueKey);
            if ("0000".equals(errorCode)) {
                expandableListView.setVisibility(View.VISIBLE);
                List<List<LqTeamsInfo>> list = (List<List<LqTeamsInfo>>) msg.obj;
                if (list != null) {
                    setTeamsToTab(list);  //将数据设置到Map中
                    hasLoadedFlags[currentTabIndex] = false;

                    String userId = "";
                    if (userUtils.isLogin()) {
                        userId = userUtils.getUserBean().getUserno();
                    }
                    jcUserConfigureService.requestAsync(userConfigureCode, userId, "jclq");

                    showWarningOnce();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates empty lists for tabs 0 and 1 in both maps, so shouldReload and setTeamsToTab find a
     * list, not null, for those tabs.
     */
    private void initTeamMaps() {
        for (int i = 0; i <2; i++) {
            List<List<LqTeamsInfo>> list = new ArrayList<List<LqTeamsInfo>>();
            List<List<LqTeamsInfo>> danList = new ArrayList<List<LqTeamsInfo>>();
            teamsMap.put(i, list);
            danGuanTeamsMap.put(i, danList);
        }
    }

    /**
     * Fills the existing list in place for the current mode and tab, then redraws the current play
     * type without forcing expansion, with the league filter on when any league is chosen. An
     * empty result only updates the empty pages.
     */
    private void setTeamsToTab(List<List<LqTeamsInfo>> list) {
        List<List<LqTeamsInfo>> teamList;
        if (isDanGuan) {
            teamList = danGuanTeamsMap.get(currentTabIndex);
        } else {
            teamList = teamsMap.get(currentTabIndex);
        }
        if (teamList != null) {
            teamList.clear();
            teamList.addAll(list);
            if (list.isEmpty()) {
                updateEmptyState(list);
                return;
            }
            if (selectedLeagues.size() > 0) {
                selectPlayType(currentPlayIndex, true, false);
            } else {
                selectPlayType(currentPlayIndex, false, false);
            }
        }
    }

    private void finishHeaderRefresh() {
        refreshView.onHeaderRefreshComplete();
        refreshView.setLastUpdated(new Date().toLocaleString());
    }

    /**
     * Working list reused by updateSelectedTeams; it is cleared before each merge.
     */
    protected List<LqTeamsInfo> tempSelectedTeams = new ArrayList<LqTeamsInfo>();

    /**
     * Runs only after the tab's first result. It merges earlier picks from the adapter's old
     * groups into the new ones through JcMatchUtils, then replaces the adapter's selected list
     * with the merged list.
     */
    protected void updateSelectedTeams(List<List<LqTeamsInfo>> groups) {
        try {
            if (adapters[currentPlayIndex] != null) {
                if (!hasLoadedFlags[currentTabIndex]) {
                    List<LqTeamsInfo> selected = adapters[currentPlayIndex].getTeams();
                    List<List<LqTeamsInfo>> allGroups = adapters[currentPlayIndex].getGroups();
                    tempSelectedTeams.clear();
                    JcMatchUtils.mergeTeamSelections(groups, allGroups, tempSelectedTeams);
                    selected.clear();
                    selected.addAll(tempSelectedTeams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onJcUserConfigLoaded(ReturnBean returnBean, String lotNo) {
        heMaiPresenter.sendSingle(returnBean, lotNo, "single");
    }

    /**
     * Matches each award entry to a match by comparing its event id with day plus team id, in the
     * current mode's list for the current tab. For example, day "D" and team id "T" match event id
     * "DT". Matched matches get the entry's show location, and the adapter is redrawn.
     */
    private void applyAwards(ReturnBean returnBean) {
        List<ZqAwardBean> list = JsonUtils.parseArray(returnBean.getResult(), ZqAwardBean.class);

        if (list != null) {
            List<List<LqTeamsInfo>> teamList;
            if (isDanGuan) {
                teamList = danGuanTeamsMap.get(currentTabIndex);
            } else {
                teamList = teamsMap.get(currentTabIndex);
            }
            if (teamList != null) {
                for (int i = 0; i < list.size(); i++) {
                    ZqAwardBean bean = list.get(i);
                    if (bean != null) {
                        for (int j = 0; j < teamList.size(); j++) {
                            List<LqTeamsInfo> teams = teamList.get(j);
                            if (teams != null) {
                                for (int k = 0; k < teams.size(); k++) {
                                    LqTeamsInfo info = teams.get(k);
                                    if (bean.getEventId().equals(info.getDay() + info.getTeamId())) {
                                        info.setSupportAwards(bean.getShowLocation());
                                    }
                                }

                            }
                        }
                    }
                }
                refreshAdapter();
            }
        }

    }

    @Override
    public void onMarketsLoaded(List<MarketBean> list, String type) {
    }

    @Override
    public void onMarketError(ReturnBean returnBean, String type) {
        if ("jclq".equals(type)) {
            heMaiPresenter.sendSingle(returnBean, type, "single");
        }
    }

    /**
     * Uses the type string: "jclq" fills the bottom bar's message area from the parsed list, and
     * userConfigureCode applies award marks to the loaded matches.
     */
    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String type) {

        try {
            if ("jclq".equals(type)) {
                List<MsgBean> list = publicMethod.parseMsgList(baseBean);
                bottomLayout.showBottomTishiLayout();
                bottomLayout.setPublicMethod(publicMethod);
                bottomLayout.setMutilTextLayout(list);
            } else if (userConfigureCode.equals(type)) {
                applyAwards((ReturnBean) baseBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A saved flag limits this to one showing. The flag is written before the dialog opens, so it
     * is not shown again even if the dialog is left unanswered.
     */
    private void showWarningOnce() {

        if (!shellRW.getBoolean2("addInfo", "jcLqLotteryGuid", false)) {
            shellRW.putBoolean("addInfo", "jcLqLotteryGuid", true);
            showWarningDialog("温馨提示", "竞彩官方会因对阵球队实力发生变化，而调整“让分”及“大小分”盘口。提交时页面显示的盘口仅供参考，实际算奖以出票盘口为准！");
        }

    }

    /**
     * Single-button form of the shared popup with an OK label and no cancel text; its callback is
     * EmptyDialogListener.
     */
    private void showWarningDialog(String topStr, String promptStr) {
        commonPopWindow.setTwoButtonMode(false);
        commonPopWindow.setOutsideTouchable(true);
        commonPopWindow.setTopAndPromptString(topStr, promptStr);
        commonPopWindow.show(this.mainFrameLayout);
        commonPopWindow.setOkText("确定");
        commonPopWindow.setCancelText("");
        commonPopWindow.setCallback(new EmptyDialogListener(this));
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> list, String type) {

    }

    @Override
    public void errorCode_ERROR(String type, String errorCode, String msgError, String respones) {

    }

    @Override
    public Context getContext() {
        return this;
    }

}
