/*
 * Builds, checks and submits a bet slip for matches already picked on an earlier screen. onCreate
 * reads the intent (or replay data when the isFromJd extra is set), dedupes the match list held in
 * the injected JCAddViewMiss, and picks a list adapter by playIndex. It passes everything to a
 * JcReplayBetView that tracks the pass-type choice, the note count and the amounts. The pay button
 * runs the limit and selection checks, requests the user's account info, then afterBalanceUpdated
 * fills the shared BetAndGiftPojo and routes to order confirmation, gold-for-cash or recharge.
 * Service results reach a SuccessHandler built on this activity, errorCode_SUCCESS branches on the
 * request tag, and the canSubmit flag holds back a second request while one is pending.
 */
package com.briderel.activity.lottery.jc;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.buy.OrderConfirmActivity;
import com.briderel.activity.buy.high.BetSuccessActivity;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.gold.GoldOrderForCashActivity;
import com.briderel.activity.lottery.jc.replay.ReplayOddsLoader;
import com.briderel.activity.lottery.jc.zq.PrizeOptimizationActivity;
import com.briderel.activity.lottery.jc.zq.ZqMainActivity;
import com.briderel.activity.lottery.join.JoinActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.application.BetSlipState;
import com.briderel.component.ConfirmPopup;
import com.briderel.activity.lottery.jc.replay.JcReplayBetView;
import com.briderel.constants.AppConfig;
import com.briderel.constants.LotteryManager;
import com.briderel.controller.service.BetService;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BaseBean;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.JCAddViewMiss;
import com.briderel.model.JCAgainstDataBean;
import com.briderel.model.LotteryBetSitesBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.recharge.acitivity.BindPayInfoActivity;
import com.briderel.recharge.acitivity.BindPayPwdActivity;
import com.briderel.recharge.acitivity.RechargeActivity;
import com.briderel.recharge.component.ConfirmPayPwdDialog;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UserUtils;
import com.briderel.util.lottery.JcMatchUtils;
import com.briderel.util.lottery.JcPrizeCalculator;
import com.umeng.analytics.MobclickAgent;

import jczq.order.adapter.BaseAgainstAdapter;
import jczq.order.adapter.BqcOrderAdapter;
import jczq.order.adapter.MixedOrderAdapter;
import jczq.order.adapter.RqspfOrderAdapter;
import jczq.order.adapter.SpfOrderAdapter;
import jczq.order.adapter.ZjqOrderAdapter;
import jczq.order.adapter.ZqMixOrderAdapter;
import callback.BettingUpdateListener;
import callback.ErrorCallback;
import callback.PersonalInfoListener;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import http.LotteryApi;
import storage.PreferenceStore;
import app.toast.BetSitesPopup;
import app.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import roboguice.inject.InjectView;

/**
 * One instance acts as click handler, adapter refresh target, bet-site listener, betting and
 * personal-info service listener and error listener. The personal-info service is registered in
 * initBetData and released in onDestroy; the betting service is registered in onResume and
 * released in onPause.
 */
public class JCOrdersActivity extends QmcBaseActivity implements View.OnClickListener, JCMatchSelectionHelper.OnRefreshListener, ResultCallback, BetSitesPopup.BetSitesListener, BettingUpdateListener, PersonalInfoListener, ErrorCallback {
    // region 视图声明
    @InjectView(R.id.buy_jc_older_beishu_edit) TextView beishuEdit;
    @InjectView(R.id.buy_jc_older_info) private TextView infoText;
    @InjectView(R.id.buy_jc_older_prize_info) private TextView prizeInfoText;
    @InjectView(R.id.buy_jc_older_add_team) private LinearLayout addTeamLayout;
    @InjectView(R.id.buy_jc_older_guoguan) private LinearLayout guoguanLayout;
    @InjectView(R.id.buy_jc_older_show_guoguan_layout) private RelativeLayout showGuoguanLayout;
    @InjectView(R.id.beishuLayout) private RelativeLayout beishuLayout;
    @InjectView(R.id.buy_jc_older_play_select_layout) private LinearLayout playSelectLayout;
    @InjectView(R.id.buy_jc_older_guoguan_text) private TextView guoguanText;
    @InjectView(R.id.buy_jc_older_guoguan_icon) private ImageView guoguanIcon;
    @InjectView(R.id.buy_jc_older_team_listview) private ListView teamListView;
    @InjectView(R.id.buy_jc_older_ok_btn) private TextView okButton;
    @InjectView(R.id.buy_jc_older_delete_team) private LinearLayout deleteTeamLayout;
    @InjectView(R.id.backFinishBtn) private Button backFinishButton;
    @InjectView(R.id.buy_jc_prize_optimization_btn) private TextView prizeOptimizationButton;
    @InjectView(R.id.emptyView) private View emptyView;
    @InjectView(R.id.topSelectBtn) private TextView topSelectButton;
    @InjectView(R.id.topCenterTitle) private TextView topCenterTitleView;
    @InjectView(R.id.couponMessage) private TextView couponMessageView;
    @InjectView(R.id.topTitleText) private TextView topTitleView;
    @InjectView(R.id.topImageViewUp) private ImageView topArrowImage;
    @InjectView(R.id.topCenterLayout) private RelativeLayout topCenterLayout;
    @InjectView(R.id.container_all_kind) private RelativeLayout containerAllKind;
    @InjectView(R.id.couponLayout) private LinearLayout couponLayout;
    /**
     * Anchor view for every popup shown through commonPopWindow.
     */
    @InjectView(R.id.buy_jc_older_main_layout) public RelativeLayout mainLayout;
    /**
     * Hidden until loadBetSites finds a non-empty stored site list for a logged-in user in test
     * mode.
     */
    @InjectView(R.id.lotteryBetSites) ImageView lotteryBetSitesView;
    // endregion

    // region 注入对象
    @Inject private ConfirmPopup commonPopWindow;
    @Inject private ActivityTracker qmcActivityManager;
    /**
     * Shared match holder: its list is read when the screen is built, and cleaned-up bet lists are
     * written back to it on exit, delete and prize optimization.
     */
    @Inject private JCAddViewMiss mJCAddViewMiss;
    /**
     * Shared slip state holding the BetAndGiftPojo; initBetData builds nothing when it holds null.
     */
    @Inject private BetSlipState numberBasket;
    @Inject private LotteryHelper publicMethod;
    @Inject private PreferenceStore shellRW;
    @Inject private LotteryApi httpCommonInterfance;
    @Inject private UserBean userBean;
    @Inject private BetService lotteryService;
    @Inject private PersonalInfoService userCenterService;
    @Inject private LotteryManager lotteryManager;
    @Inject UserUtils userUtils;
    @Inject private ReplayOddsLoader gameBetCopy;
    // endregion

    // region 成员变量
    ConfirmPayPwdDialog payPasswordDialog;
    /**
     * Created in initBetData and re-initialised by every initBetView call; it owns the pass-type
     * selection, note count, amounts and the bet-code strings used in the request.
     */
    JcReplayBetView jcBetHelper;
    Context context = this;
    ProgressDialog progressDialog;
    /**
     * Deduplicated match list. The same list object is handed to the adapter and to
     * jcBetHelper.init, so removals and clears here are followed by notifyDataSetChanged on the
     * adapter.
     */
    private List<JCAgainstDataBean> selectedTeams;
    public BetAndGiftPojo betAndGift;
    /**
     * Built with this activity as its ResultCallback; service callbacks pass results through it
     * before errorCode_SUCCESS handles them.
     */
    private SuccessHandler betResultHandler = new SuccessHandler(this);

    /**
     * Indexed by playIndex (0 to 10), and only the slot for the current playIndex is ever filled;
     * every later use reads betAdapters[playIndex].
     */
    private BaseAgainstAdapter[] betAdapters = new BaseAgainstAdapter[11];

