/*
 * Lets the user pick football matches for one of two pool plays and send the picks on to an order
 * screen. Each per-play array (adapters, issue lists, match lists, issue indices and sale states)
 * is indexed by playType. switchLottery sets lotNo from playType and asks ZcService for the
 * issues, tagging the request with lotNo. Service callbacks check that tag, pass results to the
 * SuccessHandler presenter, and post MSG_* messages to handler. submitBet writes the bet into
 * BetSlipState and the chosen matches into ZcAddView, then starts ZcOrderActivity.
 */
package com.briderel.activity.lottery.zc;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.briderel.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.application.BetSlipState;
import com.briderel.component.BetBottomLayout;
import com.briderel.component.CommonDefaultPageLayout;
import com.briderel.component.CommonHighLotteryTopLayout;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.FloatingFrameLayout;
import com.briderel.component.ImagePopup;
import com.briderel.component.ImageTextPopup;
import com.briderel.component.LotterySelectorWindow;
import com.briderel.component.NoNetViewFactory;
import com.briderel.constants.AppConfig;
import com.briderel.constants.LotteryManager;
import com.briderel.controller.service.MarketService;
import com.briderel.controller.service.ZcService;
import com.briderel.controller.service.ZqAnalysisService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BaseBean;
import com.briderel.model.LotteryHallInfo;
import com.briderel.model.MarketBean;
import com.briderel.model.MsgBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.TeamInfo;
import com.briderel.model.ZcAddView;
import com.briderel.model.ZcBatchCodeBean;
import com.briderel.model.analysis.AgainstDataBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.NetworkUtils;
import com.briderel.util.StatisticsHelper;
import com.umeng.analytics.MobclickAgent;

import app.toast.ToastUtil;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;

import callback.ErrorCallback;
import callback.MarketListener;
import callback.ZcBatchListener;
import callback.ZqAnalysisListener;

import lottery.order.ui.OrderDataSource;
import lottery.order.ui.PrimaryOrderDataSource;
import lottery.order.ui.SecondaryOrderDataSource;

import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * One instance receives the batch, market, analysis and error callbacks. Each callback compares
 * its tag with one built from the current lotNo, and for batch replies also from
 * currentBatchIndex[playType], so replies under other tags are ignored.
 */
public class FootBallMainActivity extends QmcBaseActivity implements View.OnClickListener, ResultCallback, ZcBatchListener, MarketListener, ZqAnalysisListener, ErrorCallback {

    /**
     * onCountLoaded chooses among the first three codes by countdown value, errorCode_SUCCESS
     * sends 4 and 5, and errorCallBack sends 6 and 7.
     */
    private static final int MSG_COUNTDOWN_INVALID = 1;
    private static final int MSG_COUNTDOWN_END = 2;
    private static final int MSG_COUNTDOWN_TICK = 3;
    private static final int MSG_BATCH_CODE_LOADED = 4;
    private static final int MSG_MATCH_DATA_LOADED = 5;
    private static final int MSG_MATCH_DATA_ERROR = 6;
    private static final int MSG_BATCH_CODE_ERROR = 7;


    @Inject
    protected ImageTextPopup commonImgAndTextPopWindow;

    @Inject
    protected ImagePopup commonImgPopWindow;

    @Inject
    private ConfirmPopup commonPopWindow;

    private CommonHighLotteryTopLayout topLayout;

    private BetBottomLayout bottomLayout;

    @InjectView(com.nibbana.classroom.R.id.lotteryBatchCodeLayout)
    private LinearLayout batchCodeLayout;

    //最外层布局
    @InjectView(com.nibbana.classroom.R.id.buyZcMainFramelayout)
    private RelativeLayout buyZcMainFrameLayout;

    //期号
    @InjectView(com.nibbana.classroom.R.id.lotteryBatchCode)
    TextView batchCodeText;

    @InjectView(com.nibbana.classroom.R.id.divideLine)
    private ImageView divideLine;

    //倒计时
    @InjectView(com.nibbana.classroom.R.id.lotteryCutDownTime)
    TextView cutDownTimeText;

    @InjectView(com.nibbana.classroom.R.id.batchCodeArrow)
    ImageView batchCodeArrow;

    @Inject
    private LotteryManager lotteryManager;

    String lotNo = "";

    //玩法：0任选九，1胜负彩
    protected int playType = 1;

    /**
     * Selected issue index per play. It is also the suffix of the issue request tag: playType 1,
     * lotNo "4001" and index 0 give "4001batchcode0".
     */
    int[] currentBatchIndex = new int[2];


