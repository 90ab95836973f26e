/*
 * Runs a two-tab betting screen with one lottery number per tab ("3012" on tab 0, "3013" on tab
 * 1), each tab shown as a pull-to-refresh list inside a SlidingView. Loading is a two-step chain
 * per tab: loadBatchCode asks worldCupService for the current batch code, errorCode_SUCCESS hands
 * that response to saveBatchCode, which requests the tab's match data, and the data response is
 * parsed into championList or runnerUpList and drawn by refreshList. Nearly every step branches on
 * currentTab, so responses, hints, sorting and order extras follow whichever tab is current when
 * they run. Selected items reach WorldCupOrdersActivity through the injected info holder plus
 * intent extras, and the back key goes through a yes/no dialog while anything is selected. The
 * service listeners registered from onCreate are removed again in onDestroy.
 */
package com.briderel.activity.lottery.worldcup.buy;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.lottery.worldcup.order.BetCallback;
import com.briderel.activity.lottery.worldcup.order.WorldCupOrdersActivity;
import com.briderel.application.BetSlipState;
import com.briderel.component.BetBottomLayout;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.FloatingFrameLayout;
import com.briderel.component.ImagePopup;
import com.briderel.component.ImageTextPopup;
import com.briderel.component.NoNetViewFactory;
import com.briderel.component.SlidingView;
import com.briderel.component.refeshlistview.PullToRefreshView;
import com.briderel.constants.AppConfig;
import com.briderel.constants.LotteryManager;
import com.briderel.controller.service.MarketService;
import com.briderel.controller.service.NumberAnalysisService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.AlertMsgBean;
import com.briderel.model.BaseBean;
import com.briderel.model.JCAnalysisBean;
import com.briderel.model.LotteryHallInfo;
import com.briderel.model.MarketBean;
import com.briderel.model.MsgBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.NetworkUtils;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UiUtils;

import app.toast.ToastUtil;
import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import callback.ErrorCallback;
import callback.JcAnalysisListener;
import callback.MarketListener;
import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import roboguice.inject.InjectView;