    /**
     * Passed to every adapter except the one for playIndex 10, which always gets false.
     */
    private boolean initialFlag = true;

    /**
     * Upper bound on matches offered for pass types; it comes from the intent, from replay data,
     * or from onRefresh's recount.
     */
    private int maxTeamCount = 0;
    private int playIndex = 0;
    String lotno = "";
    private String playLotno = "";
    private String userNo = "";
    /**
     * Suffix for every amount shown to the user; initPlayParams switches it to 金豆 for valreDex
     * slips.
     */
    private String amountUnit = "元";
    /**
     * The three tags let errorCode_SUCCESS and errorCallBack tell user-info, bet and bet-site
     * responses apart.
     */
    private String userInfoRequestTag = "JCOrdersActivityUserInfo";
    String betRequestTag = "JCZQBetInfoRequestCoed";
    private String sitesRequestTag = "JCZQBetSitesInfoRequestCoed";
    private String recommendLotteryId = "";
    private String jdFendaRia = "";
    private String jdPlayMethod = "";
    String encPassword = "";

    /**
     * Set only by fillBetRequest from computeTotalAmount; the join range check, isGoldAmountEnough
     * and startGoldOrderForCash read this stored value.
     */
    private long betAmount = 0L;
    /**
     * Default used when the stored free-bet setting is missing or unparseable; loadFreeLimit
     * overwrites it before each submit.
     */
    private long freeBetLimit = 600L;

    private boolean isDanGuan = false;
    private boolean isDanSupported = false;
    boolean isFromJdMode = false;
    /**
     * Submission guard: submitBet clears it before requesting user info, afterBalanceUpdated and a
     * user-info error set it back, and submitBetRequest checks it before sending.
     */
    boolean canSubmit = true;
    boolean isPaying = false;
    boolean isRecharging = false;

