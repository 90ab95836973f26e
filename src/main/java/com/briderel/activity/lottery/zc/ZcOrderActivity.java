/*
 * Shows the football bet order page. It takes the pending bet from the shared BetSlipState and the
 * team list from ZcAddView, shows the teams through a TeamOrderAdapter, and keeps a count,
 * multiple and cost line. Betting runs in steps: check login (or start the login screen), request
 * personal info, then refresh the account, fill betPojo, and open either order confirmation or
 * recharge depending on the balance. Bet and user-service results arrive through listener
 * callbacks and are handed to SuccessHandler; errorCode_SUCCESS tells them apart by request tag.
 * The canSubmit flag and progressDialog keep repeated taps from sending a second request.
 */
package com.briderel.activity.lottery.zc;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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
import com.briderel.constants.AppConfig;
import com.briderel.constants.LotteryManager;
import com.briderel.controller.service.BetService;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BaseBean;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.LotteryBetSitesBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.TeamInfo;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.model.ZcAddView;
import com.briderel.recharge.acitivity.BindPayInfoActivity;
import com.briderel.recharge.acitivity.BindPayPwdActivity;
import com.briderel.recharge.acitivity.RechargeActivity;
import com.briderel.recharge.component.ConfirmPayPwdDialog;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.toast.BetSitesPopup;
import app.toast.ToastUtil;

import callback.BettingUpdateListener;
import callback.ErrorCallback;
import callback.PersonalInfoListener;

import http.LotteryApi;

import lottery.order.ui.OrderDataSource;
import lottery.order.ui.TeamOrderAdapter;

import storage.PreferenceStore;

import java.util.List;

import roboguice.inject.InjectView;