public class WorldCupActivity extends QmcBaseActivity implements View.OnClickListener, BetCallback, ResultCallback,
        MarketListener, JcAnalysisListener, ErrorCallback {

    /**
     * States of sortOrder, the single toggle sortList reads: SORT_DEFAULT and SORT_DOWN lead to an
     * ascending sort, and SORT_UP leads to a descending one.
     */
    public static final String SORT_UP = "SORT_UP";
    public static final String SORT_DOWN = "SORT_DOWN";
    public static final String SORT_DEFAULT = "SORT_DEFAULT";
    /**
     * Analysis type sent by loadAnalysis: CHAMPION_ANALYSIS_TYPE on tab 0 and
     * RUNNERUP_ANALYSIS_TYPE on any other tab.
     */
    public static String CHAMPION_ANALYSIS_TYPE = "0";
    public static String RUNNERUP_ANALYSIS_TYPE = "1";
    /**
     * Copied into stageCodes in this order, and loadAnalysis picks one by openMatchCount; for
     * example, an openMatchCount of 2 selects STAGE_CODE_3, which is "2".
     */
    public static String STAGE_CODE_1 = "1";
    public static String STAGE_CODE_2 = "1";
    public static String STAGE_CODE_3 = "2";
    public static String STAGE_CODE_4 = "3";
    public static String STAGE_CODE_5 = "4";
    public static String STAGE_CODE_6 = "5";

    /**
     * Lottery numbers for tab 0 and tab 1, used in the batch-code and data requests, the top
     * layout, the bottom layout and the order intent.
     */
    private static String CHAMPION_LOT_NO = "3012";
    private static String RUNNERUP_LOT_NO = "3013";

    @InjectView(R.id.buy_jc_main_framelayout)
    private RelativeLayout mainFrameLayout;
    /**
     * Last loading dialog opened by loadBatchCode or loadAnalysis. It is dismissed when match data
     * arrives and is handed to qmcErrorHandler when a service reports an error.
     */
    ProgressDialog progressDialog;
    @Inject
    private NumberAnalysisService analysisDataService;
    @Inject
    protected ImageTextPopup commonImgAndTextPopWindow;
    @Inject
    protected ImagePopup commonImgPopWindow;
    @Inject
    protected ConfirmPopup commonPopWindow;
    @Inject
    protected FeedbackHandler qmcErrorHandler;

    @Inject
    private LotteryHelper publicMethod;
    /**
     * Carries the selected items to the order screen; putOrderExtras fills it just before the
     * order activity starts.
     */
    @Inject
    private WorldCupInfoHolder mWorldCupAddViewMiss;

    @InjectView(R.id.buyMainLayout)
    public LinearLayout buyMainLayout;

    @Inject
    private MarketService marketingService;
    @Inject
    private PreferenceStore shellRW;
    @Inject
    private BetSlipState numberBasket;
    @Inject
    private LotteryManager lotteryManager;
    @InjectView(R.id.floatingFrameLayout)
    private FloatingFrameLayout floatingFrameLayout;
    @Inject
    private WorldCupOrderService worldCupService;
    BetBottomLayout bottomLayout;
    /**
     * Indexed by openMatchCount in loadAnalysis. The array has six entries, so only counts 0 to 5
     * select a code.
     */
    String[] stageCodes = { STAGE_CODE_1, STAGE_CODE_2, STAGE_CODE_3, STAGE_CODE_4, STAGE_CODE_5, STAGE_CODE_6 };
    /**
     * Number of timeline entries in state "1", taken from the latest data response of whichever
     * tab was current at the time.
     */
    private int openMatchCount = 0;
    Context context = this;

    /**
     * Empty until saveBatchCode stores the code from the batch response; loadDuiZhenData and
     * putOrderExtras send whatever value this field holds at the time.
     */
    private String championBatchCode = "";
    /**
     * Request codes tag each call, so errorCode_SUCCESS and errorCode_ERROR can tell which request
     * a response belongs to; the runner-up set below does the same for tab 1.
     */
    private String championBatchCodeRequest = "worldCupBatchCodeRequestCodeGuan";
    private String championDataRequest = "duiZhenDataRequestCodeGuan";
    private String championAnalysisRequest = "analysisRequestCodeGuan";
    private WorldCupChampionAdapter championAdapter;

    private String runnerUpBatchCode = "";
    private String runnerUpBatchCodeRequest = "worldCupBatchCodeRequestCodeGuanYaJun";
    private String runnerUpDataRequest = "duiZhenDataRequestCodeGuanYaJun";
    private String runnerUpAnalysisRequest = "analysisRequestCodeGuanYaJun";
    private WorldCupTeamAdapter runnerUpAdapter;

    private ImageView defaultImageOne ;
    private ImageView defaultImageTwo ;

    /**
     * 0 selects the first tab and 1 the second. It is restored from preferences in restoreState
     * and read by nearly every method to choose lists, adapters, request codes and hint texts.
     */
    protected int currentTab = 0;
    /**
     * Receives what onOrderResult, onAnalysisResult and onMarketError forward. It is constructed
     * with this activity, which implements ResultCallback.
     */
    private SuccessHandler resultHandler = new SuccessHandler(this);

    /**
     * These lists hold data for the current tab only: when one tab's data arrives,
     * errorCode_SUCCESS empties the other tab's list.
     */
    private List<WorldCupInfoBean> championList = new ArrayList<WorldCupInfoBean>();
    private List<WorldCupInfoBean> runnerUpList = new ArrayList<WorldCupInfoBean>();

    protected boolean isPopupAllowed = true;
    protected boolean isTurnInApp = false;

    private LayoutInflater inflater = null;
    private boolean[] batchCodeLoaded = { true, true };

    public BetAndGiftPojo betAndGift = new BetAndGiftPojo();
    // 投注加奖状态
    private int betAddAwardState = 0;
    // 投注加奖地址
    private String betAddAwardUrl = "";
    /**
     * Set from the intent in onNewIntent. While it is true, loadBetAddAward clears the award state
     * and URL instead of reading the hall info.
     */
    private boolean fromCache = false;

    protected String intentUrl = "";

    /**
     * First alert from preferences whose location is "sjb_jc". While this is null,
     * onWindowFocusChanged shows nothing.
     */
    private AlertMsgBean alertMsg = null;

    WorldLotteryTopLayout topLayout;

    /**
     * One sort direction is shared by both tabs and is not reset when a list reloads, so the next
     * tap continues from the last direction used.
     */
    String sortOrder = SORT_DEFAULT;
    private String[] tabTitles = { "冠军竞猜", "冠亚军竞猜" };
    /**
     * Page views in tab order. initListViews fills this list and initSlidingView hands it to
     * slidingView.initTabs, so it must be complete before initSlidingView runs.
     */
    private List<View> pageViews = new ArrayList<View>();
    SlidingView slidingView = new SlidingView(this);
    /**
     * Per-tab view arrays, indexed by currentTab or by tab index 0 and 1, all filled in
     * initListViews.
     */
    PullToRefreshView[] pullRefreshViews = new PullToRefreshView[2];
    private ListView[] listViews = new ListView[2];
    private RelativeLayout[] noBetLayouts = new RelativeLayout[2];
    protected RelativeLayout[] allNoBetLayouts = new RelativeLayout[2];
    ImageView[] arrowImages = new ImageView[2];
    TextView[] probablyTexts = new TextView[2];
    TextView[] teamNameTexts = new TextView[2];
    LinearLayout[] oddLayouts = new LinearLayout[2];
    RelativeLayout[] titleLayouts = new RelativeLayout[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.worldcup_guanyajun_main);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // betAndGift is handed to numberBasket before the coupon from the intent is parsed into
        // betAndGift below.
        numberBasket.setBetAndGift(betAndGift);
        // fromCache is still false at this point, so the award state comes from the hall info
        // whenever an entry exists.
        loadBetAddAward();
        // restoreState already asks for the batch code, so the listeners are in place before it
        registerServices();
        restoreState();
        publicMethod.parseCouponFromUrl(betAndGift, getIntent());
        intentUrl = publicMethod.getCouponMessage(getIntent());
        // Registers this activity with marketingService before requesting; onDestroy removes the
        // listener again.
        loadMarketingInfo();
        loadAlertMsg();
    }

    /**
     * Registers for order and analysis results and for their errors. Each registration has a
     * matching removal in onDestroy.
     */
    private void registerServices() {
        worldCupService.addListener((BetCallback) this);
        worldCupService.setErrorListener(this);
        analysisDataService.addListener((JcAnalysisListener) this);
        analysisDataService.setErrorListener(this);
    }

    /**
     * First step of the load chain: shows a loading dialog and asks for the tab's "current" batch
     * code, which errorCode_SUCCESS passes to saveBatchCode. Without a network, it shows the
     * no-network view and sends nothing. Any exception is printed and dropped.
     */
    final void loadBatchCode() {
        try {
            if (NetworkUtils.isNetworkAvailable(context)) {
                progressDialog = CommonUtil.showLoading(this);
                if (currentTab == 0) {
                    worldCupService.fetchOrder(championBatchCodeRequest, CHAMPION_LOT_NO, "current");
                } else if (currentTab == 1) {
                    worldCupService.fetchOrder(runnerUpBatchCodeRequest, RUNNERUP_LOT_NO, "current");
                }
            } else {
                showNoNetworkView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the current page. Every child is removed, then the header, title, list and both
     * empty layouts are added back in their usual order, and a full-size no-network view goes
     * last. The list is hidden, and the retry callback is given that added view.
     */
    private void showNoNetworkView() {
        NoNetViewFactory noNetViewFactory = new NoNetViewFactory(context);
        View view = noNetViewFactory.createView(context);
        pullRefreshViews[currentTab].removeAllViews();
        pullRefreshViews[currentTab].addHeaderView();
        pullRefreshViews[currentTab].addView(titleLayouts[currentTab]);
        pullRefreshViews[currentTab].addView(listViews[currentTab]);
        pullRefreshViews[currentTab].addView(noBetLayouts[currentTab]);
        pullRefreshViews[currentTab].addView(allNoBetLayouts[currentTab]);
        ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        pullRefreshViews[currentTab].addView(view, mLayoutParams);
        listViews[currentTab].setVisibility(View.GONE);
        noNetViewFactory.setRetryCallback(new ViewRemovalCallback(this, view));
    }

    /**
     * Requests with key "gyj"; a failure with that key comes back through onMarketError.
     */
    protected void loadMarketingInfo() {
        marketingService.addListener((MarketListener)this);
        marketingService.loadMarketDetail("gyj", "18");
    }

    /**
     * Reads the award fields, so loadBetAddAward must run first, and gives the top layout the lot
     * number of the current tab.
     */
    private void initTopLayout() {
        topLayout = (WorldLotteryTopLayout) findViewById(R.id.commonLotteryTopLayout);
        topLayout.setBetAddAwardState(betAddAwardState);
        topLayout.setBetAddAwardUrl(betAddAwardUrl);
        if (currentTab == 0) {
            topLayout.setLotNo(CHAMPION_LOT_NO);
        } else if (currentTab == 1) {
            topLayout.setLotNo(RUNNERUP_LOT_NO);
        }
        topLayout.addCommonTopViewClickListener(new WorldCupTopClickListener(this));
    }

    /**
     * Builds both pages from the same layout. Page i belongs to tab i, which matches the order in
     * which pageViews is given to the sliding view.
     */
    private void initListViews() {
        for (int i = 0; i < 2; i++) {
            pullRefreshViews[i] = (PullToRefreshView) inflater.inflate(R.layout.worldcup_bet_layout, null);
            listViews[i] = (ListView) pullRefreshViews[i].findViewById(R.id.buy_world_cup_listview);
            noBetLayouts[i] = (RelativeLayout) pullRefreshViews[i].findViewById(R.id.noBetDataLayout);

            // defaultImageOne and defaultImageTwo are reassigned on every pass, so after the loop
            // they refer to the second page's images.
            defaultImageOne = (ImageView)pullRefreshViews[i].findViewById(R.id.textView6);
            defaultImageOne.setBackgroundResource(com.briderel.R.drawable.football_defult);

            defaultImageTwo = (ImageView)pullRefreshViews[i].findViewById(R.id.textView7);
            defaultImageTwo.setBackgroundResource(com.briderel.R.drawable.football_defult);

            allNoBetLayouts[i] = (RelativeLayout) pullRefreshViews[i].findViewById(R.id.allNoBetDataLayout);
            pullRefreshViews[i].setOnHeaderRefreshListener(new PullToRefreshListener(this));
            // 处理显示在底部的投注栏时被listview遮挡，在listview底部加一个空view
            TextView view = new TextView(context);
            view.setHeight(publicMethod.dpToPx(10.0F));
            listViews[i].addFooterView(view);

            pageViews.add(pullRefreshViews[i]);
            titleLayouts[i] = (RelativeLayout) pullRefreshViews[i].findViewById(R.id.world_cup_guanjun_title);
            oddLayouts[i] = (LinearLayout) pullRefreshViews[i].findViewById(R.id.worldCupGuanjunOddLinearLayout);
            arrowImages[i] = (ImageView) pullRefreshViews[i].findViewById(R.id.worldCupGuanjunArrow);
            probablyTexts[i] = (TextView) pullRefreshViews[i].findViewById(R.id.worldCupGuanjunProbably);
            teamNameTexts[i] = (TextView) pullRefreshViews[i].findViewById(R.id.worldCupGuanjunTeamName);
            ViewGroup.LayoutParams oddLayoutParams = oddLayouts[i].getLayoutParams();
            // Each page takes its margins and probability-column visibility from its own index i.
            oddLayouts[i].setLayoutParams(buildRightLayoutParams(i, oddLayoutParams));
            ViewGroup.LayoutParams teamNameLayoutParams = teamNameTexts[i].getLayoutParams();
            teamNameTexts[i].setLayoutParams(buildLeftLayoutParams(i, teamNameLayoutParams));
            // Only the first page shows the probability column.
            if (i == 0) {
                probablyTexts[i].setVisibility(View.VISIBLE);
            } else {
                probablyTexts[i].setVisibility(View.GONE);
            }
            // Clicks on the odds header go to onClick, which sorts the current tab.
            oddLayouts[i].setOnClickListener(this);
            // Titles stay hidden until a data response with at least one item makes them visible.
            titleLayouts[i].setVisibility(View.GONE);
        }
    }

    /**
     * Top and bottom layouts come first. initListViews must fill pageViews before initSlidingView,
     * which may also start the first load.
     */
    private void initViews() {
        initTopLayout();
        initBottomLayout();
        initListViews();
        initSlidingView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            intentUrl = publicMethod.getCouponMessage(intent);
            // Read before loadBetAddAward below, so an entry from the cache clears the award state
            // and URL.
            fromCache = publicMethod.hasLotteryMoneyBuy(intent);
            isTurnInApp = intent.getBooleanExtra("isTurnInApp", false);
            // The coupon is parsed into betAndGift only when the intent carries a non-empty "url"
            // extra.
            if (!TextUtils.isEmpty(intent.getStringExtra("url"))) {
                intentUrl = publicMethod.getCouponMessage(intent);
                publicMethod.parseCouponFromUrl(betAndGift, intent);
            }
            loadBetAddAward();
            // If the top layout was never built, initTopLayout reads the new award values and also
            // sets the lot number; otherwise only the two award fields are refreshed.
            if (topLayout == null) {
                initTopLayout();
            } else {
                topLayout.setBetAddAwardState(betAddAwardState);
                topLayout.setBetAddAwardUrl(betAddAwardUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second step of the load chain: requests the current tab's match data with the batch code
     * that saveBatchCode just stored. The response returns under the tab's data request code.
     */
    final void loadDuiZhenData() {
        if (currentTab == 0) {
            worldCupService.fetchOrderDetail(championDataRequest, CHAMPION_LOT_NO, championBatchCode);
        } else if (currentTab == 1) {
            worldCupService.fetchOrderDetail(runnerUpDataRequest, RUNNERUP_LOT_NO, runnerUpBatchCode);
        }
    }

    /**
     * If there is no hall info entry for "gyj", the previous state and URL are kept unchanged.
     */
    private void loadBetAddAward() {
        try {
            if (fromCache) {
                betAddAwardState = 0;
                betAddAwardUrl = "";
                return;
            }

            if (lotteryManager != null && lotteryManager.lotteryHallInfoMap != null) {
                LotteryHallInfo info = lotteryManager.lotteryHallInfoMap.get("gyj");
                if (info != null) {
                    betAddAwardState = info.getBetAddAwardState();
                    betAddAwardUrl = info.getBetAddAwardUrl();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initSlidingView() {
        slidingView.initTabs(tabTitles, pageViews, buyMainLayout, 15,
                getResources().getColor(com.briderel.R.color.slidingView_title_color));
        setSlidingViewListener();
        slidingView.setTitleHeight(40.0F);
        // The cursor width is the screen width divided among the tabs; for example, 1080 px over
        // two titles gives 540 px.
        slidingView
                .setCursor(publicMethod.getScreenWidth() / tabTitles.length, 0, com.briderel.R.drawable.comm_corsor);
        slidingView.setTitleBackground(com.briderel.R.drawable.slidingview_title_bg);

        // Only a restored tab 0 starts loading here. For tab 1, this method just moves to that
        // page and sends no request itself.
        if (currentTab == 0) {
            loadBatchCode();
            StatisticsHelper.trackEventIfValid(context, "sjbjc_gjjc");
        } else {
            slidingView.setCurrentPage(currentTab);
        }
    }

    private void setSlidingViewListener() {
        slidingView.setOnPageChangeListener(new WorldCupSlidingListener(this));
    }

    private void initBottomLayout() {
        bottomLayout = (BetBottomLayout) findViewById(R.id.bottomLayout);
        bottomLayout.setHideBottomTishiLayout(); // 隐藏帮助信息
        bottomLayout.setAmountShowState(View.GONE);
        bottomLayout.setTiShiLayoutBg(CHAMPION_LOT_NO);
        // The initial hint uses tab 0's text; restoreState then calls updateTeamNumHint(0), which
        // sets the text for the restored tab.
        bottomLayout.setTeamNum("请至少选择一支球队");
        bottomLayout.addBetBottomLayoutClickListener(new WorldCupBetBottomListener(this));
    }


    /**
     * Both adapters are created only after initViews has already run.
     */
    private void initAdapters() {
        championAdapter = new WorldCupChampionAdapter(this);
        runnerUpAdapter = new WorldCupTeamAdapter(this);
    }

    /**
     * 更新提示框支球队
     */
    public void updateTeamNumHint(int teamCount) {
        // Counts below 1 show a prompt to select. Otherwise the count is written into the text;
        // for example, 3 gives "已选择3支球队" on tab 0 and "已选择3组对阵" on tab 1.
        if (teamCount < 1) {
            if (currentTab == 0) {
                bottomLayout.setTeamNum("请至少选择一支球队");
            } else if (currentTab == 1) {
                bottomLayout.setTeamNum("请至少选择一组对阵");
            }

        } else {
            if (currentTab == 0) {
                bottomLayout.setTeamNum("已选择" + teamCount + "支球队");
            } else if (currentTab == 1) {
                bottomLayout.setTeamNum("已选择" + teamCount + "组对阵");
            }
        }
    }

    /**
     * The tab saved by saveLotteryPlay is read before the views are built, because initTopLayout
     * and initSlidingView both depend on currentTab. The default is 0.
     */
    private void restoreState() {
        try {
            // 设置选择的玩法
            currentTab = shellRW.getInt("lottery_play_cache", "gyj", 0);
            initViews();
            initAdapters();
            updateTeamNumHint(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出投注界面
     */
    void exitWithConfirm(boolean isSuccessToBet) {
        isPopupAllowed = false;
        if (hasSelectedBets()) {
            showExitDialog(getResources().getString(com.briderel.R.string.toast_touzhu_title),
                    getResources().getString(com.briderel.R.string.buy_jc_alert_exit));
        } else {
            if (hasPopupShowing()) {
                commonPopWindow.dismiss();
                commonImgPopWindow.dismiss();
                commonImgAndTextPopWindow.dismiss();
                shellRW.putString("popInfoState", "sjb_jcMsgState", "1");
            } else {
                // The main activity is opened only when the screen was reached with isTurnInApp
                // and the caller reports a successful bet; onKeyDown always passes false.
                if (isTurnInApp && isSuccessToBet) {
                    LotteryHelper.startMainActivity(WorldCupActivity.this);
                }
                finish();
            }

        }
    }

    /**
     * Checks only the current tab's adapter, which is also what goToOrders accepts.
     */
    public boolean hasSelectedBets() {
        boolean hasBets = false;
        if (currentTab == 0) {
            if (championAdapter != null && championAdapter.getSelectedCount() > 0) {
                hasBets = true;
            }
        } else if (currentTab == 1) {
            if (runnerUpAdapter != null && runnerUpAdapter.getSelectedCount() > 0) {
                hasBets = true;
            }
        }
        return hasBets;
    }

    /**
     * 提示
     */
    void showExitDialog(String topTile, String promptInfo) {
        commonPopWindow.setTwoButtonMode(true);
        commonPopWindow.setOutsideTouchable(true);
        commonPopWindow.setTopAndPromptString(topTile, promptInfo);
        commonPopWindow.show(mainFrameLayout);
        commonPopWindow.setOkText("是");
        commonPopWindow.setCancelText("否");

        commonPopWindow.setCallback(new WorldCupDialogListener(this));
    }

    /**
     * Opens the order screen only when the current tab has selections; otherwise it shows that
     * tab's prompt toast.
     */
    final void goToOrders() {
        try {
            if (hasSelectedBets()) {
                Intent intent = new Intent(this, WorldCupOrdersActivity.class);
                putOrderExtras(intent);
                startActivity(intent);
            } else {
                if (currentTab == 0) {
                    ToastUtil.showToast(this, "请至少选择一支球队！");
                } else if (currentTab == 1) {
                    ToastUtil.showToast(this, "请至少选择一组对阵！");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selected items travel through the injected holder, not the intent. The intent carries only
     * the tab index, lot number and batch code of the current tab, and a null adapter leaves it
     * without extras.
     */
    private void putOrderExtras(Intent intent) {
        try {
            if (currentTab == 0) {
                if (championAdapter != null) {
                    List<WorldCupInfoBean> infoList = championAdapter.getSelectedItems();
                    mWorldCupAddViewMiss.setInfoList(infoList);
                    intent.putExtra("PlayIndex", 0);
                    intent.putExtra("lotNo", CHAMPION_LOT_NO);
                    intent.putExtra("batchCode", championBatchCode);
                }
            } else if (currentTab == 1) {
                if (runnerUpAdapter != null) {
                    List<WorldCupInfoBean> infoList = runnerUpAdapter.getSelectedItems();
                    mWorldCupAddViewMiss.setInfoList(infoList);
                    intent.putExtra("PlayIndex", 1);
                    intent.putExtra("lotNo", RUNNERUP_LOT_NO);
                    intent.putExtra("batchCode", runnerUpBatchCode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears both tabs, not just the current one: each selected item is unflagged, its list is
     * emptied and its adapter redrawn. The hint is reset only for a tab that had a selection.
     */
    final void clearSelection() {
        try {
            if (championAdapter != null) {
                List<WorldCupInfoBean> selectedItems = championAdapter.getSelectedItems();
                if (selectedItems != null && selectedItems.size() > 0) {
                    for (WorldCupInfoBean info : selectedItems) {
                        info.setIsSelected(false);
                    }
                    selectedItems.clear();
                    championAdapter.notifyDataSetChanged();
                    updateTeamNumHint(0);
                }
            }
            if (runnerUpAdapter != null) {
                List<WorldCupInfoBean> selectedItems = runnerUpAdapter.getSelectedItems();
                if (selectedItems != null && selectedItems.size() > 0) {
                    for (WorldCupInfoBean info : selectedItems) {
                        info.setIsSelected(false);
                    }
                    selectedItems.clear();
                    runnerUpAdapter.notifyDataSetChanged();
                    updateTeamNumHint(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed. Back is routed through the
        // confirm-and-exit logic instead of closing directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitWithConfirm(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Redraws the current tab's adapter and recounts the hint, so the list and the bottom text
        // match the adapter's selection whenever the screen returns to the foreground.
        super.onResume();
        try {
            floatingFrameLayout.setValue("sjb_jc", this.publicMethod, this.shellRW);
            if (currentTab == 0) {
                if (championAdapter != null) {
                    championAdapter.notifyDataSetChanged();
                    if (championAdapter.getSelectedItems() != null) {
                        updateTeamNumHint(championAdapter.getSelectedCount());
                    }
                }
            } else if (currentTab == 1) {
                if (runnerUpAdapter != null) {
                    runnerUpAdapter.notifyDataSetChanged();
                    if (runnerUpAdapter.getSelectedItems() != null) {
                        updateTeamNumHint(runnerUpAdapter.getSelectedCount());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOrderResult(ReturnBean returnBean, String errorKey) {
        // Forwards the response and its key to resultHandler as a single result; onAnalysisResult
        // below does the same.
        resultHandler.sendSingle(returnBean, errorKey, "single");
    }

    @Override
    public void onAnalysisResult(ReturnBean returnBean, String errorKey) {
        resultHandler.sendSingle(returnBean, errorKey, "single");
    }

    /**
     * Delegates to refreshList. The timeline list is passed along, but refreshList reads
     * championList or runnerUpList instead.
     */
    private void updateTimeline(int tabIndex, List<WorldCupTimeLineBean> timelineList) {
        refreshList(tabIndex, timelineList);
    }
    /**
     * Toggles the current tab's empty layout and list. It returns true for a null or empty source:
     * an empty list shows the empty layout, hides the list and returns true.
     */
    protected boolean updateEmptyState(List<WorldCupInfoBean> sourceList) {
        boolean isEmpty = false;
        if (sourceList != null && sourceList.size() > 0) {
            noBetLayouts[currentTab].setVisibility(View.GONE);
            listViews[currentTab].setVisibility(View.VISIBLE);
        } else {
            noBetLayouts[currentTab].setVisibility(View.VISIBLE);
            listViews[currentTab].setVisibility(View.GONE);
            isEmpty = true;
        }

        return isEmpty;
    }

    /**
     * Rebuilds one tab after a data response. Selections on both tabs are cleared first. Items
     * whose race state is not "2" are moved to the end, sorted by team id, while the other items
     * keep their response order at the front.
     */
    public void refreshList(int tabIndex, List<WorldCupTimeLineBean> timelineList) {

        try {
            // 清空之前的选择
            clearSelection();

            switch (tabIndex) {
            case 0:
                if (!updateEmptyState(championList)) {
                    // The arrow goes back to its default image, but sortOrder is left as it was.
                    arrowImages[0].setImageResource(com.briderel.R.drawable.world_cup_arrow_default);
                    // Example: race states "2", "1", "2" give the two "2" items first in their
                    // original order, followed by the "1" item.
                    List<WorldCupInfoBean> finishedMatches = extractUnfinished(championList);
                    championList.addAll(finishedMatches);
                    finishedMatches.clear();
                    championAdapter.setItems(championList);
                    listViews[0].setAdapter(championAdapter);
                }
                break;
            case 1:
                if (!updateEmptyState(runnerUpList)) {
                    arrowImages[1].setImageResource(com.briderel.R.drawable.world_cup_arrow_default);
                    List<WorldCupInfoBean> finishedMatches2 = extractUnfinished(runnerUpList);
                    runnerUpList.addAll(finishedMatches2);
                    finishedMatches2.clear();
                    runnerUpAdapter.setItems(runnerUpList);
                    listViews[1].setAdapter(runnerUpAdapter);
                }
                break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void saveBatchCode(ReturnBean value) {
        // Stores the batch code from the response result in the current tab's field, then
        // immediately starts the data request with it.
        batchCodeLoaded[currentTab] = false;
        if (currentTab == 0) {
            championBatchCode = JsonUtils.extractString("batchCode", value.getResult());
        } else if (currentTab == 1) {
            runnerUpBatchCode = JsonUtils.extractString("batchCode", value.getResult());
        }
        loadDuiZhenData();
    }

    @Override
    public void errorCode_SUCCESS(BaseBean info, String flag) {
        try {
            // Dispatches on currentTab first and on the request code second, so a response
            // carrying the other tab's code is not applied to any list.
            if (currentTab == 0) {
                if (championBatchCodeRequest.equals(flag)) {
                    saveBatchCode((ReturnBean) info);
                } else if (championDataRequest.equals(flag)) {
                    // The data response ends both the pull-to-refresh and the loading dialog
                    // opened in loadBatchCode.
                    stopRefresh();
                    CommonUtil.dismissLoading(progressDialog);
                    championList = JsonUtils.parseArrayByKey(((ReturnBean) info).getValue(), WorldCupInfoBean.class,
                            "against");


                    // The column title is shown only for a non-empty list; otherwise it keeps its
                    // current visibility.
                    if (championList != null && championList.size() > 0) {
                        titleLayouts[currentTab].setVisibility(View.VISIBLE);

                    }

                    List<WorldCupTimeLineBean> timelineList = JsonUtils.parseArrayByKey(
                            ((ReturnBean) info).getValue(), WorldCupTimeLineBean.class, "timeline");
                    // The openMatchCount taken from this timeline later picks the stage code in
                    // loadAnalysis.
                    openMatchCount = countOpenMatches(timelineList);
                    updateTimeline(currentTab, timelineList);
                    // Only the current tab keeps data, so the other tab's list is emptied here.
                    runnerUpList.clear();
                }
            } else if (currentTab == 1) {
                if (runnerUpBatchCodeRequest.equals(flag)) {
                    saveBatchCode((ReturnBean) info);
                } else if (runnerUpDataRequest.equals(flag)) {
                    stopRefresh();
                    CommonUtil.dismissLoading(progressDialog);
                    runnerUpList = JsonUtils.parseArrayByKey(((ReturnBean) info).getValue(), WorldCupInfoBean.class,
                            "against");

                    if (runnerUpList != null && runnerUpList.size() > 0) {
                        titleLayouts[currentTab].setVisibility(View.VISIBLE);
                    }

                    // Splits the combined team and logo fields; a null parse result comes back as
                    // an empty list.
                    runnerUpList = fillTeamNames(runnerUpList);
                    List<WorldCupTimeLineBean> timelineList = JsonUtils.parseArrayByKey(
                            ((ReturnBean) info).getValue(), WorldCupTimeLineBean.class, "timeline");
                    openMatchCount = countOpenMatches(timelineList);
                    updateTimeline(currentTab, timelineList);
                    championList.clear();
                }
            }
            // Runs for every flag, batch-code responses included, so the hint returns to its
            // zero-count text after each response.
            updateTeamNumHint(0);
            //设置投注底部帮助信息
            if ("gyj".equals(flag)) {
                List<MsgBean> msgList = publicMethod.parseMsgList(info);
                bottomLayout.showBottomTishiLayout();
                bottomLayout.setPublicMethod(publicMethod);
                bottomLayout.setMutilTextLayout(msgList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Ends the current tab's header refresh and stamps the time as a string in the device locale.
     */
    private void stopRefresh() {
        pullRefreshViews[currentTab].onHeaderRefreshComplete();
        pullRefreshViews[currentTab].setLastUpdated(new Date().toLocaleString());
    }

    /**
     * Counts entries whose state is exactly "1"; for example, states "2", "1", "1", "0" give 2. A
     * null list throws here, and the catch in errorCode_SUCCESS absorbs it before the list is
     * drawn.
     */
    private int countOpenMatches(List<WorldCupTimeLineBean> list) {
        int openCount = 0;
        for (int i = 0; i < list.size(); i++) {
            if ("1".equals(list.get(i).getState())) {
                openCount++;
            }
        }
        return openCount;
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> list, String info) {


    }

    @Override
    public void errorCode_ERROR(String resultCode, String resultDesc, String param, String requestCode) {

        // 获取批次号或对阵数据请求失败
        if (championBatchCodeRequest.equals(requestCode)
                || runnerUpBatchCodeRequest.equals(requestCode)
                || championDataRequest.equals(requestCode)
                || runnerUpDataRequest.equals(requestCode)) {
            // The current tab shows its empty layout, hides its list and title, ends the refresh
            // and drops its selections.
            noBetLayouts[currentTab].setVisibility(View.VISIBLE);
            listViews[currentTab].setVisibility(View.GONE);
            titleLayouts[currentTab].setVisibility(View.GONE);
            stopRefresh();
            if (currentTab == 0) {
                if (championAdapter != null && championAdapter.selectedItems != null) {
                    championAdapter.selectedItems.clear();
                }
            } else if (currentTab == 1) {
                if (runnerUpAdapter != null && runnerUpAdapter.selectedItems != null) {
                    runnerUpAdapter.selectedItems.clear();
                }

            }
        }
    }

    @Override
    public void notifyAnalysisLoaded(BaseBean info, ReturnBean value, LinearLayout llAnalysisContainer, ImageView mgrow, String type) {
        // Objects that are not a WorldCupInfoBean are ignored. Otherwise the parsed analysis is
        // stored on the bean, and AnalysisShowTask is posted to the UI thread.
        if (info instanceof WorldCupInfoBean) {
            WorldCupInfoBean worldBean = (WorldCupInfoBean) info;
            WorldCupAnalysisDataBean analysisData = JsonUtils.parseObject(value.getValue(), WorldCupAnalysisDataBean.class);
            worldBean.setAnalysisInfo(analysisData);
            if (info != null) {
                runOnUiThread(new AnalysisShowTask(this, worldBean, analysisData, llAnalysisContainer, mgrow));
            }
        }
    }

    /**
     * The container layout is inflated only when the container has no children yet; later calls
     * reuse and refill it. A null analysis hides the whole container.
     */
    public void showAnalysis(WorldCupAnalysisDataBean analysisData, LinearLayout llAnalysisContainer) {
        try {
            if (analysisData == null) {
                llAnalysisContainer.setVisibility(View.GONE);
            } else {
                if (llAnalysisContainer.getChildCount() == 0) {
                    LayoutInflater inflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View convertView = inflater.inflate(
                            R.layout.world_cup_analysis_container, null);
                    llAnalysisContainer.addView(convertView);
                }
                llAnalysisContainer.setVisibility(View.VISIBLE);

                LinearLayout llRanking = (LinearLayout) llAnalysisContainer
                        .findViewById(R.id.worldCupAnalysisLineRanking);
                LinearLayout llProbability = (LinearLayout) llAnalysisContainer
                        .findViewById(R.id.worldCupAnalysisLineProbability);
                LinearLayout llHistoryBest = (LinearLayout) llAnalysisContainer
                        .findViewById(R.id.worldCupAnalysisLineHistoryBest);
                LinearLayout llAnalysis = (LinearLayout) llAnalysisContainer
                        .findViewById(R.id.worldCupAnalysisLineAnalysis);

                TextView rankingKey = (TextView) llAnalysisContainer
                        .findViewById(R.id.rankingKey);
                TextView rankingValue = (TextView) llAnalysisContainer
                        .findViewById(R.id.rankingValue);

                TextView probabilityKey = (TextView) llAnalysisContainer
                        .findViewById(R.id.probabilityKey);
                TextView probabilityValue = (TextView) llAnalysisContainer
                        .findViewById(R.id.probabilityValue);

                TextView historyBestKey = (TextView) llAnalysisContainer
                        .findViewById(R.id.historyBestKey);
                TextView historyBestValue = (TextView) llAnalysisContainer
                        .findViewById(R.id.historyBestValue);

                TextView analysisKey = (TextView) llAnalysisContainer
                        .findViewById(R.id.analysisKey);
                TextView analysisValue = (TextView) llAnalysisContainer
                        .findViewById(R.id.analysisValue);

                // Each of the four rows is shown only when its map has a non-empty "value", with
                // "title" as the label; otherwise that row is hidden.
                if (analysisData.getObject().getRanking() != null
                        && !TextUtils.isEmpty(analysisData.getObject().getRanking().get("value"))) {
                    rankingKey.setText(analysisData.getObject().getRanking().get("title"));
                    rankingValue.setText(analysisData.getObject().getRanking().get("value"));
                    llRanking.setVisibility(View.VISIBLE);
                } else {
                    llRanking.setVisibility(View.GONE);
                }

                if (analysisData.getObject().getProbability() != null
                        && !TextUtils.isEmpty(analysisData.getObject().getProbability().get("value"))) {
                    probabilityKey.setText(analysisData.getObject().getProbability().get("title"));
                    probabilityValue.setText(analysisData.getObject().getProbability().get("value"));
                    llProbability.setVisibility(View.VISIBLE);
                } else {
                    llProbability.setVisibility(View.GONE);
                }

                if (analysisData.getObject().getHistoryBest() != null
                        && !TextUtils.isEmpty(analysisData.getObject().getHistoryBest().get("value"))) {
                    historyBestKey.setText(analysisData.getObject().getHistoryBest().get("title"));
                    // History-best and analysis values are rendered as HTML, while ranking and
                    // probability are shown as plain text.
                    historyBestValue.setText(Html.fromHtml(analysisData.getObject().getHistoryBest().get("value")));
                    llHistoryBest.setVisibility(View.VISIBLE);
                } else {
                    llHistoryBest.setVisibility(View.GONE);
                }

                if (analysisData.getObject().getAnalyse() != null
                        && !TextUtils.isEmpty(analysisData.getObject().getAnalyse().get("value"))) {
                    analysisKey.setText(analysisData.getObject().getAnalyse().get("title"));
                    analysisValue.setText(Html.fromHtml(analysisData.getObject().getAnalyse().get("value")));
                    llAnalysis.setVisibility(View.VISIBLE);
                } else {
                    llAnalysis.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onMarketsLoaded(List<MarketBean> list, String type) {

    }

    @Override
    public void onMarketError(ReturnBean errorBean, String errorKey) {

        // Only failures for key "gyj", the key loadMarketingInfo requests with, are passed on to
        // resultHandler.
        if ("gyj".equals(errorKey)) {
            resultHandler.sendSingle(errorBean, errorKey, "single");
        }
    }

    @Override
    public void onAnalysisLoaded(BaseBean info, String type) {


    }

    @Override
    public void onJcAnalysisRendered(BaseBean bean, JCAnalysisBean data,
                                     LinearLayout analysisContainer, String requestCode) {


    }

    @Override
    public void onAnalysisIndexed(BaseBean index, String chosenCode, int spf) {

    }

    @Override
    public void errorCallBack(String resultCode, String resultDesc, String param, String requestCode) {
        // Service errors go to qmcErrorHandler together with the current progress dialog and this
        // activity as callback and context.
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setCallback((ResultCallback) this);
        qmcErrorHandler.setContext((Context) this);
        qmcErrorHandler.sendCommand(resultCode, resultDesc, param, requestCode);
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener that loadMarketingInfo registered, and those that registerServices did.
        marketingService.removeListener(this);
        worldCupService.removeListener(this);
        worldCupService.clearErrorListener();
        analysisDataService.removeListener(this);
        analysisDataService.clearErrorListener();
    }

    @Override
    public void onAnalysisFailed(BaseBean info, String type) {


    }


    /**
     * 对球队进行排序
     */
    private void sortList(int tabIndex, List<WorldCupInfoBean> championList, List<WorldCupInfoBean> runnerUpList, ImageView arrowImage) {
        // Toggles the direction for the given tab. Items whose race state is not "2" are set aside
        // and the rest are sorted with the ascending comparator when sortOrder is SORT_DEFAULT or
        // SORT_DOWN, the descending one otherwise. The set-aside items are appended again, sorted
        // by team id. A null or empty list returns without changing sortOrder. From SORT_DEFAULT,
        // the first tap sorts up, the second down and the third up again.
        if (tabIndex == 0) {
            if (championList == null || championList.size() == 0) {
                return;
            }
            List<WorldCupInfoBean> finishedMatches = extractUnfinished(championList);
            if (SORT_DEFAULT.equals(sortOrder) || SORT_DOWN.equals(sortOrder)) {
                // 升序
                Collections.sort(championList, new ChampionOddsAscComparator(this));
                sortOrder = SORT_UP;
                arrowImage.setImageResource(com.briderel.R.drawable.world_cup_arrow_up);
            } else {
                // 降序
                Collections.sort(championList, new ChampionOddsDescComparator(this));
                sortOrder = SORT_DOWN;
                arrowImage.setImageResource(com.briderel.R.drawable.world_cup_arrow_down);
            }

            championList.addAll(finishedMatches);
            finishedMatches.clear();
            championAdapter.notifyDataSetChanged();

        } else {
            if (runnerUpList == null || runnerUpList.size() == 0) {
                return;
            }
            List<WorldCupInfoBean> finishedMatches2 = extractUnfinished(runnerUpList);
            if (SORT_DEFAULT.equals(sortOrder) || SORT_DOWN.equals(sortOrder)) {
                // 升序
                Collections.sort(runnerUpList, new OddsAscComparator(this));
                sortOrder = SORT_UP;
                arrowImage.setImageResource(com.briderel.R.drawable.world_cup_arrow_up);
            } else {
                // 降序
                Collections.sort(runnerUpList, new OddsDescComparator(this));
                sortOrder = SORT_DOWN;
                arrowImage.setImageResource(com.briderel.R.drawable.world_cup_arrow_down);
            }
            runnerUpList.addAll(finishedMatches2);
            finishedMatches2.clear();
            runnerUpAdapter.notifyDataSetChanged();


        }
    }

    /**
     * 从逗号分隔的对阵字段中拆出主客队名称和图标
     */
    private List<WorldCupInfoBean> fillTeamNames(List<WorldCupInfoBean> teamList) {
        // Splits matchTeam such as "A,B" into home A and guest B, and splits matchTeamLogo the
        // same way into the two icons. Fields without a comma are left untouched, and so are empty
        // parts; for example, "A," splits to just "A", so only the home team is set. A null list
        // returns a new empty list.
        if (teamList == null) {
            teamList = new ArrayList<WorldCupInfoBean>();
        } else {
            for (WorldCupInfoBean bean : teamList) {
                String matchTeam = bean.getMatchTeam();
                if (!TextUtils.isEmpty(matchTeam)) {
                    if (matchTeam.contains(",")) {
                        String[] teamNames = matchTeam.split(",");
                        if (teamNames.length > 0) {
                            if (!TextUtils.isEmpty(teamNames[0])) {
                                bean.setHomeTeam(teamNames[0]);
                            }
                        }
                        if (teamNames.length > 1) {
                            if (!TextUtils.isEmpty(teamNames[1])) {
                                bean.setGuestTeam(teamNames[1]);
                            }
                        }
                    }
                }
                String matchTeamLogo = bean.getMatchTeamLogo();
                if (!TextUtils.isEmpty(matchTeamLogo)) {
                    if (matchTeamLogo.contains(",")) {
                        String[] teamLogos = matchTeamLogo.split(",");
                        if (teamLogos.length > 0) {
                            if (!TextUtils.isEmpty(teamLogos[0])) {
                                bean.setHomeIcon(teamLogos[0]);
                            }
                        }
                        if (teamLogos.length > 1) {
                            if (!TextUtils.isEmpty(teamLogos[1])) {
                                bean.setGuestIcon(teamLogos[1]);
                            }
                        }
                    }
                }
            }

        }


        return teamList;
    }

    @Override
    public void onClick(View view) {
        // Only the odds header of either page is handled, and it sorts the current tab.
        switch (view.getId()) {
        case R.id.worldCupGuanjunOddLinearLayout: {
            sortList(currentTab, championList, runnerUpList, arrowImages[currentTab]);
            StatisticsHelper.trackEventIfValid(context, "sjbjc_plqh");
            break;
        }
        default:
            break;
        }
    }

    public void loadAnalysis(WorldCupInfoBean worldBean, LinearLayout llAnalysisContainer,
                             ImageView imgArrow, String teamID) {
        // Tab 0 uses the champion request code and type, and any other tab uses the runner-up
        // ones. The stage code follows openMatchCount; for example, three open matches give
        // stageCodes[3], which is "3".
        progressDialog = CommonUtil.showLoading(WorldCupActivity.this);
        String stageCode = stageCodes[openMatchCount];
        String requestCode = "";
        String type = "";
        if (currentTab == 0) {
            requestCode = championAnalysisRequest;
            type = CHAMPION_ANALYSIS_TYPE;
        } else {
            requestCode = runnerUpAnalysisRequest;
            type = RUNNERUP_ANALYSIS_TYPE;
        }
        worldCupService.fetchAnalysis(worldBean, llAnalysisContainer, imgArrow, requestCode, type, stageCode, teamID);
    }

    /**
     * 取出比赛状态不为2的项并排序，其余留在原列表中
     */
    private List<WorldCupInfoBean> extractUnfinished(List<WorldCupInfoBean> list) {

        List<WorldCupInfoBean> tmpList = new ArrayList<WorldCupInfoBean>();
        WorldCupInfoBean bean;
        // Removal goes through the iterator so the list can change while it is being walked.
        // Callers append the returned items back, so they end up after the state-"2" items.
        for (Iterator<WorldCupInfoBean> ite = list.iterator(); ite.hasNext();) {
            bean = ite.next();
            if (!"2".equals(bean.getRaceState())) {
                tmpList.add(bean);
                ite.remove();
            }
        }
        Collections.sort(tmpList, new TeamIdComparator(this));
        return tmpList;
    }

    /**
     * 保存当前玩法
     * @param runnerUp : 此参数不是标志位，而是有实际含义 -- 冠军0，亚军1
     */
    protected void saveLotteryPlay(int runnerUp){
        // Writes to the same preference key that restoreState reads, so the next launch opens on
        // this tab.
        shellRW.putInt("lottery_play_cache", "gyj", runnerUp);
    }

    /**
     * 处理弹出框信息
     */
    private void loadAlertMsg() {
        // Reads the stored alert JSON and parses the list under AppConfig.talertMsgListKey. It
        // keeps the first entry located at "sjb_jc" and ignores any later matches.
        try {
            String alertMsgJson = shellRW.getString("popInfoState", "alertPopMsg", "");
            if (alertMsgJson == "") {
                return;
            }
            List<AlertMsgBean> alertMsgList = JsonUtils.parseArrayByKey(alertMsgJson, AlertMsgBean.class, AppConfig.talertMsgListKey);

            if (alertMsgList != null && alertMsgList.size() != 0) {
                for (AlertMsgBean alertMsgBean : alertMsgList) {
                    if ("sjb_jc".equals(alertMsgBean.getLocation())) {
                        alertMsg = alertMsgBean;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean hasPopupShowing() {
        // True if any of the three injected popups is open. It blocks a new alert from showing and
        // makes the back key close popups before the screen exits.
        return commonPopWindow.isShowing() || commonImgPopWindow.isShowing() || commonImgAndTextPopWindow.isShowing();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        try {
            super.onWindowFocusChanged(hasFocus);
            // The alert is shown on gaining focus only while no popup is open. It continues only
            // when the stored state for its location is "0"; a missing entry defaults to "1" and
            // shows nothing.
            if (alertMsg != null && hasFocus && !hasPopupShowing()) {
                String isAlreadyShow = shellRW.getString("popInfoState", alertMsg.getLocation() + "MsgState", "1");

                if (!"0".equals(isAlreadyShow)) {
                    return;
                }
                if (publicMethod.shouldSkipAlert(context, alertMsg)) {
                    return;
                }
                boolean isOnceMsg = false;
                // Any modify flag other than "0", including null, sets isOnceMsg.
                if (!"0".equals(alertMsg.getModifyFlag())) {
                    isOnceMsg = true;
                }

                // Type "0" uses the text popup, "1" the image popup and "2" the image-and-text
                // popup; any other type shows nothing.
                if ("0".equals(alertMsg.getType())) {//用户自定义文字弹出层
                    publicMethod.showTextPop(context, mainFrameLayout, commonPopWindow, alertMsg, isOnceMsg);
                } else if ("1".equals(alertMsg.getType())) {// 图片弹出层
                    publicMethod.showImagePop(context, mainFrameLayout, commonImgPopWindow, alertMsg, isOnceMsg);
                } else if ("2".equals(alertMsg.getType())) {// 弹框
                    publicMethod.showAlertDialogPop(context, mainFrameLayout, commonImgAndTextPopWindow, alertMsg, isOnceMsg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置
     */
    final void clearLists() {
        // Empties both tab lists and redraws both adapters, checking each one for null first.
        if (championList != null) {
            championList.clear();
        }
        if (championAdapter != null) {
            championAdapter.notifyDataSetChanged();
        }

        if (runnerUpList != null) {
            runnerUpList.clear();
        }
        if (runnerUpAdapter != null) {
            runnerUpAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies the given size, centers the view vertically against the parent's right edge and sets
     * the right margin. Tab 0 gets 50 dp at any width. Tab 1 gets 30 dp when the cached screen
     * width is at most 480 and 35 dp above that; for example, a width of 480 gives 30 dp and 481
     * gives 35 dp.
     */
    RelativeLayout.LayoutParams buildRightLayoutParams(int tabIndex, ViewGroup.LayoutParams layoutParams) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layoutParams);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        if (LotteryHelper.getCachedScreenWidth(context) <= 480) {
            if (tabIndex == 0) //冠军
                params.rightMargin = UiUtils.dpToPx(50.0F, context);
            else
                params.rightMargin = UiUtils.dpToPx(30.0F, context);
        } else {
            if (tabIndex == 0) //冠军
                params.rightMargin = UiUtils.dpToPx(50.0F, context);
            else
                params.rightMargin = UiUtils.dpToPx(35.0F, context);
        }
        return params;
    }

    // 队名位于分割线右侧，左边距按玩法区分
    RelativeLayout.LayoutParams buildLeftLayoutParams(int tabIndex, ViewGroup.LayoutParams layoutParams) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layoutParams);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.RIGHT_OF, R.id.line);
        // Tab 0 gets 15 dp at any width. Tab 1 gets 75 dp up to a cached screen width of 480 and
        // 95 dp above it; for example, a width of 720 on tab 1 gives 95 dp.
        if (LotteryHelper.getCachedScreenWidth(context) <= 480) {
            if (tabIndex == 0) //冠军
                params.leftMargin = UiUtils.dpToPx(15.0F, context);
            else
                params.leftMargin = UiUtils.dpToPx(75.0F, context);
        } else {
            if (tabIndex == 0) //冠军
                params.leftMargin = UiUtils.dpToPx(15.0F, context);
            else
                params.leftMargin = UiUtils.dpToPx(95.0F, context);
        }
        return params;
    }
}