    /**
     * Passed to the top layout as the play labels, so their order must match the playType indices.
     */
    private String[] playMessages = {"任选九", "胜负彩"};

    private int[] playMethodTextColors = new int[2];
    private int[] popupItemBackgrounds = {R.drawable.common_btn_normal, R.drawable.common_btn_click};

    @Inject
    Context mContext;

    @Inject
    private LotteryHelper publicMethod;

    //每种玩法的比赛列表适配器
    OrderDataSource[] adapters = new OrderDataSource[2];

    ListView listView;

    //不存在数据时的布局
    @InjectView(com.nibbana.classroom.R.id.noListDataLayout)
    CommonDefaultPageLayout noListDataLayout;

    //无网络时的布局
    private View loadingView;

    @InjectView(com.nibbana.classroom.R.id.listDataLayout)
    private RelativeLayout listDataLayout;

    /**
     * Issue list per play, replaced by every matching issue reply in handleBatchCodeList. The raw
     * lists hold ZcBatchCodeBean items and are cast on read.
     */
    List[] batchCodeLists = new ArrayList[2];

    /**
     * Null until refreshMatchList stores a list; updateBetSummary treats null as no data and shows
     * zero bets.
     */
    List[] teamInfoLists = new ArrayList[2];

    @Inject
    ZcService lotteryZcService;

    @Inject
    private BetSlipState numberBasket;

    /**
     * onBatchLoaded, onTeamsLoaded and onMarketError pass their results through it together with
     * their tag.
     */
    protected SuccessHandler presenter = new SuccessHandler(this);

    //弹出期次
    @Inject
    private LotterySelectorWindow lotteryWindow;

    /**
     * Code of the selected issue, set in handleBatchCodeList and used by the saved bet, the
     * adapter and the analysis request key.
     */
    String batchCode;

    /**
     * Countdown seconds for the selected issue, clamped to zero or more in handleBatchCodeList and
     * sent as msg.obj with MSG_BATCH_CODE_LOADED.
     */
    int countdownSeconds;

    private BetAndGiftPojo betPojo = new BetAndGiftPojo();

    @Inject
    private ZcAddView zcAddView;

    @InjectView(com.nibbana.classroom.R.id.floatingFrameLayout)
    private FloatingFrameLayout floatingFrameLayout;

    @Inject
    private PreferenceStore shellRW;

    private int betAddAwardState;
    private String betAddAwardUrl;

    /**
     * Refreshed from the adapter's getMatchCount only while match data exists; saveBetToBasket
     * reads it, so the summary must have been updated before a submission.
     */
    private int betCount = 0;

    boolean isCheckingBet = false;

    ProgressDialog progressDialog;

    protected boolean isTurnInApp = false;


    //分析功能
    @Inject
    private ActivityTracker qmcActivityManager;

    @Inject
    private ZqAnalysisService zqAnalysisDataService;
    public static final String analysisDataTag = "analysisdata";
    //分析功能

    //当前期次是否开售
    String[] canSaleStates = {"1", "1"};

    /**
     * Stays true until updateCountdown has shown the not-on-sale toast once, so later countdown
     * updates do not repeat it.
     */
    private boolean saleClosedToastShown = true;


    @Inject
    protected FeedbackHandler qmcErrorHandler;


    /**
     * Receives the MSG_* messages posted by the service callbacks; it is built with this activity.
     */
    private Handler handler = new FootBallMainHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(com.nibbana.classroom.R.layout.buy_zc_main_layout);
            // The adapters must exist before switchLottery, which calls setLotNo on
            // adapters[playType].
            initAdapters();
            isTurnInApp = getIntent().getBooleanExtra("isTurnInApp", false);
            // ZC接口监听器注册
            lotteryZcService.addListener((ZcBatchListener) this);
            lotteryZcService.setErrorListener(FootBallMainActivity.this);
            // 分析接口
            registerAnalysisListener();
            //初次进入界面
            switchLottery(0);
            // Needs the lotNo that switchLottery set, and runs before setupLayout so initTopLayout
            // receives the award state and URL.
            loadBetAddAwardInfo();
            setupLayout();
            // The market request tag is also built from lotNo, so this must come after
            // switchLottery.
            this.requestMarketData();

            publicMethod.initBetPojo(betPojo, getIntent());
            qmcActivityManager.pushActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Drops the current play's picks and zeroes the summary before the bet data is rebuilt
            // from the new intent.
            clearSelection();
            publicMethod.initBetPojo(betPojo, intent);
            loadBetAddAwardInfo();
            // If topLayout has not been created yet, build it now; otherwise only push the
            // refreshed award state and URL to it.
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

