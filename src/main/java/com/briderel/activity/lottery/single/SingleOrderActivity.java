/*
 * Shows the order page for a single-match football bet slip and carries the slip through to
 * payment. On creation it loads the bet object from numberBasket and the match list from
 * mBdAddViewMiss. It then builds a list adapter for the chosen play type, and lets
 * FootballPassSelector (betCalculator) compute the pass type, bet count and amounts. The confirm
 * button runs a chain of checks. It then fetches the user's account, compares the balance and
 * opens either the order-confirmation page or the recharge page. Service responses come back
 * through listener callbacks and are told apart by the request tag strings passed as host. The
 * canSubmit flag blocks overlapping requests.
 */
package com.briderel.activity.lottery.single;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.briderel.activity.lottery.join.JoinActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.application.BetSlipState;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.FootballPassSelector;
import com.briderel.constants.AppConfig;
import com.briderel.constants.LotteryManager;
import com.briderel.controller.service.BetService;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BaseBean;
import com.briderel.model.BdAddViewMiss;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.LotteryBetSitesBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.model.single.FootBallSingleInfoBean;
import com.briderel.recharge.acitivity.BindPayInfoActivity;
import com.briderel.recharge.acitivity.BindPayPwdActivity;
import com.briderel.recharge.acitivity.RechargeActivity;
import com.briderel.recharge.component.ConfirmPayPwdDialog;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UserUtils;

import betting.football.ticket.BaseSingleBetAdapter;
import betting.football.ticket.CorrectScoreBetAdapter;
import betting.football.ticket.GoalTicketBuilder;
import betting.football.ticket.HalfFullBetAdapter;
import betting.football.ticket.SfTicketBuilder;
import betting.football.ticket.SxdsTicketBuilder;
import betting.football.ticket.VTicketBuilder;

import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.toast.BetSitesPopup;
import app.toast.ToastUtil;

import callback.BettingUpdateListener;
import callback.ErrorCallback;
import callback.PersonalInfoListener;

import http.LotteryApi;
import storage.PreferenceStore;

import java.util.List;

import roboguice.inject.InjectView;

/**
 * 单关投注详情页面
 */
