/*
 * Runs the single-match football betting screen: it picks a play type, loads the current batch
 * code and then that batch's match list, and shows the matches in an expandable list with pinned
 * day headers. onCreate reads the play index from the intent or from preferences, builds the top
 * and bottom bars, and registers this activity with the countdown and analysis services before it
 * sends the first request. Service results are passed to dataHandler, and errorCode_SUCCESS
 * branches on the action tag each request carried: a batch-code reply starts the match-list
 * request, and a match-list reply is stored in matchGroups and shown through createAdapter. The
 * static league and match-type lists and needRefresh are shared with the filter screen opened with
 * request code 1005; the chosen matches are handed to the order screen through mBdAddViewMiss and
 * betAndGift.
 */
package com.briderel.activity.lottery.single;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.component.BetBottomLayout;
import com.briderel.component.CommonDefaultPageLayout;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.FloatingFrameLayout;
import com.briderel.component.FootBallSingleLotteryTopLayout;
import com.briderel.component.ImagePopup;
import com.briderel.component.ImageTextPopup;
import com.briderel.component.NoNetViewFactory;
import com.briderel.component.PinnedHeaderExpandableListView;
import com.briderel.component.guide.NoviceGuidanceView;
import com.briderel.component.refeshlistview.PullRefreshLoadListView;
import com.briderel.component.refeshlistview.PullToRefreshView;
import com.briderel.constants.AppConfig;
import com.briderel.constants.LotteryManager;
import com.briderel.contansts.GuidePageConfig;
import com.briderel.application.ActivityTracker;
import com.briderel.application.BetSlipState;
import com.briderel.controller.service.ZqAnalysisService;
import com.briderel.controller.service.CountdownService;
import com.briderel.controller.service.MarketService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BaseBean;
import com.briderel.model.BdAddViewMiss;
import com.briderel.model.LotteryHallInfo;
import com.briderel.model.MarketBean;
import com.briderel.model.MsgBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.analysis.AgainstDataBean;
import com.briderel.model.single.FootBallSingleInfoBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.NetworkUtils;
import com.briderel.util.StatisticsHelper;
import com.umeng.analytics.MobclickAgent;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.toast.ToastUtil;

import betting.football.ticket.FifteenSelectAdapter;
import betting.football.ticket.FifteenSelectAltAdapter;
import betting.football.ticket.FootBallSingleBaseAdapter;
import betting.football.ticket.JcSingleBqcAdapter;
import betting.football.ticket.JcSingleSpfAdapter;
import betting.football.ticket.BqcSixSelectAdapter;
import betting.football.ticket.SixSelectAdapter;

import callback.ErrorCallback;
import callback.MarketListener;
import callback.MultiActionListener;
import callback.ZqAnalysisListener;

import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import roboguice.inject.InjectView;

