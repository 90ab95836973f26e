/*
 * Shows the detail page of one lottery order: a plain bet, a chase order ("zhuiHaoBet") or a joint
 * buy ("JoinActivity"). onCreate reads the intent extras into fields, sets up the top bar and the
 * bottom buttons, copies the resolved state into orderTransmit for the three order views,
 * registers with the services and requests the order by turnDirection; onResume requests it again.
 * Service callbacks keep only results whose requestNo equals orderId and post them as Messages to
 * messageHandler. fillOrderDetail parses the result into orderDetail and passes it to all three
 * views. For football orders, buildTeamIdList feeds ScoreListTask, which fetches live scores and
 * starts a one-shot countdown that comes back through onUpdateDownCountTime; onDestroy stops both
 * countdowns and removes every listener.
 */
package com.briderel.activity.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.buy.zixuan.ZixuanBetHelper;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.application.BetSlipState;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.ShareInputDialog;
import com.briderel.component.SharePopupWindow;
import com.briderel.component.order.OrderDetailBottomCustomView;
import com.briderel.component.order.OrderDetailMiddleCustomView;
import com.briderel.component.order.OrderDetailTitleCustomView;
import com.briderel.component.refreshlayout.SmoothRefreshLayout;
import com.briderel.component.refreshlayout.extra.header.QmcRefreshHeader;
import com.briderel.constants.AppConfig;
import com.briderel.constants.LotteryManager;
import com.briderel.controller.service.CountdownTimerService;
import com.briderel.controller.service.GameDescriptionService;
import com.briderel.controller.service.HeMaiService;
import com.briderel.controller.service.BetService;
import com.briderel.controller.service.TrackBetService;
import com.briderel.model.AccountDetailQureyBean;
import com.briderel.model.BetQueryBean;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.HeMaiInfoBean;
import com.briderel.model.JoinDetatilBean;
import com.briderel.model.OrderDetailBean;
import com.briderel.model.OrderDetailMatchScoreBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.TrackListDetailBean;
import com.briderel.model.TrackQueryBean;
import com.briderel.model.order.OrderDetailBetListBean;
import com.briderel.model.order.OrderTransmitBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.UserUtils;
import com.velrevel.model.JdReturnBean;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import callback.BetTrackListener;
import callback.BettingUpdateListener;
import callback.CountDownListener;
import callback.GameDescriptionListener;
import callback.HeMaiListener;
import http.LotteryApi;
import storage.PreferenceStore;
import app.toast.ToastUtil;

import java.util.List;

import roboguice.inject.InjectView;

/**
 * Implements the listener interfaces of the bet, chase, countdown, joint-buy and game-description
 * services. Only updateBetDetail, onBetListLoaded and onUpdateDownCountTime forward results, as
 * Messages to messageHandler; the other callbacks have empty bodies or do nothing visible.
 */
public class MoneyDetailCommonActivity extends QmcBaseActivity implements View.OnClickListener, BettingUpdateListener, BetTrackListener, CountDownListener, HeMaiListener, GameDescriptionListener {

    //订单详情布局
    @InjectView(R.id.orderDetailTitleCustomView)
    private OrderDetailTitleCustomView orderTitleView;
    /**
     * The title, middle and bottom order views get the same orderTransmit in initBetViews and the
     * same OrderDetailBean in fillOrderDetail, so they always show one order together.
     */
    @InjectView(R.id.orderDetailMiddleCustomView)
    private OrderDetailMiddleCustomView orderMiddleView;
    @InjectView(R.id.orderDetailBottomCustomView)
    private OrderDetailBottomCustomView orderBottomView;

    /**
     * Filled first from the "orderId" extra, then replaced by the id of betQuery or
     * trackListDetail when those beans are present. Callbacks compare their requestNo against it
     * to accept results.
     */
    private String orderId = "";						//全部投注、追号详情，订单ID
    /**
     * Chooses the service in requestOrderData: "JoinActivity" for a joint buy, "zhuiHaoBet" for a
     * chase, and any other value, null included, for a plain bet detail. It also decides whether
     * the bottom bar is shown.
     */
    private String turnDirection = "";
    private String lotNo = "";
    private String batchCode;                            //全部投注订单期号
    /**
     * Also picks the currency unit and the bottom button texts, and is passed on to the services
     * and to MoneyDetailActivity.
     */
    private boolean valreDex = false;                //金币投注,默认是否彩票，false
    @InjectView(R.id.backFinishBtn)
    private Button backFinishButton;                    //返回按钮
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;
    @InjectView(R.id.topImageViewUp)
    private ImageView topArrowImage;
    @Inject
    private ConfirmPopup commonPopWindow;
    /**
     * Runs the two keyed countdowns; each tick or end comes back to onUpdateDownCountTime tagged
     * with its key.
     */
    @Inject
    CountdownTimerService commonService;
    @Inject
    private ZixuanBetHelper currentSameBuy;

    //顶部布局
    @InjectView(R.id.topTitleText)
    private TextView topTitleView;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    @InjectView(R.id.imageTopTexture)
    private ImageView topTextureImage;
    @InjectView(R.id.bottomBarLayout)
    private RelativeLayout bottomBarLayout;

    @Inject
    private LotteryApi httpCommonInterfance;
    @InjectView(R.id.pullToRefreshView)
    private SmoothRefreshLayout refreshLayout;