    private void loadBetAddAwardInfo() {
        try {
            // A bet bought with lottery money turns the extra award off (state 0, empty URL).
            // Otherwise the values come from hall info for lotNo and stay as they were when the
            // map or the entry is missing.
            if (betPojo.isLotteryMoneyBuy()) {
                betAddAwardState = 0;
                betAddAwardUrl = "";
            } else {
                if (lotteryManager != null && lotteryManager.lotteryHallInfoMap != null) {
                    LotteryHallInfo lotteryHallInfo = lotteryManager.lotteryHallInfoMap.get(lotNo);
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

    private void switchLottery(int index) {
        // The lottery number depends only on playType: 0 gives "4002" and any other value gives
        // "4001". The index argument only picks which issue is requested.
        if (playType == 0) {
            lotNo = "4002";
        } else {
            lotNo = "4001";
        }
        adapters[playType].setLotNo(lotNo);
        if (topLayout != null) {
            topLayout.setLotNo(lotNo);
        }
        requestBatchCodes(index);
    }

    final void requestBatchCodes(int index) {
        // With no network it dismisses any loading dialog and shows the retry view. Otherwise it
        // shows loading and requests issues under the tag lotNo + "batchcode" + index, which the
        // callbacks compare against currentBatchIndex[playType].
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            CommonUtil.dismissLoading(progressDialog);

            showNetworkErrorView();
        } else {
            progressDialog = CommonUtil.showLoading(mContext);
            lotteryZcService.loadZcBatchCode(lotNo + "batchcode" + index, lotNo);
        }
    }

    private void requestMarketData() {
        // Registers before loading so the reply reaches this activity. The reply comes through
        // onMarketError, which forwards to the presenter, and the single-bean errorCode_SUCCESS
        // handles the same lotNo + "market" tag.
        marketingService.addListener((MarketListener) this);
        marketingService.loadMarketDetail(lotNo + "market", "" + lotNo);
    }

    /**
     * 初始化布局
     */
    private void setupLayout() {
        // bottomLayout must exist before updateBetSummary(0) writes the zero summary into it.
        initTopLayout();
        initBottomLayout();
        updateBetSummary(0);

        batchCodeLayout.setOnClickListener(this);
        noListDataLayout.setNoBetDataLayoutShow(R.drawable.football_defult, mContext.getResources().getString(R.string.all_bet_no_data_show_this));
        adjustTextSize();
    }

    private void initAdapters() {
        listView = (ListView) findViewById(com.nibbana.classroom.R.id.buyZcListView);
        // Index 1 gets SecondaryOrderDataSource and index 0 PrimaryOrderDataSource, matching the
        // playType values.
        adapters[1] = new SecondaryOrderDataSource(mContext);
        adapters[0] = new PrimaryOrderDataSource(mContext);
    }

    private void initTopLayout() {
        // Index 0 holds the gray label color and index 1 the highlight color.
        playMethodTextColors[0] = getResources().getColor(R.color.gray2);
        playMethodTextColors[1] = getResources().getColor(R.color.pull_play_text_color);
        topLayout = (CommonHighLotteryTopLayout) findViewById(com.nibbana.classroom.R.id.commonHighLotteryTopLayout);
        topLayout.setBetAddAwardState(betAddAwardState);
        topLayout.setBetAddAwardUrl(betAddAwardUrl);
        topLayout.setPuTongPlayMessage(playMessages);
        topLayout.setHideTitle(true);
        topLayout.setPopuWindowColor(Color.WHITE);//popupWindow背景
        topLayout.setPopupWindowItemClckBackGroud(popupItemBackgrounds);//popupWidow点击效果
        topLayout.setPlayMethodTextColor(playMethodTextColors);
        topLayout.setRowItemNum(2);//设置popupwindow每个row包含的数量
        topLayout.removeLotteryTimeLayout();
        topLayout.initPopWindow(playType, 1, buyZcMainFrameLayout);
        topLayout.setLotteryManager(lotteryManager);
        topLayout.setLotNo(lotNo);
        topLayout.setDanTuoPlayMessage(null);

        // Clicks on the top bar go to a FootBallTopLayoutListener built with this activity.
        topLayout.addCommonTopViewClickListener(new FootBallTopLayoutListener(this));

    }

    private void initBottomLayout() {
        bottomLayout = (BetBottomLayout) findViewById(com.nibbana.classroom.R.id.betBottomLayout);
        bottomLayout.removeBottomTiShiLayout();
        // The background depends on lotNo, so this must run after switchLottery.
        bottomLayout.setTiShiLayoutBg(lotNo);
        bottomLayout.addBetBottomLayoutClickListener(new FootBallBetBottomListener(this));
    }

    final void clearSelection() {
        // Clears only the current play's picks; the other play's adapter keeps its own.
        if (adapters[playType] != null && adapters[playType].getSelectedTeams() != null) {
            adapters[playType].clearSelected();
        }
        updateBetSummary(0);
    }

    final void showNetworkErrorView() {
        try {
            // Stops the service runs and zeroes the summary before replacing the list area with
            // the no-network view.
            lotteryZcService.stopAllRunFlags();
            updateBetSummary(0);
            NoNetViewFactory smsViewFactory = new NoNetViewFactory(mContext);
            // removeAllViews also detaches listView and noListDataLayout, so both are re-added
            // before the no-network view, which fills the area while the list is hidden.
            listDataLayout.removeAllViews();

            loadingView = smsViewFactory.createView(mContext);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
            listDataLayout.addView(listView);
            listDataLayout.addView(noListDataLayout);
            listDataLayout.addView(loadingView, lp);
            listView.setVisibility(View.GONE);
            // The retry callback is built with this activity.
            smsViewFactory.setRetryCallback(new FootBallPickerListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and handled as a non-menu exit, so the return to the main
        // screen never happens from this path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitActivity(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    void exitActivity(boolean isLeaftMenuClick) {
        // Checked in order: pending picks ask for confirmation; otherwise open popups are closed
        // and the "ctzc" popup state is stored as "1"; otherwise the activity finishes, first
        // returning to the main screen when it was opened from within the app and the exit came
        // from the left menu.
        if (hasBetSelected()) {
            String titleStr = getResources().getString(R.string.toast_touzhu_title);
            showExitDialog(titleStr, getResources().getString(
                    R.string.buy_jc_alert_exit));
        } else if (hasPopupShowing()) {
            //弹出窗
            commonPopWindow.dismiss();
            commonImgPopWindow.dismiss();
            commonImgAndTextPopWindow.dismiss();
            shellRW.putString("popInfoState", "ctzcMsgState", "1");
        } else {
            if (isTurnInApp && isLeaftMenuClick) {
                LotteryHelper.backToMainActivity(FootBallMainActivity.this);
            }
            finish();
        }
    }

    final boolean hasBetSelected() {
        boolean hasBet = false;
        try {
            // True only when the current play has a non-empty selection whose countSelected is
            // above zero; any exception counts as no bet.
            if (adapters[playType] != null && adapters[playType].getSelectedTeams() != null && adapters[playType].getSelectedTeams().size() != 0) {
                if (adapters[playType].countSelected(adapters[playType].getSelectedTeams()) > 0) {
                    hasBet = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return hasBet;
    }

    void showExitDialog(String messageText, String name) {
        commonPopWindow.setTwoButtonMode(true);
        commonPopWindow.setTwoButtonMode(true);
        // messageText becomes the top text and name the prompt; the OK and cancel buttons read yes
        // and no.
        commonPopWindow.setTopAndPromptString(messageText, name);
        commonPopWindow.show(buyZcMainFrameLayout);
        commonPopWindow.setOkText("是");
        commonPopWindow.setCancelText("否");
        commonPopWindow.setCallback(new FootBallPopWindowCallback(this));
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Refreshes the list and, when picks exist, the summary from countSelected; with no
            // picks the summary keeps its earlier text.
            if (adapters[playType] != null) {
                adapters[playType].notifyDataSetChanged();
                if (adapters[playType].getSelectedTeams() != null && adapters[playType].getSelectedTeams().size() != 0) {
                    updateBetSummary(adapters[playType].countSelected(adapters[playType].getSelectedTeams()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MobclickAgent.onResume(this);
        StatisticsHelper.startSession(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatisticsHelper.endSession(this);
    }

    @Inject
    private MarketService marketingService;

    /**
     * 跳转投注页面
     */
    public void submitBet() {
        try {
            // Does nothing when no team is selected. Then an issue not on sale shows a toast and
            // stops, and the adapter's isValid decides: true shows the "choose at least one bet"
            // toast, false saves the bet and opens the order screen.
            if (adapters[playType] != null && adapters[playType].getSelectedTeams() != null && adapters[playType].getSelectedTeams().size() != 0) {

                if ("0".equals(canSaleStates[playType])) {
                    ToastUtil.showToastMessage(FootBallMainActivity.this, "本期暂未开售");
                    return;
                }

                if (adapters[playType].isValid()) {
                    ToastUtil.showToastMessage(FootBallMainActivity.this, "请至少选择一注！");
                } else {
                    // Saves first so BetSlipState already holds the bet when ZcOrderActivity
                    // starts.
                    saveBetToBasket();
                    this.gotoOrder();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void gotoOrder() {
        // The selected matches are stored on the injected ZcAddView; the intent carries no extras.
        zcAddView.setListData(this.getSelectedMatches());

        Intent intent = new Intent();
        intent.setClass(mContext, ZcOrderActivity.class);
        startActivity(intent);
    }

    private void saveBetToBasket() {
        try {
            // Builds the bet from the adapter text for betCount, a multiplier of 1, an amount of
            // betCount × 200 and a count of betCount. For example, 3 bets give amount "600" and
            // zhushu "3".
            String betLotto = adapters[playType].getItemText(betCount);
            betPojo.setBet_code(betLotto);
            betPojo.setLotno(lotNo);
            betPojo.setBatchcode(batchCode);
            betPojo.setBettype("bet");
            betPojo.setLotmulti("1");
            betPojo.setAmount(betCount * 200 + "");
            betPojo.setZhushu(betCount + "");
            betPojo.setIsSellWays("1");
            //保存投注号码
            numberBasket.setBetAndGift(betPojo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<TeamInfo> getSelectedMatches() {
        // The list from getOrderTeams is cleared and refilled with the selected teams in order,
        // and that same list is returned.
        List<TeamInfo> matchesTeam = adapters[playType].getOrderTeams();
        matchesTeam.clear();
        for (int i = 0; i < adapters[playType].getSelectedTeams().size(); i++) {
            TeamInfo team = adapters[playType].getSelectedTeams().get(i);
            matchesTeam.add(team);
        }
        return matchesTeam;
    }

    /**
     * 刷新数据
     */
    void refreshMatchList(List<TeamInfo> teams) {
        // Removes the no-network view if it is present, then gives the current play's adapter the
        // teams and the batch code before attaching it to listView.
        listDataLayout.removeView(loadingView);
        noListDataLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        teamInfoLists[playType] = teams;
        adapters[playType].setTeamList(teamInfoLists[playType]);
        adapters[playType].setBatchCode(batchCode);//设置批次号码
        listView.setAdapter(adapters[playType]);
    }

    public void updateBetSummary(int currentNum) {
        try {
            String betCountStr;
            String beforeString, backString;

            // With no match data it shows 0 bets and 0 yuan plus the minimum tip (9 matches for
            // play 0, 14 otherwise), ignoring currentNum.
            if (teamInfoLists[playType] == null) {

                betCountStr = "共0注" + "0元";
                beforeString = "共0注";

                SpannableStringBuilder style = new SpannableStringBuilder();

                style.append(betCountStr);
                // The color span starts after "共0注" (length 4), so only the amount "0元" is
                // colored.
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.zc_bet_money_text_color)), beforeString.length(), betCountStr.length(), Spanned.SPAN_COMPOSING);


                bottomLayout.setTeamNum(style, TextView.BufferType.EDITABLE);

                if (playType == 0) {
                    backString = "请至少选择9场比赛";
                    bottomLayout.setMessageShow(backString, getResources().getColor(R.color.white));
                } else {
                    backString = "请至少选择14场比赛";
                    bottomLayout.setMessageShow(backString, getResources().getColor(R.color.white));
                }

            } else {
                // With data, the bet count comes from the adapter, not from currentNum; currentNum
                // only drives the tip.
                betCount = adapters[playType].getMatchCount();
                // 要计算下注数
                beforeString = "共" + betCount + "注";
                // Two yuan per bet: 3 bets give "共3注6元", and the span from length 4 to the end
                // colors "6元".
                betCountStr = beforeString + betCount * 2 + "元";

                if (playType == 0) {
                    // For play 0, currentNum 5 gives "已选5场 还需4场" and 9 or more gives only the
                    // selected count. A negative value falls into the last branch.
                    if (currentNum == 0) {
                        backString = "请至少选择9场比赛";
                    } else if (currentNum > 0 && currentNum < 9) {
                        backString = "已选" + currentNum + "场" + " 还需" + (9 - currentNum) + "场";
                    } else {
                        backString = "已选" + currentNum + "场";
                    }
                } else {
                    if (currentNum == 0) {
                        backString = "请至少选择14场比赛";
                    } else if (currentNum > 0 && currentNum < 14) {
                        backString = "已选" + currentNum + "场" + " 还需" + (14 - currentNum) + "场";
                    } else {
                        backString = "已选" + currentNum + "场";
                    }
                }
                SpannableStringBuilder style = new SpannableStringBuilder();

                style.append(betCountStr);
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.zc_bet_money_text_color)), beforeString.length(), betCountStr.length(), Spanned.SPAN_COMPOSING);


                bottomLayout.setTeamNum(style, TextView.BufferType.EDITABLE);

                bottomLayout.setMessageShow(backString, getResources().getColor(R.color.white));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case com.nibbana.classroom.R.id.lotteryBatchCodeLayout:
                // Only the issue row is handled; it opens the issue selector.
                showBatchCodePopup(true);
                break;
        }
    }

    private void showBatchCodePopup(boolean firstInit) {
        // Does nothing until the current play's issues have loaded. Each label joins the batch
        // code, "期" and the sale text, and the selector opens at the current index below
        // divideLine.
        if (batchCodeLists[playType] != null) {
            batchCodeArrow.setSelected(true);
            List<String> batchCodes = new ArrayList<String>();
            List<ZcBatchCodeBean> dataList = batchCodeLists[playType];

            for (int i = 0; i < dataList.size(); i++) {
                String canSale = dataList.get(i).getCanSale();
                batchCodes.add(dataList.get(i).getBatchCode() + "期" + canSale);
            }
            lotteryWindow.setSelectedIndex(currentBatchIndex[playType]);
            lotteryWindow.setWindowBgRes(R.drawable.join_info_list_item_bg);
            buyZcMainFrameLayout.setTag(FootBallMainActivity.class.getSimpleName());
            lotteryWindow.showSelector(mContext, divideLine, batchCodes, buyZcMainFrameLayout);
            //设置监听的方法
            lotteryWindow.setSelectCallback(new BatchCodeSelectListener(this, dataList));
        }
    }

    /**
     * Stops the running countdown (the service's only run flag), shows the chosen play's tip as the countdown's end did,
     * and switches to the chosen play's lottery and issue.
     */
    final void reloadBatchCodes() {
        lotteryZcService.stopAllRunFlags();
        updateBetSummary(0);
        // Requests the issues with the current index, so the new reply tag matches the one
        // errorCode_SUCCESS checks.
        switchLottery(currentBatchIndex[playType]);
    }

    /**
     * 设置投注时间显示布局部分文字字体颜色
     */
    private SpannableString colorSpan(String originString, int start, int end, int colorId) {
        SpannableString sp = new SpannableString(originString);
        // Colors characters from start up to end (end excluded); SPAN_EXCLUSIVE_INCLUSIVE means
        // text typed at the end also takes the color.
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(colorId)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return sp;
    }

    private void adjustTextSize() {

        int screenHeight = LotteryHelper.getScreenHeight(this);
        // A screen height above 800 gets 14sp text and any other height 13sp.
        if (screenHeight > 800) {
            batchCodeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            cutDownTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else {
            batchCodeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            cutDownTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
    }

    protected void scheduleRetry(final int batchIndex) {
        CommonUtil.dismissLoading(progressDialog);
        // This local Handler uses the calling thread's looper, not the field handler;
        // LoadPageRunnable runs for batchIndex after 60000 ms, one minute.
        Handler handler = new Handler();
        handler.postDelayed(new LoadPageRunnable(this, batchIndex), 60000L);
    }

    final void updateCountdown(int futureSeconds) {
        // Refreshes the sale state from the selected issue. The batch text reads code + "期(" +
        // sale text + ")".
        ZcBatchCodeBean batchCode = (ZcBatchCodeBean) batchCodeLists[playType].get(currentBatchIndex[playType]);
        if (batchCode != null) {
            canSaleStates[playType] = batchCode.getCanSaleStr();
            if ("0".equals(canSaleStates[playType]) && saleClosedToastShown) {
                ToastUtil.showToastMessage(FootBallMainActivity.this, "本期暂未开售");
                saleClosedToastShown = false;
            }
            String batchNo = batchCode.getBatchCode();
            batchCodeText.setText(batchNo + "期" + "(" + batchCode.getCanSale() + ")");
            String timeText = batchCode.getSaleTimeTips() + publicMethod.formatCountdown(futureSeconds);
            // The countdown text is the sale-time tip plus the formatted seconds, colored from its
            // sixth character to the end.
            cutDownTimeText.setText(colorSpan(timeText, 5, timeText.length(), R.color.r9or_r14_endtime_text_color));
        }
    }

    private void handleBatchCodeList(List<BaseBean> result) {

        // Keeps the whole reply, then reads the item at currentBatchIndex[playType]; unlike
        // updateCountdown, it shows the not-on-sale toast on every load.
        batchCodeLists[playType] = result;

        batchCode = ((ZcBatchCodeBean) result.get(currentBatchIndex[playType])).getBatchCode();

        ZcBatchCodeBean bean = (ZcBatchCodeBean) batchCodeLists[playType].get(currentBatchIndex[playType]);
        if (bean != null) {
            canSaleStates[playType] = bean.getCanSaleStr();
            if ("0".equals(canSaleStates[playType])) {
                ToastUtil.showToastMessage(FootBallMainActivity.this, "本期暂未开售");
            }
        }

        // An issue not on sale counts down DistanceSeconds and others count RemainSeconds; a
        // negative value clamps to 0, so -30 becomes 0. Non-numeric text makes Integer.valueOf
        // throw, which errorCode_SUCCESS catches.
        if ("0".equals(canSaleStates[playType])) {
            countdownSeconds = Integer.valueOf(((ZcBatchCodeBean) result.get(currentBatchIndex[playType])).getDistanceSeconds());
        } else {
            countdownSeconds = Integer.valueOf(((ZcBatchCodeBean) result.get(currentBatchIndex[playType])).getRemainSeconds());
        }
        countdownSeconds = countdownSeconds > 0 ? countdownSeconds : 0;

    }

    /**
     * Market results are handled by the single-bean errorCode_SUCCESS under the lotNo + "market"
     * tag.
     */
    @Override
    public void onMarketsLoaded(List<MarketBean> markets, String tag) {

    }

    @Override
    public void onMarketError(ReturnBean returnBean, String dataTag) {
        if ((this.lotNo + "market").equals(dataTag)) {
            this.presenter.sendSingle(returnBean, dataTag, "single");
        }
    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String tag) {
        try {
            // Only the market tag is handled: the messages are parsed and shown in the bottom tip
            // layout.
            if ((this.lotNo + "market").equals(tag)) {
                List<MsgBean> msgBeans = publicMethod.parseMsgBeans(baseBean);
                bottomLayout.showBottomTishiLayout();
                bottomLayout.setPublicMethod(publicMethod);
                bottomLayout.setMutilTextLayout(msgBeans);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseBeans, String tag) {
        //请求所有的批次号码
        try {
            // An issue reply posts MSG_BATCH_CODE_LOADED with countdownSeconds. A match reply
            // posts the list as MSG_MATCH_DATA_LOADED. Any other tag, such as one for an older
            // index, is dropped.
            if ((this.lotNo + "batchcode" + currentBatchIndex[playType]).equals(tag)) {
                this.handleBatchCodeList(baseBeans);

                Message msg = handler.obtainMessage();
                msg.what = MSG_BATCH_CODE_LOADED;
                msg.obj = countdownSeconds;
                msg.sendToTarget();
            } else if ((lotNo + "data").equals(tag)) {
                Message msg = handler.obtainMessage();
                msg.what = MSG_MATCH_DATA_LOADED;
                msg.obj = baseBeans;
                msg.sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_ERROR(String errorCode, String sign, String msg, String tag) {

    }

    @Override
    public Context getContext() {

        return this;
    }

    @Override
    public void onBatchLoaded(List<ZcBatchCodeBean> batches, String dataTag) {
        try {
            // Filters by the current tag before handing the batches to the presenter as a list.
            if ((this.lotNo + "batchcode" + currentBatchIndex[playType]).equals(dataTag)) {
                this.presenter.sendList(batches, dataTag, "list");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reverses the registrations made in onCreate, registerAnalysisListener and
        // requestMarketData, and the pushActivity call.
        lotteryZcService.stopAllRunFlags();
        lotteryZcService.removeListener(this);
        lotteryZcService.clearErrorListener();
        zqAnalysisDataService.removeListener(this);
        zqAnalysisDataService.clearErrorListener();
        marketingService.removeListener((MarketListener) this);
        qmcActivityManager.removeActivity(this);
    }


    /*******************************************************************************************************
     * errorCallBack
     *******************************************************************************************************/
    @Override
    public void errorCallBack(String sign, String errorCode, String errorMessage, String dataTag) {
        // Match-data and issue errors post their error message to handler. An analysis error sets
        // this activity as the error handler's callback and swaps the message for the no-analysis
        // string. Every tag then goes to qmcErrorHandler along with the current progress dialog
        // and context.
        if ((lotNo + "data").equals(dataTag)) {
            Message msg = handler.obtainMessage();
            msg.what = MSG_MATCH_DATA_ERROR;
            msg.sendToTarget();
        } else if (analysisDataTag.equals(dataTag)) {
            qmcErrorHandler.setCallback((ResultCallback) FootBallMainActivity.this);
            errorMessage = getResources().getString(R.string.no_analysis_data);
        } else if ((lotNo + "batchcode" + currentBatchIndex[playType]).equals(dataTag)) {
            Message msg = handler.obtainMessage();
            msg.what = MSG_BATCH_CODE_ERROR;
            msg.sendToTarget();
        }
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setContext(FootBallMainActivity.this);
        qmcErrorHandler.sendCommand(sign, errorCode, errorMessage, dataTag);
    }

    @Override
    public void onCountLoaded(int countdown, String dataTag) {
        // Only the countdown for the current lotNo is handled: 0 posts END, -1 posts INVALID, and
        // any other value, such as 125, posts TICK with the value in msg.obj.
        if ((this.lotNo + "cutdown").equals(dataTag)) {
            Message msg = handler.obtainMessage();
            msg.obj = countdown;
            if (countdown == 0)
                msg.what = MSG_COUNTDOWN_END;
            else if (countdown == -1)
                msg.what = MSG_COUNTDOWN_INVALID;
            else
                msg.what = MSG_COUNTDOWN_TICK;
            msg.sendToTarget();
        }
    }

    @Override
    public void onTeamsLoaded(List<TeamInfo> results, String dataTag) {

        // Team lists for lotNo + "data" go through the presenter as a list.
        if ((lotNo + "data").equals(dataTag)) {
            this.presenter.sendList(results, dataTag, "list");
        }
    }

    /*******************************************************************************************************
     * 分析部分：registerAnalysisListener、loadTeamAnalysis、onUpdateZqBaseAnalysisData
     *******************************************************************************************************/
    private void registerAnalysisListener() {
        zqAnalysisDataService.addListener((ZqAnalysisListener) this);
        zqAnalysisDataService.setErrorListener(this);
    }

    /**
     * 加载分析数据
     */
    public void loadTeamAnalysis(TeamInfo teamInfo, LinearLayout rowLayout, ImageView imageView, String itemTag) {
        // The key joins a fixed "20" prefix, the current batchCode and the team id. The loading
        // dialog is kept in progressDialog, which errorCallBack hands to the error handler.
        String dataKey = "20" + batchCode + teamInfo.getTeamId();
        progressDialog = CommonUtil.showLoading(this);
        zqAnalysisDataService.requestZqBaseAnalysis(teamInfo, rowLayout, imageView, itemTag, AppConfig.baseAnalysisType, dataKey, true);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        try {
            super.onWindowFocusChanged(hasFocus);
            // The floating layout is set on every focus change, but a popup is offered only when
            // focus is gained.
            floatingFrameLayout.setValue("ctzc", publicMethod, shellRW);
            showPopupOnFocus(hasFocus);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showPopupOnFocus(boolean hasFocus) {
        // 获得焦点并且没有弹出窗口的时候弹出窗口，其他的一律不弹出，否则会出现重复弹出的问题
        if (hasFocus && !hasPopupShowing()) {
            publicMethod.showActivityPopup("ctzc", mContext, buyZcMainFrameLayout, commonPopWindow, commonImgPopWindow,
                    commonImgAndTextPopWindow);

        }
    }

    /**
     * 返回当前是否有弹出窗口显示
     */
    private boolean hasPopupShowing() {
        return commonPopWindow.isShowing() || commonImgPopWindow.isShowing()
                || commonImgAndTextPopWindow.isShowing();
    }

    @Override
    public void onUpdateZqBaseAnalysisData(BaseBean baseBean, ReturnBean returnBean, LinearLayout rowLayout, ImageView imageView, String analysisType) {
        // Only analysis-tag results carrying a TeamInfo are used. The return value is parsed into
        // AgainstDataBean, and the built analysisInfo is stored on the team.
        if (analysisDataTag.equals(analysisType) && baseBean instanceof TeamInfo) {
            TeamInfo newTeamInfo = (TeamInfo) baseBean;
            AgainstDataBean data = JsonUtils.parseObject(returnBean.getValue(), AgainstDataBean.class);
            newTeamInfo.analysisInfo = LotteryHelper.buildAnalysisInfo(data);
            // runOnUiThread posts the runnable to the UI thread, or runs it at once if already
            // there.
            runOnUiThread(new ShowAnalysisRunnable(FootBallMainActivity.this, newTeamInfo, rowLayout));
        }
    }

    @Override
    public void onUpdateBiFaRanking(ReturnBean returnBean, String analysisType) {
    }

    @Override
    public void onUpdateZqAnalysisData(ReturnBean returnBean, String analysisType) {

    }

    @Override
    public void onUpdateOddsDetail(ReturnBean returnBean, String returnStyle, int position) {

    }

    @Override
    public void onUpdateZqLiveData(ReturnBean returnBean, String analysisType) {

    }

}