    /**
     * When this popup is showing, the back key only dismisses it instead of starting the exit
     * flow.
     */
    BetSitesPopup backPressHandler;
    // endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // readIntentData must run before initBetData because in replay mode it creates the
        // BetAndGiftPojo and match list that initBetData reads.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_jc_myolder_layout);
        try {
            readIntentData();
            initBetData();
        } catch (Exception e) {
            // Any failure here is only printed, so the screen may stay partly built.
            e.printStackTrace();
        }
    }

    // region Intent 与 Bundle 处理
    private void readIntentData() {
        // Only replay mode (isFromJd extra true) does anything here; otherwise the shared state
        // set by the previous screen is used unchanged.
        try {
            isFromJdMode = getIntent().getBooleanExtra("isFromJd", false);
            if (isFromJdMode) {
                jdFendaRia = getIntent().getStringExtra("JdFendaRia");
                String result = getIntent().getStringExtra("result");
                recommendLotteryId = getIntent().getStringExtra("recommendLotteryId");
                jdPlayMethod = getIntent().getStringExtra("playMethod");
                if (isFromJdMode) {
                    // Starts the odds replay from the JdFendaRia string, with this activity as the
                    // receiver.
                    gameBetCopy.startReplay(jdFendaRia, this);
                    // A fresh pojo marked with the replay flag is stored so that initBetData finds
                    // a non-null slip.
                    BetAndGiftPojo bg = new BetAndGiftPojo();
                    bg.setIsFromJd(isFromJdMode);
                    numberBasket.setBetAndGift(bg);
                    // The result extra is a JSON array of matches; parse failures end in the catch
                    // below and leave the shared list untouched.
                    List<JCAgainstDataBean> list = JsonUtils.parseArray(result, JCAgainstDataBean.class);
                    ArrayList<JCAgainstDataBean> lists = new ArrayList<>();
                    gameBetCopy.collectSelectedMatches(list, lists);
                    // The whole parsed list becomes the source that initBetData dedupes into
                    // selectedTeams.
                    mJCAddViewMiss.setList(list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no slip is stored, leaving the layout without adapter or listeners.
     */
    private void initBetData() {
        betAndGift = numberBasket.getBetAndGift();
        if (betAndGift != null) {
            // userNo is loaded first so that fillBetRequest and the submit flow have it ready.
            loadUserNo();
            jcBetHelper = new JcReplayBetView();
            selectedTeams = JcMatchUtils.dedupeBeans(mJCAddViewMiss.getList());

            // initPlayParams must precede setupViews: the adapter choice, title, default
            // multiplier and unit all depend on playIndex, lotno, isDanGuan and the valreDex flag
            // it sets.
            initPlayParams();
            setupViews();
            setClickListeners();
            showCouponMessage();
            loadBetSites();

            // The cast passes this activity as a PersonalInfoListener; onDestroy removes it again.
            userCenterService.addListener((PersonalInfoListener) this);
            userCenterService.setErrorListener(this);

            // Registered with the activity tracker here and removed in onDestroy.
            qmcActivityManager.pushActivity(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the slip and current matches so onRestoreInstanceState can put them back into the
        // shared holders.
        outState.putSerializable("jczqBetAndGift", betAndGift);
        // The cast expects selectedTeams to be an ArrayList of Parcelable beans.
        outState.putParcelableArrayList("jczqSelectedTeamList", (ArrayList<? extends Parcelable>) selectedTeams);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Puts the saved slip and matches back into BetSlipState and JCAddViewMiss, then calls
        // initBetData to rebuild the adapter, helper and views from them.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            try {
                BetAndGiftPojo obj = (BetAndGiftPojo) savedInstanceState.getSerializable("jczqBetAndGift");
                List<JCAgainstDataBean> oldList = savedInstanceState.getParcelableArrayList("jczqSelectedTeamList");
                numberBasket.setBetAndGift(obj);

                // 旧的dan标签清除
                for (JCAgainstDataBean oldBean : oldList) {
                    oldBean.setDan(false);
                }
                mJCAddViewMiss.setList(oldList);

                initBetData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    // endregion

    // region 初始化玩法参数
    private void initPlayParams() {
        // Replay mode fixes lotno "3011" and derives the limits itself; otherwise every play
        // parameter comes from extras set by the launching screen.
        Intent intent = getIntent();
        if (isFromJdMode) {
            int teamCount = getMaxTeamCount();
            if (selectedTeams != null) {
                // Caps the count at getMaxTeamCount(): with 10 matches and selection keys only in
                // 15-22 the cap is 6, so maxTeamCount is 6; with 3 matches it stays 3.
                maxTeamCount = selectedTeams.size() <= teamCount ? selectedTeams.size() : teamCount;
            }
            playLotno = "3011";
            lotno = playLotno;
            // playMethod "0" gives single mode with playIndex 9, anything else gives pass mode
            // with playIndex 8; createBetAdapter builds the same adapter class for both indexes.
            if ("0".equals(jdPlayMethod)) {
                isDanGuan = true;
                playIndex = 9;
            } else {
                isDanGuan = false;
                playIndex = 8;
            }
        } else {
            maxTeamCount = intent.getIntExtra("jc_play_max_team_flag", 0);
            playIndex = intent.getIntExtra("jc_play_index", 0);
            playLotno = intent.getStringExtra("jc_play_lotno");
            lotno = playLotno;
            // Defaults to single mode when the extra is missing.
            isDanGuan = intent.getBooleanExtra("jc_play_is_dan_guan", true);
        }
        // Read in both modes, so replay slips also honour isSupportDanFromGuo.
        isDanSupported = intent.getBooleanExtra("isSupportDanFromGuo", false);
        boolean lotteryMoneyBuy = intent.getBooleanExtra("isLotteryMoneyBuy", false);
        // Stored on the slip before setupTitleBar, setDefaultBeishu and setClickListeners read it.
        betAndGift.setLotteryMoneyBuy(lotteryMoneyBuy);

        // valreDex slips show amounts in 金豆 and relabel the pay button; other slips keep 元.
        if (betAndGift.isValreDex()) {
            amountUnit = "金豆";
            okButton.setText("金豆付款");
        } else {
            amountUnit = "元";
        }
    }
    // endregion

    // region View 初始化方法
    private void showCouponMessage() {
        // The join button is hidden by setupTitleBar in every branch, so only the coupon strip
        // changes here.
        if (TextUtils.isEmpty(betAndGift.getCouponMessage())) {
            couponLayout.setVisibility(View.GONE);
        } else {
            topSelectButton.setVisibility(View.GONE);
            couponLayout.setVisibility(View.VISIBLE);
            couponMessageView.setText(betAndGift.getCouponMessage());
        }
    }

    private void loadUserNo() {
        // Read from the addInfo preference section, with an empty string when no user number is
        // stored.
        userNo = shellRW.getString2("addInfo","userno", "");
    }

    /**
     * The adapter must exist before initBetView, which takes betAdapters[playIndex], and the
     * default multiplier must be set before setBeishuClickListener captures its text.
     */
    private void setupViews() {
        setupTitleBar();
        createBetAdapter();
        setDefaultBeishu();
        initBetView(false);
        updateGuoguanLabel();
        setBeishuClickListener();
        beishuLayout.setOnClickListener(new JCOrdersEmptyClickListener(this));
        payPasswordDialog = new ConfirmPayPwdDialog(context);
    }

    /**
     * Default multiplier: 10 for valreDex, 5 for single mode, 1 for single-mode money-buy slips
     * and for pass mode.
     */
    private void setDefaultBeishu() {
        if (betAndGift.isValreDex()) {
            beishuEdit.setText("10");
        } else if (isDanGuan) {
            if (betAndGift.isLotteryMoneyBuy()){
                beishuEdit.setText("1");
            }else {
                beishuEdit.setText("5");
            }
        } else {
            beishuEdit.setText("1");
        }
    }

    /**
     * flag is false on first build and true when onRefresh rebuilds after the selection changed.
     */
    private void initBetView(boolean flag) {
        jcBetHelper.setUnitText(amountUnit);
        jcBetHelper.init(JCOrdersActivity.this, selectedTeams, maxTeamCount, playLotno, true, betAdapters[playIndex],
                infoText, prizeInfoText, (android.widget.EditText) beishuEdit, isDanGuan, flag);
        // Pass mode builds the pass-type panel view at once so toggleGuoguanPanel can attach it
        // without creating it.
        if (!isDanGuan) {
            guoguanView = jcBetHelper.createView();
        }

    }

    /**
     * Title is the lottery name for lotno plus 投注. Every branch hides the join button; prize
     * optimization is shown only for cash slips that are not money-buy and not playIndex 10.
     */
    private void setupTitleBar() {
        topArrowImage.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        containerAllKind.setVisibility(View.GONE);
        topCenterTitleView.setText(lotteryManager.getLotteryNameWithFallback(lotno, betAndGift.isValreDex()) + "投注");
        if (betAndGift.isLotteryMoneyBuy()){
            topSelectButton.setVisibility(View.GONE);
            okButton.setText("活动付款");
        }else if (!betAndGift.isValreDex()) {
            if (playIndex == 10) {
                topSelectButton.setVisibility(View.GONE);
                prizeOptimizationButton.setVisibility(View.GONE);
            } else {
                topSelectButton.setVisibility(View.GONE);
                prizeOptimizationButton.setVisibility(View.VISIBLE);
            }
        } else {
            topSelectButton.setVisibility(View.GONE);
        }
        topSelectButton.setOnClickListener(this);
        backFinishButton.setOnClickListener(this);
    }
    // endregion

    // region Adapter 创建
    private void createBetAdapter() {
        try {
            switch (playIndex) {
                case 0:
                case 4:
                    betAdapters[playIndex] = new ZqMixOrderAdapter(context, selectedTeams, initialFlag, "3010", isDanGuan, isDanSupported);
                    break;
                case 1:
                case 5:
                    betAdapters[playIndex] = new ZjqOrderAdapter(context, selectedTeams, initialFlag, "3008", isDanGuan, isDanSupported);
                    break;
                case 2:
                case 6:
                    betAdapters[playIndex] = new SpfOrderAdapter(context, selectedTeams, initialFlag, "3007", isDanGuan, isDanSupported);
                    break;
                case 3:
                case 7:
                    betAdapters[playIndex] = new RqspfOrderAdapter(context, selectedTeams, initialFlag, "3009", isDanGuan, isDanSupported);
                    break;
                case 8:
                case 9:
                    betAdapters[playIndex] = new BqcOrderAdapter(context, selectedTeams, initialFlag, "3011", isDanGuan, isDanSupported);
                    break;
                case 10:
                    betAdapters[playIndex] = new MixedOrderAdapter(context, selectedTeams, false, "3014", isDanGuan, isDanSupported);
                    break;
                // An unlisted playIndex leaves the slot null, so the next line throws, the catch
                // prints it and the list stays without an adapter.
                default:
                    break;
            }
            betAdapters[playIndex].setValreDex(betAndGift.isValreDex());
            teamListView.setAdapter(betAdapters[playIndex]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshGuoguanText() {
        // Shows the red (必选) hint built by buildGuoguanHint.
        guoguanText.setText(buildGuoguanHint());
    }
    // endregion

    // region 过关面板
    private View guoguanView = null;

    /**
     * Single mode shows a fixed 单关 label and makes the row unclickable; pass mode takes its label
     * from the helper for maxTeamCount.
     */
    private void updateGuoguanLabel() {
        String guoguanLabel = "";
        if (isDanGuan) {
            guoguanLabel = "单关";
            guoguanIcon.setVisibility(View.GONE);
            showGuoguanLayout.setClickable(false);
        } else {
            guoguanLabel = getString(jcBetHelper.getCheckTextId(maxTeamCount));
        }
        // The prefix is 7 characters (4 Chinese, colon, two spaces), so for 单关 the red span runs
        // from 7 to 9.
        int labelStart = "过关方式:  ".length();
        int labelEnd = labelStart + guoguanLabel.length();
        String fullText = "过关方式:  " + guoguanLabel;
        setColoredText(guoguanText, labelStart, labelEnd, fullText, getResources().getColor(com.briderel.R.color.red));
    }

    /**
     * Acts only when no pass-type bet text is chosen; then the red span covers (必选) from 5 to 9.
     */
    private void showGuoguanRequiredHint() {
        if ("".equals(jcBetHelper.getBetText())) {
            String hint = "过关方式:";
            String required = "(必选)";
            int reqStart = hint.length();
            int reqEnd = hint.length() + required.length();
            setColoredText(guoguanText, reqStart, reqEnd, hint + required, getResources().getColor(com.briderel.R.color.red));
        }
    }
    // endregion

    // region 点击处理
    private void setClickListeners() {
        addTeamLayout.setOnClickListener(this);
        deleteTeamLayout.setOnClickListener(this);
        okButton.setOnClickListener(this);
        showGuoguanLayout.setOnClickListener(this);
        emptyView.setOnClickListener(this);
        // Money-buy slips hide prize optimization and never get its click listener.
        if (betAndGift.isLotteryMoneyBuy()) {
            prizeOptimizationButton.setVisibility(View.GONE);
        }else {
            prizeOptimizationButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.backFinishBtn:
                    CommonUtil.hideKeyboard(v);
                    handleExit();
                    if (betAndGift.isValreDex()) {
                        StatisticsHelper.trackEventIfValid(context, "jbpjzgwc_fh");
                    } else {
                        StatisticsHelper.trackEventIfValid(context, "jzgwc_fh");
                    }
                    break;
                case R.id.topSelectBtn:
                    // Filling the request first updates betAmount, which must lie between 8 and
                    // 200000 before the join screen opens with request code 1000.
                    fillBetRequest(false);
                    if (betAmount < 8) {
                        ToastUtil.showToastMessage(this, com.briderel.R.string.join_min_amount);
                    } else if (betAmount > 200000) {
                        ToastUtil.showToastMessage(this, com.briderel.R.string.join_max_amount);
                    } else {
                        startActivityForResult(new Intent(context, JoinActivity.class), 1000);
                    }
                    if (betAndGift.isValreDex()) {
                        StatisticsHelper.trackEventIfValid(context, "jbpjzgwc_fqhm");
                    } else {
                        StatisticsHelper.trackEventIfValid(context, "jzgwc_fqhm");
                    }
                    break;
                case R.id.buy_jc_older_ok_btn:
                    CommonUtil.hideKeyboard(v);
                    // Checks run in order: note-count limit, total amount cap, coupon limit, dan
                    // rules; only then is the selection itself judged.
                    if (checkSingleNoteLimit()) {
                        // The cap is 2000000 for valreDex slips and 200000 otherwise.
                        if (jcBetHelper.computeTotalAmount() > (betAndGift.isValreDex()?2000000:200000)) {
                            ToastUtil.showToastMessage(context,  betAndGift.isValreDex()?com.briderel.R.string.gold_max_amount:com.briderel.R.string.join_max_amount);
                        } else {
                            if (publicMethod.checkCouponMaxLimit(context, betAndGift, "" + calcTotalAmount(), betAndGift.getBatchnum())) {
                                boolean danRulesOk = betAdapters[playIndex].checkDanRules();
                                if (danRulesOk == true) {
                                    // Submits when a bet code exists for the current mode and the
                                    // adapter holds at least one match.
                                    if (danRulesOk == true && hasSelectedCode() && betAdapters[playIndex].getMatchTotal() != 0) {
                                        submitBet();
                                    } else if (betAdapters[playIndex].getMatchTotal() > 1 && betAdapters[playIndex].countSelectedMatches() > 1) {
                                        if (danRulesOk == true && "".equals(jcBetHelper.getSelectedText())) {
                                            toggleGuoguanPanel();
                                        }
                                        ToastUtil.showToastMessage(context, "请选择过关方式！");
                                    } else {
                                        // The remaining cases explain why nothing can be sent: a
                                        // lone match with options that cannot go single, single
                                        // mode without a match, or pass mode with fewer than two
                                        // matches.
                                        if (hasUnsupportedSingleOption()) {
                                            ToastUtil.showToastMessage(context, "您选择的比赛中有不支持单关的选项！");
                                        } else if (jcBetHelper.isSingleMode()) {
                                            ToastUtil.showToastMessage(context, "请选择比赛！");
                                        } else {
                                            ToastUtil.showToastMessage(context, "至少选择两场比赛！");
                                        }
                                    }
                                    if (betAndGift.isValreDex()) {
                                        StatisticsHelper.trackEventIfValid(context, "jbpjzgwc_fk");
                                    } else {
                                        StatisticsHelper.trackEventIfValid(context, "jzgwc_fk");
                                    }
                                }
                            }
                        }
                    }
                    break;
                case R.id.buy_jc_prize_optimization_btn:
                    // Closing the panel first commits the chosen pass type to the label before
                    // prize optimization reads the helper.
                    collapseGuoguanIfOpen();
                    checkPrizeOptimization();
                    if (betAndGift.isValreDex()) {
                        StatisticsHelper.trackEventIfValid(context, "jbpjzgwc_jjyh");
                    } else {
                        StatisticsHelper.trackEventIfValid(context, "jzgwc_jjyh");
                    }
                    break;
                case R.id.buy_jc_older_add_team:
                    // Removes cancelled matches and writes the list back, reopens the match screen
                    // in replay mode only, then this screen always finishes.
                    deleteSelectedTeams();
                    openZqMainForJd();
                    finish();
                    if (betAndGift.isValreDex()) {
                        StatisticsHelper.trackEventIfValid(context, "jbpjzgwc_tjss");
                    } else {
                        StatisticsHelper.trackEventIfValid(context, "jzgwc_tjss");
                    }
                    break;
                case R.id.buy_jc_older_delete_team:
                    // The clear prompt is offered only when the adapter holds matches.
                    // shouldConfirmExit is true for this prompt and false for the exit prompt,
                    // which uses the same popup.
                    if (betAdapters[playIndex].getMatchCount() > 0) {
                        shouldConfirmExit = true;
                        showAlertPopWindow(getResources().getString(com.briderel.R.string.toast_touzhu_title), getResources().getString(com.briderel.R.string.buy_alert_clean));
                    }
                    if (betAndGift.isValreDex()) {
                        StatisticsHelper.trackEventIfValid(context, "jbpjzgwc_qkcx");
                    } else {
                        StatisticsHelper.trackEventIfValid(context, "jzgwc_qkcx");
                    }
                    break;
                case R.id.buy_jc_older_show_guoguan_layout:
                case R.id.emptyView:
                    // Single mode has no pass-type panel; the empty view also closes the panel
                    // when tapped.
                    if (!isDanGuan) {
                        toggleGuoguanPanel();
                    }
                    if (betAndGift.isValreDex()) {
                        StatisticsHelper.trackEventIfValid(context, "jbpjzgwc_ggfs");
                    } else {
                        StatisticsHelper.trackEventIfValid(context, "jzgwc_ggfs");
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // region 辅助方法
    private void collapseGuoguanIfOpen() {
        // Toggling only from the visible state makes this a pure close.
        if (guoguanLayout.getVisibility() == View.VISIBLE) {
            toggleGuoguanPanel();
        }
    }

    /**
     * Always false for lotno "3014" or when the adapter lookup throws; otherwise the calculator
     * judges the adapter's matches.
     */
    private boolean hasValidSelection() {
        boolean valid = false;
        try {
            if (!"3014".equals(lotno)) {
                valid = JcPrizeCalculator.isZqSingleValid(betAdapters[playIndex].getMatches());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valid;
    }

    private boolean checkSingleNoteLimit() {
        boolean valid = false;
        // getTotalCost is compared as a note count against the stored jczqBetNumLimit, default
        // 1000; 1200 notes with the default limit shows the toast and returns false. Money-buy
        // slips skip the check.
        int maxLimit = shellRW.getInt2("addInfo","jczqBetNumLimit", 1000);
        if (jcBetHelper.getTotalCost() > maxLimit && !betAndGift.isLotteryMoneyBuy()) {
            ToastUtil.showToastMessage(context, "为确保出票成功，单笔注数需≤" + maxLimit + "注");
        } else {
            valid = true;
        }
        return valid;
    }

    private void openZqMainForJd() {
        // Only replay mode reopens the match screen, passing the current dan or pass bet text back
        // as JdFendaRia along with the original playMethod.
        if (isFromJdMode) {
            if (isDanGuan) {
                jdFendaRia = jcBetHelper.getDanText();
            } else {
                jdFendaRia = jcBetHelper.getBetText();
            }
            Intent intent = new Intent(this, ZqMainActivity.class);
            intent.putExtra("isFromJd", true);
            intent.putExtra("JdFendaRia", jdFendaRia);
            intent.putExtra("playMethod", jdPlayMethod);
            startActivity(intent);
        }
    }

    private void openPrizeOptimization() {
        Intent intent = new Intent(context, PrizeOptimizationActivity.class);
        // Only matches that still have selections are written back for the optimization screen.
        mJCAddViewMiss.setBetList(LotteryHelper.keepSelectedOnly(selectedTeams));
        if (!isDanGuan) {
            intent.putIntegerArrayListExtra("selects", jcBetHelper.getSelectedIds());
        }
        if (isDanGuan) {
            intent.putExtra("originOdds", jcBetHelper.getDanText());
        } else {
            intent.putExtra("originOdds", jcBetHelper.getSelectedBetCodes());
        }
        intent.putExtra("isDanGuan", isDanGuan);
        // Adjusting first means mixed slips send the lotno derived from their current selections.
        adjustLotno();
        intent.putExtra("lotno", lotno);
        intent.putExtra("amount", calcTotalAmount());
        intent.putExtra("beiShu", getBeishu());
        intent.putExtra("isOnlyDanGuan", jcBetHelper.isSingleMode());
        // Request code 1005; RESULT_OK clears the slip and finishes this screen.
        startActivityForResult(intent, 1005);
    }

    /**
     * Optimization needs an amount under the cap, no dan matches, free mode and at most 64 notes;
     * after that the same selection checks as the pay button pick the message.
     */
    private void checkPrizeOptimization() {
        if (jcBetHelper.computeTotalAmount() > (betAndGift.isValreDex()?2000000:200000)) {
            ToastUtil.showToastMessage(context, betAndGift.isValreDex()?com.briderel.R.string.gold_max_amount:com.briderel.R.string.join_max_amount);
        } else {
            if (betAdapters[playIndex].countDan() > 0) {
                ToastUtil.showToastMessage(context, com.briderel.R.string.prize_opt_nodan);
            } else if (!jcBetHelper.isFreeMode()) {
                ToastUtil.showToastMessage(context, com.briderel.R.string.prize_opt_hunhe);
            } else if (jcBetHelper.getTotalCost() > 64) {
                ToastUtil.showToastMessage(context, com.briderel.R.string.prize_opt_zhushu_limit);
            } else {
                if (hasSelectedCode() && betAdapters[playIndex].getMatchTotal() != 0) {
                    openPrizeOptimization();
                } else if (hasUnsupportedSingleOption()) {
                    ToastUtil.showToastMessage(context, "您选择的比赛中有不支持单关的选项！");
                } else if (isDanGuan) {
                    ToastUtil.showToast(context, "请选择比赛！");
                } else if (betAdapters[playIndex].getMatchTotal() > 1
                        && betAdapters[playIndex].countSelectedMatches() > 1) {
                    if ("".equals(jcBetHelper.getSelectedText())) {
                        toggleGuoguanPanel();
                    }
                    ToastUtil.showToast(context, "请选择过关方式！");
                } else {
                    ToastUtil.showToast(context, "至少选择两场比赛！");
                }
            }
        }
    }

    private boolean hasUnsupportedSingleOption() {
        // True only when single is supported and exactly one match has selections, which cannot be
        // sent alone.
        return isDanSupported && betAdapters[playIndex].getMatchTotal() == 1
                && betAdapters[playIndex].getMatches().get(0).selectedStateMap.size() != 0;
    }

    private boolean hasSelectedCode() {
        // Single-supported slips use the calculator check; otherwise single mode needs dan text
        // and pass mode needs bet text.
        return isDanSupported ? hasValidSelection() : isDanGuan ? !"".equals(jcBetHelper.getDanText()) : !"".equals(jcBetHelper.getBetText());
    }
    // endregion

    // region 投注提交
    private void loadFreeLimit() {
        // The stored free-bet setting is read as a string (defaults 5000 for gold, 50 for cash); a
        // non-numeric value throws and leaves the previous limit.
        try {
            if (betAndGift.isValreDex()) {
                if (shellRW.getString2("freeSecret","currentGoldFreeSetting", "5000") != null) {
                    freeBetLimit = Long.valueOf(shellRW.getString2("freeSecret","currentGoldFreeSetting", "5000"));
                }
            } else {
                if (shellRW.getString2("freeSecret","currentFreeSetting", "50") != null) {
                    freeBetLimit = Long.valueOf(shellRW.getString2("freeSecret","currentFreeSetting", "50"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Not logged in: opens login with request 1001, and onActivityResult then requests user info
     * to continue. Logged in: canSubmit is cleared before the request, so a double tap sends only
     * one.
     */
    private void submitBet() {
        try {
            loadFreeLimit();
            userNo = shellRW.getString2("addInfo","userno", "");
            shellRW.getString2("addInfo","hasPayPwd", "");
            if (!userUtils.isLoggedIn()) {
                startActivityForResult(new Intent(this, NewUserLoginByPhoneCodeActivity.class), 1001);
            } else {
                if (canSubmit) {
                    canSubmit = false;
                    requestUserInfo(userNo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only while canSubmit is set and a slip exists; the loading dialog is dismissed in
     * errorCode_SUCCESS.
     */
    void submitBetRequest(boolean showDialog) {
        try {
            if (canSubmit && betAndGift != null) {
                progressDialog = CommonUtil.showLoading(context);
                // 填充数据
                fillBetRequest(showDialog);
                // Left false after the request; a successful result finishes the screen.
                canSubmit = false;
                lotteryService.requestBetting(betAndGift, betAndGift.isValreDex(), betRequestTag);

                // Match event ids are recorded only for cash slips that are not money-buy.
                if (!betAndGift.isValreDex() && !betAndGift.isLotteryMoneyBuy()) {
                    publicMethod.addEventIds("jczq", getMatchIdList());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a comma-joined list of day+teamId keys without duplicates. Wrapping both sides in
     * commas matches whole keys only: keys X1, X2, X1 produce "X1,X2," and the trailing comma is
     * cut to "X1,X2".
     */
    public String getMatchIdList() {
        String matchIds = "";
        for (JCAgainstDataBean bean : selectedTeams) {
            String temp = bean.getDay() + bean.getTeamId();
            if (("," + matchIds).contains("," + temp + ",") == false) {
                matchIds += temp;
                matchIds += ",";
            }
        }
        return matchIds.substring(0, matchIds.length() - 1);
    }
    // endregion

    // region 支付对话框
    private void showPayDialog() {
        try {
            // The balance comes from the fresh user bean, gold or cash by slip type, and shows as
            // "--" plus the unit when empty.
            userBean = userUtils.getUserBean();
            String balance = "";
            if (betAndGift.isValreDex()) {
                balance = userBean.getUserAccountBean().getGoldBalance();
            } else {
                balance = userBean.getUserAccountBean().getBalance();
            }

            payPasswordDialog.onAmountTyped(betAndGift.isValreDex()?"金豆余额：":"账户余额：");
            payPasswordDialog.show();
            payPasswordDialog.showAmount(calcTotalAmount() + amountUnit, "",
                    TextUtils.isEmpty(balance) ? "--" + amountUnit : balance + amountUnit, "");
            payPasswordDialog.updateTipState(View.GONE);
            payPasswordDialog.setCallback(new JCOrdersRechargeCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog shown here is dismissed when the user-info tag arrives in errorCode_SUCCESS.
     */
    void requestUserInfo(String userNo) {
        progressDialog = CommonUtil.showLoading(context);
        userCenterService.requestPersonalInfo(userNo, userInfoRequestTag);
    }
    // endregion

    // region 回调方法
    @Override
    public void updatePersonalInfo(ReturnBean returnBean, String requestTag) {
        // Both service callbacks pass results through the handler with the "single" mode before
        // errorCode_SUCCESS sees them.
        betResultHandler.sendSingle(returnBean, requestTag, "single");
    }

    /**
     * Stores the parsed account into the saved user bean, then continues the submit flow with the
     * new balances; nothing happens when no user bean is stored.
     */
    private void handleUserInfoResult(ReturnBean returnBean) {
        try {
            userBean = userUtils.getUserBean();
            if (userBean != null) {
                UserAccountBean userAccountBean = JsonUtils.parseObject(returnBean.getResult(), UserAccountBean.class);
                userBean.setUserAccountBean(userAccountBean);
                userUtils.saveUserBean(userBean);
                afterBalanceUpdated();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // endregion

    // region 弹窗确认
    private boolean isAmountBelowLimit() {
        // Strictly below the limit: with freeBetLimit 50 a total of 50 returns false.
        return calcTotalAmount() < freeBetLimit;
    }

    /**
     * Total is multiplier × notes × 2; 3 notes at multiplier 5 give 30. Any failure returns 0.
     */
    private long calcTotalAmount() {
        long total = 0;
        try {
            long betCount = jcBetHelper.getTotalCost();
            long beiShu = getBeishu();
            total = beiShu * betCount * 2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return total;
    }

    /**
     * Unlike showAlertPopWindow, this popup closes on an outside touch and reports to
     * JCOrdersOkListener.
     */
    private void showPopWindow(String title, String msg) {
        commonPopWindow.setTwoButtonMode(true);
        commonPopWindow.setOutsideTouchable(true);
        commonPopWindow.setTopAndPromptString(title, msg);
        commonPopWindow.show(mainLayout);
        commonPopWindow.setCallback(new JCOrdersOkListener(this));
    }

    final void openBindPayActivity() {
        // 若设置了密保,则去到设置密码窗口,否则去绑定支付信息
        if (!TextUtils.isEmpty(userUtils.getUserBean().getUserAccountBean().getSafeQuestion())) {
            Intent bindPayPwdIntent = new Intent(this, BindPayPwdActivity.class);
            bindPayPwdIntent.putExtra("initFlag", "betBindPayPassword");
            startActivity(bindPayPwdIntent);
        } else {
            startActivity(new Intent(context, BindPayInfoActivity.class));
        }
    }
    // endregion

    // region Activity 结果处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000 || requestCode == 1005) {
                clearBetList();
                resetAfterBet();
                finish();
            } else if (requestCode == 1001) {
                loadUserNo();
                requestUserInfo(userNo);
            } else {
                loadUserNo();
            }
        }
    }
    // endregion

    // region 过关面板切换
    private void toggleGuoguanPanel() {
        // Opening lazily attaches the cached panel view, building it only when the layout is empty
        // and no view is cached.
        try {
            if (guoguanLayout.getVisibility() == View.GONE) {
                if (guoguanLayout.getChildCount() == 0) {
                    if (guoguanView == null) {
                        // For "3011" the selectable pass count is first limited by
                        // getMaxTeamCount.
                        if ("3011".equals(lotno)) {
                            jcBetHelper.setMaxSelect(getMaxTeamCount());
                        }
                        guoguanView = jcBetHelper.createView();
                    }
                    guoguanLayout.addView(guoguanView);
                }
                guoguanLayout.setVisibility(View.VISIBLE);
                // The empty view becomes visible as an outside-tap area that closes the panel
                // through onClick.
                emptyView.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                playSelectLayout.setLayoutParams(params);
                guoguanText.setText("收起");
                guoguanIcon.setBackgroundResource(com.briderel.R.drawable.jc_add_card_up);

            } else {
                // Closing shows the chosen pass type, or the red required hint when none is
                // chosen.
                emptyView.setVisibility(View.GONE);
                guoguanLayout.setVisibility(View.GONE);
                String selectedText = jcBetHelper.getSelectedText();
                if (!TextUtils.isEmpty(selectedText)) {
                    showGuoguanText(selectedText);
                } else {
                    showGuoguanRequiredHint();
                }
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                playSelectLayout.setLayoutParams(params);
                guoguanIcon.setBackgroundResource(com.briderel.R.drawable.jc_add_card_down);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // endregion

    // region 清除投注列表
    final void clearBetList() {
        // Each match drops its selection state before the list is emptied; since the adapter holds
        // the same list, it is then refreshed.
        try {
            if (selectedTeams != null) {
                for (JCAgainstDataBean bean : selectedTeams) {
                    bean.clearSelectedState();
                }
                selectedTeams.clear();
            }
            if (betAdapters[playIndex] != null) {
                betAdapters[playIndex].notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // endregion

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in initBetData.
        userCenterService.removeListener(this);
        userCenterService.clearErrorListener();
        qmcActivityManager.removeActivity(this);
    }

    public int getDefaultIndex() {
        return 0;
    }

    // region 返回键处理
    boolean shouldConfirmExit = true;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed: it closes the bet-sites popup if showing, otherwise
        // runs the exit flow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backPressHandler != null && backPressHandler.isShowing()) {
                backPressHandler.dismiss();
            } else {
                shouldConfirmExit = false;
                handleExit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showExitDialog() {
        shouldConfirmExit = false;
        // Replay mode uses the exit text resource; normal mode asks whether to keep the current
        // bet.
        if (isFromJdMode) {
            showAlertPopWindow(getResources().getString(com.briderel.R.string.toast_touzhu_title), getResources().getString(com.briderel.R.string.buy_jc_alert_exit));
        } else {
            showAlertPopWindow(getResources().getString(com.briderel.R.string.toast_touzhu_title), "是否保留当前投注?");
        }
    }

    private void handleExit() {
        try {
            // With selections present, a visible popup is dismissed and a hidden or missing one is
            // shown; with no selections the slip is cleared and the screen closes.
            if (betAdapters[playIndex] != null && betAdapters[playIndex].getMatchCount() > 0 && betAdapters[playIndex].hasSelection()) {
                if (commonPopWindow.getPopupWindow() == null) {
                    showExitDialog();
                } else {
                    if (commonPopWindow.getPopupWindow().isShowing()) {
                        commonPopWindow.dismiss();
                    } else {
                        showExitDialog();
                    }
                }
            } else {
                clearBetList();
                resetAfterBet();
                if (selectedTeams != null) {
                    // Matches left with selections are written back before finishing.
                    mJCAddViewMiss.setBetList(LotteryHelper.removeEmptySelections(selectedTeams));
                }
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // endregion

    // region 工具方法
    final void deleteSelectedTeams() {
        try {
            // Dan marks are cleared before removing cancelled matches, so no removed or kept match
            // keeps a stale dan.
            clearDanFlags();

            // Removes the matches the adapter marks as cancelled, then writes the non-empty rest
            // back to the shared holder.
            selectedTeams.removeAll(betAdapters[playIndex].getCancelSelectedTeams());
            mJCAddViewMiss.setBetList(LotteryHelper.removeEmptySelections(selectedTeams));
            if (betAdapters[playIndex] != null) {
                betAdapters[playIndex].notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearDanFlags() {
        try {
            for (JCAgainstDataBean bean : selectedTeams) {
                bean.setDan(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setBeishuClickListener() {
        try {
            // The listener receives the multiplier text as it is at this moment, the default set
            // just before.
            String beishu = beishuEdit.getText().toString();
            beishuEdit.setOnClickListener(new JCOrdersBetClickListener(this, beishu));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    private void startBetSuccessActivity(ReturnBean returnBean) {
        Intent newIntent = new Intent(context, BetSuccessActivity.class);
        newIntent.putExtra("Lotno", lotno);
        // Order id and message are pulled out of the result JSON string.
        newIntent.putExtra("orderId", JsonUtils.extractString("id", returnBean.getResult()));
        newIntent.putExtra("orderMessage", JsonUtils.extractString("orderMessage", returnBean.getResult()));

        newIntent.putExtra("turnDirection", "puTongBet");
        newIntent.putExtra("valreDex", betAndGift.isValreDex());
        newIntent.putExtra("isLotteryMoneyBuy", betAndGift.isLotteryMoneyBuy());

        newIntent.setClass(context, BetSuccessActivity.class);
        startActivity(newIntent);
    }

    /**
     * isTurnZhuiHao only decides whether the stored encPassword is attached.
     */
    private void fillBetRequest(boolean isTurnZhuiHao) {
        if (TextUtils.isEmpty(userNo)) {
            loadUserNo();
        }
        betAndGift.setGolgChargeAmt("0");
        betAndGift.setUserno(userNo);
        // lotno is recomputed from the current selections before being sent.
        adjustLotno();
        betAndGift.setLotno(lotno);
        betAndGift.setBettype("bet");
        betAndGift.setLotmulti("" + getBeishu());

        betAndGift.setPredictMoney(jcBetHelper.getPrizeText());
        // Single mode sends the dan text as both bet code and odds; pass mode sends the bet text
        // and the selected bet codes.
        if (isDanGuan) {
            betAndGift.setBet_code(jcBetHelper.getDanText());
            betAndGift.setBetOdds(jcBetHelper.getDanText());
        } else {
            betAndGift.setBet_code(jcBetHelper.getBetText());
            betAndGift.setBetOdds(jcBetHelper.getSelectedBetCodes());
        }

        betAmount = jcBetHelper.computeTotalAmount();
        // Amounts go out multiplied by 100; oneBeiMoney is notes × 200, i.e. 2 per note for one
        // multiple in the same units.
        betAndGift.setAmount(betAmount * 100 + "");
        betAndGift.setIsSellWays("1");
        betAndGift.setBatchnum("1");
        betAndGift.setOneBeiMoney((jcBetHelper.getTotalCost() * 200) + "");
        betAndGift.setPrizeOptimizeType("0");
        if (isTurnZhuiHao) {
            betAndGift.setEncPassword(encPassword);
        }
    }

    /**
     * Only "3010" slips change: selection state 0 gives "3011", 2 gives "3006", 1 gives "3010",
     * and any other value keeps the last lotno. playLotno is never changed, so each call
     * recomputes from scratch.
     */
    private void adjustLotno() {
        if ("3010".equals(playLotno)) {
            int selectState = LotteryHelper.calcSelectionState(selectedTeams);
            if (selectState == 0) {
                lotno = "3011";
            } else if (selectState == 2) {
                lotno = "3006";
            } else if (selectState == 1) {
                lotno = "3010";
            }
        }
    }

    private int getBeishu() {
        int result = 1;
        try {
            // Blank text goes through defaultIfEmpty before parsing; a parse failure returns 1.
            result = Integer.valueOf(LotteryHelper.defaultIfEmpty(beishuEdit.getText().toString().trim()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    // endregion

    // region 刷新列表
    @Override
    public void onRefresh() {
        // The adapter reports a change in selections; the list is redrawn first, then the
        // pass-type state is rebuilt.
        if (betAdapters[playIndex] != null) {
            betAdapters[playIndex].notifyDataSetChanged();
        }

        boolean hasDan = hasDanTeam(selectedTeams);
        if (!isDanGuan && !hasDan) {
            // Without dan matches, maxTeamCount becomes the number of matches with selections,
            // capped by the adapter limit: 5 such matches with a limit of 4 give 4.
            maxTeamCount = countSelectedTeams(selectedTeams);
            if (maxTeamCount > betAdapters[playIndex].getMaxSelect()) {
                maxTeamCount = betAdapters[playIndex].getMaxSelect();
            }
        }
        // Drops the old panel and helper selections so the rebuilt helper starts from the new
        // counts.
        resetAfterBet();
        if (!isDanGuan && !hasDan) {
            initBetView(true);
            String selectedText = jcBetHelper.getSelectedText();
            if (!TextUtils.isEmpty(selectedText)) {
                showGuoguanText(selectedText);
            } else {
                showGuoguanRequiredHint();
                jcBetHelper.clearSelection();
            }
        } else if (!isDanGuan) {
            jcBetHelper.clearSelection();
        }
    }

    private void showGuoguanText(String fullText) {
        try {
            // Text over 8 characters is shown whole in red; shorter text gets the 7-character
            // prefix, so 2串1 is red from 7 to 10.
            if (fullText.length() > 8) {
                setColoredText(guoguanText, 0, fullText.length(), fullText, getResources().getColor(com.briderel.R.color.red));
            } else {
                setColoredText(guoguanText, "过关方式:  ".length(), "过关方式:  ".length() + fullText.length(), "过关方式:  " + fullText, getResources().getColor(com.briderel.R.color.red));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean hasDanTeam(List<JCAgainstDataBean> teams) {
        if (teams != null) {
            for (JCAgainstDataBean team : teams) {
                if (team.isDan()) {
                    return true;
                }
            }
        }
        return false;
    }

    private int countSelectedTeams(List<JCAgainstDataBean> teams) {
        int count = 0;
        if (teams != null) {
            for (JCAgainstDataBean team : teams) {
                // A match counts when its selectedStateMap has any entry.
                if (team.selectedStateMap.size() > 0) {
                    count++;
                }
            }
        }
        return count;
    }

    final void resetAfterBet() {
        try {
            // Clearing the panel and cached view forces toggleGuoguanPanel to build a new one for
            // the current matches.
            jcBetHelper.clearAllSelections();
            if (!isDanGuan) {
                refreshGuoguanText();
            }
            guoguanLayout.removeAllViews();
            guoguanView = null;
            guoguanLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // endregion

    // region 投注自适应相关
    public int getMaxTeamCount() {
        // Any selection key in 6-14 or 23-53 limits passes to 4, else any key in 15-22 to 6, else
        // 8; a match with keys {1, 16} gives 6.
        if (hasSelectionInRange(6, 14) || hasSelectionInRange(23, 53)) {
            return 4;
        } else if ((hasSelectionInRange(15, 22))) {
            return 6;
        }
        return 8;
    }

    /**
     * Both bounds are inclusive; the labelled break stops at the first hit, and a null list throws
     * and returns false.
     */
    private boolean hasSelectionInRange(int start, int end) {
        boolean result = false;
        try {
            outerLoop:
            for (JCAgainstDataBean bean : selectedTeams) {
                Set<Integer> keys = bean.selectedStateMap.keySet();
                for (Integer key : keys) {
                    if (key.intValue() >= start && key.intValue() <= end) {
                        result = true;
                        break outerLoop;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    // endregion

    // region 网络回调
    @Override
    public void errorCode_SUCCESS(BaseBean bean, String tag) {
        try {
            // User-info results go to the balance flow; bet or bet-site results clear the slip,
            // open the success screen and finish.
            if (userInfoRequestTag.equals(tag)) {
                CommonUtil.dismissLoading(progressDialog);
                ReturnBean returnBean = (ReturnBean) bean;
                handleUserInfoResult(returnBean);
            } else if (betRequestTag.equals(tag) || sitesRequestTag.equals(tag)) {
                if (bean instanceof ReturnBean) {
                    ReturnBean returnBean = (ReturnBean) bean;
                    clearBetList();
                    resetAfterBet();
                    startBetSuccessActivity(returnBean);
                    // The slip reference is dropped so the submit guards, which need a non-null
                    // slip, send nothing more.
                    betAndGift = null;
                    finish();
                }
                CommonUtil.dismissLoading(progressDialog);
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> list, String requestBatchCode) {
    }

    @Override
    public void errorCode_ERROR(String errorCode, String errorMsg, String requestBatchCode, String requestTag) {
    }

    public SpannableString buildGuoguanHint() {
        String hint = "过关方式:";
        String required = "(必选)";
        String fullText = hint + required;
        SpannableString spanString = new SpannableString(fullText);
        // The red span covers (必选), characters 5 to 9.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(com.briderel.R.color.common_item_text_red_color));
        spanString.setSpan(colorSpan, hint.length(), fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    public void setColoredText(TextView targetView, int start, int end, String fullText, int color) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append(fullText);
        // The span uses the SPAN_COMPOSING flag and the text is set as EDITABLE.
        spanBuilder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_COMPOSING);
        targetView.setText(spanBuilder, TextView.BufferType.EDITABLE);
    }

    private void showAlertPopWindow(String title, String msg) {
        commonPopWindow.setTwoButtonMode(true);
        commonPopWindow.setTopAndPromptString(title, msg);
        commonPopWindow.show(mainLayout);
        // Button texts are set to 是 and 否 after the popup is shown, and results go to
        // JCOrdersDialogListener.
        commonPopWindow.setOkText("是");
        commonPopWindow.setCancelText("否");
        commonPopWindow.setCallback(new JCOrdersDialogListener(this));
    }

    @Override
    public void updateLotteryCountDown(CurrentBatchCodeBean currentBatchCodeBean, int lotnoTag, String requestTag) {
    }

    @Override
    public void updateBettingData(String result, ReturnBean returnBean, String requestTag) {
        betResultHandler.sendSingle(returnBean, requestTag, "single");
    }

    @Override
    public void updateBatchCode(CurrentBatchCodeBean currentBatchCodeBean, String sync) {
    }

    @Override
    public void updateLotteryHistory(List<PrizeInfoBean> queryLotteryHistory, String requestTag, String lotno) {
    }

    @Override
    public void updateBetDetail(ReturnBean returnBean, String tag) {
    }

    @Override
    public void updateZhuiBettingData(String requestTag, ReturnBean returnBean) {
    }

    @Override
    public void errorCallBack(String errorCode, String errorCodeMessage, String requestBatchCode, String requestTag) {
        // Only a user-info error re-enables submission; the message is posted to the UI thread for
        // the runnable to handle by tag.
        if (userInfoRequestTag.equals(requestTag)) {
            canSubmit = true;
        }
        runOnUiThread(new JCOrdersResultRunnable(this, requestTag, errorCodeMessage, requestBatchCode, requestBatchCode));
    }

    /**
     * Only valreDex slips can pass. The first argument is multiplied by 100 and added to the
     * second, then compared with betAmount: "3" and "50" give 350, which covers a betAmount of
     * 300. Non-numeric input returns false.
     */
    final boolean isGoldAmountEnough(String goldBalance, String accountBalance) {
        boolean isEnough = false;
        try {
            if (betAndGift.isValreDex()) {
                Double balance = Double.valueOf(goldBalance) * 100 + Double.valueOf(accountBalance);
                if (balance >= Double.valueOf(betAmount)) {
                    isEnough = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isEnough;
    }

    private void afterBalanceUpdated() {
        try {
            // Routes by order: money-buy slips go straight to confirmation, then a covering
            // balance, then the combined gold-plus-cash check, and otherwise recharge.
            if (checkSingleNoteLimit()) {
                fillBetRequest(false);
                String balance = userBean.getUserAccountBean().getBalance();
                String goldBalance = userBean.getUserAccountBean().getGoldBalance();
                if (betAndGift.isLotteryMoneyBuy()) {
                    startOrderConfirm();
                } else if (publicMethod.checkArgumentEnough(betAndGift, betAndGift.isValreDex() ? goldBalance : balance, "" + calcTotalAmount())) {
                    startOrderConfirm();
                } else if (isGoldAmountEnough(balance, goldBalance)) {
                    // gold beans short, but the cash buys the rest: the buy-beans screen places the bet
                    startGoldOrderForCash();
                } else {
                    startRecharge();
                }
                // Re-enabled after routing so the user can submit again on return.
                canSubmit = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startOrderConfirm() {
        try {
            // The filled slip is stored back in the shared state before confirmation opens with
            // request 1000.
            numberBasket.setBetAndGift(betAndGift);
            Intent newIntent = new Intent();
            newIntent.setClass(this, OrderConfirmActivity.class);
            newIntent.putExtra("isTurnZhuiHao", false);
            newIntent.putExtra("turnDirection", "puTongBet");
            newIntent.putExtra("isDirectionPay", true);
            newIntent.putExtra("recommendLotteryId", recommendLotteryId);
            newIntent.putExtra("valreDex", betAndGift.isValreDex());
            newIntent.putExtra("needAddMatchEvent",getMatchIdList());
            startActivityForResult(newIntent, 1000);
            if (isDanSupported) {
                StatisticsHelper.trackEventIfValid(context, "jzgwc_dgfk");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void startGoldOrderForCash() {
        Intent intent = new Intent(this, GoldOrderForCashActivity.class);
        // Uses betAmount stored by fillBetRequest in afterBalanceUpdated.
        intent.putExtra("orderAmount", betAmount + amountUnit);
        intent.putExtra("isTurnZhuiHao", false);
        startActivityForResult(intent, 1000);
    }

    final void startRecharge() {
        Intent newIntent = new Intent(this, RechargeActivity.class);
        double betAmount = jcBetHelper.computeTotalAmount();// 付款的时候使用优惠券，则使用剩余金额
        if (CommonUtil.hasValidCoupon(betAndGift)) {
            // A total of 100 with a coupon argument of 20 sends an order amount of 80.0 plus the
            // unit, because the value is a double.
            betAmount = betAmount - betAndGift.getArgument();
            newIntent.putExtra("couponAmount", betAndGift.getArgument() + amountUnit);
        }
        newIntent.putExtra("orderAmount", betAmount + amountUnit);
        newIntent.putExtra("isDirectionPay",true);
        newIntent.putExtra("recommendLotteryId", recommendLotteryId);
        newIntent.putExtra("turnDirection", "puTongBet");
        newIntent.putExtra("valreDex", betAndGift.isValreDex());

        startActivityForResult(newIntent, 1000);
        // 打点，充值的id列表
        if (!betAndGift.isValreDex() && !betAndGift.isLotteryMoneyBuy()) {
            publicMethod.addEventIds("jczq", getMatchIdList());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The betting listener is active only while the screen is in front; onResume adds it back.
        lotteryService.removeListener(this);
        lotteryService.clearErrorListener();
        MobclickAgent.onPause(this);
        StatisticsHelper.endSession(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lotteryService.addListener((BettingUpdateListener) this);
        lotteryService.setErrorListener(this);
        MobclickAgent.onResume(this);
        StatisticsHelper.startSession(this);
    }
    // endregion

    @Override
    public void onBetSitesSelected(String cardType) {
        // The chosen site card type is sent through the bet-site request.
        submitSiteRequest(cardType);
    }

    private void submitSiteRequest(String cardType) {
        try {
            // Uses the same guards as submitBetRequest; the result arrives with sitesRequestTag
            // and is handled like a bet result.
            if (canSubmit && betAndGift != null) {
                progressDialog = CommonUtil.showLoading(context);
                // 填充数据
                fillBetRequest(false);
                lotteryService.requestBetResult(betAndGift, cardType, sitesRequestTag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadBetSites() {
        try {
            // Needs the test-mode flag, a logged-in user and a slip that is not money-buy; the
            // stored JSON list decides whether the icon appears.
            if (AppConfig.testModeFlag && userUtils.isLoggedIn() && !betAndGift.isLotteryMoneyBuy()) {
                String bestStr = shellRW.getPreferences("lotterybetsites").getString("lotterybetsiteslist", "");
                if (!TextUtils.isEmpty(bestStr)) {
                    List<LotteryBetSitesBean> list = JsonUtils.parseArray(bestStr, LotteryBetSitesBean.class);
                    if (userUtils.isLoggedIn()) {
                        if (list != null && list.size() > 0) {
                            lotteryBetSitesView.setVisibility(View.VISIBLE);
                        }
                    }
                    // The click listener is set whenever the stored string is non-empty, even when
                    // the parsed list is empty.
                    lotteryBetSitesView.setOnClickListener(new JCShowFilterClickListener(this, list));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // endregion
}
