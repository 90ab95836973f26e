/*
 * Shows the confirmation screen for a Euro Cup bet slip and submits the bet. The matches come from
 * the injected EuroCupDataHolder and are shown in one of two adapters, picked by the "PlayIndex"
 * intent extra. The user sets a multiple, and betCalculator turns the selection into a bet count,
 * an amount and a ticket code. The OK button runs login, limit and selection checks, then
 * confirmBet: below the password-free limit it submits at once; otherwise it shows the
 * pay-password layout and a balance query. Every bet request fills the shared betPojo in place.
 * Service results come back through listener callbacks into errorCode_SUCCESS or errorCallBack,
 * which either refresh the balance or clear the slip and open the success page.
 */
package com.briderel.activity.lottery.eurocup;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.buy.high.BetSuccessActivity;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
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
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.recharge.acitivity.BindPayInfoActivity;
import com.briderel.recharge.acitivity.BindPayPwdActivity;
import com.briderel.recharge.acitivity.RechargeActivity;
import com.briderel.recharge.component.ConfirmPayPwdLayout;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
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
import storage.PreferenceStore;

import java.util.List;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

public class EuroCupOrdersActivity extends RoboActivity implements View.OnClickListener, ResultCallback,
        BetSitesPopup.BetSitesListener, BettingUpdateListener, PersonalInfoListener, ErrorCallback {
    /**
     * Alias of the activity itself, so toasts, dialogs and intents built inside the inner
     * AsyncTask classes can use it.
     */
    Context context = this;
    /**
     * Created in onCreate and bound in setupBetView. Queried for the bet count, total amount,
     * ticket code and prize range that drive the checks and fillBetParams.
     */
    EuroCupBetSummary betCalculator;
    /**
     * Indexed by playIndex. initAdapter fills only the slot for the current play: 0 gives
     * EuroCupGuanAdapter and 1 gives EuroCupYajunAdapter, and the other slot stays null.
     */
    private EuroCupOrderAdapter[] adapters = new EuroCupOrderAdapter[2];
    private int playIndex = 0;
    ProgressDialog progressDialog;
    private String lotNo = "";
    private String batchCode;
    private boolean firstLoad = true;
    // 投注结果处理
    private SuccessHandler betResultHandler = new SuccessHandler(this);
    private String userNo = "";
    private View emptyFooterView = null;
    /**
     * Set to true before the clear-all prompt, and to false on back navigation and before the
     * keep-bet prompt. Both prompts go through showConfirmDialog.
     */
    boolean keepBet = true;
    /**
     * Holds the total written by fillBetParams; it is multiplied by 100 before being sent as the
     * amount.
     */
    private long totalMoney = 0l;
    // 彩种id
    private String lotNoText = "";
    /**
     * Password-free threshold compared with calcTotalMoney. confirmBet overwrites it from the
     * "currentFreeSetting" preference (default "50"), so 600 only applies until then.
     */
    private long freeLimit = 600;
    // 支付密码
    String encPassword = "";
    /**
     * Request codes tag service callbacks. errorCode_SUCCESS treats userInfoRequestCode as a
     * balance refresh and every other code as a bet result.
     */
    private String userInfoRequestCode = "EuroCupOrdersActivityUserInfo";
    private String betRequestCode = "JCZQBetInfoRequestCoed";
    private String sitesRequestCode = "JCZQBetSitesInfoRequestCoed";
    /**
     * Gates submitBet; this class only ever gives it the value true.
     */
    private boolean canSubmit = true;

    /**
     * views
     */
    @InjectView(R.id.buy_jc_older_main_layout)
    public RelativeLayout buyLayout;
    @InjectView(R.id.topImageViewUp)
    private ImageView topImageViewUp;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    @InjectView(R.id.topTitleText)
    private TextView topTitleText;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectBtn;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.buy_jc_older_info)
    private TextView buyInfoText;
    @InjectView(R.id.buy_jc_older_beishu_edit)
    EditText beishuEdit;
    @InjectView(R.id.buy_jc_older_add_team)
    private LinearLayout addTeamLayout;
    @InjectView(R.id.buy_jc_older_delete_team)
    private LinearLayout deleteTeamLayout;
    @InjectView(R.id.buy_jc_older_guoguan)
    private LinearLayout guoguanLayout;
    @InjectView(R.id.beishuLayout)
    private RelativeLayout beishuLayout;
    // 过关方式
    @InjectView(R.id.buy_jc_older_play_select_layout)
    private LinearLayout playSelectLayout;
    // 过关方式select
    @InjectView(R.id.buy_jc_older_show_guoguan_layout)
    private RelativeLayout showGuoguanLayout;
    @InjectView(R.id.buy_jc_older_guoguan_icon)
    private ImageView guoguanIcon;
    @InjectView(R.id.buy_jc_older_guoguan_text)
    private TextView guoguanText;
    @InjectView(R.id.buy_jc_older_team_listview)
    private ListView teamListView;
    @InjectView(R.id.buy_jc_older_ok_btn)
    private Button okButton;
    @InjectView(R.id.backFinishBtn)
    private Button backFinishBtn;
    @InjectView(R.id.buy_jc_prize_optimization_btn)
    private Button prizeOptimizationBtn;
    @InjectView(R.id.emptyView)
    private View emptyView;


    @InjectView(R.id.couponLayout)
    private LinearLayout couponLayout;
    @InjectView(R.id.couponMessage)
    private TextView couponMessage;
    /**
     * Looked up with findViewById in initViews instead of being injected.
     */
    ConfirmPayPwdLayout confirmPayPwdLayout;
    @InjectView(R.id.lotteryBetSites)
    ImageView lotteryBetSites;

    /**
     * Guices
     */
    @Inject
    private PersonalInfoService userCenterService;
    @Inject
    private BetSlipState numberBasket;
    @Inject
    private LotteryApi httpCommonInterfance;
    @Inject
    private UserUtils userUtils;
    @Inject
    private PreferenceStore shellRW;
    @Inject
    private BetService lotteryService;
    @Inject
    private LotteryHelper publicMethod;
    @Inject
    private ActivityTracker qmcActivityManager;
    @Inject
    private EuroCupDataHolder mEuroCupDataHolder;
    @Inject
    private LotteryManager lotteryManager;
    @Inject
    private UserBean userBean;
    @Inject
    private ConfirmPopup commonPopWindow;

    /**
     * Shared request object taken from BetSlipState. readIntent and fillBetParams write into it
     * before each bet request.
     */
    public BetAndGiftPojo betPojo;
    private List<EuroCupInfoBean> euroCupInfoList;

    /**
     * onKeyDown dismisses this popup first when it is showing, before any back handling.
     */
    BetSitesPopup dialog;

    /**
     * The order matters. betPojo must be read before readIntent, which stores the lottery-money
     * flag in it. initViews reads that flag, and betCalculator must exist before initViews calls
     * setupBetView. The whole body sits in one try, so a failure leaves the screen partly set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.buy_jc_myolder_layout);

        try {
            betPojo = numberBasket.getBetAndGift();
            loadUserNo();

            readIntent();
            betCalculator = new EuroCupBetSummary();
            euroCupInfoList = mEuroCupDataHolder.getMatches();

            initViews();
            bindClickListeners();
            refreshCouponView();
            loadBetSites();

            // This listener lives from onCreate to onDestroy, unlike the betting listeners, which
            // onResume and onPause add and remove.
            userCenterService.addListener((PersonalInfoListener) this);
            // 压入Activity栈
            qmcActivityManager.pushActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * lotNo and lotNoText receive the same extra, and both stay null if it is absent. batchCode is
     * only used later by fillBetParams.
     */
    private void readIntent() {
        Intent intent = this.getIntent();
        playIndex = intent.getIntExtra("PlayIndex", 0);
        lotNoText = intent.getStringExtra("lotNo");
        batchCode = intent.getStringExtra("batchCode");
        lotNo = lotNoText;
        boolean isLotteryMoneyBuy = this.getIntent().getBooleanExtra("isLotteryMoneyBuy", false);
        betPojo.setLotteryMoneyBuy(isLotteryMoneyBuy);
    }

    /**
     * With a coupon message, the coupon row is shown and the top select button hidden; with an
     * empty or null message, the row is hidden.
     */
    private void refreshCouponView() {
        if (TextUtils.isEmpty(betPojo.getCouponMessage())) {
            couponLayout.setVisibility(View.GONE);
        } else {
            topSelectBtn.setVisibility(View.GONE);
            couponLayout.setVisibility(View.VISIBLE);
            couponMessage.setText(betPojo.getCouponMessage());
        }
    }

    /**
     * Reads the user number from the "addInfo" preferences, or an empty string when none is
     * stored.
     */
    private void loadUserNo() {
        userNo = shellRW.getString("addInfo", "userno", "");
    }

    /**
     * initAdapter must run before setupBetView, which passes adapters[playIndex] to betCalculator.
     * initBetCount sets the default multiple before addInputWatcher attaches the watcher, so that
     * first setText reaches no watcher.
     */
    private void initViews() {
        initTopBar();
        // 将比赛数据设定到adapter中
        initAdapter();
        initBetCount();
        setupPassLabel();
        setupBetView();
        addInputWatcher();
        beishuLayout.setOnClickListener(new EuroCupOrdersClickListener(this));
        confirmPayPwdLayout = (ConfirmPayPwdLayout) findViewById(R.id.confirmPayPwdLayout);
    }

    /**
     * Default multiple: 1 for lottery-money buys, 5 otherwise.
     */
    private void initBetCount() {
        if (betPojo.isLotteryMoneyBuy()) {
            beishuEdit.setText("1");
        } else {
            beishuEdit.setText("5");
        }
    }

    private void setupBetView() {
        betCalculator.init(this, euroCupInfoList, lotNoText, true, adapters[playIndex], buyInfoText, beishuEdit);
    }

    private void initTopBar() {
        topImageViewUp.setVisibility(View.GONE);
        topTitleText.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setText("2016欧洲杯");
        topSelectBtn.setVisibility(View.GONE);
        prizeOptimizationBtn.setVisibility(View.GONE);
        backFinishBtn.setOnClickListener(this);
    }

    /**
     * A playIndex other than 0 or 1 creates no adapter; any resulting exception is caught and
     * printed.
     */
    private void initAdapter() {
        try {
            switch (playIndex) {
                case 0:
                    adapters[playIndex] = new EuroCupGuanAdapter(context, euroCupInfoList, mEuroCupDataHolder);
                    break;
                case 1:
                    adapters[playIndex] = new EuroCupYajunAdapter(context, euroCupInfoList, mEuroCupDataHolder);
                    break;
            }
            teamListView.setAdapter(adapters[playIndex]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 过关方式标注
    private void setupPassLabel() {
        guoguanIcon.setVisibility(View.GONE);
        showGuoguanLayout.setClickable(false);
        String passway = "仅支持单关";
        String message = "过关方式:  " + passway;
        highlightText(guoguanText, "过关方式:  ".length(), "过关方式:  ".length() + "仅支持单关".length(), message, getResources().getColor(com.briderel.R.color.red));
    }

    private void bindClickListeners() {
        addTeamLayout.setOnClickListener(this);
        deleteTeamLayout.setOnClickListener(this);
        okButton.setOnClickListener(this);
        showGuoguanLayout.setOnClickListener(this);
        emptyView.setOnClickListener(this);
        if (betPojo.isLotteryMoneyBuy()) {
            prizeOptimizationBtn.setVisibility(View.GONE);
        } else {
            prizeOptimizationBtn.setOnClickListener(this);
        }
    }

    /**
     * Every branch runs inside one try, so an exception from a check or a dialog is only printed.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.backFinishBtn: // 返回
                    CommonUtil.hideKeyboard(v);
                    handleBack();
                    break;
                case R.id.buy_jc_older_ok_btn: // 确定投注金额
                    CommonUtil.hideKeyboard(v);
                    if (userUtils.isLogin()) {
                        // 单笔投注限制
                        int betNumLimit = shellRW.getInt("addInfo", "jczqBetNumLimit", 1000);
                        if (betCalculator.getBetCount() > betNumLimit && !betPojo.isLotteryMoneyBuy()) {
                            ToastUtil.showToastMessage(context, "为确保出票成功，单笔注数需≤" + betNumLimit + "注");
                        } else if (betCalculator.getTotalAmount() > 200000) {
                            ToastUtil.showToastMessage(context, com.briderel.R.string.join_max_amount);
                        } else if (!hasSelectedMatches() || adapters[playIndex].getItemCount() == 0) {
                            ToastUtil.showToastMessage(context, "请选择比赛！");
                        } else {
                            confirmBet();
                        }
                    } else {
                        // Request code 1001 is handled in onActivityResult, which reloads the user
                        // number and requests user info.
                        userUtils.toLogin(context, 1001);
                    }
                    break;
                case R.id.buy_jc_older_add_team: // 添加比赛场次
                    // Adding matches means returning to the previous screen, so the adapter is
                    // refreshed and this screen finishes.
                    refreshAdapter();
                    this.finish();
                    break;
                case R.id.buy_jc_older_delete_team: // delete all选择的比赛场次
                    // With no items the button does nothing; otherwise keepBet is set to true
                    // before the yes/no prompt.
                    if (adapters[playIndex].getItemCount() > 0) {
                        keepBet = true;
                        showConfirmDialog(getResources().getString(com.briderel.R.string.toast_touzhu_title), getResources().getString(com.briderel.R.string.buy_alert_clean));
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否选自任何一场比赛，如果选中了为true否则为false
     */
    private boolean hasSelectedMatches() {
        // True for any ticket code other than the empty string, including null.
        return !"".equals(betCalculator.getTicketCode());
    }

    /**
     * Example with a free limit of 50: a multiple of 5 with 3 bets gives 5*3*2 = 30, which is
     * below 50, so the bet is submitted without a password. With 10 bets the amount is 100:
     * without a pay password set, the bind prompt appears; with one, the password layout opens and
     * the balance is queried.
     */
    private void confirmBet() {
        try {
            // The null check only guards the parse. A non-numeric stored value throws in
            // Long.valueOf, the exception is caught below, and freeLimit keeps its earlier value.
            if ((shellRW.getString("freeSecret", "currentFreeSetting", "50")) != null) {
                freeLimit = Long.valueOf((shellRW.getString("freeSecret", "currentFreeSetting", "50")));
            }
            userNo = shellRW.getString("addInfo", "userno", "");
            // 支付密码是否设置过
            String hasPayPwd = shellRW.getString("addInfo", "hasPayPwd", "");

            if (!userUtils.isLogin()) {// 判断用户的登陆状态
                startActivityForResult((new Intent(this, NewUserLoginByPhoneCodeActivity.class)), 1001);
            } else {
                // A stored "hasPayPwd" of "1" means a pay password exists; any other value counts
                // as not set.
                if (!"1".equals(hasPayPwd) && calcTotalMoney() >= freeLimit) {// 未设置支付密码且投注金额不低于免密额度
                    showPopAlert("提示", "为保证您账户的安全性，请先绑定支付密码。");
                } else {
                    // 投注金额低于免密额度时直接投注
                    if (isBalanceInsufficient()) {
                        // Reached when isBalanceInsufficient is true, which means the amount is
                        // below the free limit, so no password is sent.
                        submitBet(false);
                    } else {
                        // 需要支付密码
                        showPayPwdLayout();
                        // 理财投注直接查询余额
                        if (betPojo.isLotteryMoneyBuy()) { // 理财投注
                            // Lottery-money buys query the balance through BalanceTask. Normal
                            // buys request personal info, whose success goes through
                            // errorCode_SUCCESS to updateBalance.
                            fetchBalance(userNo);
                        } else { // 普通投注
                            requestUserInfo(userNo);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading dialog and fills betPojo before handing it to the betting service under
     * betRequestCode.
     */
    void submitBet(boolean needPayPassword) {
        if (canSubmit) {
            progressDialog = CommonUtil.showLoading(context);
            fillBetParams(needPayPassword);
            lotteryService.requestBetting(betPojo,false, betRequestCode);
        }
    }

    /**
     * Shows the cached balance from the injected userBean, or "--元" when it is empty. The amount
     * here has no unit; updateBalance and BalanceTask rewrite the message with "元".
     */
    private void showPayPwdLayout() {
        try {
            String balance = userBean.getUserAccountBean().getBalance();
            confirmPayPwdLayout.setVisibility(View.VISIBLE);
            confirmPayPwdLayout.setOrdermessage(calcTotalMoney() + "", "", TextUtils.isEmpty(balance) ? "--元" : balance + "元", "");
            confirmPayPwdLayout.setBatchCodeShowState(View.GONE);
            confirmPayPwdLayout.addConfirmListener(new EuroCupPayPwdListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updatePersonalInfo(ReturnBean returnBean, String requestCode) {
        betResultHandler.sendSingle(returnBean, requestCode, "single");
    }

    private void requestUserInfo(String userNo) {
        userCenterService.requestPersonalInfo(userNo, userInfoRequestCode);
    }

    /**
     * Reloads userBean from userUtils, replaces its account with the parsed result and saves it.
     * If userUtils returns no user, the balance stays empty and "0.00元" is shown.
     */
    private void updateBalance(ReturnBean returnBean) {
        try {
            String balance = "";
            userBean = userUtils.getUserBean();
            if (userBean != null) {
                UserAccountBean userAccount = JsonUtils.parseObject(returnBean.getResult(), UserAccountBean.class);
                userBean.setUserAccountBean(userAccount);
                userUtils.saveUserBean(userBean);
                balance = userBean.getUserAccountBean().getBalance();
            }
            confirmPayPwdLayout.setOrdermessage(calcTotalMoney() + "元", "", TextUtils.isEmpty(balance) ? "0.00元" : balance + "元", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 余额查询
    private void fetchBalance(String userNo) {
        // Runs the balance query off the main thread, with the user number as params[0].
        new BalanceTask().execute(userNo);
    }

    /**
     * Compares the amount with the password-free limit, not with an account balance: true means
     * the amount is below freeLimit.
     */
    private boolean isBalanceInsufficient() {
        return calcTotalMoney() < freeLimit;
    }

    /**
     * Amount = multiple × bet count × 2. For example, 5 × 3 × 2 = 30. An exception yields 0.
     */
    private long calcTotalMoney() {
        long totalMoney = 0;
        try {
            long batchCount = betCalculator.getBetCount();
            totalMoney = getBeiShu() * batchCount * 2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalMoney;
    }

    /**
     * Two-button popup anchored on buyLayout that closes on an outside touch.
     * ConfirmDialogListener handles its buttons.
     */
    private void showPopAlert(String title, String content) {
        commonPopWindow.setTwoButtonMode(true);
        commonPopWindow.setOutsideTouchable(true);
        commonPopWindow.setTopAndPromptString(title, content);//设置标题和内容
        commonPopWindow.show(buyLayout);//默认弹出
        commonPopWindow.setCallback(new ConfirmDialogListener(this));
    }

    /**
     * 打开安全中心绑定支付密码页面
     */
    final void openBindPayPage() {
        if (!TextUtils.isEmpty(userUtils.getUserBean().getUserAccountBean().getSafeQuestion())) {// 初始化安全问题情况
            Intent intent = new Intent(this, BindPayPwdActivity.class);
            intent.putExtra("initFlag", "betBindPayPassword");
            startActivity(intent);
        } else {
            startActivity(new Intent(context, BindPayInfoActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001: // 登录返回
                    loadUserNo();
                    requestUserInfo(userNo);
                    break;

                case 1000: // 充值返回
                case 1005:
                    clearSelectedMatches();
                    resetBet();
                    finish();
                    break;
                default:
                    loadUserNo();
                    break;
            }
        }
    }

    /**
     * 清除掉选择的比赛
     */
    final void clearSelectedMatches() {
        try {
            if (euroCupInfoList != null) {
                for (EuroCupInfoBean info : euroCupInfoList) {
                    info.setIsSelected(false);
                }
                euroCupInfoList.clear();
            }

            if (adapters[playIndex] != null) {
                adapters[playIndex].notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        userCenterService.removeListener(this);
        qmcActivityManager.removeActivity(this);
    }

    /**
     * Always reports play type 0.
     */
    public int getPlayType() {
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            } else {
                keepBet = false;
                handleBack();
            }
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * keepBet is set to false so the shared confirm dialog is asking about keeping the bet.
     */
    private void askKeepBet() {
        keepBet = false;
        showConfirmDialog(getResources().getString(com.briderel.R.string.toast_touzhu_title), "是否保留当前投注?");
    }

    /**
     * Keeps at most one popup on screen: a second back press while the prompt is showing only
     * dismisses it. With no items, the screen clears and resets the slip, then finishes without
     * asking.
     */
    private void handleBack() {
        try {
            // 如果有选方案，就弹窗提示保留方案的信息
            if (adapters[playIndex] != null && adapters[playIndex].getItemCount() > 0) {
                if (commonPopWindow.getPopupWindow() == null) {
                    askKeepBet();
                } else {
                    if (commonPopWindow.getPopupWindow().isShowing()) {
                        commonPopWindow.dismiss();// 同时只能弹出一个dialog
                    } else {
                        askKeepBet();
                    }
                }
            } else {// 直接返回
                clearSelectedMatches();
                resetBet();
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void refreshAdapter() {
        try {
            if (adapters[playIndex] != null) {
                adapters[playIndex].notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addInputWatcher() {
        try {
            // AmountTextWatcher receives the activity, so multiple edits can reach its fields.
            beishuEdit.addTextChangedListener(new AmountTextWatcher(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Passes the batch code and lotNo, plus the order id and message read from the result JSON, a
     * "puTongBet" entry marker and the lottery-money flag.
     */
    private void openBetSuccess(ReturnBean resultBean) {
        Intent intent = new Intent(context, BetSuccessActivity.class);
        intent.putExtra("Batchcode", betPojo.getBatchcode());//欧洲杯批次
        intent.putExtra("Lotno", lotNo);//欧洲杯lotno
        String orderId = JsonUtils.extractString("id", resultBean.getResult());
        String orderMessage = JsonUtils.extractString("orderMessage", resultBean.getResult());
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderMessage", orderMessage);

        intent.putExtra("turnDirection", "puTongBet");//普通投注页面进入的特征
        // 理财投注增加的标识
        intent.putExtra("isLotteryMoneyBuy", betPojo.isLotteryMoneyBuy());
        intent.setClass(context, BetSuccessActivity.class);

        startActivity(intent);
    }

    /**
     * Example: a multiple of 5 and 3 bets, with the calculator's total at 30. This gives lotmulti
     * "5", amount "3000" (total × 100) and oneBeiMoney "600" (3 × 200). So both amounts are sent
     * at 100 times the unit used by calcTotalMoney.
     */
    private void fillBetParams(boolean needPayPassword) {
        // Reloads the user number when it is empty, so a bet right after login still carries it.
        if (TextUtils.isEmpty(userNo)) {
            loadUserNo();
        }

        betPojo.setUserno(userNo);
        betPojo.setLotno(lotNo);
        betPojo.setBettype("bet");
        betPojo.setLotmulti("" + getBeiShu());//倍数
        betPojo.setPredictMoney(betCalculator.getPrizeRange());
        betPojo.setBet_code(betCalculator.getTicketCode());
        totalMoney = betCalculator.getTotalAmount();
        betPojo.setAmount(totalMoney * 100 + "");
        betPojo.setIsSellWays("1");//销售渠道
        betPojo.setBatchnum("1");//批次个数
        betPojo.setOneBeiMoney(betCalculator.getBetCount() * 200 + "");//单倍投注
        betPojo.setPrizeOptimizeType("0");//未使用奖金优化就传 0
        betPojo.setBatchcode(batchCode);
        if (needPayPassword) {
            betPojo.setEncPassword(encPassword);
        }
    }

    /**
     * Parses the trimmed multiple text after LotteryHelper.defaultIfEmpty. Any parse failure
     * returns 1.
     */
    private int getBeiShu() {
        int beishu = 1;
        try {
            beishu = Integer.valueOf(LotteryHelper.defaultIfEmpty(this.beishuEdit.getText().toString().trim()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beishu;
    }

    /**
     * 重置投注
     */
    protected void resetBet() {
        try {
            betCalculator.refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String requestCode) {
        CommonUtil.dismissLoading(progressDialog);
        progressDialog = null;
        if (userInfoRequestCode.equals(requestCode)) {
            updateBalance((ReturnBean) baseBean);
        } else {
            if (baseBean instanceof ReturnBean) {
                ReturnBean returnBean = (ReturnBean) baseBean;
                clearSelectedMatches();
                resetBet();
                openBetSuccess(returnBean);
                finish();
            }
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseBeanList, String type) {

    }

    // 设标签.过关标签
    public SpannableString buildPassTypeSpan() {
        String typeStr = "过关方式:" + "(必选)";
        SpannableString passTypeSpan = new SpannableString(typeStr);
        passTypeSpan
                .setSpan(
                        new ForegroundColorSpan(getResources().getColor(
                                com.briderel.R.color.red)), "过关方式:".length(),
                        typeStr.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return passTypeSpan;
    }

    /**
     * Colors the range start to end of content with SPAN_COMPOSING and sets the text as editable.
     */
    public void highlightText(TextView view, int start, int end, String content,
                              int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(content);
        builder.setSpan(new ForegroundColorSpan(color), start, end,
                SpannableStringBuilder.SPAN_COMPOSING);
        view.setText(builder, TextView.BufferType.EDITABLE);
    }

    /**
     * Yes/no popup whose answer OrderDialogListener handles. Callers set keepBet first so the
     * dialog knows which question it shows.
     */
    private void showConfirmDialog(String title, String content) {
        commonPopWindow.setTwoButtonMode(true);
        commonPopWindow.setTopAndPromptString(title, content);//设置标题和内容
        commonPopWindow.show(buyLayout);//默认弹出
        commonPopWindow.setOkText("是");
        commonPopWindow.setCancelText("否");
        commonPopWindow.setCallback(new OrderDialogListener(this));
    }

    @Override
    public void updateLotteryCountDown(CurrentBatchCodeBean batchCodeBean, int lotnoErrorCode, String requestcode) {

    }

    @Override
    public void updateBettingData(String status, ReturnBean returnBean, String requestCode) {
        betResultHandler.sendSingle(returnBean, requestCode, "single");
    }

    @Override
    public void updateBatchCode(CurrentBatchCodeBean batchCodeBean,
                                String requestCode) {

    }

    @Override
    public void updateLotteryHistory(List<PrizeInfoBean> prizeInfoList,
                                     String requestCode, String autoUpdate) {

    }

    @Override
    public void updateBetDetail(ReturnBean returnBean, String requestCode) {

    }

    @Override
    public void updateZhuiBettingData(String status, ReturnBean returnBean) {

    }

    @Override
    public void errorCallBack(String errorCode, String message,
                              String requestCode, String titleId) {
        runOnUiThread(new OrderResultRunnable(this, message, requestCode, requestCode));
    }

    /**
     * 跳转至充值
     */
    final void openRecharge(String message) {
        // 定向充值
        Intent intent = new Intent(this, RechargeActivity.class);
        double rechargeAmount = betCalculator.getTotalAmount();
        //计算一下使用优惠券后的充值金额
        if (CommonUtil.hasValidCoupon(betPojo)) {
            rechargeAmount -= betPojo.getArgument();
            intent.putExtra("couponAmount", betPojo.getArgument() + "元");
        }
        intent.putExtra("orderAmount", rechargeAmount + "元");
        intent.putExtra("isDirectionPay", true);
        startActivityForResult(intent, 1000);
        ToastUtil.showToast(this, message);
    }

    @Override
    protected void onPause() {
        super.onPause();
        lotteryService.removeListener(this);
        lotteryService.clearErrorListener();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lotteryService.addListener((BettingUpdateListener) this);
        lotteryService.setErrorListener(this);
        MobclickAgent.onResume(this);
    }

    @Override
    public void errorCode_ERROR(String errorCode, String errorMessage, String requestCode, String titleId) {

    }

    @Override
    public void onBetSitesSelected(String siteId) {
        submitBetWithCode(siteId);
    }

    /**
     * progressDialog works as a busy flag, so repeated selections start only one request until
     * errorCode_SUCCESS clears it. No pay password is attached on this path.
     */
    private void submitBetWithCode(String siteId) {
        try {
            if (progressDialog == null) {
                progressDialog = CommonUtil.showLoading(context);
                fillBetParams(false);
                lotteryService.requestBetResult(betPojo, siteId, sitesRequestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends params[0] and params[1] to the password check off the main thread. On error code
     * "0000" it stores the verified flag and a timestamp in preferences, then calls
     * submitBet(true) so encPassword goes into the request.
     */
    class PayPasswordTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            return requestVerify(params);
        }

        protected String requestVerify(String... params) {
            return httpCommonInterfance.verifyPayPassword(params[0], params[1]);
        }

        @Override
        protected void onPostExecute(String jsonResult) {
            handleVerifyResult(jsonResult);
        }

        protected void handleVerifyResult(String jsonResult) {
            ReturnBean resultBean = JsonUtils.parseObject(jsonResult, ReturnBean.class);
            if ("0000".equals(resultBean.getErrorCode())) {
                shellRW.putBoolean("addInfo", "veryPayPassword", true);
                shellRW.putString("addInfo", "payPassWordTime", "" + System.currentTimeMillis());
                CommonUtil.dismissLoading(progressDialog);
                progressDialog = null;
                // 输入的支付密码合法,继续投注网络请求
                submitBet(true);
            } else {
                CommonUtil.dismissLoading(progressDialog);
                progressDialog = null;
                ToastUtil.showToast(context, resultBean.getMessage());
            }
        }
    }

    /**
     * 可用余额 查询
     */
    class BalanceTask extends AsyncTask<String, Void, ReturnBean> {

        @Override
        protected ReturnBean doInBackground(String... params) {
            return requestBalance(params);
        }

        protected ReturnBean requestBalance(String... params) {
            return JsonUtils.parseObject(httpCommonInterfance.queryBalance(params[0]), ReturnBean.class);
        }

        @Override
        protected void onPostExecute(ReturnBean result) {
            showBalance(result);
        }

        protected void showBalance(ReturnBean balanceBean) {
            CommonUtil.dismissLoading(progressDialog);
            progressDialog = null;
            if ("0000".equals(balanceBean.getErrorCode())) {
                String balance = JsonUtils.extractString("balance", balanceBean.getResult());
                confirmPayPwdLayout.setOrdermessage(calcTotalMoney() + "元", "", TextUtils.isEmpty(balance) ? "0.00元" :
                        (Double.valueOf(balance) / 100.00) + "元", "");
            } else {
                ToastUtil.showToast(context, balanceBean.getMessage());
            }
        }
    }

    /**
     * 选择投注站
     */
    private void loadBetSites() {
        try {
            if (AppConfig.testModeFlag) {
                if (userUtils.isLogin() && !betPojo.isLotteryMoneyBuy()) {
                    String map = shellRW.getPreferences("lotterybetsites").getString("lotterybetsiteslist", "");
                    if (!TextUtils.isEmpty(map)) {
                        List<LotteryBetSitesBean> lotteryBetSitesList = JsonUtils.parseArray(map, LotteryBetSitesBean.class);
                        if (userUtils.isLogin() && lotteryBetSitesList != null && lotteryBetSitesList.size() > 0) {
                            lotteryBetSites.setVisibility(View.VISIBLE);
                        }
                        lotteryBetSites.setOnClickListener(new ShowOrderDialogClickListener(this,lotteryBetSitesList));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