public class FootBallSingleActivity extends QmcBaseActivity implements
        PinnedHeaderExpandableListView.GroupClickListener, PullRefreshLoadListView.OnRefreshLoadListener, ResultCallback, MarketListener,
        ZqAnalysisListener,ErrorCallback,MultiActionListener {

    /**
     * Static, so it outlives this activity and is shared with the filter screen; shouldShowMatch
     * tests leagues against it, and it is cleared each time a new match list arrives.
     */
    public static List<String> selectedLeagues = new ArrayList<String>();
    /**
     * Only its size is read here, in onActivityResult, to set needRefresh; it is cleared together
     * with selectedLeagues on each new match list.
     */
    public static List<String> selectedMatchTypes = new ArrayList<String>();
    /**
     * Set to true in onCreate and on each new match list; onActivityResult sets it from whether
     * any match types were picked.
     */
    public static boolean needRefresh = true;

    /**
     * Indexed by currentPlayIndex, the same index used for lotNos and adapters.
     */
    private String[] playTypeNames;
    /**
     * Forced to 0 with an empty URL for lottery-money purchases; otherwise copied from the "bjdc"
     * hall info, then passed to topLayout.
     */
    private int betAddAwardState;
    private String betAddAwardUrl;
    /* 联赛名称 */
    String leagueNames;
    /**
     * Unfiltered groups of matches from the last match-list reply; onActivityResult filters them
     * again when leagues are chosen, without a new request.
     */
    private List<List<FootBallSingleInfoBean>> matchGroups;
    @InjectView(R.id.buy_bd_main_framelayout)
    public RelativeLayout mainFrameLayout;
    @Inject
    protected ImageTextPopup commonImgAndTextPopWindow;
    @Inject
    protected ImagePopup commonImgPopWindow;
    @Inject
    private ConfirmPopup commonPopWindow;
    @InjectView(R.id.noviceGuidanceView)
    private NoviceGuidanceView noviceGuidanceView;
    protected View contentView;
    private BetBottomLayout bottomLayout;
    FootBallSingleLotteryTopLayout topLayout;
    Context context = this;
    boolean isResumed = true;
    @Inject
    private CountdownService lotteryBdService;

    @Inject
    private LotteryManager lotteryManager;
    /**
     * Set from lotNos[currentPlayIndex]; the value "5006" switches on the 3-match minimum, the
     * type-aware league filter and the skipped novice guide.
     */
    String currentLotNo;

    @Inject
    protected BdAddViewMiss mBdAddViewMiss;

    @Inject
    private MarketService marketingService;

    /**
     * Replaced each time a loading dialog is shown; success closes it, and the error path hands it
     * to qmcErrorHandler.
     */
    ProgressDialog progressDialog = null;
    private String currentPlayTypeName;
    /**
     * Reset to 0 on each new match list and set from the filter screen's result.
     */
    int selectedEventIndex = 0;

    @Inject
    private GuidePageConfig noviceGuidConfig;

    @Inject
    private BetSlipState numberBasket;
    @InjectView(R.id.pullToRefreshView)
    PullToRefreshView refreshView;
    @Inject
    private LotteryHelper publicMethod;
    @InjectView(R.id.buy_ruyi_guess_group_list)
    private PinnedHeaderExpandableListView matchListView;
    @Inject
    private ActivityTracker qmcActivityManager;
    @Inject
    protected FeedbackHandler qmcErrorHandler;
    @InjectView(R.id.allNoBetDataLayout)
    private CommonDefaultPageLayout noDataLayout;
    @InjectView(R.id.floatingFrameLayout)
    private FloatingFrameLayout floatingLayout;

    @Inject
    private PreferenceStore shellRW;

    @Inject
    private ZqAnalysisService zqAnalysisDataService;

    private SuccessHandler dataHandler = new SuccessHandler(this);

    /**
     * Range 0 to 5: it selects the slot in adapters, lotNos and playTypeNames at the same time.
     */
    int currentPlayIndex = 0;


    /**
     * One slot per play type; a slot stays null until createAdapter has built a non-empty list for
     * that index.
     */
    FootBallSingleBaseAdapter[] adapters = new FootBallSingleBaseAdapter[6];

    /**
     * Action tags that errorCode_SUCCESS and errorCode_ERROR use to tell the replies apart.
     */
    private String batchCodeRequestCode = "bdBatchCodeRequestCode";
    /**
     * Requests append currentLotNo, e.g. "duiZhenDataRequestCode5001", so a reply is only handled
     * while the same play type is still current.
     */
    private String duiZhenDataRequestCode = "duiZhenDataRequestCode";

    // 各玩法对应的彩种编号
    String[] lotNos = new String[]{"5001", "5005", "5002", "5003", "5004", "5006"};
    /**
     * Empty until the batch-code reply arrives; it is then used by the match request, the adapter
     * play key, the order and the analysis request key.
     */
    private String batchCode = "";

    /**
     * Comes from the intent; when true it forces play index 5 and stops savePlayIndex from writing
     * to preferences.
     */
    protected boolean isSFGGPlay = false;
    // 是否是彩金购彩
    protected boolean isLotteryMoneyBuy = false;
    // 优惠活动ID
    protected String couponMessage = "";

    /**
     * Given to numberBasket in onCreate; coupon data is parsed into it, and openOrderPage sets the
     * batch code on it before opening the order screen.
     */
    public BetAndGiftPojo betAndGift = new BetAndGiftPojo();

    /**
     * 用于判断是否是第三方接入
     */
    private boolean isTurnInApp = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_foot_ball_dan_main_layout);
        try {
            // The basket gets this betAndGift before any coupon or batch data is written to it, so
            // both sides see the same object.
            numberBasket.setBetAndGift(betAndGift);
            isSFGGPlay = this.getIntent().getBooleanExtra("isSFGGPlay", false);
            // Must run before setupViews, because initTopLayout reads currentPlayTypeName and
            // currentPlayIndex, and initBottomLayout reads currentLotNo.
            loadPlayType();
            // 设置彩金购彩标志
            isLotteryMoneyBuy = publicMethod.hasLotteryMoneyBuy(this.getIntent());
            loadAwardState();
            setupViews();
            // Listeners are attached before loadMatchData sends its first request, so the
            // batch-code reply reaches this activity.
            this.registerServiceListeners();
            this.loadMatchData();
            this.loadMarketingData();// 加载活动
            // Needs bottomLayout from setupViews; a count of 0 shows the "choose at least 1" or,
            // for 5006, "at least 3" prompt.
            this.updateSelectedCount(0);
            //判断是否是第三方接入

            isTurnInApp = getIntent().getBooleanExtra("isTurnInApp", false);
            // 获取优惠活动Id
            publicMethod.parseCouponFromUrl(betAndGift, getIntent());
            couponMessage = publicMethod.getCouponMessage(getIntent());
            // Registers the activity with the tracker; onDestroy removes it again.
            this.qmcActivityManager.pushActivity(this);
            FootBallSingleActivity.needRefresh = true;

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // 清除已选择的比赛
            clearSelectedMatches();
            couponMessage = publicMethod.getCouponMessage(intent);
            isLotteryMoneyBuy = publicMethod.hasLotteryMoneyBuy(intent);
            publicMethod.parseCouponFromUrl(betAndGift, intent);

            // Recomputed after isLotteryMoneyBuy is updated, because that flag decides whether the
            // award state is zeroed.
            loadAwardState();
            // If setup never created the top layout, it is built now; otherwise only its award
            // values are refreshed.
            if (topLayout == null) {
                initTopLayout();
            } else {
                topLayout.setBetAddAwardState(betAddAwardState);
                topLayout.setBetAddAwardUrl(betAddAwardUrl);
            }
            isTurnInApp = intent.getBooleanExtra("isTurnInApp", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载爆奖状态
     */
    private void loadAwardState() {
        try {
            // Lottery-money purchases get no award display: state 0 and an empty URL.
            if (isLotteryMoneyBuy) {
                betAddAwardState = 0;
                betAddAwardUrl = "";
            } else {
                // When the manager, the map or the "bjdc" entry is missing, the previous award
                // values are kept.
                if (lotteryManager != null && lotteryManager.lotteryHallInfoMap != null) {
                    LotteryHallInfo lotteryHallInfo = lotteryManager.lotteryHallInfoMap.get("bjdc");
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

    /**
     * 监听服务生成的事件
     */
    private void registerServiceListeners() {
        // The casts pick the MultiActionListener and ZqAnalysisListener overloads, since this
        // class implements several listener types. Service errors go to errorCallBack through
        // setErrorListener.
        this.lotteryBdService.addListener((MultiActionListener) this);
        this.lotteryBdService.setErrorListener(this);

        this.zqAnalysisDataService.addListener((ZqAnalysisListener) this);
        this.zqAnalysisDataService.setErrorListener(this);
    }

    /**
     * 初始新手引导
     */
    private void initNoviceGuide() {
        // The guide is skipped for play "5006"; this runs after each successful match-list load.
        if (!"5006".equals(currentLotNo))
            noviceGuidanceView.initGuid(mainFrameLayout, null, shellRW, noviceGuidConfig.bdGuidePages, noviceGuidConfig.bdGuideTag, noviceGuidConfig.bdType);
    }

    /**
     * 重新设置新手出现位置
     */
    @Override
    public void onBaseEvent() {
        super.onBaseEvent();
        if (!"5006".equals(currentLotNo)) {
            // Scrolls the list back to its first row, then places the guide again against the top
            // layout's help button; skipped for 5006, like initNoviceGuide.
            matchListView.setSelection(0);
            noviceGuidanceView.resetGuid(mainFrameLayout, topLayout.getHelpBtn(), shellRW, noviceGuidConfig.bdGuidePages, noviceGuidConfig.bdType);
        }
    }

    final void loadMatchData() {
        // Without a network no request is made and the retry view is shown instead. Otherwise the
        // batch-code request starts a chain: the batch-code reply leads to handleBatchCodeResult
        // and then to requestMatchData.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            this.showNoNetworkView();
        } else {
            progressDialog = CommonUtil.showLoading(this);
            lotteryBdService.requestBatchCode(batchCodeRequestCode, currentLotNo, "current");
        }
    }


    protected void loadMarketingData() {
        // Adds the listener each time it is called; it is removed in onDestroy. Results tagged
        // "bjdc" end up as bottom-bar messages in errorCode_SUCCESS.
        marketingService.addListener((MarketListener) this);
        marketingService.loadMarketDetail("bjdc", "5000");
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // On return, the current list is redrawn and the bottom count is recomputed from the
            // adapter's selected list, so the count matches what is shown.
            if (adapters[currentPlayIndex] != null) {
                adapters[currentPlayIndex].notifyDataSetChanged();
                if (adapters[currentPlayIndex].getSingleInfos() != null) {
                    updateSelectedCount(adapters[currentPlayIndex].getSingleInfos().size());
                }

            }
            MobclickAgent.onResume(this);
            StatisticsHelper.startSession(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setupViews() {
        setupRefreshView();
        initTopLayout();
        initBottomLayout();
        noDataLayout.setNoBetDataLayoutShow(com.briderel.R.drawable.football_defult, context.getResources().getString(com.briderel.R.string.new_bet_no_data_show_this));

    }

    private void loadPlayType() {
        playTypeNames = getResources().getStringArray(com.briderel.R.array.football_single_play_choose_type);
        if (isSFGGPlay) {
            // Pass-through play ("isSFGGPlay") is always index 5, which is lot number "5006".
            // Otherwise the index saved by savePlayIndex is used, with 0 as the default.
            currentPlayIndex = 5;
        } else {
            currentPlayIndex = shellRW.getInt2("lottery_play_cache", "bjdc", 0);

        }

        currentPlayTypeName = playTypeNames[currentPlayIndex];
        currentLotNo = lotNos[currentPlayIndex];


    }

    void savePlayIndex(int index) {
        // Pass-through mode does not save, so the forced index 5 never replaces the user's saved
        // choice.
        if (!isSFGGPlay) {
            shellRW.putInt("lottery_play_cache", "bjdc", index);
        }
    }

    final void clearMatchData() {
        try {
            if (this.matchListView != null) {
                // Hides the list, then empties both the raw groups and the current adapter's
                // groups, and resets the league string.
                this.matchListView.setVisibility(View.INVISIBLE);
            }
            if (this.matchGroups != null) {
                this.matchGroups.clear();
            }
            if (this.adapters[currentPlayIndex] != null) {
                this.adapters[currentPlayIndex].getGroups().clear();
                this.adapters[currentPlayIndex].notifyDataSetChanged();
            }
            leagueNames = "";
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void initTopLayout() {
        topLayout = (FootBallSingleLotteryTopLayout) findViewById(R.id.commonLotteryTopLayout);
        topLayout.setBetAddAwardState(betAddAwardState);
        topLayout.setBetAddAwardUrl(betAddAwardUrl);
        // 设置玩法
        if (isSFGGPlay || currentPlayIndex == 5) {
            topLayout.setSubLotNo("5006");
        }

        topLayout.setLotNo("bjdc");
        topLayout.setTitle(currentPlayTypeName);
        topLayout.setItemId(currentPlayIndex);
        topLayout.setLotteryManager(lotteryManager);
        topLayout.setParentLayout(mainFrameLayout);
        // Clicks on the top bar are handled by TopLayoutListener, which holds this activity.
        topLayout.addCommonTopViewClickListener(new TopLayoutListener(this));
    }

    private void initBottomLayout() {
        bottomLayout = (BetBottomLayout) findViewById(R.id.bottomLayout);
        bottomLayout.setHideBottomTishiLayout();
        bottomLayout.setAmountShowState(View.GONE);
        // The tip background depends on currentLotNo, so loadPlayType must run first.
        bottomLayout.setTiShiLayoutBg(currentLotNo);
        bottomLayout.setMessageShow("页面SP仅供参考,请以开奖SP为准", -1);
        bottomLayout.addBetBottomLayoutClickListener(new BetBottomListener(this));
    }

    void handleBackPressed(boolean isBackUp) {
        try {
            // Handled in order of priority: chosen matches lead to a confirm dialog; an open popup
            // leads to closing all three popups and storing "1" under bjdcMsgState; only when
            // neither applies are the shared bet lists cleared and the activity finished.
            isResumed = false;
            //已经选择比赛
            if (hasSelectedMatches()) {
                showConfirmDialog(getResources().getString(com.briderel.R.string.toast_touzhu_title), getResources().getString(com.briderel.R.string.buy_jc_alert_exit));
            }
            //弹出框显示
            else if (isPopWindowShowing()) {
                this.commonPopWindow.dismiss();
                this.commonImgPopWindow.dismiss();
                this.commonImgAndTextPopWindow.dismiss();
                shellRW.putString("popInfoState", "bjdcMsgState", "1");
            } else {

                if (mBdAddViewMiss.getBetList() != null) {
                    mBdAddViewMiss.getBetList().clear();
                }
                if (mBdAddViewMiss.getList() != null) {
                    mBdAddViewMiss.getList().clear();
                }
                // onKeyDown passes false, so the main activity is started only for pass-through
                // entry when the caller passes true.
                if (isTurnInApp && isBackUp) {
                    LotteryHelper.startMainActivity(this);
                }
                this.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否其中一个popWindow正在显示着
     *
     * @return true 显示状态  false 隐藏状态
     */
    private boolean isPopWindowShowing() {
        return commonPopWindow.isShowing() || commonImgPopWindow.isShowing() || commonImgAndTextPopWindow.isShowing();
    }

    final boolean hasSelectedMatches() {
        // Returns false when the current play type has no adapter yet.
        return (this.adapters[currentPlayIndex] != null && this.adapters[currentPlayIndex].getSingleCount() > 0);

    }

    void showConfirmDialog(String title, String msg) {
        // A two-button yes/no dialog; ExitDialogListener handles the user's answer.
        commonPopWindow.setTwoButtonMode(true);
        commonPopWindow.setOutsideTouchable(true);
        commonPopWindow.setTopAndPromptString(title, msg);
        commonPopWindow.show(mainFrameLayout);
        commonPopWindow.setOkText("是");
        commonPopWindow.setCancelText("否");

        commonPopWindow.setCallback(new ExitDialogListener(this));
    }

    /**
     * 按返回键回掉方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 如果是返回键,退出程序
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returns true to consume the back key, so the default finish does not run and
            // handleBackPressed decides what happens.
            handleBackPressed(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 制空所有选择的比赛
     */
    protected void clearSelectedMatches() {
        try {
            if (this.adapters[currentPlayIndex] != null) {
                List<FootBallSingleInfoBean> singleInfoBeans = this.adapters[currentPlayIndex].getSingleInfos();
                // Nothing happens when there is no adapter or nothing is selected. Otherwise each
                // bean's choices are reset before the selected list is emptied, and the count
                // returns to 0.
                if (singleInfoBeans != null && singleInfoBeans.size() > 0) {

                    for (FootBallSingleInfoBean bean : singleInfoBeans) {
                        bean.clearSelectedState();
                    }

                    singleInfoBeans.clear();
                    this.adapters[currentPlayIndex].notifyDataSetChanged();
                    updateSelectedCount(0);

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_OK) {
            // Request 1005 is the league filter. The raw matchGroups are rebuilt with filtering on
            // only when at least one league was chosen; an empty choice leaves the current list as
            // it is.
            if (requestCode == 1005) {
                //选择了联赛
                if (FootBallSingleActivity.selectedLeagues.size() > 0) {
                    this.createAdapter(currentPlayIndex, true, matchGroups);
                    if (intent != null) {
                        selectedEventIndex = intent.getIntExtra("selectedEventIndex", 0);
                    }
                }
            }

            //根据赛事筛选页面标志判断是否要刷新赛事列表
            if (requestCode == 1005 && FootBallSingleActivity.selectedMatchTypes.size() == 0) {
                needRefresh = false;
            } else if (requestCode == 1005 && FootBallSingleActivity.selectedMatchTypes.size() != 0) {
                needRefresh = true;
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    public void updateSelectedCount(int count) {
        // Examples: count 0 on 5006 shows "choose at least 3"; count 16 shows "at most 15"; count
        // 4 shows "4 selected".
        if (count < 1) {
            if ("5006".equals(currentLotNo)) {
                bottomLayout.setTeamNum("请至少选择3场比赛");
            } else {
                bottomLayout.setTeamNum("请至少选择1场比赛");
            }
        } else if (count > getMaxMatchCount()) {
            bottomLayout.setTeamNum("最多选择" + getMaxMatchCount() + "场比赛");
        } else {
            bottomLayout.setTeamNum("已选择" + count + "场比赛");
        }
    }

    public int getMaxMatchCount() {
        // Fixed at 15; here it only sets the bottom-bar text.
        return 15;
    }

    final void openOrderPage() {
        try {
            // Play 5006 needs at least 3 selected matches and the others need at least 1; below
            // that a message is shown through CommonUtil.openUrl and no page opens.
            if ("5006".equals(currentLotNo)) {
                if (this.adapters[currentPlayIndex].getSingleInfos().size() < 3) {
                    CommonUtil.openUrl(this, "请至少选择3场比赛！");
                } else {
                    Intent intent = new Intent(context, SingleOrderActivity.class);
                    // The batch code is copied into betAndGift before the extras are filled, so
                    // the order screen gets the current batch.
                    betAndGift.setBatchcode(this.batchCode);
                    putOrderExtras(intent);
                    startActivity(intent);
                }
            } else {
                if (this.adapters[currentPlayIndex].getSingleInfos().size() < 1) {
                    CommonUtil.openUrl(this, "请至少选择一场比赛！");
                } else {
                    Intent intent = new Intent(context, SingleOrderActivity.class);
                    betAndGift.setBatchcode(this.batchCode);
                    putOrderExtras(intent);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void putOrderExtras(Intent intent) {
        try {
            if (this.adapters[currentPlayIndex] != null) {
                // 遍历所有，过滤已选的选项
                List<FootBallSingleInfoBean> selectedBeans = LotteryHelper.removeEmptySingles(this.adapters[currentPlayIndex].getSingleInfos());
                mBdAddViewMiss.setList(selectedBeans);

                int teamNum = this.adapters[currentPlayIndex].getSingleInfos().size();
                int danNum = this.adapters[currentPlayIndex].getLayoutType();

                intent.putExtra("jc_play_is_show_dan", true);
                // The smaller of the selected count and the adapter's layout type; e.g. 4 selected
                // with layout type 2 gives 2.
                intent.putExtra("jc_play_max_team_flag", teamNum <= danNum ? teamNum : danNum);
                intent.putExtra("jc_play_index", currentPlayIndex);
                intent.putExtra("jc_play_lotno", lotNos[currentPlayIndex]);
                // 用于标识是否是彩金购彩
                intent.putExtra("isLotteryMoneyBuy", isLotteryMoneyBuy);
                intent.putExtra("couponMessage", couponMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void setupRefreshView() {
        refreshView.setOnHeaderRefreshListener(new RefreshListener(this));

        // Adds a blank footer 50dp high below the last match row.
        TextView footBallView = new TextView(context);
        footBallView.setHeight(publicMethod.dpToPx(50.0F));
        matchListView.addFooterView(footBallView);
        // Completes the header refresh at once, so the header starts in its finished state.
        refreshView.onHeaderRefreshComplete();

    }

    void requestMatchData(boolean isLoading) {
        try {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                this.showNoNetworkView();
            } else {
                // isLoading decides only whether a loading dialog appears; the request is tagged
                // with currentLotNo so that a reply for another play type is ignored.
                if (isLoading) {
                    progressDialog = CommonUtil.showLoading(this);
                }
                lotteryBdService.requestBjdcAgainst(duiZhenDataRequestCode + currentLotNo, currentLotNo, batchCode, "duiZhen", "beiDan");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNoNetworkView() {
        try {
            NoNetViewFactory noNetViewFactory = new NoNetViewFactory(context);
            final View reloadView = noNetViewFactory.createView(context);
            // Rebuilds the refresh container as header, hidden list and a full-size retry view;
            // RemoveViewCallback receives that retry view.
            refreshView.removeAllViews();
            refreshView.addHeaderView();
            refreshView.addView(matchListView);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            refreshView.addView(reloadView, lp);
            this.matchListView.setVisibility(View.GONE);

            noNetViewFactory.setRetryCallback(new RemoveViewCallback(this, reloadView));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected boolean reloadIfEmpty() {
        // Returns true when it started a reload, that is, when there is no adapter or its groups
        // are empty.
        if (adapters[currentPlayIndex] == null || adapters[currentPlayIndex].getGroups().size() == 0) {
            this.loadMatchData();
            return true;
        }
        return false;
    }

    protected boolean updateEmptyState(List<List<FootBallSingleInfoBean>> groups) {

        // Returns true when there are no groups, after showing the empty page in place of the
        // list.
        boolean isEmpty = true;
        if (groups.size() > 0) {
            this.noDataLayout.setVisibility(View.GONE);
            this.matchListView.setVisibility(View.VISIBLE);
            isEmpty = false;
        } else {
            this.noDataLayout.setVisibility(View.VISIBLE);
            this.matchListView.setVisibility(View.GONE);
        }
        return isEmpty;
    }

    private void showMatchList(List<List<FootBallSingleInfoBean>> groups) {
        // Filtering is off here, so every match from the reply is listed.
        createAdapter(currentPlayIndex, false, groups);
        if (this.matchListView != null) {
            this.matchListView.setVisibility(View.VISIBLE);
        }
    }

    protected List<List<FootBallSingleInfoBean>> filterMatches(List<List<FootBallSingleInfoBean>> sourceList, int playIndex, boolean isSfgg) {
        // Builds new lists and does not change the source. Null inner lists and groups left empty
        // are dropped: e.g. [[a,b],[c]] with only a passing gives [[a]].
        List<List<FootBallSingleInfoBean>> targetList = new ArrayList<List<FootBallSingleInfoBean>>();

        if (sourceList != null) {
            for (int i = 0; i < sourceList.size(); i++) {
                List<FootBallSingleInfoBean> newInfoList = new ArrayList<FootBallSingleInfoBean>();

                List<FootBallSingleInfoBean> infoList = sourceList.get(i);
                if (infoList != null) {
                    for (int j = 0; j < infoList.size(); j++) {
                        FootBallSingleInfoBean infoBean = infoList.get(j);


                        if (this.shouldShowMatch(infoBean, isSfgg)) {
                            newInfoList.add(infoBean);
                        }
                    }

                    if (newInfoList.size() > 0) {
                        targetList.add(newInfoList);
                    }
                }
            }
        }
        return targetList;
    }

    private boolean shouldShowMatch(FootBallSingleInfoBean infoBean, boolean isSfgg) {
        boolean shouldShow = true;
        // isSfgg here is createAdapter's filter flag, not the isSFGGPlay field; with it false,
        // every match is shown.
        if (!isSfgg) {
            if (isSfgg) {
                shouldShow = false;
            }
        } else {
            // For 5006 a match passes if its league, or the league plus the first character of its
            // match-type name in brackets (league "L", type "Tx" gives "L(T)"), is in
            // selectedLeagues; an empty type name hides it.
            if ("5006".equals(currentLotNo)) {
                if (!TextUtils.isEmpty(infoBean.getMatchTypeName())) {
                    shouldShow = selectedLeagues.contains(infoBean.getLeague()) || selectedLeagues.contains(infoBean.getLeague() + "(" + (infoBean.getMatchTypeName().substring(0, 1) + ")"));
                    if (isSfgg && shouldShow) {
                        shouldShow = true;
                    } else {
                        shouldShow = false;
                    }
                } else {
                    shouldShow = false;
                }
            } else {
                // For the other play types only the plain league name is matched.
                shouldShow = selectedLeagues.contains(infoBean.getLeague());
                if (isSfgg && shouldShow) {
                    shouldShow = true;
                } else {
                    shouldShow = false;
                }
            }
        }
        return shouldShow;
    }

    public void createAdapter(int index, boolean selectVector, List<List<FootBallSingleInfoBean>> matchGroups) {
        try {
            // Earlier selections are cleared first, so a rebuilt list always starts with nothing
            // chosen.
            clearSelectedMatches();
            List<List<FootBallSingleInfoBean>> currentGroups = filterMatches(matchGroups, index, selectVector);
            // When the filtered list is empty, only the empty page is shown and the adapter slot
            // keeps its old value.
            if (!this.updateEmptyState(currentGroups)) {
                switch (index) {
                    case 0:
                        this.adapters[index] = new FifteenSelectAdapter(context, currentGroups, "5001");
                        break;
                    case 1:
                        this.adapters[index] = new JcSingleSpfAdapter(context, currentGroups, "5005");
                        break;
                    case 2:
                        this.adapters[index] = new BqcSixSelectAdapter(context, currentGroups, "5002");
                        break;
                    case 3:
                        this.adapters[index] = new JcSingleBqcAdapter(context, currentGroups, "5003");
                        break;
                    case 4:
                        this.adapters[index] = new SixSelectAdapter(context, currentGroups, "5004");
                        break;
                    case 5:
                        this.adapters[index] = new FifteenSelectAltAdapter(context, currentGroups, "5006");
                        // Only pass-through play warns when a single match remains.
                        showSingleMatchTip(currentGroups);
                        break;
                }

                this.matchListView.setAdapter(adapters[index]);
                // Every group is expanded so that all matches are visible at once.
                for (int i = 0; i < adapters[index].getGroupCount(); i++) {
                    matchListView.expandGroup(i);
                }

                // This activity supplies and fills the pinned group header through getPinnedHeader
                // and updatePinnedHeader.
                matchListView.setOnHeaderUpdateListener(this);
                // The adapter gets the batch code as its play key, so createAdapter must run after
                // the batch-code reply.
                this.adapters[index].setPlayKey(this.batchCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onRefreshFinished() {
        refreshView.onHeaderRefreshComplete();
        // The header shows the local time of the last completed load.
        String currentTime = new Date().toLocaleString();
        refreshView.setLastUpdated(currentTime);
    }

    private void handleBatchCodeResult(ReturnBean returnBean) {
        // The batch code is read from the reply's "batchCode" field; the match-list request then
        // follows with a loading dialog.
        batchCode = JsonUtils.extractString("batchCode", returnBean.getResult());
        requestMatchData(true);
    }


    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }


    @Override
    public void onMarketsLoaded(List<MarketBean> marketingBeanList, String requestAction) {

    }

    @Override
    public void onMarketError(ReturnBean returnBean, String requestAction) {
        // Only results for "bjdc" are forwarded; in errorCode_SUCCESS the "bjdc" branch shows them
        // as bottom-bar messages.
        if ("bjdc".equals(requestAction)) {
            dataHandler.sendSingle(returnBean, requestAction, "single");
        }
    }

    @Override
    public void errorCode_SUCCESS(BaseBean bean, String action) {
        try {
            // Runs for every action: the pull-refresh header is finished and the loading dialog
            // closed before the branch below.
            onRefreshFinished();
            CommonUtil.dismissLoading(progressDialog);

            if ("bjdc".equals(action)) {
                List<MsgBean> messageBeans = publicMethod.parseMsgList(bean);
                bottomLayout.showBottomTishiLayout();
                bottomLayout.setPublicMethod(publicMethod);
                bottomLayout.setMutilTextLayout(messageBeans);

            } else if (batchCodeRequestCode.equals(action)) {
                handleBatchCodeResult((ReturnBean) bean);

            } else if ((duiZhenDataRequestCode + currentLotNo).equals(action)) {
                // Leagues and groups are replaced, and the filter state is reset so the filter
                // from the last list does not carry over to this one.
                leagueNames = ((ReturnBean) bean).getLeagues();
                matchGroups = JsonUtils.parseNestedLists(((ReturnBean) bean).getResult(), FootBallSingleInfoBean.class);
                //重置状态
                selectedEventIndex = 0;

                selectedLeagues.clear();
                selectedMatchTypes.clear();
                needRefresh = true;

                //显示比赛列表
                showMatchList(matchGroups);

                //显示新手指导
                initNoviceGuide();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> bean, String action) {


    }

    @Override
    public void errorCode_ERROR(String error_code, String error_message, String error_result, String action) {
        // Only batch-code and match-list failures are handled. With no adapter the empty page is
        // shown; otherwise the adapter's groups are emptied so the list is blank.
        if (batchCodeRequestCode.equals(action) || (duiZhenDataRequestCode + currentLotNo).equals(action)) {
            if (this.adapters[currentPlayIndex] == null) {
                this.noDataLayout.setVisibility(View.VISIBLE);
                this.matchListView.setVisibility(View.GONE);
            } else {
                this.adapters[currentPlayIndex].getGroups().clear();
                this.adapters[currentPlayIndex].notifyDataSetChanged();
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    public void loadMatchAnalysis(FootBallSingleInfoBean bean, LinearLayout analysisLayout, ImageView iconView, String itemKey) {

        // The key is batchCode followed by the team id, e.g. "23001" and "7" give "230017". The
        // result arrives in onUpdateZqBaseAnalysisData.
        String requestAction = this.batchCode + bean.getTeamId();

        progressDialog = CommonUtil.showLoading(this);

        zqAnalysisDataService.requestZqBaseAnalysis(bean, analysisLayout, iconView, itemKey, AppConfig.typeFive, requestAction, true);

    }

    @Override
    public void errorCallBack(String errorCode, String
            errorMessage, String errorDetail, String action) {
        // The handler is given the dialog and refresh view so it can close them, plus this
        // activity as callback, before the error is dispatched.
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setRefreshView(refreshView);
        qmcErrorHandler.setCallback(this);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.sendCommand(errorCode, errorMessage, errorDetail, action);

    }

    @Override
    public void onCountdownTick(int index, String resultValue) {
        ;
    }

    @Override
    public void onBatchCodeLoaded(ReturnBean returnBean, String requestAction) {
        // Both service replies go through dataHandler with the "single" flag instead of being
        // handled here.
        dataHandler.sendSingle(returnBean, requestAction, "single");
    }

    @Override
    public void onBjdcAgainstLoaded(ReturnBean returnBean, String requestAction) {
        dataHandler.sendSingle(returnBean, requestAction, "single");
    }

    @Override
    public void onPhaseResultLoaded(ReturnBean returnBean, String requestAction) {
        ;
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatisticsHelper.endSession(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches from every service that onCreate and loadMarketingData registered with, and
        // removes the activity from the tracker.
        marketingService.removeListener(this);
        lotteryBdService.removeListener(this);
        lotteryBdService.clearErrorListener();
        zqAnalysisDataService.removeListener(this);
        zqAnalysisDataService.clearErrorListener();
        this.qmcActivityManager.removeActivity(this);


    }

    @Override
    public View getPinnedHeader() {
        // A new header view is inflated on each call, full width and wrapping its content.
        ViewGroup footBallItemView = (ViewGroup) getLayoutInflater().inflate(R.layout.buy_jczq_item_layout, null);
        footBallItemView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return footBallItemView;
    }

    @Override
    public void updatePinnedHeader(View header, int groupPosition) {
        try {
            // The adapter is read from the list, so this works for whichever play type is current;
            // empty groups leave the header unchanged.
            FootBallSingleBaseAdapter adapter = (FootBallSingleBaseAdapter) (matchListView.getExpandableListAdapter());
            if (adapter != null) {
                @SuppressWarnings("unchecked")
                List<FootBallSingleInfoBean> infoList = (List<FootBallSingleInfoBean>) adapter.getGroup(groupPosition);
                if (infoList == null || infoList.size() == 0) {
                    return;
                }

                TextView title = ((TextView) header.findViewById(R.id.buy_jc_textview));
                ImageView icon = ((ImageView) header.findViewById(R.id.buy_jczq_title_icon));
                // The arrow points up for an expanded group and down for a collapsed one.
                if (matchListView.isGroupExpanded(groupPosition)) {
                    icon.setImageResource(com.briderel.R.drawable.buy_jczq_title_up);
                } else {
                    icon.setImageResource(com.briderel.R.drawable.buy_jczq_title_down);
                }

                StringBuffer header_data = new StringBuffer();

                // The title is the first match's day, two spaces, the match count and a label;
                // e.g. day "D" with 3 matches gives "D  3" followed by the label.
                header_data.append(infoList.get(0).getDay()).append("  ").append(infoList.size()).append(context.getString(com.briderel.R.string.jc_main_btn_text));

                title.setText(header_data.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        try {
            super.onWindowFocusChanged(hasFocus);
            //浮游广告遮罩
            floatingLayout.setValue("bjdc", publicMethod, shellRW);
            showPopWindows(hasFocus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 显示popWindow
     *
     * @param hasFocus 是否有焦点
     */
    private void showPopWindows(boolean hasFocus) {
        if (hasFocus && !isPopWindowShowing()) {
            publicMethod.showAlertIfNeeded("bjdc", context, mainFrameLayout, commonPopWindow, commonImgPopWindow, commonImgAndTextPopWindow);

        }
    }

    private void showSingleMatchTip(List<List<FootBallSingleInfoBean>> groups) {
        // Warns only when there is exactly one group holding exactly one match.
        if (groups != null && groups.size() == 1) {
            if (groups.get(0) != null && groups.get(0).size() == 1) {
                ToastUtil.showToast(context, "过关无法完成投注，请选择其他玩法!", Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onUpdateZqBaseAnalysisData(BaseBean dataInfo, ReturnBean baseBean, LinearLayout analysisLayout, ImageView iconView, String itemKey) {
        if (dataInfo instanceof FootBallSingleInfoBean) {
            FootBallSingleInfoBean singleInfoBean = (FootBallSingleInfoBean) dataInfo;
            // The reply's value is parsed as against data and turned into analysis info stored on
            // the bean; the view update then runs on the UI thread, as view changes must.
            AgainstDataBean againstBean = JsonUtils.parseObject(baseBean.getValue(), AgainstDataBean.class);
            singleInfoBean.analysisInfo = LotteryHelper.toBaseAnalysisFromAgainst(againstBean);
            if (dataInfo != null) {
                runOnUiThread(new ShowAnalysisRunnable(this, singleInfoBean, analysisLayout));
            }
        }
    }

    @Override
    public void onUpdateBiFaRanking(ReturnBean returnBean, String requestAction) {

    }

    @Override
    public void onUpdateZqAnalysisData(ReturnBean returnBean, String existAudio) {

    }

    @Override
    public void onUpdateOddsDetail(ReturnBean returnBean, String requestAction, int size) {

    }

    @Override
    public void onUpdateZqLiveData(ReturnBean returnBean, String requestAction) {

    }
}