public class SingleOrderActivity extends QmcBaseActivity implements View.OnClickListener,
        SelectionTracker.SelectionListener, ResultCallback, BetSitesPopup.BetSitesListener,
        BettingUpdateListener, PersonalInfoListener, ErrorCallback {

    @InjectView(R.id.topImageViewUp)
    private ImageView topImageUp;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;
    @InjectView(R.id.backFinishBtn)
    private Button backFinishButton;
    @InjectView(R.id.topTitleText)
    private TextView topTitleText;
    @InjectView(R.id.container_all_kind)
    private RelativeLayout containerAllKind;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    @InjectView(R.id.buy_jc_older_info)
    private TextView infoText;
    @InjectView(R.id.buy_jc_older_prize_info)
    private TextView prizeInfoText;
    @InjectView(R.id.buy_jc_older_beishu_edit)
    TextView multipleEdit;
    @InjectView(R.id.buy_jc_older_add_team)
    private LinearLayout addTeamLayout;
    @InjectView(R.id.buy_jc_older_delete_team)
    private LinearLayout deleteTeamLayout;
    @Inject
    protected BdAddViewMiss mBdAddViewMiss;
    @Inject
    Context mContext;
    @InjectView(R.id.buy_jc_older_main_layout)
    public RelativeLayout mainLayout;
    @InjectView(R.id.buy_jc_older_play_select_layout)
    private LinearLayout playSelectLayout;
    @InjectView(R.id.buy_jc_older_guoguan_text)
    private TextView guoguanText;
    @InjectView(R.id.emptyView)
    private View emptyView;
    @InjectView(R.id.buy_jc_older_show_guoguan_layout)
    private RelativeLayout showGuoguanLayout;
    @InjectView(R.id.buy_jc_older_guoguan_icon)
    private ImageView guoguanIcon;
    @InjectView(R.id.buy_jc_older_guoguan)
    private LinearLayout guoguanLayout;
    @InjectView(R.id.buy_jc_older_ok_btn)
    private TextView okButton;
    @InjectView(R.id.buy_jc_older_team_listview)
    private ListView teamListView;
    @InjectView(R.id.beishuLayout)
    private RelativeLayout beishuLayout;
    @InjectView(R.id.couponLayout)
    private LinearLayout couponLayout;
    @InjectView(R.id.couponMessage)
    private TextView couponMessageText;
    @InjectView(R.id.lotteryBetSites)
    ImageView betSitesView;

    @Inject
    private ConfirmPopup commonPopWindow;
    /**
     * Lottery code used for the title, the adapter and the submitted bet; the "5006" value
     * switches on the three-match minimum and skips match-id recording.
     */
    String lotNo;
    ProgressDialog progressDialog;
    ConfirmPayPwdDialog rechargeDialog = null;
    /**
     * Set to true before the clear-all dialog and to false before the keep-bet dialog and on the
     * back key; OrderDialogListener receives this activity when either dialog is shown.
     */
    boolean showConfirm = true;
    BetAndGiftPojo betPojo = new BetAndGiftPojo();
    FootballPassSelector betCalculator;
    BetSitesPopup pendingDialog;

    /**
     * Receives the personal-info and betting results forwarded by updatePersonalInfo and
     * updateBettingData, each tagged "single".
     */
    private SuccessHandler updateHelper = new SuccessHandler(this);
    private List<FootBallSingleInfoBean> betList;
    private String userNo = "";
    /**
     * Holds the last calcTotalPrize result stored by fillBetParams; the top-select click reads it
     * right after filling.
     */
    private long amount = 0;
    private boolean showDan = true;
    /**
     * Starts from the intent extra; onSelectionChanged overwrites it with the number of selected
     * matches, capped at the adapter's play type id.
     */
    private int maxTeamFlag = 0;
    /**
     * Chooses the adapter in initAdapter, from 0 to 5; the extra defaults to 0.
     */
    private int playIndex = 0;
    /**
     * The lottery code as received from the intent; it is always the one handed to
     * betCalculator.init, even if lotNo is later reassigned.
     */
    private String initialLotNo = "";
    /**
     * Cached pass-type panel built by betCalculator.createView. refreshBetInfo replaces it,
     * resetBetView drops it, and toggleGuoguanLayout creates it lazily when it is null.
     */
    private View guoguanView = null;
    private String batchCode = "";
    /**
     * The next three tags are passed as the request host so that errorCode_SUCCESS and
     * errorCallBack can tell which request a response belongs to.
     */
    private String userInfoRequestTag = "SingleOrderActivityUserInfo";
    String betRequestTag = "SingLeBetInfoRequestCoed";
    private String betSitesRequestTag = "SingLeBetSitesInfoRequestCoed";
    /**
     * Defaults to 600 and is overwritten from the "freeSecret" preference in checkLoginAndBet;
     * isBelowFreeThreshold compares it with computeTotalAmount.
     */
    private long freeSettingSeconds = 10 * 60;
    /**
     * Copied into betPojo only when fillBetParams is called with true.
     */
    String encPassword = "";
    private BaseSingleBetAdapter adapter;
    boolean isSubmitting = false;
    @Inject
    private UserBean userBean;
    boolean isLoading = false;
    @Inject
    private LotteryManager lotteryManager;
    @Inject
    private UserUtils userUtils;
    @Inject
    private PreferenceStore shellRW;
    @Inject
    private PersonalInfoService userCenterService;
    @Inject
    private LotteryApi httpCommonInterfance;
    @Inject
    private BetService lotteryService;
    @Inject
    private BetSlipState numberBasket;
    @Inject
    private LotteryHelper publicMethod;
    @Inject
    private ActivityTracker qmcActivityManager;

    /**
     * Cleared when a user-info or bet request starts so that a second tap cannot start another. It
     * is set again after checkBalanceAndPay navigates and when the user-info request fails.
     */
    boolean canSubmit = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_single_older_layout);

        try {
            betPojo = numberBasket.getBetAndGift();
            batchCode = betPojo.getBatchcode();
            betList = mBdAddViewMiss.getList();

            loadUserNo();
            readIntent();
            betCalculator = new FootballPassSelector();
            initPage();
            initCoupon();
            // Registers this activity with both services; onDestroy removes the registrations and
            // clears the error listeners.
            lotteryService.addListener((BettingUpdateListener) this);
            lotteryService.addListener(this);
            userCenterService.addListener((PersonalInfoListener) this);
            userCenterService.addListener(this);
            qmcActivityManager.pushActivity(this);
            loadBetSites();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void readIntent() {
        // Missing extras fall back to showing dan, a team flag of 0 and play index 0; a missing
        // lottery code leaves lotNo null.
        Intent intent = getIntent();
        showDan = intent.getBooleanExtra("jc_play_is_show_dan", true);
        maxTeamFlag = intent.getIntExtra("jc_play_max_team_flag", 0);
        playIndex = intent.getIntExtra("jc_play_index", 0);
        initialLotNo = intent.getStringExtra("jc_play_lotno");
        lotNo = initialLotNo;
        boolean isLotteryMoneyBuy = intent.getBooleanExtra("isLotteryMoneyBuy", false);
        betPojo.setLotteryMoneyBuy(isLotteryMoneyBuy);
    }

    private void initCoupon() {
        // If a coupon message is present, the join button is hidden and the message is shown;
        // otherwise the coupon row is removed from the layout.
        if (TextUtils.isEmpty(betPojo.getCouponMessage())) {
            couponLayout.setVisibility(View.GONE);
        } else {
            topSelectButton.setVisibility(View.GONE);
            couponLayout.setVisibility(View.VISIBLE);
            couponMessageText.setText(betPojo.getCouponMessage());
        }
    }

    private void initPage() {
        initTitleAndListeners();
        initAdapter();
        initGuoguanText();
        refreshBetInfo(false);
    }

    private void initTitleAndListeners() {
        // The join button gets its text and click listener here but stays hidden; only the views
        // wired below respond to clicks.
        topImageUp.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        containerAllKind.setVisibility(View.GONE);
        topCenterTitle.setText(lotteryManager.getLotteryName(lotNo) + "投注");
        topSelectButton.setVisibility(View.GONE);
        topSelectButton.setText(com.briderel.R.string.digital_lottery_hemai);
        topSelectButton.setOnClickListener(this);
        backFinishButton.setOnClickListener(this);
        addTeamLayout.setOnClickListener(this);
        deleteTeamLayout.setOnClickListener(this);
        okButton.setOnClickListener(this);
        showGuoguanLayout.setOnClickListener(this);
        emptyView.setOnClickListener(this);
        beishuLayout.setOnClickListener(this);
        initMultipleEdit();
    }

    private void initAdapter() {
        // Play index 0 to 5 picks the adapter for that play type; each adapter receives the same
        // match list, dan setting and lottery code.
        switch (playIndex) {
            case 0:
                adapter = new VTicketBuilder(mContext, betList, showDan, lotNo);
                break;
            case 1:
                adapter = new CorrectScoreBetAdapter(mContext, betList, showDan, lotNo);
                break;
            case 2:
                adapter = new GoalTicketBuilder(mContext, betList, showDan, lotNo);
                break;
            case 3:
                adapter = new HalfFullBetAdapter(mContext, betList, showDan, lotNo);
                break;
            case 4:
                adapter = new SxdsTicketBuilder(mContext, betList, showDan, lotNo);
                break;
            case 5:
                adapter = new SfTicketBuilder(mContext, betList, showDan, lotNo);
                break;
            default:
                break;
        }
        adapter.setMatches(betList);
        teamListView.setAdapter(adapter);
    }

    private void refreshBetInfo(boolean caclulate) {
        // Hands the calculator the info, prize and multiple views so that it can write totals into
        // them itself. caclulate is false on first load and true after a selection change. The
        // pass panel is rebuilt each time.
        betCalculator.init(this, betList, maxTeamFlag, initialLotNo, true, adapter, infoText, prizeInfoText, multipleEdit, caclulate);
        guoguanView = betCalculator.createView();
    }

    private void initGuoguanText() {
        // Colors only the label after the prefix. "过关方式:  " is 7 characters, so a 3-character
        // label is colored from index 7 to 10.
        int textRes = betCalculator.getCheckTextId(maxTeamFlag);
        String text = getString(textRes);
        String prefixText = "过关方式:  ";
        int start = prefixText.length();
        int end = start + text.length();
        String fullText = prefixText + text;
        int color = getResources().getColor(com.briderel.R.color.common_item_text_red_color);
        setSpannableText(guoguanText, start, end, fullText, color);
    }

    public void setSpannableText(TextView textView, int start, int end, String text, int color) {
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append(text);
        span.setSpan(new ForegroundColorSpan(color), start, end, 256);
        // The text is set as an editable buffer that holds the built span.
        textView.setText(span, TextView.BufferType.EDITABLE);
    }

    private void initMultipleEdit() {
        // The multiple always restarts at "1", so OrderClickListener is created with "1" as its
        // previous value.
        multipleEdit.setText("1");
        String oldNumber = multipleEdit.getText().toString();
        multipleEdit.setOnClickListener(new OrderClickListener(this, oldNumber));
    }

    private void handleBackPress() {
        // With no adapter, no matches or nothing selected, the slip is cleared and the page
        // closes. Otherwise the keep-bet dialog is used: it is shown if it was never created,
        // dismissed if it is showing, and shown again if it is hidden.
        try {
            if (adapter == null || adapter.getMatchSize() <= 0 || !adapter.hasSelectedMatch()) {
                clearBetList();
                resetBetView();
                if (betList != null) {
                    // clearBetList has already emptied betList here, so the store receives the
                    // filtered result of that emptied list.
                    mBdAddViewMiss.setBetList(LotteryHelper.removeEmptySingles(betList));
                }
                finish();
            } else if (commonPopWindow.getPopupWindow() == null) {
                showKeepBetDialog();
            } else if (commonPopWindow.getPopupWindow().isShowing()) {
                commonPopWindow.dismiss();
            } else {
                showKeepBetDialog();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onSelectionChanged() {
        try {
            // isSelectable always returns true, so dan toggles stay enabled after every change.
            if (adapter != null) {
                adapter.setDanEnabled(isSelectable());
                adapter.notifyDataSetChanged();
            }

            boolean hasDan = hasDanSelected(betList);
            // Without dan matches the pass limit follows the selection. For example, 5 selected
            // matches with play type id 4 gives maxTeamFlag 4.
            if (!hasDan) {
                maxTeamFlag = countSelectedMatches(betList);
                if (maxTeamFlag > adapter.getPlayTypeId()) {
                    maxTeamFlag = adapter.getPlayTypeId();
                }
            }

            // Clears the old pass panel and label before refreshBetInfo builds a new one from the
            // new flag.
            resetBetView();

            if (!hasDan) {
                refreshBetInfo(true);

                String checkText = betCalculator.getSelectedText();
                // If the calculator reports no chosen pass type, the "必选" hint is shown and the
                // calculator is reset. When any match is marked dan, the calculator is reset
                // without being rebuilt.
                if (!TextUtils.isEmpty(checkText)) {
                    showGuoguanText(checkText);
                } else {
                    showRequiredGuoguan();
                    betCalculator.reset();
                }
            } else {
                betCalculator.reset();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private boolean hasDanSelected(List<FootBallSingleInfoBean> matches) {
        if (matches != null) {
            for (FootBallSingleInfoBean match : matches) {
                if (match.isDan()) {
                    return true;
                }
            }
        }
        return false;
    }

    private int countSelectedMatches(List<FootBallSingleInfoBean> matches) {
        // A match counts as selected when its selectedStateMap holds at least one entry; null
        // input counts as 0.
        int count = 0;
        if (matches != null) {
            for (FootBallSingleInfoBean match : matches) {
                count = match.selectedStateMap.size() > 0 ? count + 1 : count;
            }
        }
        return count;
    }

    private boolean isSelectable() {
        return true;
    }

    private void showKeepBetDialog() {
        showConfirm = false;
        String title = getResources().getString(com.briderel.R.string.toast_touzhu_title);
        String message = "是否保留当前投注?";
        showClearConfirmDialog(title, message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. An open bet-site popup is closed first; only without one does
        // the normal back handling run.
        boolean flag = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                flag = true;
                if (pendingDialog != null && pendingDialog.isShowing()) {
                    pendingDialog.dismiss();
                } else {
                    showConfirm = false;
                    handleBackPress();
                }
                break;
            default:
                flag = super.onKeyDown(keyCode, event);
                break;
        }
        return flag;
    }

    private void loadUserNo() {
        // Reads the stored user number, or "" when none is saved.
        userNo = shellRW.getString2("addInfo", "userno", "");
    }

    private void fillBetParams(boolean isFreeSecret) {
        // Reloads the user number only when the cached one is empty.
        if (TextUtils.isEmpty(userNo)) {
            loadUserNo();
        }
        betPojo.setUserno(userNo);
        betPojo.setLotno(lotNo);
        betPojo.setBettype("bet");
        // Everything is taken from betCalculator and the multiple field, so the bet must be filled
        // again after any change in selection or multiple.
        betPojo.setLotmulti(getMultiple() + "");
        betPojo.setBet_code(betCalculator.getSelectionText());
        betPojo.setBetOdds(betCalculator.getSelectionCodes());
        // Also updates the amount field that the join check reads. The total is multiplied by 100
        // before storing: 8 becomes "800".
        amount = betCalculator.calcTotalPrize();
        betPojo.setAmount((amount * 100L) + "");
        betPojo.setIsSellWays("1");
        betPojo.setBatchnum("1");
        // Per-multiple money is the bet count times 200: 3 bets gives "600".
        betPojo.setOneBeiMoney((betCalculator.getBetCount() * 200L) + "");
        betPojo.setPredictMoney(betCalculator.getPrizeText());
        // Without the flag, any encrypted password already stored on betPojo is left untouched.
        if (isFreeSecret) {
            betPojo.setEncPassword(encPassword);
        }
    }

    private int getMultiple() {
        // Text that fails Integer.valueOf is caught, and the method returns 0.
        int multiple = 0;
        try {
            String beiShuText = multipleEdit.getText().toString().trim();
            beiShuText = LotteryHelper.defaultIfEmpty(beiShuText);
            multiple = Integer.valueOf(beiShuText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return multiple;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backFinishBtn:
                handleBackPress();
                break;
            case R.id.topSelectBtn:
                // The join request needs a total from 8 to 200000 inclusive. A RESULT_OK from
                // JoinActivity under request 1000 clears the slip and closes the page.
                fillBetParams(false);
                if (amount < 8) {
                    ToastUtil.showToastMessage(this, com.briderel.R.string.join_min_amount);
                    return;
                }
                if (amount > 200000) {
                    ToastUtil.showToastMessage(this, com.briderel.R.string.join_max_amount);
                    return;
                }
                startActivityForResult(new Intent(mContext, JoinActivity.class), 1000);
                break;
            case R.id.buy_jc_older_ok_btn:
                // The checks run in order: bet-count limit, maximum total, coupon limit, then dan
                // count. Only when a pass type is chosen and matches exist does the login and
                // payment flow start.
                if (checkBetLimit()) {
                    long totalAmount = betCalculator.calcTotalPrize();
                    if (totalAmount > 200000) {
                        ToastUtil.showToastMessage(this, com.briderel.R.string.join_max_amount);
                        return;
                    }

                    long betCount = computeTotalAmount();
                    boolean result = publicMethod.checkCouponMaxLimit(mContext, betPojo, betCount + "", betPojo.getBatchnum());
                    if (result) {
                        boolean validateMatches = adapter.validateDanCount();
                        if (validateMatches) {
                            if (validateMatches && hasRequiredSelection()
                                    && adapter.getMatchTotal() != 0) {
                                checkLoginAndBet();
                            } else {
                                // For "5006" more than two matches must be listed and selected;
                                // for other codes one is enough. When the count is met but no pass
                                // type is chosen, the pass panel is toggled and the user is
                                // prompted.
                                if ("5006".equals(lotNo)) {
                                    if (adapter.getMatchTotal() > 2 && adapter.countSelectedMatches() > 2) {
                                        if (validateMatches && "".equals(betCalculator.getSelectedText())) {
                                            toggleGuoguanLayout();
                                        }
                                        ToastUtil.showToastMessage(this, "请选择过关方式！");
                                    } else {
                                        ToastUtil.showToastMessage(this, "至少选择三场比赛！");
                                    }
                                } else {
                                    if (adapter.getMatchTotal() > 0 && adapter.countSelectedMatches() > 0) {
                                        if (validateMatches && "".equals(betCalculator.getSelectedText())) {
                                            toggleGuoguanLayout();
                                        }
                                        ToastUtil.showToastMessage(this, "请选择过关方式！");
                                    } else {
                                        ToastUtil.showToastMessage(this, "至少选择一场比赛！");
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.buy_jc_older_add_team:
                // Clears the dan flags, removes the adapter's dan matches, writes the list back to
                // mBdAddViewMiss and closes the page.
                deleteSelectedTeams();
                finish();
                break;
            case R.id.buy_jc_older_delete_team:
                // The clear-all dialog appears only when the adapter has matches; showConfirm true
                // marks it apart from the keep-bet dialog.
                if (adapter.getMatchSize() > 0) {
                    showConfirm = true;
                    String title = getResources().getString(com.briderel.R.string.toast_touzhu_title);
                    String message = getResources().getString(com.briderel.R.string.buy_alert_clean);
                    showClearConfirmDialog(title, message);
                }
                break;
            case R.id.buy_jc_older_show_guoguan_layout:
            case R.id.emptyView:
                toggleGuoguanLayout();
                break;
            default:
                break;
        }

    }

    private boolean checkBetLimit() {
        boolean flag = true;
        // The limit comes from preferences and defaults to 1000. Purchases with lottery money skip
        // it. For example, 1200 bets under the default shows the toast and returns false.
        int limitCount = shellRW.getInt2("addInfo", "bjdcBetNumLimit", 1000);
        if (betCalculator.getBetCount() > limitCount && !betPojo.isLotteryMoneyBuy()) {
            ToastUtil.showToastMessage(this, "为确保出票成功，单笔注数需≤" + limitCount + "注");
            flag = false;
        }
        return flag;
    }

    private void checkLoginAndBet() {
        try {
            //判断是否支持免密支付
            if (shellRW.getString2("freeSecret", "currentFreeSetting", "50") != null) {
                freeSettingSeconds = Long.valueOf(shellRW.getString2("freeSecret", "currentFreeSetting", "50"));
            }
            userNo = shellRW.getString2("addInfo", "userno", "");
            shellRW.getString2("addInfo", "hasPayPwd", "");
            // Users who are not logged in go to the login page under request 1001; its RESULT_OK
            // reloads the user number and info. Logged-in users start the user-info request only
            // while canSubmit is set.
            if (!userUtils.isLoggedIn()) {
                Intent intent = new Intent(this, NewUserLoginByPhoneCodeActivity.class);
                startActivityForResult(intent, 1001);
            } else {
                if (canSubmit) {
                    canSubmit = false;
                    loadUserInfo(userNo);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    void submitBet(boolean encPassword) {
        try {
            // The parameter shadows the field: true copies the stored encrypted password into the
            // bet. Submission is skipped while canSubmit is cleared or once betPojo has been
            // nulled after a success.
            if (canSubmit && betPojo != null) {
                progressDialog = CommonUtil.showLoading(mContext);
                fillBetParams(encPassword);
                canSubmit = false;
                lotteryService.requestBetting(betPojo, false, betRequestTag);
                // Match ids are recorded under "bjdc" only for codes other than "5006" that are
                // neither valreDex nor lottery-money purchases.
                if (!"5006".equals(lotNo) && !betPojo.isValreDex()
                        && !betPojo.isLotteryMoneyBuy()) {
                    publicMethod.addEventIds("bjdc", buildMatchIds());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 拼接本期所有比赛的编号，以逗号分隔
     */
    public String buildMatchIds() {
        // For example, batch code "B" with team ids 1, 2 and 1 builds "B1,B2," and then drops the
        // last comma, giving "B1,B2".
        String totalEndEvent = "";
        for (FootBallSingleInfoBean matche : betList) {
            // Each id is the batch code followed by the team id. Duplicates are skipped by
            // matching whole comma-separated entries.
            String endEvent = batchCode + matche.getTeamId();
            if (!("," + totalEndEvent).contains("," + endEvent + ",")) {
                totalEndEvent = totalEndEvent + endEvent + ",";
            }
        }
        totalEndEvent = totalEndEvent.substring(0, totalEndEvent.length() - 1);
        return totalEndEvent;
    }

    private void showRechargeDialog() {
        try {
            String balance = userBean.getUserAccountBean().getBalance();
            rechargeDialog = new ConfirmPayPwdDialog(mContext);
            rechargeDialog.show();
            rechargeDialog.showAmount(computeTotalAmount() + "元", batchCode, TextUtils.isEmpty(balance) ? "0.00元" : balance + "元", "");
            rechargeDialog.updateTipState(0);
            rechargeDialog.setCallback(new OrderPayListener(this));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // Results are handled only when RESULT_OK. Request 1000 (join, order confirmation,
            // recharge) clears the slip and closes the page; 1001 (login) continues into the
            // user-info fetch; any other request only reloads the user number.
            if (resultCode == RESULT_OK) {
                if (requestCode == 1000) {
                    clearBetList();
                    resetBetView();
                    finish();
                } else if (requestCode == 1001) {
                    loadUserNo();
                    loadUserInfo(userNo);
                } else {
                    loadUserNo();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void updatePersonalInfo(ReturnBean returnBean, String host) {
        // Forwards the personal-info result to updateHelper; the tagged response then reaches
        // errorCode_SUCCESS.
        updateHelper.sendSingle(returnBean, host, "single");
    }

    private void loadUserInfo(String userno) {
        // The loading dialog stays up until errorCode_SUCCESS sees userInfoRequestTag and
        // dismisses it.
        progressDialog = CommonUtil.showLoading(mContext);
        userCenterService.requestPersonalInfo(userno, userInfoRequestTag);
    }

    private void handleUserInfo(ReturnBean returnBean) {
        try {
            // Parses the result JSON into the account bean, saves it on the stored user, and only
            // then checks the balance. Without a stored user nothing further happens.
            userBean = userUtils.getUserBean();
            if (userBean != null) {
                UserAccountBean userAccount = JsonUtils.parseObject(returnBean.getResult(), UserAccountBean.class);
                userBean.setUserAccountBean(userAccount);
                userUtils.saveUserBean(userBean);
                checkBalanceAndPay();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void checkBalanceAndPay() {
        try {
            // Fills the bet again before comparing. Lottery-money purchases skip the balance
            // check. Otherwise the balance is compared with the bet count times multiple times 2,
            // and the result chooses order confirmation or recharge.
            if (checkBetLimit()) {
                fillBetParams(false);

                String balance = userBean.getUserAccountBean().getBalance();
                if (betPojo.isLotteryMoneyBuy()) {
                    goToOrderConfirm();
                } else {
                    boolean result = publicMethod.checkArgumentEnough(betPojo, balance, computeTotalAmount() + "");
                    if (result) {
                        goToOrderConfirm();
                    } else {
                        goToRecharge();
                    }
                }
                // Submission is allowed again once navigation has started, so the user can retry
                // after coming back.
                canSubmit = true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void goToOrderConfirm() {
        try {
            // betPojo is stored in the basket before the launch. The confirmation page is opened
            // under request 1000 with the match id list and the batch code.
            numberBasket.setBetAndGift(betPojo);
            Intent it = new Intent();
            it.setClass(this, OrderConfirmActivity.class);
            it.putExtra("isTurnZhuiHao", false);
            it.putExtra("turnDirection", "puTongBet");
            it.putExtra("isDirectionPay", true);
            it.putExtra("valreDex", betPojo.isValreDex());
            if (betPojo != null) {
                it.putExtra("Batchcode", betPojo.getBatchcode());
            }
            it.putExtra("needAddMatchEvent", buildMatchIds());
            startActivityForResult(it, 1000);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private boolean isBelowFreeThreshold() {
        return computeTotalAmount() < freeSettingSeconds;
    }

    private void showCommonPopup(String title, String message) {
        commonPopWindow.setTwoButtonMode(true);
        commonPopWindow.setOutsideTouchable(true);
        commonPopWindow.setTopAndPromptString(title, message);
        commonPopWindow.show(mainLayout);
        commonPopWindow.setCallback(new OrderConfirmListener(this));
    }

    final void openPayPasswordSetup() {
        // A user with a saved safe question goes straight to setting the pay password; a user
        // without one goes to the pay-info binding page first.
        if (!TextUtils.isEmpty(userUtils.getUserBean().getUserAccountBean().getSafeQuestion())) {
            Intent intent = new Intent(this, BindPayPwdActivity.class);
            intent.putExtra("initFlag", "betBindPayPassword");
            startActivity(intent);
        } else {
            startActivity(new Intent(mContext, BindPayInfoActivity.class));
        }
    }

    private long computeTotalAmount() {
        long amount = 0;
        try {
            // The bet count times the multiple times 2. For example, 3 bets at multiple 5 gives
            // 30; a multiple that cannot be parsed gives 0.
            amount = betCalculator.getBetCount() * getMultiple() * 2L;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return amount;
    }

    private void toggleGuoguanLayout() {
        try {
            // On opening, the pass panel is added only if the layout is empty, with the cached
            // view built first when it is null. The overlay is shown and the label changes to
            // "收起". On closing, the label is restored from the chosen pass type or the required
            // hint.
            if (guoguanLayout.getVisibility() == View.GONE) {
                if (guoguanLayout.getChildCount() == 0) {
                    if (guoguanView == null) {
                        guoguanView = betCalculator.createView();
                    }
                    guoguanLayout.addView(guoguanView);
                }
                guoguanLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                playSelectLayout.setLayoutParams(params);
                guoguanText.setText("收起");
            } else {
                emptyView.setVisibility(View.GONE);
                guoguanLayout.setVisibility(View.GONE);
                String checkText = betCalculator.getSelectedText();
                if (!TextUtils.isEmpty(checkText)) {
                    showGuoguanText(checkText);
                } else {
                    showRequiredGuoguan();
                }
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                playSelectLayout.setLayoutParams(params);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void showGuoguanText(String checkText) {
        try {
            String prefixText = "过关方式:  ";
            // Labels longer than 8 characters are shown alone, fully red, with no prefix. Shorter
            // ones get the 7-character prefix: "2串1" is colored from 7 to 10.
            if (checkText.length() > 8) {
                int start = 0;
                int end = start + checkText.length();
                String fullText = checkText;
                int color = getResources().getColor(com.briderel.R.color.red);
                setSpannableText(guoguanText, start, end, fullText, color);
            } else {
                int start = prefixText.length();
                int end = start + checkText.length();
                String fullText = prefixText + checkText;
                int color = getResources().getColor(com.briderel.R.color.red);
                setSpannableText(guoguanText, start, end, fullText, color);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void showRequiredGuoguan() {
        String selectText = betCalculator.getSelectionText();
        // The label changes only when the calculator's selection text is empty; otherwise it is
        // left as it is.
        if ("".equals(selectText)) {
            String prefixText = "过关方式:  ";
            String text = "必选";
            int start = prefixText.length();
            int end = start + text.length();
            String fullText = prefixText + text;
            int color = getResources().getColor(com.briderel.R.color.red);
            setSpannableText(guoguanText, start, end, fullText, color);
        }
    }

    private boolean hasRequiredSelection() {
        String selectText = betCalculator.getSelectionText();
        return !"".equals(selectText);
    }

    final void deleteSelectedTeams() {
        try {
            // The dan flags are cleared before the adapter's dan matches are removed. The filtered
            // list is then written back to mBdAddViewMiss.
            clearDanFlags();
            betList.removeAll(adapter.getDanMatches());
            mBdAddViewMiss.setBetList(LotteryHelper.removeEmptySingles(betList));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void clearDanFlags() {
        try {
            for (FootBallSingleInfoBean match : betList) {
                match.setDan(false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void showClearConfirmDialog(String title, String message) {
        // Shared by the clear-all and keep-bet dialogs, with the buttons labelled "是" and "否";
        // OrderDialogListener handles the answer.
        commonPopWindow.setTwoButtonMode(true);
        commonPopWindow.setTopAndPromptString(title, message);
        commonPopWindow.show(mainLayout);
        commonPopWindow.setOkText("是");
        commonPopWindow.setCancelText("否");
        commonPopWindow.setCallback(new OrderDialogListener(this));
    }

    final void clearBetList() {
        try {
            if (betList != null) {
                // Each match's selection is cleared before the list is emptied, and the adapter is
                // notified so the list view redraws empty.
                for (FootBallSingleInfoBean match : betList) {
                    match.clearSelectedState();
                }
                betList.clear();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    final void resetBetView() {
        try {
            // Dropping guoguanView forces the next toggle or refresh to build a new pass panel.
            betCalculator.resetSelections();
            resetGuoguanText();
            guoguanLayout.removeAllViews();
            guoguanView = null;
            guoguanLayout.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void resetGuoguanText() {
        guoguanText.setText(buildGuoguanHint());
    }

    private SpannableString buildGuoguanHint() {
        // "过关方式:" is 5 characters, so the red span covers "(必选)" from index 5 to the end.
        String finalStr = "过关方式:" + "(必选)";
        SpannableString finalSpannableStr = new SpannableString(finalStr);
        int selStart = "过关方式:".length();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                getResources().getColor(com.briderel.R.color.red));
        finalSpannableStr.setSpan(foregroundColorSpan, selStart, finalStr.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return finalSpannableStr;
    }

    final void goToRecharge() {
        Intent intent = new Intent(this, RechargeActivity.class);
        // The coupon value is subtracted when the coupon is valid. The amount is a double, so 50
        // minus 10 is sent as "40.0元". The recharge page opens under request 1000, and match ids
        // are recorded under the same conditions as submitBet.
        double rechargeAmount = betCalculator.calcTotalPrize();
        if (CommonUtil.hasValidCoupon(betPojo)) {
            rechargeAmount -= betPojo.getArgument();
            intent.putExtra("couponAmount", betPojo.getArgument() + "元");
        }
        intent.putExtra("orderAmount", rechargeAmount + "元");
        intent.putExtra("isDirectionPay", true);
        intent.putExtra("turnDirection", "puTongBet");
        startActivityForResult(intent, 1000);
        if (!"5006".equals(lotNo) && !betPojo.isValreDex() && !betPojo.isLotteryMoneyBuy()) {
            publicMethod.addEventIds("bjdc", buildMatchIds());
        }
    }

    private void openBetSuccess(ReturnBean returnBean) {

        // The order id and message come from the result JSON. This runs before errorCode_SUCCESS
        // sets betPojo to null, since it reads the batch code and lottery-money flag from betPojo.
        Intent intent = new Intent(mContext, BetSuccessActivity.class);
        intent.putExtra("Lotno", lotNo);
        String result = returnBean.getResult();
        intent.putExtra("orderId", JsonUtils.extractString("id", result));
        intent.putExtra("orderMessage", JsonUtils.extractString("orderMessage", result));
        intent.putExtra("turnDirection", "puTongBet");
        if (betPojo != null) {
            intent.putExtra("Batchcode", betPojo.getBatchcode());
        }
        intent.putExtra("isLotteryMoneyBuy", betPojo.isLotteryMoneyBuy());
        intent.setClass(mContext, BetSuccessActivity.class);
        startActivity(intent);
    }

    /**
     * Countdown, batch, history and detail updates are ignored here; only betting results are
     * forwarded.
     */
    @Override
    public void updateLotteryCountDown(CurrentBatchCodeBean currentBatchCodeBean, int lotnoCountdown, String host) {
    }

    @Override
    public void updateBettingData(String batchCode, ReturnBean returnBean, String host) {
        updateHelper.sendSingle(returnBean, host, "single");
    }

    @Override
    public void updateBatchCode(CurrentBatchCodeBean currentBatch, String host) {

    }

    @Override
    public void updateLotteryHistory(List<PrizeInfoBean> prizeList, String endText, String host) {

    }

    @Override
    public void updateBetDetail(ReturnBean returnBean, String host) {
    }

    @Override
    public void updateZhuiBettingData(String batchCode, ReturnBean returnBean) {
    }

    @Override
    public void errorCallBack(String errorCode, String lotNo, final String result, final String host) {
        // A failed user-info request re-enables submission. Every error is then handled on the UI
        // thread by OrderResultRunnable.
        if (userInfoRequestTag.equals(host)) {
            canSubmit = true;
        }
        runOnUiThread(new OrderResultRunnable(this, host, lotNo, result, result));
    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String host) {
        try {
            // The host tag decides the path. A user-info result closes the loading dialog and
            // continues to the balance check. A result from the normal bet or the bet-site
            // submission clears the slip, opens the success page, drops betPojo and closes the
            // page.
            if (userInfoRequestTag.equals(host)) {
                CommonUtil.dismissLoading(progressDialog);
                progressDialog = null;
                ReturnBean returnBean = (ReturnBean) baseBean;
                handleUserInfo(returnBean);
            } else if (betRequestTag.equals(host) || betSitesRequestTag.equals(host)) {
                if (baseBean instanceof ReturnBean) {
                    ReturnBean returnBean = (ReturnBean) baseBean;
                    clearBetList();
                    resetBetView();
                    openBetSuccess(returnBean);
                    betPojo = null;
                    finish();
                }
                CommonUtil.dismissLoading(progressDialog);
                progressDialog = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseBeanList, String host) {
    }

    @Override
    public void errorCode_ERROR(String errorCode, String lotNo, String message, String host) {
    }

    @Override
    public Context getContext() {
        // Returns this activity as the callback context.
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registrations made in onCreate so that the services stop calling into a
        // destroyed page.
        lotteryService.removeListener(this);
        lotteryService.clearErrorListener();
        userCenterService.removeListener(this);
        userCenterService.clearErrorListener();
        qmcActivityManager.removeActivity(this);
    }

    @Override
    public void onBetSitesSelected(String id) {
        // A site picked in the bet-site popup is submitted directly, without the balance and
        // confirmation steps.
        submitBetToSites(id);
    }

    private void submitBetToSites(String id) {
        try {

            // A non-null progressDialog means a request is already running, so a second pick is
            // ignored. The response comes back under betSitesRequestTag and follows the same
            // success path as a normal bet.
            if (progressDialog == null && betPojo != null) {
                progressDialog = CommonUtil.showLoading(mContext);
                canSubmit = false;
                fillBetParams(false);
                lotteryService.requestBetResult(betPojo, id, betSitesRequestTag);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void loadBetSites() {
        try {
            // Runs only in test mode, for a logged-in user not buying with lottery money. The site
            // list is JSON read from preferences. The icon is made visible only for a non-empty
            // list, but its click listener is attached whenever the stored string is non-empty.
            if (AppConfig.testModeFlag && userUtils.isLoggedIn() && !betPojo.isLotteryMoneyBuy()) {
                String betSitesString = shellRW.getPreferences("lotterybetsites").getString("lotterybetsiteslist", "");
                if (!TextUtils.isEmpty(betSitesString)) {
                    List<LotteryBetSitesBean> betSites = JsonUtils.parseArray(betSitesString, LotteryBetSitesBean.class);
                    if (userUtils.isLoggedIn() && betSites != null && betSites.size() > 0) {
                        betSitesView.setVisibility(View.VISIBLE);
                    }
                    betSitesView.setOnClickListener(new ChooserClickListener(this, betSites));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The statistics session starts here and ends in onPause.
        StatisticsHelper.startSession(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsHelper.endSession(this);
    }
}