    @InjectView(R.id.oneSelfBetBtn)
    private TextView oneSelfBetButton;
    @Inject
    private HeMaiService joinService;
    @InjectView(R.id.backBetBtn)
    private TextView backBetButton;

    //彩种玩法介绍
    @Inject
    private GameDescriptionService lotteryAssistantService;

    @Inject
    private LotteryManager lotteryManager;
    @Inject
    private BetService lotteryService;
    @Inject
    private TrackBetService moneyTradeService;
    /**
     * Beans passed in through the intent; any of them may be null, and each is null-checked before
     * its id or lotNo is used.
     */
    private BetQueryBean betQuery;
    @Inject
    private BetSlipState numberBasket;
    private ReturnBean returnBean;
    private TrackListDetailBean trackListDetail;

    @Inject
    private LotteryHelper publicMethod;
    @Inject
    private ActivityTracker qmcActivityManager;
    @Inject
    private SharePopupWindow sharePopupWindow;
    @Inject
    private PreferenceStore shellRW;
    private OrderDetailBean orderDetail;
    @Inject
    private UserUtils userUtils;

    private boolean lotteryMoneyBuy;          //是否彩金购
    @InjectView(R.id.parentLayout)
    private RelativeLayout parentLayout;
    /**
     * What codes for the Messages posted to messageHandler: the end of the countDownKey countdown,
     * a bet detail result, an order detail result, and the end of the gunQiuCountDownKey
     * countdown.
     */
    private static final int MSG_COUNTDOWN_FINISH = 1;
    private static final int MSG_BET_DETAIL = 3;
    private static final int MSG_ORDER_DETAIL = 4;
    private static final int MSG_GUNQIU_COUNTDOWN = 5;
    private boolean machineSelection = false;
    private String lotteryUnit = "元";                    //所投彩种的单位，为元或者为金币
    private String teamIdList = "";
    /**
     * Key of the countdown that handleScores starts after live scores arrive;
     * onUpdateDownCountTime matches it, and onDestroy stops it.
     */
    String countDownKey = "MoneyDetailCommonActivity";
    /**
     * Key of the countdown that checkMatchesFinished starts while some matches are not yet in a
     * finished state.
     */
    String gunQiuCountDownKey = "gunQiuTimeCountRequestNo";
    /**
     * Set to true by checkAllMatchesFinished or checkMatchesFinished when every item counts as
     * finished; no code in this class sets it back to false.
     */
    boolean matchesFinished = false;
    /**
     * Set only for the two Jingcai types in setupBetButtonText and sent with the recommendation
     * request; for any other lottery it stays empty.
     */
    private String lotteryCategory = "";                //推荐用（竞彩：竞彩足球：jczq)(竞彩蓝球：jclq)
    private String secondaryText = "";
    private String lotteryGameDescription = "";
    /**
     * Created once and mutated in place by fillOrderTransmit, so the views that received it in
     * initBetViews see the same instance.
     */
    private OrderTransmitBean orderTransmit = new OrderTransmitBean(); //传给订单详情各视图的订单信息
    /**
     * Created only in handleJdRecommend, when the server marks the user and asks for the dialog;
     * bindRecommendCallback relies on it being set by then.
     */
    ShareInputDialog recommendDialog;
    /**
     * Passed as the type argument of updateRecommendReason; as an int field it starts at 0.
     */
    int recommendType;

    /**
     * One-shot guard shared by handleScores and checkMatchesFinished. Whichever runs first starts
     * its countdown and clears the flag, so for the life of this activity neither of them starts
     * another countdown.
     */
    private boolean countDownPending = true;
    /**
     * Callbacks hand their results over as Messages to this handler, which is built with a
     * reference to this activity.
     */
    private Handler messageHandler = new MoneyDetailCommonHandler(this);

    /***
     * 初始化view
     * *
     */
    private void initBetViews() {
        // Runs after readIntentExtras in onCreate, so orderTransmit already holds the resolved
        // orderId, lotNo and flags. The title view also receives lotteryManager, and the middle
        // and bottom views receive shellRW.
        orderTitleView.initBetMessage(publicMethod, lotteryManager, betQuery, returnBean, trackListDetail, orderTransmit);
        orderMiddleView.initBetMessage(publicMethod, betQuery, returnBean, trackListDetail, shellRW, orderTransmit);
        orderBottomView.initBetMessage(betQuery, returnBean, trackListDetail, shellRW, orderTransmit);
    }


    /**
     * 填充到对象中
     */
    private void fillOrderTransmit() {
        // Called near the end of readIntentExtras, after applyBetQuery and applyTrackDetail, so
        // the views get the orderId and lotNo as replaced from the beans, not the raw extras.
        orderTransmit.setTurnDirection(turnDirection);
        orderTransmit.setValreDex(valreDex);
        orderTransmit.setLotNo(lotNo);
        orderTransmit.setLotteryMoneyBuy(lotteryMoneyBuy);
        orderTransmit.setMachineSelection(machineSelection);
        orderTransmit.setOrderId(orderId);
        orderTransmit.setBatchCode(batchCode);
    }

