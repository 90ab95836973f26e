/*
 * Shows the picked basketball matches as a list and lets the user set a multiple and a pass type
 * through a BetOptionPanel. It then runs a payment chain: bet-count and amount checks, login if
 * needed, a user-info request, and finally order confirmation or recharge. The match list is
 * shared by JcLqAddView, the list adapter and the panel, and the bet request object comes from
 * BetSlipState. Service results for this activity's request tags are forwarded to a SuccessHandler
 * built with this activity as its ResultCallback, and errorCode_SUCCESS dispatches on those tags.
 * The canSubmit flag stops overlapping submissions, and selection changes arrive in
 * onSelectionChanged, which rebuilds the pass panel.
 */
package com.briderel.activity.lottery.basketball;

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
import com.briderel.activity.gold.GoldOrderForCashActivity;
import com.briderel.activity.lottery.join.JoinActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.application.BetSlipState;
import com.briderel.component.BetOptionPanel;
import com.briderel.component.ConfirmPopup;
import com.briderel.constants.AppConfig;
import com.briderel.constants.LotteryManager;
import com.briderel.controller.service.BetService;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BaseBean;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.JcLqAddView;
import com.briderel.model.LotteryBetSitesBean;
import com.briderel.model.LqTeamsInfo;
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

import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.lottery.adapter.LqBetBaseAdapter;
import app.lottery.adapter.LqBetOrderAdapter;
import app.toast.BetSitesPopup;
import app.toast.ToastUtil;
import callback.BettingUpdateListener;
import callback.ErrorCallback;
import callback.PersonalInfoListener;
import http.LotteryApi;
import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import roboguice.inject.InjectView;

/**
 * 竞彩篮球投注确认页
 */
public class JcLqOrderActivity extends QmcBaseActivity implements View.OnClickListener, TeamSelector.SelectionListener, ResultCallback, BetSitesPopup.BetSitesListener, BettingUpdateListener, PersonalInfoListener, ErrorCallback {

    @InjectView(R.id.topImageViewUp)
    private ImageView topArrowImage;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;
    @Inject
    private ConfirmPopup commonPopWindow;
    @InjectView(R.id.backFinishBtn)
    private Button backFinishButton;//返回键
    @InjectView(R.id.topTitleText)
    private TextView topTitleText;
    @InjectView(R.id.container_all_kind)
    private RelativeLayout allKindContainer;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;

    @Inject
    private LotteryApi httpCommonInterfance;

    @InjectView(R.id.buy_jc_older_info)
    private TextView infoText;//提示信息
    @InjectView(R.id.buy_jc_older_beishu_edit)
    TextView multipleEdit;//倍数
    @InjectView(R.id.buy_jc_older_main_layout)
    public RelativeLayout mainLayout;

    @Inject
    private JcLqAddView jcLqAddView;

    @InjectView(R.id.buy_jc_older_add_team)
    private LinearLayout addTeamLayout;//添加比赛
    @InjectView(R.id.buy_jc_older_delete_team)
    private LinearLayout deleteTeamLayout;//删除比赛

    @Inject
    private LotteryManager lotteryManager;
    @Inject
    private BetService lotteryService;//投注信息

    @InjectView(R.id.buy_jc_older_guoguan)
    private LinearLayout guoguanLayout;
    @Inject
    Context mContext;
    @InjectView(R.id.buy_jc_older_show_guoguan_layout)
    private RelativeLayout showGuoguanLayout;

    @Inject
    private BetSlipState numberBasket;
    @InjectView(R.id.buy_jc_older_play_select_layout)
    private LinearLayout playSelectLayout;

    @InjectView(R.id.buy_jc_older_guoguan_text)
    private TextView guoguanText;//过关方式选择完提示信息

    @Inject
    private LotteryHelper publicMethod;
    @InjectView(R.id.buy_jc_older_guoguan_icon)
    private ImageView guoguanIcon;
    @Inject
    private ActivityTracker qmcActivityManager;
    /**
     * Matches on the slip, deduplicated from JcLqAddView in onCreate. The same list object is
     * handed to the adapter and the BetOptionPanel, so clearing or trimming it affects both.
     */
    private List<LqTeamsInfo> teamList;
    @InjectView(R.id.buy_jc_older_team_listview)
    private ListView teamListView;
    private LqBetBaseAdapter teamAdapter;
    @InjectView(R.id.buy_jc_older_ok_btn)
    private TextView okButton;
    @Inject
    private PreferenceStore shellRW;
    @InjectView(R.id.beishuLayout)
    private RelativeLayout beishuLayout;
    @InjectView(R.id.emptyView)
    private View emptyView;
    @Inject
    private UserBean userBean;
    @Inject
    private PersonalInfoService userCenterService;
    @Inject
    UserUtils userUtils;
    @InjectView(R.id.couponLayout)
    private LinearLayout couponLayout;
    @InjectView(R.id.couponMessage)
    private TextView couponMessage;
    @InjectView(R.id.lotteryBetSites)
    ImageView lotteryBetSitesIcon;//投注站点
    @InjectView(R.id.buy_jc_older_prize_info)
    private TextView prizeInfoText;
    String lotteryCode;

    /**
     * Service callbacks are routed through this handler instead of touching views directly.
     */
    private SuccessHandler resultHandler =new SuccessHandler(this);