public class ZcOrderActivity extends QmcBaseActivity implements View.OnClickListener, ResultCallback,
        BetSitesPopup.BetSitesListener, BettingUpdateListener, PersonalInfoListener, ErrorCallback {

    @InjectView(R.id.topImageViewUp)
    private ImageView topImageUp;
    @InjectView(R.id.backFinishBtn)
    private Button backButton;
    /**
     * This one popup is shared by the delete-all, keep-bet and clear dialogs. Each show sets its
     * own text and callback.
     */
    @Inject
    private ConfirmPopup commonPopWindow;// 冒泡窗
    @InjectView(R.id.topTitleText)
    private TextView topTitleText;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;
    @InjectView(R.id.buyZcOlderBetBtn)
    private Button betButton;
    @Inject
    private LotteryApi httpCommonInterfance;
    @InjectView(R.id.buyZcOlderAddTeam)
    private LinearLayout addTeamLayout;
    @InjectView(R.id.buyZcOlderDeleteTeam)
    private LinearLayout deleteTeamLayout;
    /**
     * Holds the multiple as text. getBeishu parses it for the total, and bindBeishuClick passes
     * its text at bind time to the click listener.
     */
    @InjectView(R.id.buyZcOlderBeishuEdit)
    TextView beishuEdit;
    @InjectView(R.id.buyZcOlderInfo)
    private TextView infoText;
    @Inject
    private LotteryManager lotteryManager;
    @Inject
    private BetService lotteryService;
    @InjectView(R.id.buyZcOlderAmountInfo)
    private TextView amountText;
    @Inject
    Context mContext;
    @InjectView(R.id.buyZcOlderTeamListview)
    private ListView teamListView;
    @Inject
    private BetSlipState numberBasket;
    // 全局的布局
    @InjectView(R.id.parentLayout)
    RelativeLayout parentLayout;
    @InjectView(R.id.joinBetBtn)
    private Button joinBetButton;
    @Inject
    private LotteryHelper publicMethod;
    @InjectView(R.id.couponLayout)
    private LinearLayout couponLayout;
    @Inject
    private ActivityTracker qmcActivityManager;
    @InjectView(R.id.couponMessage)
    private TextView couponText;
    /**
     * Teams from ZcAddView, walked by getSelectedMatchIds to build the event id list.
     */
    private List<TeamInfo> teamList;
    private String userNo = "";
    String lotno = "";
    /**
     * Records which prompt was opened last: true for delete-all, and false for keep-bet or a
     * hardware back press.
     */
    boolean clearOnExit = true;
    /**
     * Created once in initViews and reused by each showPayConfirm.
     */
    ConfirmPayPwdDialog rechargePopWindow = null;
    @Inject
    private ZcAddView zcAddView;
    /**
     * The shared bet being built. It is filled in place by fillBetData and set to null after a
     * successful bet, so the null checks in submitBet and requestSitesWithNo stop any further
     * send.
     */
    public BetAndGiftPojo betPojo;
    @Inject
    private PreferenceStore shellRW;
    @Inject
    private UserBean userBean;
    @InjectView(R.id.lotteryBetSites)
    ImageView lotteryBetSitesView;
    private SuccessHandler callbackHelper = new SuccessHandler(this);
    /**
     * The three tag strings label requests sent to the services. errorCode_SUCCESS and
     * errorCallBack compare against them to route each result.
     */
    private String userInfoTag = "ZcOrderActivityUserInfo";
    @Inject
    private PersonalInfoService userCenterService;
    @Inject
    private UserUtils userUtils;
    String betRequestTag = "ZcBetInfoRequestCoed";
    private String sitesRequestTag = "ZcBetSitesInfoRequestCoed";
    /**
     * Created in initTeamList. If onCreate fails earlier it stays null, which is why the reset,
     * clear and back paths check it.
     */
    OrderDataSource teamAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. betPojo and lotno must be set before initViews builds the title from
        // lotno, and teamAdapter must exist before refreshAmountInfo counts matches. Any exception
        // skips every later step, including listener registration.
        try {
            setContentView(R.layout.buy_zc_older_layout);
            betPojo = numberBasket.getBetAndGift();
            lotno = betPojo.getLotno();
            teamList = zcAddView.getListData();
            userBean = userUtils.getUserBean();
            initViews();
            initCoupon();
            initTeamList();
            refreshAmountInfo();
            // These registrations and the tracker push are undone in onDestroy.
            lotteryService.setErrorListener(this);
            lotteryService.addListener((BettingUpdateListener) this);
            userCenterService.addListener((PersonalInfoListener) this);
            userCenterService.setErrorListener(this);
            qmcActivityManager.pushActivity(this);
            initBetSites();
        } catch (Exception exception) {
            exception.printStackTrace();
        }


    }

    /**
     * Hides the unused parts of the top bar, titles the page with the lottery name plus "投注",
     * keeps the join button hidden, and routes every button to onClick.
     */
    private void initViews() {
        topImageUp.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setVisibility(View.VISIBLE);
        topTitleText.setVisibility(View.GONE);
        topCenterTitle.setText(lotteryManager.getLotteryName(lotno) + "投注");
        joinBetButton.setVisibility(View.GONE);
        topSelectButton.setVisibility(View.GONE);
        backButton.setOnClickListener(this);
        joinBetButton.setOnClickListener(this);
        betButton.setOnClickListener(this);
        addTeamLayout.setOnClickListener(this);
        deleteTeamLayout.setOnClickListener(this);
        bindBeishuClick();
        rechargePopWindow = new ConfirmPayPwdDialog(mContext);
    }

    private void initTeamList() {
        teamAdapter = new TeamOrderAdapter(mContext);
        teamAdapter.setTeamList(teamList);
        teamAdapter.setLotNo(lotno);
        teamListView.setAdapter(teamAdapter);
    }

    /**
     * An empty coupon message hides the coupon row. A non-empty one shows it and keeps the join
     * button hidden.
     */
    private void initCoupon() {
        if (TextUtils.isEmpty(betPojo.getCouponMessage())) {
            couponLayout.setVisibility(View.GONE);
        } else {
            joinBetButton.setVisibility(View.GONE);
            couponLayout.setVisibility(View.VISIBLE);
            couponText.setText(betPojo.getCouponMessage());
        }
    }

    /**
     * Builds a line such as "3注2倍 共12元", parsed as HTML so that the amount gets its colour.
     * Example: 3 matches, lotmulti "2" and multiple text "2" give 3 × 2 × 2 = 12. The multiple
     * label comes from betPojo, while the total is computed from the text field.
     */
    final void refreshAmountInfo() {
        try {
            String amountDesc = "共" + getTotalAmount() + "元";
            String matchCount = teamAdapter.getMatchCount() + "注";
            String beishuStr = betPojo.getLotmulti() + "倍";
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(matchCount + beishuStr + " ");
            ssb.append(LotteryHelper.wrapFontColor(amountDesc, "#f0af15"));
            // The builder is only a string buffer. toString keeps the markup, and Html.fromHtml
            // turns the colour wrapper into styling.
            infoText.setText(Html.fromHtml(ssb.toString()));
        } catch (Exception exception) {
            exception.printStackTrace();
        }


    }

    /**
     * The listener receives the multiple text as it reads at bind time, not later edits.
     */
    private void bindBeishuClick() {
        String beshustr = beishuEdit.getText().toString();
        beishuEdit.setOnClickListener(new ZcBetClickListener(this, beshustr));
    }

    /**
     * Total is the match count × the multiple × 2. For example, 5 × 3 × 2 = 30. Any exception
     * returns 0, and an unparsable multiple also yields 0 through getBeishu.
     */
    private long getTotalAmount() {
        long totalAmount = 0;
        try {
            int matchCount = teamAdapter.getMatchCount();
            long beishu = getBeishu();
            // matchCount is promoted to long by the long multiple, so the product is computed in
            // long.
            totalAmount = matchCount * beishu * 2;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return totalAmount;
    }

    /**
     * Parses the trimmed multiple text after defaultIfEmpty. A parse failure is caught and returns
     * 0.
     */
    private long getBeishu() {
        long beishu = 0;
        try {
            beishu = Long
                    .valueOf(LotteryHelper.defaultIfEmpty(beishuEdit.getText().toString()
                            .trim()));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return beishu;
    }

    /**
     * Entry point of the bet flow. A logged-out user is sent to login with request 1001, and
     * onActivityResult continues from there. A logged-in user clears canSubmit and requests user
     * info. handleBalanceAndBet sets canSubmit back to true, and errorCallBack does so on a
     * user-info failure.
     */
    private void checkLoginAndBet() {
        try {
            // A stored value replaces the 600 default. If it does not parse, the catch skips the
            // login check and the request as well.
            if (shellRW.getString2("freeSecret", "currentFreeSetting", "50") != null) {
                freeAmountLimit = Long
                        .valueOf(shellRW.getString2("freeSecret", "currentFreeSetting", "50"));
            }
            userNo = shellRW.getString2("addInfo", "userno", "");
            shellRW.getString2("addInfo", "hasPayPwd", "");

            // 判断用户是否登录
            if (!userUtils.isLogin()) {
                Intent loginIntent = new Intent(this, NewUserLoginByPhoneCodeActivity.class);
                startActivityForResult(loginIntent, 1001);
            } else {
                if (canSubmit) {
                    canSubmit = false;
                    requestUserInfo(userNo);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Runs only when canSubmit is true and betPojo still exists. It shows loading, clears
     * canSubmit, fills the bet (with the password when mNeedPwd is true) and sends it under
     * betRequestTag. ZcOrderQueryTask calls it with true after the password check passes.
     */
    void submitBet(boolean mNeedPwd) {
        try {
            if (canSubmit && betPojo != null) {
                // 投注时弹出等待框提示
                progressDialog = CommonUtil.showLoading(mContext);
                canSubmit = false;
                fillBetData(mNeedPwd);
                lotteryService.requestBetting(betPojo, false, betRequestTag);
                // The match event is recorded only for bets that are neither valreDex nor paid
                // with lottery money, matching goRecharge.
                if (!betPojo.isValreDex() && !betPojo.isLotteryMoneyBuy()) {
                    publicMethod
                            .recordMatchEvent("4001", getSelectedMatchIds());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a comma-joined list of ids for the selected teams and drops the trailing comma.
     * Example: batch "123" with selected teams "01" and "02" gives "2012301,2012302".
     */
    public String getSelectedMatchIds() {
        String matchInfos = "";
        for (TeamInfo teamInfo : teamList) {
            String matchId = "20" + betPojo.getBatchcode() + teamInfo.getTeamId();
            // The contains test drops repeated ids. It compares whole comma-separated entries, so
            // an id that sits inside a longer one is kept.
            if (!("," + matchInfos).contains("," + matchId + ",")) {
                // The repeat test runs before the selected test, so an unselected team does not
                // block a later selected one with the same id.
                if(teamInfo.isSelected()) {
                    matchInfos += matchId;
                    matchInfos += ",";
                }
            }
        }
        return matchInfos.substring(0, matchInfos.length() - 1);
    }

    /**
     * Compares the total against freeAmountLimit, which checkLoginAndBet may replace from
     * preferences.
     */
    private boolean isBelowFreeLimit() {
        return getTotalAmount() < freeAmountLimit;
    }

    /**
     * Opens the pay-password dialog with the total, a title from buildTitle and the balance. An
     * empty balance is shown as "0.00元". The callback is attached after show.
     */
    private void showPayConfirm() {
        try {
            String balance = userBean.getUserAccountBean().getBalance();
            rechargePopWindow.show();
            rechargePopWindow.updateTipState(0);
            rechargePopWindow.showAmount(getTotalAmount() + "元", buildTitle(),
                    TextUtils.isEmpty(balance) ? "0.00元" : balance + "元", "");
            rechargePopWindow.setCallback(new ZcRechargeCallback(this));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Add-team clears the selections and closes this page. Delete-all sets clearOnExit and
        // asks first. For bet, a true isValid() shows the at-least-one toast; otherwise
        // checkBetEnable, given the amount and batch count, gates checkLoginAndBet.
        switch (v.getId()) {
            case R.id.backFinishBtn:
                CommonUtil.hideKeyboard(v);
                handleBack();
                break;
            case R.id.buyZcOlderAddTeam:
                resetSelection();
                this.finish();
                break;
            case R.id.buyZcOlderDeleteTeam:
                clearOnExit = true;
                showClearConfirm(getResources().getString(com.briderel.R.string.toast_touzhu_title),
                        getResources().getString(com.briderel.R.string.buy_alert_clean));
                break;
            case R.id.buyZcOlderBetBtn:
                CommonUtil.hideKeyboard(v);
                if (teamAdapter.isValid()) {
                    ToastUtil.showToastMessage(this, "请至少选择一注！");
                } else {
                    if (publicMethod.checkBetEnable(mContext, betPojo,
                            "" + getTotalAmount(), betPojo.getBatchnum())) {
                        checkLoginAndBet();
                    }
                }
                break;
            case R.id.joinBetBtn:
                // 合买
                if (getTotalAmount() < 8) {
                    ToastUtil.showToastMessage(this, com.briderel.R.string.join_min_amount);
                } else {
                    fillBetData(false);
                    Intent intent = new Intent(mContext, JoinActivity.class);
                    startActivityForResult(intent, 1000);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Null-safe, so it works even if onCreate failed before the adapter was made.
     */
    final void resetSelection() {
        if (teamAdapter != null) {
            teamAdapter.clearSelected();
        }
    }

    /**
     * Public hook that recomputes the count and cost line when the amount inputs change.
     */
    public void onAmountChanged() {
        refreshAmountInfo();
    }

    /**
     * Works like showClearConfirm but allows outside touches, keeps the default button text and
     * answers through ZcConfirmOkListener.
     */
    private void showClearDialog(String title, String message) {
        commonPopWindow.setTwoButtonMode(true);
        commonPopWindow.setOutsideTouchable(true);
        commonPopWindow.setTopAndPromptString(title, message);
        commonPopWindow.show(parentLayout);
        commonPopWindow.setCallback(new ZcConfirmOkListener(this));
    }

    /**
     * An account with a safety question set goes to BindPayPwdActivity with initFlag
     * "betBindPayPassword". Otherwise it goes to BindPayInfoActivity.
     */
    final void goToBindPay() {
        if(!TextUtils.isEmpty(userUtils.getUserBean().getUserAccountBean().getSafeQuestion())) {
            Intent pwdIntent = new Intent(this, BindPayPwdActivity.class);
            pwdIntent.putExtra("initFlag", "betBindPayPassword");
            startActivity(pwdIntent);
        } else {
            startActivity(new Intent(mContext, BindPayInfoActivity.class));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // Back is consumed unless an exception is thrown. An open bet-sites popup is closed
            // first; otherwise the press clears clearOnExit and goes through handleBack. Other
            // keys return false without calling super.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (backInterceptor != null && backInterceptor.isShowing()) {
                    backInterceptor.dismiss();
                } else {
                    clearOnExit = false;
                    handleBack();
                }
                return true;
            }
            return false;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * Sets clearOnExit to false before showing the shared prompt, so the prompt's answer is read
     * as keep-or-drop.
     */
    private void showKeepBetDialog() {
        clearOnExit = false;
        showClearConfirm(getResources().getString(com.briderel.R.string.toast_touzhu_title), "是否保留当前投注?");
    }

    /**
     * With no adapter or no selected list, the page just finishes. When teams are selected, a
     * first back shows the keep-bet prompt and a back while the popup is showing closes it. A null
     * popup window means the popup was never shown, so the prompt opens.
     */
    private void handleBack() {
        if (teamAdapter == null || teamAdapter.getSelectedTeams() == null) {
            finish();
        } else if (teamAdapter.getSelectedTeams().size() > 0 && teamAdapter.hasSelectedItems()) {
            if (commonPopWindow.getPopupWindow() == null) {
                showKeepBetDialog();
            } else if (commonPopWindow.getPopupWindow().isShowing()) {
                commonPopWindow.dismiss();
            } else {
                showKeepBetDialog();
            }
        } else {
            finish();
        }
    }

    /**
     * Clears dan flags and empties the selected list in place, then redraws the list.
     */
    final void clearBetData() {
        if (teamAdapter != null) {
            if (teamAdapter != null) {
                teamAdapter.clearDanFlags();
            }
            if (teamAdapter.getSelectedTeams() != null) {
                teamAdapter.getSelectedTeams().clear();
            }
            teamAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Button text is set after show, and ZcExitDialogListener handles the answer. The delete and
     * keep prompts both use it, told apart by clearOnExit.
     */
    private void showClearConfirm(String title, String message) {
        commonPopWindow.setTwoButtonMode(true);
        commonPopWindow.setTopAndPromptString(title, message);
        commonPopWindow.show(parentLayout);
        commonPopWindow.setOkText("是");
        commonPopWindow.setCancelText("否");
        commonPopWindow.setCallback(new ZcExitDialogListener(this));
    }

    boolean sitesLoaded = false;

    /**
     * Request 1000 comes from join, order confirmation and recharge. A successful return from any
     * of them clears the bet and finishes. Request 1001 is login: on success the user number is
     * read again and the user-info step continues. Results other than OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                clearBetData();
                finish();
            } else if (requestCode == 1001) {
                userNo = shellRW.getString2("addInfo", "userno", "");
                requestUserInfo(userNo);
            }
        }
    }

    /**
     * Copies the current adapter state into betPojo. Example: 3 matches with lotmulti "2" give
     * zhushu "3", amount 3 × 2 × 2 × 100 = 1200, and oneBeiMoney 3 × 2 × 100 = 600. Batch count is
     * fixed at "1".
     */
    private void fillBetData(boolean mNeedPwd) {
        int matchCount = teamAdapter.getMatchCount();
        userNo = shellRW.getString2("addInfo", "userno", "");
        betPojo.setUserno(userNo);
        betPojo.setLotno(lotno);
        betPojo.setBettype("bet");
        betPojo.setBet_code("" + teamAdapter.getItemText(matchCount));
        // The cast widens matchCount first, so the whole product is computed in long.
        long amount = (long) matchCount * Integer.valueOf(betPojo.getLotmulti()) * 2 * 100;
        betPojo.setAmount("" + amount);
        betPojo.setZhushu("" + matchCount);
        betPojo.setIsSellWays("1");
        betPojo.setBatchnum("1");
        betPojo.setOneBeiMoney("" + (matchCount * 2L * 100));
        if (mNeedPwd) {
            betPojo.setEncPassword(encPassword);
        }
    }

    /**
     * Empty by default. It is attached to the bet only on the submitBet(true) path.
     */
    String encPassword = "";

    /**
     * Sends params[0] and params[1] to verifyPayPassword off the UI thread. Error code "0000"
     * dismisses the loading and submits with the password; any other code dismisses it and toasts
     * the server message.
     */
    class ZcOrderQueryTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {

            return httpCommonInterfance.verifyPayPassword(params[0], params[1]);
        }

        @Override
        protected void onPostExecute(String json) {
            ReturnBean rt;
            rt = JsonUtils.parseObject(json, ReturnBean.class);
            if ("0000".equals(rt.getErrorCode())) {
                // The loading is dismissed and cleared first, so submitBet shows its own loading
                // for the bet request.
                CommonUtil.dismissLoading(progressDialog);
                progressDialog = null;
                submitBet(true);
            } else {
                CommonUtil.dismissLoading(progressDialog);
                progressDialog = null;
                ToastUtil.showToast(ZcOrderActivity.this, rt.getMessage());
            }
        }

    }

    //请求用户信息
    private void requestUserInfo(String userNo) {
        // The reply comes back through updatePersonalInfo and is routed by userInfoTag.
        userCenterService.requestPersonalInfo(userNo, userInfoTag);
    }

    /**
     * Parses the account from the reply, stores it on the saved user bean and continues to the
     * balance check. With no stored user bean, nothing further runs.
     */
    private void handleUserInfo(ReturnBean bean) {
        userBean = userUtils.getUserBean();
        if (userBean != null) {
            UserAccountBean account = JsonUtils.parseObject(bean.getResult(), UserAccountBean.class);
            userBean.setUserAccountBean(account);
            userUtils.saveUserBean(userBean);
            handleBalanceAndBet();
            userBean.getUserAccountBean().getBalance();
        }
    }

    /**
     * A lottery-money purchase goes to order confirmation whatever the balance. Otherwise
     * isBalanceEnough chooses between confirmation and recharge. canSubmit is then reopened for
     * another attempt.
     */
    private void handleBalanceAndBet() {
        try {
            fillBetData(false);
            String balance = userBean.getUserAccountBean().getBalance();
            // 是否是彩金支付，如果是则走调起支付订单确认页面的流程
            if (betPojo.isLotteryMoneyBuy()) {
                openOrderConfirm();
            } else if (publicMethod.isBalanceEnough(betPojo, balance, getTotalAmount()
                    + "")) {
                openOrderConfirm();
            } else {
                // 余额不足跳转到充值
                goRecharge();
            }
            canSubmit = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True while no bet or user-info step is in flight. checkLoginAndBet and submitBet clear it.
     */
    boolean canSubmit = true;

    /**
     * Non-null while a bet or bet-sites request waits for its reply. requestSitesWithNo uses null
     * as its go-ahead.
     */
    ProgressDialog progressDialog;

    boolean joinPending = false;


    /**
     * Writes the filled betPojo back into BetSlipState, then opens confirmation with request 1000.
     * The selected match ids travel as needAddMatchEvent.
     */
    private void openOrderConfirm() {
        try {
            numberBasket.setBetAndGift(betPojo);
            Intent intent = new Intent();
            intent.setClass(ZcOrderActivity.this, OrderConfirmActivity.class);
            intent.putExtra("isTurnZhuiHao", false);
            intent.putExtra("turnDirection", "puTongBet");
            intent.putExtra("isDirectionPay", true);
            intent.putExtra("valreDex", betPojo.isValreDex());
            intent.putExtra("needAddMatchEvent",getSelectedMatchIds());

            startActivityForResult(intent, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics sessions start here and end in onPause, keeping them paired with visibility.
        MobclickAgent.onResume(this);
        StatisticsHelper.startSession(this);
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
        // Removes every listener and tracker entry that onCreate added.
        lotteryService.removeListener(this);
        lotteryService.clearErrorListener();
        userCenterService.removeListener(this);
        userCenterService.clearErrorListener();
        qmcActivityManager.removeActivity(this);
    }

    @Override
    public void errorCallBack(String errorCode, String message, String result,
                              final String sourceTag) {
        // Only a user-info failure reopens canSubmit. The message is shown through
        // ZcOrderResultRunnable on the UI thread.
        if (userInfoTag.equals(sourceTag)) {
            canSubmit = true;
        }
        runOnUiThread(new ZcOrderResultRunnable(this, sourceTag, message,
                result, result));
    }

    /**
     * The order amount is the total minus a valid coupon. For example, a total of 30 and a coupon
     * of 5 give "25.0元", since the double keeps its decimal. Request 1000 makes a successful
     * return clear the bet and finish.
     */
    final void goRecharge() {
        Intent intent = new Intent(this, RechargeActivity.class);
        double balancePay = getTotalAmount();
        if (CommonUtil.hasValidCoupon(betPojo)) {
            balancePay -= betPojo.getArgument();
            intent.putExtra("couponAmount", betPojo.getArgument() + "元");
        }
        intent.putExtra("orderAmount", balancePay + "元");
        intent.putExtra("isDirectionPay", true);
        intent.putExtra("turnDirection", "puTongBet");
        startActivityForResult(intent, 1000);
        if (!betPojo.isValreDex() && !betPojo.isLotteryMoneyBuy()) {
            publicMethod
                    .recordMatchEvent("4001", getSelectedMatchIds());
        }
    }

    /**
     * Joins the lottery name, a space, the batch code and "期".
     */
    private String buildTitle() {
        return lotteryManager.getLotteryName(lotno) + " " + betPojo.getBatchcode() + "期";
    }

    /**
     * Default threshold, replaced in checkLoginAndBet by the stored free setting and read by
     * isBelowFreeLimit.
     */
    private long freeAmountLimit = 600;// 元

    //个人中心接口回调
    @Override
    public void updatePersonalInfo(ReturnBean result, String sourceTag) {
        // Service replies go through SuccessHandler with kind "single". The same applies to
        // updateBettingData.
        callbackHelper.sendSingle(result, sourceTag, "single");
    }

    //倒计时回调
    @Override
    public void updateLotteryCountDown(CurrentBatchCodeBean currentBatchCodeBean, int currentSecond, String sourceTag) {
    }

    //投注回调
    @Override
    public void updateBettingData(String str, ReturnBean result, String sourceTag) {
        callbackHelper.sendSingle(result, sourceTag, "single");
    }

    //投注回调成功
    @Override
    public void errorCode_SUCCESS(BaseBean succeedResult, String sourceTag) {
        try {

            // Results are routed by tag. User info, the plain bet and the bet-sites request are
            // handled here.
            if (userInfoTag.equals(sourceTag)) {
                handleUserInfo((ReturnBean) succeedResult);
            } else if (betRequestTag.equals(sourceTag)) {
                // 投注成功之后，清除购物车
                if (succeedResult instanceof ReturnBean) {
                    ReturnBean ins = (ReturnBean) succeedResult;

                    clearBetData();
                    openBetSuccess(ins);
                    // 投注成功，置空
                    betPojo = null;
                    finish();
                }
                CommonUtil.dismissLoading(progressDialog);
                progressDialog = null;
            } else if (sitesRequestTag.equals(sourceTag)) {
                CommonUtil.dismissLoading(progressDialog);
                progressDialog = null;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> succeedResult, String sourceTag) {
    }

    @Override
    public void errorCode_ERROR(String errorCode, String message, String result, String sourceTag) {
    }

    /**
     * Gives the services this activity as their context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The order id is the "id" field of the reply's result JSON. The batch code comes from
     * betPojo, so this must run while betPojo is still set.
     */
    private void openBetSuccess(ReturnBean bean) {
        Intent intent = new Intent(mContext, BetSuccessActivity.class);
        intent.putExtra("Lotno", this.lotno);
        intent.putExtra("orderId", JsonUtils.extractString("id", bean
                .getResult()));
        intent.putExtra("turnDirection", "puTongBet");
        intent.putExtra("Batchcode", betPojo.getBatchcode());
        intent.setClass(mContext, BetSuccessActivity.class);
        startActivity(intent);
    }

    // 选择投注站点后的回调
    @Override
    public void onBetSitesSelected(String batchCode) {
        // 调用投注接口
        requestSitesWithNo(batchCode);
    }

    /**
     * Proceeds only when no loading is showing and betPojo exists, so one bet-sites request runs
     * at a time. The reply comes back under sitesRequestTag.
     */
    private void requestSitesWithNo(String batchCode) {
        try {
            if (progressDialog == null && betPojo != null) {
                // 投注时弹出等待框提示
                progressDialog = CommonUtil.showLoading(mContext);
                fillBetData(false);
                lotteryService.requestBetResult(betPojo, batchCode, sitesRequestTag);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * onKeyDown closes this popup first when it is showing.
     */
    BetSitesPopup backInterceptor;

    /**
     * Runs only when testModeFlag is on, the user is logged in and the bet is not a lottery-money
     * purchase. It reads the cached bet-sites list JSON. The icon is shown only for a non-empty
     * list, but the click listener is set whenever the JSON is non-empty.
     */
    private void initBetSites() {
        try {
            if (AppConfig.testModeFlag && userUtils.isLogin() && !betPojo.isLotteryMoneyBuy()) {
                String listJson = shellRW.getPreferences("lotterybetsites").getString("lotterybetsiteslist", "");
                if (!TextUtils.isEmpty(listJson)) {
                    List<LotteryBetSitesBean> list = JsonUtils.parseArray(listJson,
                            LotteryBetSitesBean.class);
                    if (userUtils.isLogin() && list != null && list.size() > 0) {
                        lotteryBetSitesView.setVisibility(View.VISIBLE);
                    }
                    lotteryBetSitesView.setOnClickListener(new ZcOptionsClickListener(this, list));
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // ////////////////////以下是不需要的方法/////////////////////////////////////////

    @Override
    public void updateBatchCode(CurrentBatchCodeBean currentBatchCodeBean, String sourceTag) {
    }

    /**
     * Left empty. History results do not concern this screen.
     */
    @Override
    public void updateLotteryHistory(List<PrizeInfoBean> prizeInfos, String sourceTag, String type) {
    }

    /**
     * Left empty, along with the chase-bet callback below.
     */
    @Override
    public void updateBetDetail(ReturnBean result, String sourceTag) {
    }

    @Override
    public void updateZhuiBettingData(String str, ReturnBean result) {
    }
}