    private void readIntentExtras() {
        // The order of steps matters. The raw extras are read first, the beans then replace
        // orderId and lotNo, and only after that are the bottom bar, orderTransmit and title built
        // from the final values.
        Intent intent = getIntent();
        betQuery = intent.getParcelableExtra("betQueryBean");
        returnBean = intent.getParcelableExtra("ReturnBean");
        valreDex = intent.getBooleanExtra("valreDex", false);
        machineSelection = intent.getBooleanExtra("isMachineSelection", false);//机选单
        // The unit depends only on valreDex, so it must be read after that extra.
        lotteryUnit = lotteryManager.getCurrencyUnit(valreDex);
        trackListDetail = intent.getParcelableExtra("TrackListDetailBean");
        lotteryMoneyBuy = intent.getBooleanExtra("isLotteryMoneyBuy", false); //彩金购买
        turnDirection = intent.getStringExtra("turnDirection");
        // getStringExtra returns null for a missing key, so orderId and lotNo may be null here
        // until a bean replaces them.
        orderId = getIntent().getStringExtra("orderId");
        lotNo = getIntent().getStringExtra("lotNo");

        batchCode = getIntent().getStringExtra("Batchcode");//全部订单期号
        // applyTrackDetail runs after applyBetQuery, so when both beans are present the chase
        // bean's id and lotNo win.
        applyBetQuery(betQuery);
        applyReturnBean(returnBean);
        applyTrackDetail();
        // Needs the final lotNo and turnDirection, because both choose which buttons appear and
        // what they say.
        setupBottomBar();
        fillOrderTransmit();
        updateTitle();
    }

    private void setupBottomBar() {
        // Example: turnDirection "zhuiHaoBet" with lotNo "2007" and valreDex false shows the bar.
        // The same direction with an unlisted lotNo, or with valreDex true, hides it. Any other
        // turnDirection always shows it.
        if ((isZhuiHaoSupported() && !valreDex) || !"zhuiHaoBet".equals(turnDirection)) {
            // The modes are checked in priority order: lottery-money buy first, then gold
            // (valreDex), then the normal case.
            if (lotteryMoneyBuy) {
                /** 彩金购 */
                setupLotteryMoneyMode();
            } else if (valreDex) {
                /** 金币盘 */
                setupValreDexButton();
            } else {
                setupNormalButton();
            }
        } else {
            bottomBarLayout.setVisibility(View.GONE);
        }
    }

    private void setupLotteryMoneyMode() {
        // Only sets the text of backBetButton; the visibility of oneSelfBetButton is left as the
        // layout defines it.
        setupBetButtonText();
    }

    private void setupValreDexButton() {
        // An instant-guess gold order gets a single "继续竞猜" button. Other gold orders keep both
        // buttons, and only the text of backBetButton changes.
        if (LotteryTypeUtil.isInstantGuess(lotNo)) {
            // 即时竞猜
            backBetButton.setBackgroundResource(com.briderel.R.drawable.comm_btn_short_new);
            backBetButton.setText("继续竞猜");
            oneSelfBetButton.setVisibility(View.GONE);
        } else {
            backBetButton.setText("现金来一注");
        }
    }

    private void setupNormalButton() {
        // Digital and sports lotteries show both buttons: a buy-again button when canBuyAgain
        // allows it, and a named bet button. All other lottery types get only a generic "继续投注"
        // button.
        if (LotteryTypeUtil.isDigitalLottery(lotNo) || LotteryTypeUtil.isSportsLottery(lotNo)) {
            oneSelfBetButton.setVisibility(View.VISIBLE);
            updateBuyAgainText();
            setupBetButtonText();
        } else {
            backBetButton.setBackgroundResource(com.briderel.R.drawable.comm_btn_short_new);
            backBetButton.setText("继续投注");
            oneSelfBetButton.setVisibility(View.GONE);
        }
    }

    private void setupBetButtonText() {
        // The text follows the lottery type: fixed labels for the two Jingcai types and for
        // Beijing single, and otherwise the name from lotteryManager plus "投注". The Beijing single
        // branch leaves lotteryCategory unchanged.
        backBetButton.setBackgroundResource(R.drawable.common_btn_clear_new);

        if (LotteryTypeUtil.isJczq(lotNo)) {
            /** 竞彩足球 */
            backBetButton.setText("竞足投注");
            lotteryCategory = "jczq";
        } else if (LotteryTypeUtil.isJclq(lotNo)) {
            /** 竞彩篮球 */
            backBetButton.setText("竞彩篮球投注");
            lotteryCategory = "jclq";
        } else if (LotteryTypeUtil.isBeijingSingle(lotNo)) {
            /** 单关 */
            backBetButton.setText("北京单场投注");
        } else {
            backBetButton.setText(lotteryManager.getLotteryName(lotNo) + "投注");
        }
    }

    private void applyTrackDetail() {
        // A chase bean overrides the orderId and lotNo read from the extras; a null bean leaves
        // them as they are.
        if (trackListDetail != null) {
            orderId = trackListDetail.getId();
            lotNo = trackListDetail.getLotNo();
        }
    }

    private void applyBetQuery(BetQueryBean bean) {
        // Same override rule as applyTrackDetail, for a plain bet bean.
        if (bean != null) {
            orderId = bean.getId();
            lotNo = bean.getLotNo();
        }
    }

    private void applyReturnBean(ReturnBean bean) {
    }