    ProgressDialog progressDialog;
    private String userNo = "";
    /**
     * Filled by fillBetParams from the panel's total. It is compared against the join minimum of 8
     * and the caps of 200000 (cash) or 2000000 (金豆), and is sent as betAmount × 100.
     */
    private long betAmount = 0;// 投注金额
    /**
     * Tells the two yes/no prompts apart: true when the delete-matches prompt is shown, false for
     * the keep-bet prompt and on the back key.
     */
    boolean clearPending =true;
    private boolean showDan = true;
    /**
     * Upper bound on pass size given to the panel. It starts from the intent extra. When play is
     * not single-only and no team is dan, it becomes the count of selected teams, capped by
     * getMaxTeamFlag().
     */
    private int maxTeamFlag = 0;
    private int playIndex = 0;
    /**
     * Cached pass-type panel view. resetBetState nulls it, so the next toggleGuoguanPanel builds a
     * fresh one.
     */
    private View expandedView =null;
    /**
     * Overwritten from the intent in readIntentArgs, where the default is true, not false.
     */
    private boolean isDanGuan =false;
    BetOptionPanel betCalculator;
    private String intentLotno = "";
    ConfirmPayPwdDialog payDialog = null;
    private String userInfoRequestTag = "PersonalCenterActivityUserInfo";
    String betRequestTag = "JCLQBetInfoRequestCoed";
    private String betSitesRequestTag ="JCLQBetSitesInfoRequestCoed";
    /**
     * Replaced by loadFreeSetting from stored preferences before each submission.
     */
    private long freeAmountLimit = 600;
    String encPassword = "";
    BetSitesPopup pendingDialogHandler;
    private String currencyUnit = "元";
    boolean submitting =false;
    boolean betInProgress = false;
    /**
     * Re-entry guard for the submit chain. Cleared when a user-info, bet or bet-site request
     * starts; set back after checkBalanceAndPay or on a user-info error.
     */
    boolean canSubmit =true;
    private boolean supportDanFromGuo = false;
    BetAndGiftPojo betAndGift;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_lq_older_layout);
        // Step order matters: betAndGift and teamList must exist before readIntentArgs and
        // initViews use them. Listeners are registered before any request can fire. An exception
        // skips the remaining steps and is only logged.
        try {
            // Restored data is written into BetSlipState and JcLqAddView, so the next two lines
            // read back the restored values.
            restoreState(savedInstanceState);
            betAndGift = numberBasket.getBetAndGift();
            // Duplicate matches are dropped once here, before the list is shared with the adapter
            // and panel.
            teamList =JcMatchUtils.dedupeTeams(jcLqAddView.getList());
            initUserNo();
            readIntentArgs();
            // Created before initViews because setupPlayModeText and initBetCalculator call into
            // it.
            betCalculator =new BetOptionPanel();
            initViews();
            initCouponView();
            lotteryService.addListener((BettingUpdateListener) this);
            lotteryService.setErrorListener((ErrorCallback) this);
            userCenterService.addListener((PersonalInfoListener) this);
            userCenterService.setErrorListener((ErrorCallback) this);
            qmcActivityManager.pushActivity(this);
            loadBetSites();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private void restoreState(Bundle savedInstanceState) {
        try {
            // Only bundles written by onSaveInstanceState carry isSaveInstance. A null pojo or an
            // empty list leaves the shared holders unchanged.
            if (savedInstanceState != null && savedInstanceState.getBoolean("isSaveInstance", false)) {
                betAndGift =(BetAndGiftPojo)savedInstanceState.getSerializable("jclqBetAndGift");
                teamList =savedInstanceState.getParcelableArrayList("jclqSelectedTeamList");
                if (betAndGift !=null) {
                    numberBasket.setBetAndGift(betAndGift);
                }

                if (teamList !=null && teamList.size() > 0) {
                    jcLqAddView.setList(teamList);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("jclqBetAndGift", betAndGift);
        outState.putBoolean("isSaveInstance", true);
        // Keys must match those read in restoreState.
        outState.putParcelableArrayList("jclqSelectedTeamList", (ArrayList) teamList);
        super.onSaveInstanceState(outState);
    }

    private void initUserNo() {
        // An empty string when no user number is stored; fillBetParams re-reads it if still empty.
        userNo = shellRW.getString2("addInfo", "userno", "");
    }

    /**
     * Must run after betAndGift is set, because it writes the activity-money flag onto it.
     * intentLotno and lotteryCode end up with the same value.
     */
    private void readIntentArgs() {
        Intent the =getIntent();
        showDan = the.getBooleanExtra("jc_play_is_show_dan", true);
        maxTeamFlag = the.getIntExtra("jc_play_max_team_flag", 0);
        playIndex = the.getIntExtra("jc_play_index", 0);
        intentLotno = the.getStringExtra("jc_play_lotno");
        lotteryCode =intentLotno;
        isDanGuan = the.getBooleanExtra("jc_play_is_dan_guan", true);
        supportDanFromGuo = the.getBooleanExtra("isSupportDanFromGuo", false);
        boolean goldFlag = the.getBooleanExtra("isLotteryMoneyBuy", false);
        betAndGift.setLotteryMoneyBuy(goldFlag);
        // For 金豆 bets the unit and pay-button label change here. setupTopBar runs later and can
        // overwrite the label with 活动付款 for activity-money buys.
        if(betAndGift.isValreDex()){
            currencyUnit = "金豆";
            okButton.setText("金豆付款");
        } else {
            currencyUnit = "元";
        }
    }

    private void initCouponView() {
        // A coupon message hides the join button and shows the coupon row instead.
        if(TextUtils.isEmpty(betAndGift.getCouponMessage())){
            couponLayout.setVisibility(View.GONE);
        } else {
            topSelectButton.setVisibility(View.GONE);
            couponLayout.setVisibility(View.VISIBLE);
            couponMessage.setText(betAndGift.getCouponMessage());
        }
    }

    private void initViews(){
        setupTopBar();
        setupTeamAdapter();
        setupPlayModeText();
        initBetCalculator(false);
    }

    private void setupTopBar() {
        topArrowImage.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        allKindContainer.setVisibility(View.GONE);
        topCenterTitle.setText(lotteryManager.getLotteryNameWithFallback(lotteryCode, betAndGift.isValreDex()) + "投注");
        // All three branches hide the join button; only the activity-money branch also relabels
        // the pay button.
        if(betAndGift.isLotteryMoneyBuy()) {
            topSelectButton.setVisibility(View.GONE);
            okButton.setText("活动付款");
        } else if(betAndGift.isValreDex()){
            topSelectButton.setVisibility(View.GONE);
        } else {
            topSelectButton.setVisibility(View.GONE);
        }
        topSelectButton.setText(com.briderel.R.string.digital_lottery_hemai);
        topSelectButton.setOnClickListener(this);
        backFinishButton.setOnClickListener(this);
        addTeamLayout.setOnClickListener(this);
        deleteTeamLayout.setOnClickListener(this);
        okButton.setOnClickListener(this);
        showGuoguanLayout.setOnClickListener(this);
        beishuLayout.setOnClickListener(this);
        emptyView.setOnClickListener(this);
        setupMultipleEdit();
    }

    private void setupTeamAdapter() {
        // Lottery code 3005 gets LqBetOrderAdapter and the rest get the base adapter. Both receive
        // the same play flags and the shared teamList.
        if("3005".equals(lotteryCode)) {
            teamAdapter =new LqBetOrderAdapter(mContext, lotteryCode, isDanGuan, showDan, supportDanFromGuo);
        } else{
            teamAdapter = new LqBetBaseAdapter(mContext, lotteryCode, isDanGuan, showDan, supportDanFromGuo);
        }
        teamAdapter.setTeams(teamList);
        teamListView.setAdapter(teamAdapter);
    }

    /**
     * startNewBet is false on first setup and true when the panel is rebuilt after a selection
     * change. The panel receives the adapter and the info, prize and multiple views.
     */
    private void initBetCalculator(boolean startNewBet){
        betCalculator.setCurrencyUnit(currencyUnit);
        betCalculator.setup(this, teamList, maxTeamFlag, intentLotno, true, teamAdapter, infoText, prizeInfoText, multipleEdit, isDanGuan, startNewBet);
        // In pass mode the panel view is built now, so toggleGuoguanPanel can attach it without
        // creating one.
        if(!isDanGuan) {
            expandedView = betCalculator.getView();
        }
    }

    private void setupPlayModeText() {
        String text;
        if(isDanGuan){
            // Single-only mode shows a fixed label and makes the pass row unclickable.
            text ="仅支持单关";
            guoguanIcon.setVisibility(View.GONE);
            showGuoguanLayout.setClickable(false);
        } else{
            text = getString(betCalculator.getCheckTextId(maxTeamFlag));
        }
        // Only the text after the 7-character prefix "过关方式:  " is colored. For example, 仅支持单关 (5
        // characters) gives a span from 7 to 12.
        setColoredText(guoguanText, "过关方式:  ".length(), "过关方式:  ".length() + text.length(),
                "过关方式:  " + text, getResources().getColor(com.briderel.R.color.common_item_text_red_color));
    }

    private void setupMultipleEdit() {
        // Default multiple: 10 for 金豆 bets, 5 for single-only cash bets, and 1 for single-only
        // activity-money bets and for all pass bets.
        String defaultMultiple;
        if(betAndGift.isValreDex()){
            defaultMultiple = "10";
        } else if(isDanGuan){
            if(betAndGift.isLotteryMoneyBuy()){
                defaultMultiple = "1";
            } else {
                defaultMultiple = "5";
            }
        } else {
            defaultMultiple = "1";
        }
        multipleEdit.setText(defaultMultiple);
        // The listener is given the initial multiple text.
        multipleEdit.setOnClickListener(new OrderConfirmClickListener(this , multipleEdit.getText().toString()));
    }

    private void handleBackPressed() {
        try {
            // With no adapter, no matches or no selection, leaving discards everything. Selections
            // are cleared and the panel reset, and JcLqAddView gets the filtered list, which is
            // empty after clearSelectedTeams.
            if (teamAdapter == null || teamAdapter.getTeamCount() <= 0 || !teamAdapter.hasAnySelection()) {
                clearSelectedTeams();
                resetBetState();
                if(teamList != null) {
                    jcLqAddView.setBetList(LotteryHelper.removeEmptyTeams(teamList));
                }
                finish();
                return;
            }
            // Otherwise the user is asked whether to keep the bet. A back press while that prompt
            // is showing just closes it.
            if (commonPopWindow.getPopupWindow() == null) {
                showKeepBetDialog();
            } else {
                if (commonPopWindow.getPopupWindow().isShowing()) {
                    commonPopWindow.dismiss();
                } else {
                    showKeepBetDialog();
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private void showKeepBetDialog() {
        clearPending =false;
        showTwoButtonDialog(getResources().getString(com.briderel.R.string.toast_touzhu_title), "是否保留当前投注?");
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.backFinishBtn://返回键
                CommonUtil.hideKeyboard(view);
                handleBackPressed();
                break;
            case R.id.topSelectBtn://合买

                // fillBetParams(false) refreshes betAmount from the panel total before the join
                // checks. For example, a total of 6 is rejected by the minimum of 8.
                fillBetParams(false);
                if(betAmount < 8) {
                    ToastUtil.showToastMessage(this, com.briderel.R.string.join_min_amount);
                    return;
                }
                // Caps differ by currency: 200000 for cash and 2000000 for 金豆, each with its own
                // toast.
                if ((!betAndGift.isValreDex() && betAmount > 200000) || (betAndGift.isValreDex() && betAmount > 2000000)) {
                    ToastUtil.showToastMessage(this, !betAndGift.isValreDex() ? com.briderel.R.string.join_max_amount : com.briderel.R.string.gold_max_amount);
                    return;
                }

                Intent intent =new Intent(mContext, JoinActivity.class);
                startActivityForResult(intent, 1000);
                break;
            case R.id.buy_jc_older_ok_btn://确定付款
                CommonUtil.hideKeyboard(view);
                // The pay chain runs in order: bet-count limit, total cap, LotteryHelper amount
                // check, then rule and pass checks. Only when all pass does submitBet start the
                // login and user-info steps.
                if (checkBetNumLimit()){

                    if ((!betAndGift.isValreDex() && (betCalculator.getTotalPrize() > 200000)) || (betAndGift.isValreDex() && (betCalculator.getTotalPrize() > 2000000))) {
                        ToastUtil.showToastMessage(this, !betAndGift.isValreDex() ? com.briderel.R.string.join_max_amount : com.briderel.R.string.gold_max_amount);
                        return;
                    }

                    if (publicMethod.isBetAmountValid(mContext, betAndGift, calculateBetAmount() + "", betAndGift.getBatchnum())) {
                        boolean valid = teamAdapter.validateBetRules();
                        // A bet needs valid rules, a pass type (or dan or single choice) and at
                        // least one team on the adapter.
                        if (valid && hasGuoguanSelected()
                                && teamAdapter.getTotalTeams() != 0) {
                            submitBet();
                        } else if (valid) {
                            // Failure hints are tried in order: an unsupported single match;
                            // single-only with nothing chosen; two or more selected teams without
                            // a pass type, which also opens the panel when no names are chosen;
                            // otherwise fewer than two matches.
                            if(hasUnsupportedSingleMatch()){
                                ToastUtil.showToastMessage(this, "您选择的比赛中有不支持单关的选项！");
                                return;
                            } else if(isDanGuan){
                                ToastUtil.showToastMessage(this, "请选择比赛！");
                                return;
                            } else if(teamAdapter.getTotalTeams() > 1 && teamAdapter.countSelectedTeams() > 1) {
                                if (valid
                                        && "".equals(betCalculator.getSelectedNames())) {
                                    toggleGuoguanPanel();
                                }
                                ToastUtil.showToastMessage(this, "请选择过关方式！");
                            } else {
                                ToastUtil.showToastMessage(this, "至少选择两场比赛！");
                            }
                        }
                    }
                }
                break;
            case R.id.buy_jc_older_add_team://修改比赛
                // Removes the adapter's selected teams and pushes the remainder back to
                // JcLqAddView before returning to the match list.
                removeSelectedTeams();
                finish();
                break;
            case R.id.buy_jc_older_delete_team://删除比赛
                // The clear prompt only appears when the adapter still holds matches.
                if (teamAdapter.getTeamCount() > 0) {
                    clearPending =true;
                    showTwoButtonDialog(getResources().getString(com.briderel.R.string.toast_touzhu_title),
                            getResources().getString(com.briderel.R.string.buy_alert_clean));
                }
                break;
            case R.id.buy_jc_older_show_guoguan_layout://多场过关
            case R.id.emptyView://多场过关
                // Both the pass row and the dimmed backdrop toggle the panel, but only in pass
                // mode.
                if (!isDanGuan) {
                    toggleGuoguanPanel();
                }
                break;
        }
    }

    private boolean hasUnsupportedSingleMatch() {
        boolean unsupportedSingle = false;
        // This applies only when single play comes from pass play and exactly one team is counted.
        // Any selection on that team makes it unsupported.
        if(supportDanFromGuo && teamAdapter.getTotalTeams() == 1){
            if(teamAdapter.getTeams().get(0).selectedStateMap.size() != 0){
                unsupportedSingle = true;
            }
        }
        return unsupportedSingle;
    }

    private boolean checkSingleSelect(){
        boolean valid = false;
        try {
            // An exception from the calculator is logged and reported as not valid.
            valid = JcPrizeCalculator.isLqSingleValid(teamAdapter.getTeams());
        }catch(Exception e){
            e.printStackTrace();
        }
        return valid;
    }

    private boolean checkBetNumLimit() {
        // The limit comes from preferences and defaults to 1000. For example, 1200 bets against a
        // limit of 1000 shows a toast and returns false. Activity-money purchases skip the check,
        // and isExcess is true when within the limit.
        int limit = shellRW.getInt2("addInfo", "jclqBetNumLimit", 1000);
        boolean isExcess = true;
        if (betCalculator.getBetCount() > limit && !betAndGift.isLotteryMoneyBuy()) {// 如果购买支数超过限制
            ToastUtil.showToastMessage(JcLqOrderActivity.this, "为确保出票成功，单笔注数需≤" + limit + "注");
            isExcess = false;
        }
        return isExcess;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // An open bet-sites popup takes the first back press.
            if(pendingDialogHandler != null && pendingDialogHandler.isShowing()){
                pendingDialogHandler.dismiss();
                return true;
            }
            clearPending =false;
            handleBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showTwoButtonDialog(String title, String message) {
        commonPopWindow.setTwoButtonMode(true);
        commonPopWindow.setTopAndPromptString(title, message);
        // The ConfirmPopup instance is shared with showConfirmDialog. Each caller installs its own
        // callback after showing it.
        commonPopWindow.show(mainLayout);
        commonPopWindow.setOkText("是");
        commonPopWindow.setCancelText("否");
        commonPopWindow.setCallback(new OrderDialogListener(this));// 设置OK键监听器
    }

    /**
     * 取消比赛
     */
    final void clearSelectedTeams() {
        try {
            if (teamList != null) {
                Iterator<LqTeamsInfo> iterator  = teamList.iterator();
                while (iterator.hasNext()) {
                    LqTeamsInfo teamInfo = iterator.next();
                    // Selection state is cleared on each team object, not only removed from the
                    // list, before the list is emptied.
                    teamInfo.clearSelectedState();
                }
                teamList.clear();
            }
            if (teamAdapter != null) {
                teamAdapter.notifyDataSetChanged();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    final void removeSelectedTeams() {
        try {
            // Dan flags are cleared on every team first, so remaining teams return to JcLqAddView
            // without dan marks.
            clearDanFlags();
            teamList.removeAll(teamAdapter.getSelectedTeams());
            jcLqAddView.setBetList(LotteryHelper.removeEmptyTeams(teamList));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private void clearDanFlags() {
        try {
            for (LqTeamsInfo teamInfo : teamList) {
                teamInfo.setDan(false);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 含有过关方式的显示
     */
    private void toggleGuoguanPanel() {
        try {
            if (guoguanLayout.getVisibility() == View.GONE) {
                // The panel view is attached only once while the layout is empty. For lottery code
                // 3005, the maximum pass size is set from getMaxTeamFlag before the view is built.
                if (guoguanLayout.getChildCount() == 0) {
                    if (expandedView == null) {
                        if ("3005".equals(lotteryCode)) {
                            betCalculator.setMaxSelect(getMaxTeamFlag());
                        }
                        expandedView =betCalculator.getView();
                    }
                    guoguanLayout.addView(expandedView);
                }
                guoguanLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.VISIBLE);
                guoguanIcon.setImageResource(com.briderel.R.drawable.add_card_pull);

                // Both branches pin playSelectLayout to the parent bottom after changing the
                // panel's visibility.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                playSelectLayout.setLayoutParams(params);
                guoguanText.setText("收起");

            } else {
                emptyView.setVisibility(View.GONE);
                guoguanLayout.setVisibility(View.GONE);
                guoguanIcon.setImageResource(com.briderel.R.drawable.add_card_pull);
                // On collapse the label shows the chosen pass names, or the must-select hint when
                // none are chosen.
                String nameList =betCalculator.getSelectedNames();
                if (!TextUtils.isEmpty(nameList)) {
                    showPlayModeText(nameList);
                } else {
                    showMustSelectHint();
                }

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                playSelectLayout.setLayoutParams(params);
            }
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    private void showPlayModeText(String text) {
        try {
            // Text longer than 8 characters is colored whole with no prefix. Shorter text gets the
            // prefix: for example, 2串1 becomes "过关方式:  2串1" with a span from 7 to 10.
            if (text.length() > 8) {
                setColoredText(guoguanText, 0, text.length(), text,
                        getResources().getColor(com.briderel.R.color.red));
            } else {
                setColoredText(guoguanText,
                        "过关方式:  ".length(),
                        "过关方式:  ".length() + text.length(),
                        "过关方式:  " + text,
                        getResources().getColor(com.briderel.R.color.red));
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 根据已选的场次计算过关方式的选择
     */
    public int getMaxTeamFlag() {
        // The cap is 8, or 4 when any team has a selected-state key between 6 and 17 inclusive.
        int flag = 8;
        if (hasSelectedStateInRange(6, 17)) {
            flag = 4;
        }

        return flag;
    }

    /**
     * 判断是否有比赛选中了给定范围内的选项
     */
    private boolean hasSelectedStateInRange(int minState, int maxState) {
        boolean has = false;
        try {
            // The inner break only leaves the current team's key loop; the outer loop keeps going,
            // but has stays true. An exception, such as a null teamList, is logged and false is
            // returned.
            Iterator<LqTeamsInfo> iterator  = teamList.iterator();
            while (iterator.hasNext()) {
                LqTeamsInfo LqTeamsInfo = iterator.next();
                Set<Integer> keySet = LqTeamsInfo.selectedStateMap.keySet();
                Iterator<Integer> iterator1 = keySet.iterator();
                while (iterator1.hasNext()) {
                    Integer selectedState = iterator1.next();
                    if (selectedState >= minState && selectedState <= maxState) {
                        has = true;
                        break;
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return has;
    }

    /**
     * 设置投注内容的颜色--是否选择比赛
     */
    public void setColoredText(TextView textView, int start, int end, String text, int color) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(text);
        ForegroundColorSpan graySpan = new ForegroundColorSpan(color);
        // start and end are character offsets into text, so end must not exceed text.length().
        spannableStringBuilder.setSpan(graySpan, start, end, Spanned.SPAN_COMPOSING);
        textView.setText(spannableStringBuilder, TextView.BufferType.EDITABLE);
    }

    /**
     * 必选
     */
    private void showMustSelectHint() {
        String guoguanStr = betCalculator.getSelectionText();
        // The red "必选" hint is written only when the panel has no selection text; otherwise the
        // label is left unchanged.
        if ("".equals(guoguanStr)) {
            setColoredText(guoguanText, "过关方式:  ".length(),
                    "过关方式:  ".length() + "必选".length(),
                    "过关方式:  " + "必选",
                    getResources().getColor(com.briderel.R.color.red));
        }
    }

    @Override
    public void onSelectionChanged() {
        // shouldClearDan returns false for single-only play or lottery code 3005, and as a side
        // effect clears every dan flag in those cases.
        if(teamAdapter != null) {
            teamAdapter.setOpen(shouldClearDan());
            teamAdapter.notifyDataSetChanged();
        }
        // Read after shouldClearDan, so flags it just cleared count as absent.
        boolean hasDan = hasDanTeam(teamList);
        if(!isDanGuan && !hasDan) {
            // For example, 5 selected teams where one has a state in 6..17 gives min(5, 4) = 4,
            // and 3 selected teams gives 3.
            maxTeamFlag = countSelectedTeams(teamList);
            if(maxTeamFlag > getMaxTeamFlag()){
                maxTeamFlag = getMaxTeamFlag();
            }
        }
        // Discards the cached panel view so initBetCalculator builds one for the new selection.
        resetBetState();
        if (!isDanGuan && !hasDan) {
            initBetCalculator(true);
            String nameList =betCalculator.getSelectedNames();
            if(!TextUtils.isEmpty(nameList)){
                showPlayModeText(nameList);
            } else {
                showMustSelectHint();
                // With no pass names chosen, the panel's selection is also reset.
                betCalculator.reset();
            }
        } else if(!isDanGuan){
            // When any team is dan in pass mode, the panel is reset and not rebuilt.
            betCalculator.reset();
        }
    }

    private boolean hasDanTeam(List<LqTeamsInfo> teams) {
        if(teams != null){
            Iterator<LqTeamsInfo> iterator  = teams.iterator();
            while(iterator.hasNext()){
                LqTeamsInfo teamInfo = iterator.next();
                if(teamInfo.isDan()){
                    return true;
                }
            }
        }
        return false;
    }

    private int countSelectedTeams(List<LqTeamsInfo> teams) {
        int count = 0;
        if(teams != null){
            Iterator<LqTeamsInfo> iterator  = teams.iterator();
            while(iterator.hasNext()){
                LqTeamsInfo teamInfo = iterator.next();
                // A team counts once if its selection map has any entry, however many options it
                // holds.
                count = teamInfo.selectedStateMap.size() > 0 ? count + 1 : count;
            }
        }
        return count;
    }

    private boolean shouldClearDan() {
        boolean needOpen = true;
        if(isDanGuan || "3005".equals(lotteryCode)) {
            clearDanFlags();
            needOpen = false;
        }
        return needOpen;
    }

    final void resetBetState() {
        try {
            // The panel re-reads the teams first, then the pass layout is emptied and hidden so
            // the next toggle starts clean.
            betCalculator.refreshTeams();
            if(!isDanGuan) {
                setGuoguanDefaultText();
            }
            guoguanLayout.removeAllViews();
            expandedView = null;
            guoguanLayout.setVisibility(View.GONE);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private void setGuoguanDefaultText() {
        guoguanText.setText(buildDefaultGuoguanText());
    }

    private SpannableString buildDefaultGuoguanText() {
        String hintString = "过关方式:" + "(必选)";
        SpannableString hintSpannable = new SpannableString(hintString);
        ForegroundColorSpan graySpan = new ForegroundColorSpan(getResources().getColor(com.briderel.R.color.red));
        // The red span covers "(必选)", from offset 5 to 9 of the 9-character hint.
        hintSpannable.setSpan(graySpan, "过关方式:".length(), hintString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return hintSpannable;
    }

    /**
     * 是否有过关方式
     */
    private boolean hasGuoguanSelected() {
        boolean selectFlag = false;
        // Three cases: single-from-pass validity via JcPrizeCalculator, single-only dan text, and
        // otherwise the pass selection text.
        if (supportDanFromGuo) {
            selectFlag = checkSingleSelect();
        } else {
            if (isDanGuan) {
                String danText = betCalculator.getDanText();
                if (!"".equals(danText)) {
                    selectFlag = true;
                }
            } else {
                String guoguanStr = betCalculator.getSelectionText();
                if (!"".equals(guoguanStr)) {
                    selectFlag = true;
                }
            }
        }

        return selectFlag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 1000 is used by the join, confirmation, gold-cash and recharge screens.
            // A success there ends the bet session and closes this screen.
            if (requestCode == 1000) {// 支付
                clearSelectedTeams();
                resetBetState();
                finish();
            } else if (requestCode == 1001) {// 登录
                // After login, user info is requested, and its success continues into
                // checkBalanceAndPay.
                initUserNo();
                requestUserInfo(userNo);
            } else {
                initUserNo();
            }
        }
    }

    private void loadFreeSetting() {
        try {
            if (betAndGift.isValreDex()) {
                if (shellRW.getString2("freeSecret", "currentGoldFreeSetting", "5000") != null) {
                    // A non-numeric stored value throws, is logged, and leaves the previous limit
                    // in place.
                    freeAmountLimit = Long.valueOf(shellRW.getString2("freeSecret", "currentGoldFreeSetting",
                            "5000"));
                }

            } else {
                if (shellRW.getString2("freeSecret", "currentFreeSetting", "50") != null) {
                    freeAmountLimit = Long.valueOf(shellRW.getString2("freeSecret", "currentFreeSetting", "50"));
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 提交投注
     */
    private void submitBet() {
        try {
            loadFreeSetting();
            // The user number is re-read because login may have changed it since onCreate.
            userNo = shellRW.getString2("addInfo", "userno", "");
            shellRW.getString2("addInfo", "hasPayPwd", "");
            // A user who is not logged in goes to login with request code 1001, and
            // onActivityResult resumes the chain.
            if (!userUtils.isLoggedIn()) {
                Intent intent = new Intent(JcLqOrderActivity.this, NewUserLoginByPhoneCodeActivity.class);
                startActivityForResult(intent, 1001);
            } else {
                // canSubmit blocks a second user-info request until checkBalanceAndPay or a
                // user-info error releases it.
                if(canSubmit){
                    canSubmit = false;
                   requestUserInfo(userNo);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * passwordSet decides whether encPassword is copied into the request. The call is ignored
     * while another request holds canSubmit or after betAndGift has been nulled.
     */
    void startBetRequest(boolean passwordSet) {
        if(canSubmit && betAndGift != null) {
            progressDialog = CommonUtil.showLoading(mContext);
            canSubmit = false;
            fillBetParams(passwordSet);
            lotteryService.requestBetting(betAndGift, betAndGift.isValreDex(), betRequestTag);
        }
    }

    private void fillBetParams(boolean passwordSet) {
        // Copies the panel's current state into the shared BetAndGiftPojo. It runs before the join
        // checks, the balance check and every request, so it always reflects the latest selection.
        if(TextUtils.isEmpty(userNo)){
            initUserNo();
        }
        betAndGift.setGolgChargeAmt("0");//金豆充值金额
        betAndGift.setUserno(userNo);
        betAndGift.setLotno(lotteryCode);
        betAndGift.setBettype("bet");
        betAndGift.setLotmulti(""+getMultiple());//投注倍数
        betAndGift.setPredictMoney(betCalculator.getPrizeText());//预测奖金
        // Single-only bets send the dan text and code; pass bets send the pass selection text and
        // code.
        if (isDanGuan) {
            betAndGift.setBet_code(betCalculator.getDanText());
            betAndGift.setBetOdds(betCalculator.getDanCode());
        } else {
            betAndGift.setBet_code(betCalculator.getSelectionText());
            betAndGift.setBetOdds(betCalculator.getSelectionCode());
        }//投注内容

        betAmount =betCalculator.getTotalPrize();
        // The amount sent is betAmount × 100; for example, a total of 24 is sent as "2400".
        betAndGift.setAmount("" + (betAmount * 100));//投注金额
        betAndGift.setIsSellWays("1");
        betAndGift.setBatchnum("1");
        // One-multiple money is bet count × 200; for example, 6 bets gives "1200".
        betAndGift.setOneBeiMoney(""+(betCalculator.getBetCount()*200L));
        betAndGift.setPredictMoney(betCalculator.getPrizeText());
        if(passwordSet) {
            betAndGift.setEncPassword(encPassword);
        }
    }

    private long calculateBetAmount() {
        long amount = 0;
        try {
            // Bet count × multiple × 2; for example, 6 bets at multiple 5 gives 60. An exception
            // leaves 0.
            amount = betCalculator.getBetCount() * getMultiple() * 2L;
        }catch(Exception e){
            e.printStackTrace();
        }
        return amount;
    }

    private int getMultiple() {
        int mul = 0;
        try {
            String multipleStr = multipleEdit.getText().toString().trim();
            // Blank text is passed through LotteryHelper.defaultIfEmpty before parsing. A
            // non-numeric value is logged and 0 is returned.
            multipleStr = LotteryHelper.defaultIfEmpty(multipleStr);
            mul = Integer.valueOf(multipleStr);
        }catch(Exception e){
            e.printStackTrace();
        }
        return mul;
    }

    private boolean isBelowFreeLimit() {
        // Strictly below: an amount equal to the limit does not qualify.
        return calculateBetAmount() < freeAmountLimit;
    }


    private void showConfirmDialog(String title, String content) {
        commonPopWindow.setTwoButtonMode(true);
        // Unlike showTwoButtonDialog, this prompt can be dismissed by touching outside and uses
        // OrderOkListener.
        commonPopWindow.setOutsideTouchable(true);
        commonPopWindow.setTopAndPromptString(title, content);
        commonPopWindow.show(mainLayout);
        commonPopWindow.setCallback(new OrderOkListener(this));
    }

    final void openBindPayPassword() {
        // Users with a safe question open BindPayPwdActivity with initFlag betBindPayPassword;
        // others open BindPayInfoActivity.
        if (!TextUtils.isEmpty(userUtils.getUserBean().getUserAccountBean().getSafeQuestion())) {
            Intent intent = new Intent(this, BindPayPwdActivity.class);
            intent.putExtra("initFlag", "betBindPayPassword");
            startActivity(intent);

        } else {
            startActivity(new Intent(mContext, BindPayInfoActivity.class));
        }
    }

    /**
     * 显示余额不足
     */
    private void showBalanceDialog() {
        try {
            String balanceStr;
            if(betAndGift.isValreDex()){
                // The 金豆 balance is shown for 金豆 bets and the cash balance otherwise.
                balanceStr = userBean.getUserAccountBean().getGoldBalance();
            } else {
                balanceStr = userBean.getUserAccountBean().getBalance();
            }
            payDialog = new ConfirmPayPwdDialog(mContext);
            payDialog.onAmountTyped(betAndGift.isValreDex() ? "金豆余额：" : "账户余额：");
            payDialog.show();
            // A missing balance is shown as "--" followed by the unit.
            payDialog.showAmount(calculateBetAmount() + currencyUnit, "", TextUtils.isEmpty(balanceStr) == true ? "--" + currencyUnit: balanceStr + currencyUnit, "");
            payDialog.updateTipState(8);
            payDialog.setCallback(new RechargeCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求个人用户信息
     */
    void requestUserInfo(String userno) {
        // The loading dialog stays until errorCode_SUCCESS dismisses it for the user-info tag.
        progressDialog = CommonUtil.showLoading(mContext);
        userCenterService.requestPersonalInfo(userno, userInfoRequestTag);
    }

    private void handleUserInfo(ReturnBean bean) {
        userBean = userUtils.getUserBean();
        if (userBean != null) {
            // The parsed account replaces the one on the shared UserBean before the balance check.
            // If userUtils has no bean, the chain stops and canSubmit stays false.
            UserAccountBean userAccountBean = JsonUtils.parseObject(bean.getResult(), UserAccountBean.class);
            userBean.setUserAccountBean(userAccountBean);
            userUtils.setUserBean(userBean);
            checkBalanceAndPay();
        }
    }

    private void checkBalanceAndPay() {
        try {
            // Over the bet-count limit, only the toast from checkBetNumLimit appears and canSubmit
            // is not restored on this path.
            if (checkBetNumLimit()) {//如果投注注数超过单笔限制，提示操作并return
                fillBetParams(false);
                String balanceStr =userBean.getUserAccountBean().getBalance();
                // Activity-money purchases skip the balance check.
                if (betAndGift.isLotteryMoneyBuy()) {// 活动支付方式
                    goToOrderConfirm();
                } else {
                    if (publicMethod.isBalanceEnough(betAndGift, balanceStr, calculateBetAmount() + "")) {
                        goToOrderConfirm();
                    } else {
                        goToRecharge();
                    }
                }
                canSubmit = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void goToOrderConfirm() {
        try {
            // The filled pojo is put back into BetSlipState before the confirmation screen opens.
            numberBasket.setBetAndGift(betAndGift);
            Intent intent =new Intent();
            intent.setClass(this, OrderConfirmActivity.class);
            intent.putExtra("isTurnZhuiHao", false);
            intent.putExtra("turnDirection", "puTongBet");
            intent.putExtra("isDirectionPay", true);
            intent.putExtra("valreDex", betAndGift.isValreDex());
            startActivityForResult(intent, 1000);
            // An event is recorded only when single play comes from pass play.
            if(supportDanFromGuo) {
                StatisticsHelper.trackEventIfValid(mContext, "jlgwc_dgfk");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void goToBetSuccess(ReturnBean bean) {
        Intent intent = new Intent(mContext, BetSuccessActivity.class);
        intent.putExtra("Lotno", lotteryCode);
        // Order id and message are pulled from the result JSON.
        intent.putExtra("orderId", JsonUtils.extractString("id", bean.getResult()));
        intent.putExtra("orderMessage", JsonUtils.extractString("orderMessage", bean.getResult()));
        intent.putExtra("turnDirection", "puTongBet");
        intent.putExtra("valreDex", betAndGift.isValreDex());
        intent.putExtra("isLotteryMoneyBuy", betAndGift.isLotteryMoneyBuy());
        intent.setClass(mContext, BetSuccessActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The statistics session is paired with endSession in onPause.
        StatisticsHelper.startSession(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsHelper.endSession(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are removed so the services stop calling back into this finished activity.
        lotteryService.removeListener(this);
        lotteryService.clearErrorListener();
        userCenterService.removeListener(this);
        userCenterService.clearErrorListener();
        qmcActivityManager.removeActivity(this);
    }

    /**
     * 请求投注的回调方法
     */
    @Override
    public void updateLotteryCountDown(CurrentBatchCodeBean currentBatchCodeBean, int countDownTime, String key) {

    }

    @Override
    public void updateBettingData(String key, ReturnBean returnBean, String lotNo) {
        // Bet results go to the handler instead of being processed on the callback's thread.
        resultHandler.sendSingle(returnBean, lotNo, "single");
    }


    @Override
    public void updateBatchCode(CurrentBatchCodeBean currentBatchCodeBean, String key) {

    }
    @Override
    public void updateLotteryHistory(List<PrizeInfoBean> prizeInfoList, String key, String errorMessage) {

    }

    @Override
    public void updateBetDetail(ReturnBean returnBean, String key) {

    }

    @Override
    public void updateZhuiBettingData(String key, ReturnBean returnBean) {

    }

    @Override
    public void updatePersonalInfo(ReturnBean bean, String key) {
        // User-info results go through the same handler, tagged with the request key.
        resultHandler.sendSingle(bean, key, "single");
    }

    @Override
    public void errorCallBack(String key, String oldKey, String errorCode, String errorMessage) {
        // canSubmit is re-enabled only when errorMessage equals the user-info tag. The error
        // display is posted to the UI thread through OrderPayRunnable.
        if(userInfoRequestTag.equals(errorMessage)){
            canSubmit = true;
        }
        runOnUiThread(new OrderPayRunnable(this, errorMessage, oldKey, errorCode, errorCode));
    }

    final boolean isGoldEnough(String balanceStr, String fallbalance) {
        boolean isEnough = false;
        try {
            // Compares balance × 100 plus fallbalance with betAmount. For example, balance 1.5 and
            // fallbalance 20 gives 170, which is enough for a betAmount of 160. Only 金豆 bets can
            // be enough, and parse failures return false.
            if (betAndGift.isValreDex() && Double.valueOf(balanceStr) * 100 + Double.valueOf(fallbalance) >= Double.valueOf(betAmount)) {
                isEnough = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isEnough;
    }

    final void goToGoldCash() {
        Intent intent = new Intent(this, GoldOrderForCashActivity.class);
        // The order amount is shown as betAmount followed by the current unit.
        intent.putExtra("orderAmount", betAmount + currencyUnit);
        intent.putExtra("isTurnZhuiHao", false);
        startActivityForResult(intent, 1000);
    }

    final void goToRecharge() {
        Intent intent = new Intent(this, RechargeActivity.class);
        // The amount shown is the panel total minus any valid coupon. For example, a total of 100
        // with a coupon of 20 is sent as "80.0元", and the coupon amount is passed separately.
        double orderAmount = betCalculator.getTotalPrize();
        if(CommonUtil.hasValidCoupon(betAndGift)){
            orderAmount = orderAmount - betAndGift.getArgument();
            intent.putExtra("couponAmount", betAndGift.getArgument() + currencyUnit);
        }
        intent.putExtra("orderAmount", orderAmount + currencyUnit);
        intent.putExtra("isDirectionPay", true);
        intent.putExtra("turnDirection", "puTongBet");
        intent.putExtra("valreDex", betAndGift.isValreDex());
        startActivityForResult(intent, 1000);
    }

    @Override
    public void errorCode_SUCCESS(final BaseBean bean, String key) {
        try{
            // User-info success dismisses the loading dialog and continues the pay chain.
            if (userInfoRequestTag.equals(key)) {
                CommonUtil.dismissLoading(progressDialog);
                handleUserInfo((ReturnBean) bean);
            }else if (betRequestTag.equals(key) || betSitesRequestTag.equals(key)) {
                // A bet or bet-site success clears the slip, opens BetSuccessActivity and
                // finishes. Because betAndGift is then nulled, later startBetRequest or
                // requestBetSites calls do nothing.
                if (bean instanceof ReturnBean) {
                    ReturnBean result = (ReturnBean) bean;
                    clearSelectedTeams();
                    resetBetState();
                    goToBetSuccess(result);
                    betAndGift = null;
                    finish();
                }
                // The loading dialog is dismissed even when the bean is not a ReturnBean.
                CommonUtil.dismissLoading(progressDialog);
                progressDialog = null;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> t, String key) {

    }

    @Override
    public void errorCode_ERROR(String key, String oldKey, String errorCode, String errorMessage) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onBetSitesSelected(String betSite) {
        // The chosen site goes straight into a bet-site request.
        requestBetSites(betSite);
    }

    private void requestBetSites(String site) {
        try {
            // Uses the same canSubmit guard and fillBetParams call as startBetRequest, but with a
            // separate tag that errorCode_SUCCESS also handles.
            if(canSubmit && betAndGift != null) {
                progressDialog = CommonUtil.showLoading(mContext);
                canSubmit = false;
                fillBetParams(false);
                lotteryService.requestBetResult(betAndGift, site, betSitesRequestTag);
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void loadBetSites() {
        try {
            // Runs only in test mode, for logged-in users not buying with activity money. The site
            // list comes from a cached JSON preference.
            if(AppConfig.testModeFlag && userUtils.isLoggedIn() && !betAndGift.isLotteryMoneyBuy()) {
                String betSitesCacheString = shellRW
                        .getPreferences("lotterybetsites").getString(
                                "lotterybetsiteslist", "");
                if (!TextUtils.isEmpty(betSitesCacheString)) {
                    List<LotteryBetSitesBean> lotteryBetSitesBeanList = JsonUtils
                            .parseArray(betSitesCacheString,
                                    LotteryBetSitesBean.class);
                    if (userUtils.isLoggedIn() && null != lotteryBetSitesBeanList
                            && lotteryBetSitesBeanList.size() > 0) {
                        lotteryBetSitesIcon.setVisibility(View.VISIBLE);
                    }
                    // The click listener is attached whenever the cache string is non-empty; the
                    // icon is shown only when the parsed list has entries.
                    lotteryBetSitesIcon.setOnClickListener(new ShowPickerClickListener(this, lotteryBetSitesBeanList));
                }
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }
}