    final void requestOrderData() {
        // Runs in onCreate and again in every onResume, so the first display sends two requests;
        // callbacks accept only results tagged with orderId.
        if ("JoinActivity".equals(turnDirection)) { //合买详情
            // A joint-buy page reads orderId from the intent again, which drops any id taken from
            // the beans, and looks up the detail for the current user's number.
            orderId = getIntent().getStringExtra("orderId");
            joinService.requestJoinDetail(orderId, userUtils.getUserInfo()
                    .getUserno());
        } else if ("zhuiHaoBet".equals(turnDirection)) {
            moneyTradeService.loadWithFlag(orderId, valreDex);
        } else {                                //订单详情
            // orderId is also passed as the last argument; updateBetDetail accepts only results
            // whose requestNo equals orderId.
            lotteryService.requestBetDetail(orderId, valreDex, lotteryMoneyBuy, orderId);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is printed and swallowed, and the remaining steps in the try
        // block do not run. For example, a failure in readIntentExtras also skips listener
        // registration.
        try {
            setContentView(R.layout.personal_cash_query_common_detail);
            initTopBar();
            readIntentExtras();
            initBetViews();
            // The listeners are registered before requestOrderData, so a response has a receiver
            // when it comes back.
            lotteryService.addListener(this);
            joinService.addListener(this);
            moneyTradeService.addListener(this);
            requestOrderData();

            // The countdown listener is added here, but a countdown only starts later, from
            // handleScores or checkMatchesFinished.
            commonService.addListener(this);
            qmcActivityManager.pushActivity(this);
            lotteryAssistantService.addListener((GameDescriptionListener) this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both countdown keys are stopped here. Every listener added in onCreate is
        // removed so the services stop calling a destroyed activity.
        commonService.stopRunFlagByThreadId(countDownKey);
        commonService.stopRunFlagByThreadId(gunQiuCountDownKey);
        commonService.removeListener(this);
        lotteryService.removeListener(this);
        moneyTradeService.removeListener(this);
        joinService.removeListener(this);
        qmcActivityManager.removeActivity(this);
        lotteryAssistantService.removeListener(this);

    }

    private void initTopBar() {
        // Runs before readIntentExtras; the text of topCenterTitle is filled later by updateTitle,
        // once lotNo is known.
        topArrowImage.setVisibility(View.GONE);  //顶部背景上的向上的箭头
        topTitleView.setVisibility(View.GONE);
        topTextureImage.setVisibility(View.GONE);         //顶部背景
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setVisibility(View.VISIBLE);
        topSelectButton.setVisibility(View.GONE);
        bindClickListeners();
        initRefreshLayout();
    }

    private void updateTitle() {
        // The title depends only on whether lotNo is an instant-guess type; every other order gets
        // "普通投注详情".
        if (LotteryTypeUtil.isInstantGuess(lotNo)) { // 即时竞猜
            topCenterTitle.setText("即时竞猜详情");
        } else {
            topCenterTitle.setText("普通投注详情");
        }
    }

    /**
     * 是否为支持追号的彩种的追号详情
     */
    private boolean isZhuiHaoSupported() {
        // True only when turnDirection is "zhuiHaoBet" and lotNo is one of the listed codes or
        // belongs to one of the three LotteryTypeUtil families checked here.
        return ("zhuiHaoBet".equals(turnDirection)) &&
                ("2007".equals(lotNo) || "2006".equals(lotNo) || "2801".equals(lotNo) || "2802".equals(lotNo) ||
                        "1001".equals(lotNo) || "2001".equals(lotNo) || "2803".equals(lotNo) || "2804".equals(lotNo) ||
                        "2806".equals(lotNo) || "2805".equals(lotNo) || LotteryTypeUtil.isElevenSelectFive(lotNo) ||
                        "1002".equals(lotNo) || LotteryTypeUtil.isKuaiSan(lotNo) || LotteryTypeUtil.isShiShiCai(lotNo));
    }

    /**
     * 初始化继续购买按钮
     */
    private void updateBuyAgainText() {
        // When canBuyAgain is false, the text is left as the layout defines it.
        if (canBuyAgain()) {
            oneSelfBetButton.setText("继续买此号");
        }
    }

    private boolean canBuyAgain() {
        // A chase on a supported lottery returns true at once, without checking currentSameBuy,
        // valreDex or lotteryMoneyBuy. Otherwise three checks must all pass. Example: a plain
        // order with lotNo "1001", both money flags false and getComplete true gives true; the
        // same order with valreDex true gives false.
        if (!isZhuiHaoSupported()) {
            if (!currentSameBuy.getComplete()) {
                return false;
            }
            if (valreDex || lotteryMoneyBuy) {   // 金币投注或彩金投注
                return false;
            }
            // This is the same lottery list as in isZhuiHaoSupported, so for non-chase orders
            // buy-again is limited to those lotteries.
            if (!"2007".equals(lotNo) && !"2006".equals(lotNo) && !"2801".equals(lotNo) && !"2802".equals(lotNo) &&
                    !"1001".equals(lotNo) && !"2001".equals(lotNo) && !"2803".equals(lotNo) && !"2804".equals(lotNo) &&
                    !"2806".equals(lotNo) && !"2805".equals(lotNo) && !LotteryTypeUtil.isElevenSelectFive(lotNo) &&
                    !"1002".equals(lotNo) && !LotteryTypeUtil.isKuaiSan(lotNo) && !LotteryTypeUtil.isShiShiCai(lotNo)) ///// 彩种不支持做继续买此号
            {
                return false;
            }
        }
        return true;
    }

    private void initRefreshLayout() {
        // Pull-down refresh is enabled without overscroll. The refresh view stays while loading,
        // and refresh is blocked when the gesture moves mainly in another direction.
        refreshLayout.setDisableRefresh(false);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setEnableKeepRefreshView(true);
        //手势方向冲突时是否禁止刷新，true：滑动时只能出现一个方向刷新
        refreshLayout.setDisableWhenAnotherDirectionMove(true);
        QmcRefreshHeader mQmcHeaderView = new QmcRefreshHeader(this);
        refreshLayout.setHeaderView(mQmcHeaderView);
        // The listener gets this activity; finishRefresh is the method that ends the refresh it
        // starts.
        refreshLayout.setOnRefreshListener(new MoneyDetailCommonRefreshListener(this));
        //重置刷新状态
        refreshLayout.refreshComplete();
    }


    final void finishRefresh() {
        // Package-private, so other classes in this package can end the refresh indicator.
        refreshLayout.refreshComplete();
    }

    private void bindClickListeners() {
        backFinishButton.setOnClickListener(this);
        backBetButton.setOnClickListener(this);
        oneSelfBetButton.setOnClickListener(this);
    }

    /**
     * 结束当前Activity
     */
    public void back() {
        finish();
    }

    /**
     * 打开投注记录
     */
    private void openMoneyDetail() {
        Intent intent = new Intent();
        // Opens the bet record list and passes on only the gold flag.
        intent.setClass(this, com.briderel.activity.usercenter.MoneyDetailActivity.class);
        intent.putExtra("valreDex", valreDex);
        startActivity(intent);
    }

    private void onBackBetClick() {
        // The page closes only when a ReturnBean came in, the order is neither machine-selected
        // nor gold, and buy-again is not available; in every other case the lottery's bet page
        // opens.
        if (returnBean != null && !machineSelection && !valreDex && !canBuyAgain()) {
            finish();
        } else {
            openBetActivity();
        }
    }

    private void onOneSelfBetClick() {
        // The checks run in order. Buy-again is tried first. A page opened from a bet record then
        // just closes. Otherwise a lottery-money buy opens the web record query, and anything else
        // opens MoneyDetailActivity.
        if (canBuyAgain()) {
            betAgain();
            return;
        }

        if (betQuery != null) {
            finish();
            return;
        }

        if (lotteryMoneyBuy) {
            openBetRecordQuery();
        } else {
            openMoneyDetail();
        }
    }

    @Override
    public void onClick(View v) {
        // Each button id goes to its own handler; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.backFinishBtn:
                back();
                break;
            case R.id.backBetBtn:
                onBackBetClick();
                break;
            case R.id.oneSelfBetBtn:
                onOneSelfBetClick();
                break;
        }

    }

    /**
     * 提交竟单
     */
    public void submitJdRecommend() {
        // Needs orderDetail from a loaded response, because it is dereferenced here before the
        // task starts.
        LogUtils.logInvocation("orderDetailBean", "StateMemo :" + orderDetail.getStateMemo());
        // The request runs in the background on an AsyncTask, and handleJdRecommend handles the
        // result on the main thread.
        new JdRecommendTask().execute("");
    }

    private void bindRecommendCallback(String recommendLotteryId) {
        // The listener gets the recommendation id from the server so the reason typed into the
        // dialog can be tied to that recommendation.
        recommendDialog.setListener(new MoneyDetailCommonInputListener(this, recommendLotteryId));
    }

    /**
     * 获取双向追中信息
     */
    public void loadTwoTransaction() {
        // Looks up data for the current orderId in the background; handleTwoTransaction passes a
        // non-null result to the bottom view.
        new TwoTransactionTask().execute("");
    }

    public void setWinMoneyColor() {
        // Only forwards the call to the title view.
        orderTitleView.setWinMoneyTextColor();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A null data or missing extras counts as no GameReplay flag, so the share SDK
            // receives that result.
            boolean gameReplay = data != null && data.getExtras() != null && data.getExtras().getBoolean("GameReplay");
            if (gameReplay) {
                // With the GameReplay flag set, only an OK result for request code 10000 closes
                // the page; any other result with the flag is ignored.
                if (resultCode == Activity.RESULT_OK && requestCode == 10000) {
                    finish();
                }
            } else {
                UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showCommonPopup(String topText, String text, String positiveButtonText, boolean twoButtonMode) {
        // Configures the injected, shared popup. The OK text and the callback are set after show,
        // and the callback gets this activity.
        commonPopWindow.setTwoButtonMode(twoButtonMode);
        commonPopWindow.setTopAndPromptString(topText, text);
        commonPopWindow.show(parentLayout);
        commonPopWindow.setOkText(positiveButtonText);
        commonPopWindow.setCallback(new MoneyDetailCommonDialogListener(this));

    }

    /**
     * 查看所有彩种投注记录
     */
    private void openBetRecordQuery() {
        Intent intent = new Intent(this, com.briderel.activity.information.ActionDetailActivity.class);
        // The channel and h5ControlTitle parameters are joined with "&", so they extend the query
        // string already present in freebuyRecordUrl.
        String linkUrl = AppConfig.freebuyRecordUrl + "&channel=" + shellRW.getString2("addInfo", "channel", "") + "&h5ControlTitle=true";
        intent.putExtra("linkUrl", linkUrl);
        intent.putExtra("actionTitle", "投注记录查询");
        startActivity(intent);
    }


    /**
     * 打开对应彩种的投注页面
     */
    private void openBetActivity() {
        Intent intent = new Intent();

        String mClass;
        // The checks run in order: the Jingcai, Beijing single, the two World Cup codes and
        // instant-guess types get fixed screens, and any other lotNo is looked up in
        // lotteryManager.classNameMap.
        if (LotteryTypeUtil.isJczq(lotNo)) {
            mClass = "com.briderel.activity.lottery.jc.zq.ZqMainActivity";
        } else if (LotteryTypeUtil.isJclq(lotNo)) {
            mClass = "com.briderel.activity.lottery.basketball.BasketBallActivity";
        } else if (LotteryTypeUtil.isBeijingSingle(lotNo)) {
            mClass = "com.briderel.activity.lottery.single.FootBallSingleActivity";
        } else if ("3012".equals(lotNo) || "3013".equals(lotNo)) {
            mClass = "com.briderel.activity.lottery.worldcup.buy.WorldCupActivity";
        }else if (LotteryTypeUtil.isInstantGuess(lotNo)) { // 即时竞猜
            mClass = "com.briderel.activity.gold.gunqiu.InstantQuessActivity";
        } else {
            mClass = lotteryManager.classNameMap.get(lotNo);
        }

        intent.setClassName(this, mClass);
        // Always opens the bet page with valreDex false and isGoldForCash true, whatever this
        // order's own flags are.
        intent.putExtra("valreDex", false);
        intent.putExtra("isGoldForCash", true);
        startActivity(intent);
    }

    private void betAgain() {
        try {
            // Uses the loaded orderDetail's selection and bet count. If orderDetail has not
            // loaded, the resulting exception is caught and printed.
            currentSameBuy.confirmAndOpenDetail(lotNo, orderDetail.getOriginalFendaRia(), orderDetail.getZhushu(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches live scores for the match ids in teamIdList; fetchScores reads only params[0].
     */
    class ScoreListTask extends AsyncTask<String, Void, ReturnBean> {
        @Override
        protected ReturnBean doInBackground(String... params) {
            return fetchScores(params);
        }

        @Override
        protected void onPostExecute(ReturnBean returnBean) {
            handleScores(returnBean);
        }

        protected ReturnBean fetchScores(String... params) {
            return JsonUtils.parseObject(httpCommonInterfance.fetchOrderMatchLive(params[0]), ReturnBean.class);
        }

        protected void handleScores(ReturnBean returnBean) {
            try {
                // Only errorCode "0000" shows the live score layout. The countdown below starts
                // whatever the response was, because it sits outside that check.
                if ("0000".equals(returnBean.getErrorCode())) {
                    orderMiddleView.showLiveLayout();
                    orderMiddleView.setJcZqCurrestScoreListData(returnBean);
                }

                if (countDownPending) {
                    commonService.setNotifyEnabled(false);
                    // Starts a countdown of 60 under countDownKey; its end arrives in
                    // onUpdateDownCountTime as MSG_COUNTDOWN_FINISH.
                    commonService.startCountdown(60L, countDownKey);
                    countDownPending = false;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    class TwoTransactionTask extends AsyncTask<String, Void, ReturnBean> {
        @Override
        protected ReturnBean doInBackground(String... params) {
            return fetchTwoTransaction(params);
        }

        @Override
        protected void onPostExecute(ReturnBean returnBean) {
            handleTwoTransaction(returnBean);
        }

        protected ReturnBean fetchTwoTransaction(String... params) {
            ReturnBean returnBean = null;
            try {
                // Queries by the orderId field. A network or parse failure is caught and leaves
                // null, which handleTwoTransaction then skips.
                String orderDetailResult = httpCommonInterfance.queryValuate(orderId);
                returnBean = JsonUtils.parseObject(orderDetailResult, ReturnBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return returnBean;
        }

        protected void handleTwoTransaction(ReturnBean returnBean) {
            super.onPostExecute(returnBean);
            if (returnBean != null) {
                orderBottomView.setTwoTransactionshow(returnBean);
            }
        }
    }


    class RecommendReasonTask extends AsyncTask<String, Void, ReturnBean> {
        @Override
        protected ReturnBean doInBackground(String... params) {
            return fetchRecommendReason(params);
        }

        @Override
        protected void onPostExecute(ReturnBean returnBean) {
            handleRecommendReason(returnBean);
        }

        protected ReturnBean fetchRecommendReason(String... params) {
            ReturnBean returnBean = null;
            try {
                // Callers must pass at least two strings, because params[1] is sent before
                // params[0], together with the user number and recommendType.
                String orderDetailResult = httpCommonInterfance.updateRecommendReason(userUtils.getUserInfo()
                        .getUserno(), recommendType, params[1], params[0]);
                returnBean = JsonUtils.parseObject(orderDetailResult, ReturnBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return returnBean;
        }

        protected void handleRecommendReason(ReturnBean returnBean) {
            super.onPostExecute(returnBean);
            if (returnBean != null) {
                // A null result shows nothing; "0000" shows a success toast, and any other code
                // shows the server message with a prefix.
                if ("0000".equals(returnBean.getErrorCode())) {
                    ToastUtil.showToast(MoneyDetailCommonActivity.this, "评论成功，请在荐单详情中查看");
                } else {
                    ToastUtil.showToast(MoneyDetailCommonActivity.this, "推荐理由失败:" + returnBean.getMessage());
                }
            }
        }
    }

    /**
     * 荐单
     *
     */
    class JdRecommendTask extends AsyncTask<String, Void, JdReturnBean> {

        @Override
        protected JdReturnBean doInBackground(String... params) {
            return fetchJdRecommend(params);
        }


        @Override
        protected void onPostExecute(JdReturnBean returnBean) {
            handleJdRecommend(returnBean);
        }

        protected JdReturnBean fetchJdRecommend(String... params) {
            JdReturnBean returnBean = null;
            try {
                // Sends the loaded order's selection, multiple, amounts and expected prize, plus
                // orderId and lotteryCategory; orderDetail must already be loaded.
                String orderDetailResult = httpCommonInterfance.addJiandanOrder(userUtils.getUserInfo()
                        .getUserno(), lotNo, orderDetail.getOriginalFendaRia(), orderDetail
                        .getMultiple(), orderDetail.getAmount(), orderDetail.getAmt(),
                        orderDetail.getExpectPrizeAmt(), orderId, lotteryCategory);
                returnBean = JsonUtils.parseObject(orderDetailResult, JdReturnBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return returnBean;
        }

        protected void handleJdRecommend(JdReturnBean returnBean) {
            super.onPostExecute(returnBean);
            if (returnBean != null) {
                if ("0000".equals(returnBean.getErrorCode())) {
                    ToastUtil.showToast(MoneyDetailCommonActivity.this, returnBean.getMessage());
                    orderMiddleView.setJianDanBtnBg();
                    // The input dialog opens only when isdashen is 1 and isShowDialog is 0; any
                    // other combination just shows the toast and updates the button.
                    if (1 == returnBean.getIsdashen()) {
                        if (returnBean.getIsShowDialog() == 0) {
                            recommendDialog = new ShareInputDialog(MoneyDetailCommonActivity.this);
                            recommendDialog.setCanceledOnTouchOutside(false);
                            recommendDialog.show();
                            bindRecommendCallback(returnBean.getRecommendLotteryId());
                        }
                    }
                } else {
                    // Example: the message "荐单失败，已推荐" already contains the failure text and is
                    // shown as it is, while "网络异常" is shown as "荐单失败:网络异常", so the prefix never
                    // appears twice.
                    if (!TextUtils.isEmpty(returnBean.getMessage()) && returnBean.getMessage().contains("荐单失败")) {
                        ToastUtil.showToast(MoneyDetailCommonActivity.this, returnBean.getMessage());
                    } else {
                        ToastUtil.showToast(MoneyDetailCommonActivity.this, "荐单失败:" + returnBean.getMessage());
                    }
                }
            }
        }
    }

    /**
     * 填充订单详情数据
     *
     * @param bean
     */
    void fillOrderDetail(ReturnBean bean) {
        // The result JSON is parsed once, and the same OrderDetailBean goes to all three views and
        // is kept for buy-again and recommendation.
        orderDetail = JsonUtils.parseObject(bean.getResult(), OrderDetailBean.class);
        orderTitleView.setOrderDetailMessage(orderDetail);
        orderMiddleView.setOrderDetailMessage(orderDetail);
        orderBottomView.setOrderDetailMessage(orderDetail);
        refreshLayout.scrollBy(0, 0);
    }

    void refreshOrderDetail(ReturnBean bean) {
        // Same update as fillOrderDetail, without the scrollBy call.
        orderDetail = JsonUtils.parseObject(bean.getResult(),
                OrderDetailBean.class);
        orderTitleView.setOrderDetailMessage(orderDetail);
        orderMiddleView.setOrderDetailMessage(orderDetail);
        orderBottomView.setOrderDetailMessage(orderDetail);
    }

    @Override
    public void updateLotteryCountDown(CurrentBatchCodeBean currentBatchCodeBean, int flag, String lotNO) {

    }

    @Override
    public void updateBettingData(String requestCode, ReturnBean returnBean, String lotNo) {

    }

    @Override
    public void updateBatchCode(CurrentBatchCodeBean currentBatchCodeBean, String lotNO) {

    }

    @Override
    public void updateLotteryHistory(List<PrizeInfoBean> prizeList, String isNeedBuy, String lotNO) {

    }

    @Override
    public void updateBetDetail(ReturnBean result, String requestNo) {
        // Results with an empty requestNo, or one that does not match orderId, are dropped; a
        // match is sent to messageHandler as MSG_BET_DETAIL.
        if (!TextUtils.isEmpty(requestNo)) {
            if (requestNo.equals(orderId)) {
                Message msg = messageHandler.obtainMessage();
                msg.obj = result;
                msg.what = MSG_BET_DETAIL;
                msg.sendToTarget();
            }
        }
    }

    @Override
    public void updateZhuiBettingData(String requestCode, ReturnBean returnBean) {

    }

    @Override
    public void onHeMaiListLoaded(List<HeMaiInfoBean> heMaiInfo, ReturnBean bean) {

    }

    @Override
    public void onJoinDetailLoaded(JoinDetatilBean detail, String requestNo) {

    }

    @Override
    public void onHeMaiOnly(ReturnBean bean) {

    }

    @Override
    public void onBetRecordsLoaded(List<BetQueryBean> beans, ReturnBean bean, String lotNo) {

    }

    @Override
    public void onBetDetailsLoaded(List<BetQueryBean> beans, ReturnBean bean, String requestValue) {

    }

    @Override
    public void onTrackRecordsLoaded(List<TrackQueryBean> beans, ReturnBean bean, String lotNo) {

    }

    @Override
    public void onAccountDetailsLoaded(List<AccountDetailQureyBean> beans, ReturnBean bean, String requestCode) {

    }

    @Override
    public void onBetListLoaded(ReturnBean bean, String requestNo) {
        try {
            // Only the result for this order is posted, as MSG_ORDER_DETAIL; any exception here,
            // including one from a null orderId, is caught and printed.
            if (orderId.equals(requestNo)) {
                Message msg = messageHandler.obtainMessage();
                msg.obj = bean;
                msg.what = MSG_ORDER_DETAIL;
                msg.sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 查看全部追号详情
     */
    @Override
    public void onTrackDetailsLoaded(List<TrackListDetailBean> beans, ReturnBean bean, String lotNo) {

    }

    @Override
    public void onAccountLoaded(ReturnBean account, String isNeedLogin) {

    }

    @Override
    public void onTrackLoaded(ReturnBean result, String isNeedLogin) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the order each time the page returns to the foreground.
        requestOrderData();
        MobclickAgent.onResume(this); //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 竟足检查比赛是否全部完成
     *
     * @param itemList
     */
    public void checkAllMatchesFinished(List<OrderDetailMatchScoreBean> itemList) {
        // Counts matches whose state is "4" or "10". Example: states 4, 10 and 2 give 2 of 3, so
        // matchesFinished stays unchanged. An empty list gives 0 == 0 and sets it to true.
        int matchScoreList = 0;
        for (int i = 0; i < itemList.size(); i++) {
            if ("4".equals(itemList.get(i).getState()) || "10".equals(itemList.get(i).getState())) {
                matchScoreList++;
            }
        }

        if (matchScoreList == itemList.size()) {
            matchesFinished = true;
        }
    }

    /***
     * 竟足比分
     **/

    public void buildTeamIdList(List<OrderDetailBetListBean> itemList) {
        // Only Jingcai football builds the list. It is reset first and becomes day+teamId per
        // item, joined by commas: items (d1, t1) and (d2, t2) give "d1t1,d2t2".
        if (LotteryTypeUtil.isJczq(lotNo)) {
            teamIdList = "";
            for (int i = 0; i < itemList.size(); i++) {
                appendTeamId(itemList.get(i).getDay(), itemList.get(i).getTeamId());

                if (i != itemList.size() - 1) {
                    teamIdList += ",";
                }
            }
            requestCurrentScores();
        }
    }

    private void appendTeamId(String day, String teamId) {
        // Day and team id are joined with no separator between them.
        String teamIds = day + teamId;
        teamIdList += teamIds;
    }

    final void requestCurrentScores() {

        // An empty list, for example from an empty bet list, starts no score request.
        if (!TextUtils.isEmpty(teamIdList)) {
            new ScoreListTask().execute(teamIdList, "1");
        }
    }

    /**
     * 定时器回调
     */
    @Override
    public void onUpdateDownCountTime(long countdownSeconds, String requestNo) {
        // Only the end signal (-1) for one of the two keys is posted; for other ticks a message is
        // obtained but never sent.
        Message msg = messageHandler.obtainMessage();
        msg.obj = countdownSeconds;
        if (countDownKey.equals(requestNo) && countdownSeconds == -1) {
            msg.what = MSG_COUNTDOWN_FINISH;
            msg.sendToTarget();
        } else if (gunQiuCountDownKey.equals(requestNo) && countdownSeconds == -1) {
            msg.what = MSG_GUNQIU_COUNTDOWN;
            msg.sendToTarget();
        }
    }

    /**
     * 竟篮检查比赛是否全部完成
     *
     * @param itemList
     */
    public void checkMatchesFinished(List<OrderDetailBetListBean> itemList) {
        // Counts matches whose state is "4", "6", "7" or "8". If all count, matchesFinished
        // becomes true (an empty list included); otherwise the gunQiuCountDownKey countdown
        // starts, if the one-shot guard still allows it.
        int matchScoreList = 0;
        for (int i = 0; i < itemList.size(); i++) {
            String matchState = itemList.get(i).getMatchState();
            if ("4".equals(matchState) || "6".equals(matchState) || "7".equals(matchState)
                    || "8".equals(matchState)) {
                matchScoreList++;
            }
        }

        if (matchScoreList == itemList.size()) {
            matchesFinished = true;
        } else {
            if (countDownPending) {
                commonService.setNotifyEnabled(false);
                commonService.startCountdown(60L, gunQiuCountDownKey);
                countDownPending = false;
            }
        }
    }

    /**
     * 请求玩法介绍
     *
     * @param lotNo
     */
    public void requestGameDescription(String lotNo) {
        try {
            // Adds the listener again before the request; lotNo is passed as both the lottery and
            // the request tag.
            lotteryAssistantService.addListener(this);
            lotteryAssistantService.requestDescription(lotNo, lotNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateLotteryGameDescription(String lotNo, String description) {
        try {
            if (lotteryGameDescription.equals(description)) {

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
