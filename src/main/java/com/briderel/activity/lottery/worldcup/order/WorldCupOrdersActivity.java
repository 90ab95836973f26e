/*
 * Order screen for world cup champion and champion-runner-up bets: it shows the chosen teams, the
 * multiple and the prize info, and turns them into a bet. The OK button checks the bet-count
 * limit, an overall amount cap and the coupon limits, then requests the user's balance through
 * PersonalInfoService. The reply reaches errorCode_SUCCESS under its tag and leads to placeBet,
 * which fills betPojo and opens either the order confirm page or the recharge page. A
 * site-specific bet goes through BetService under its own tag; when it succeeds, the selection is
 * cleared and the success page opens. OrderSummaryView computes counts and amounts from the team
 * list, and canBet and progressDialog keep requests from overlapping.
 */
package com.briderel.activity.lottery.worldcup.order;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.buy.OrderConfirmActivity;
import com.briderel.activity.buy.high.BetSuccessActivity;
import com.briderel.activity.lottery.worldcup.buy.WorldCupInfoBean;
import com.briderel.activity.lottery.worldcup.buy.WorldCupInfoHolder;
import com.briderel.application.ActivityTracker;
import com.briderel.application.BetSlipState;
import com.briderel.component.ConfirmPopup;
import com.briderel.constants.AppConfig;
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
import com.briderel.recharge.acitivity.RechargeActivity;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import app.error.ResultCallback;
import app.error.SuccessHandler;
import http.LotteryApi;
import callback.BettingUpdateListener;
import callback.ErrorCallback;
import callback.PersonalInfoListener;
import storage.PreferenceStore;
import app.toast.BetSitesPopup;
import app.toast.ToastUtil;

import java.util.List;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

public class WorldCupOrdersActivity extends RoboActivity implements View.OnClickListener, ResultCallback, BetSitesPopup.BetSitesListener, BettingUpdateListener, PersonalInfoListener, ErrorCallback {
    @InjectView(R.id.buy_jc_older_main_layout)
    public RelativeLayout mainLayout;
    @InjectView(R.id.beishuLayout)
    private RelativeLayout beishuLayout;
    @InjectView(R.id.buy_jc_older_guoguan_text)
    private TextView guoguanText;
    @InjectView(R.id.buy_jc_older_guoguan_icon)
    private ImageView guoguanIcon;
    @InjectView(R.id.buy_jc_older_guoguan)
    private LinearLayout guoguanLayout;
    @InjectView(R.id.buy_jc_older_show_guoguan_layout)
    private RelativeLayout showGuoguanLayout;
    @InjectView(R.id.buy_jc_older_add_team)
    private LinearLayout addTeamLayout;
    @InjectView(R.id.buy_jc_older_delete_team)
    private LinearLayout deleteTeamLayout;
    @InjectView(R.id.buy_jc_older_team_listview)
    private ListView teamListView;
    @InjectView(R.id.buy_jc_older_prize_info)
    private TextView prizeInfoText;
    @InjectView(R.id.buy_jc_older_beishu_edit)
    TextView multipleEdit;
    @InjectView(R.id.buy_jc_older_ok_btn)
    private TextView okButton;
    @InjectView(R.id.topImageViewUp)
    private ImageView topUpImage;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    @InjectView(R.id.topTitleText)
    private TextView topTitleText;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.backFinishBtn)
    private Button backFinishButton;
    @InjectView(R.id.buy_jc_older_info)
    private TextView infoText;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;
    @InjectView(R.id.buy_jc_prize_optimization_btn)
    private TextView optimizationButton;
    @InjectView(R.id.emptyView)
    private View emptyView;
    @InjectView(R.id.couponLayout)
    private LinearLayout couponLayout;
    @InjectView(R.id.couponMessage)
    private TextView couponMessage;
    @InjectView(R.id.lotteryBetSites)
    ImageView lotterySitesButton;
    /**
     * Holds the BetAndGiftPojo that other screens share; goToOrderConfirm writes the filled pojo
     * back here before it opens the confirm page.
     */
    @Inject
    private BetSlipState numberBasket;
    @Inject
    private ConfirmPopup commonPopWindow;
    @Inject
    private PersonalInfoService userCenterService;
    @Inject
    private ActivityTracker qmcActivityManager;
    @Inject
    private BetService lotteryService;
    @Inject
    private LotteryHelper publicMethod;
    @Inject
    private UserBean userBean;
    @Inject
    private PreferenceStore shellRW;
    @Inject
    private LotteryApi httpCommonInterfance;
    @Inject
    private WorldCupInfoHolder mWorldCupAddViewMiss;

    /**
     * Only onKeyDown reads this; when the dialog is showing, the back key dismisses it instead of
     * leaving the screen.
     */
    BetSitesPopup betDialog;
    /**
     * Loading dialog; while it is non-null, submitBetRequest will not start another bet request.
     */
    ProgressDialog progressDialog;
    /**
     * Computes the bet count, total amount, bonus range and bet code text from worldCupInfoList;
     * refresh recomputes them after the list changes.
     */
    OrderSummaryView orderHelper;
    Context context = this;
    private List<WorldCupInfoBean> worldCupInfoList;
    /**
     * One slot per play type, indexed by playIndex; initAdapter fills only the slot for the
     * current playIndex.
     */
    private WorldCupOrderAdapter[] orderAdapters = new WorldCupOrderAdapter[2];
    /**
     * Read from the PlayIndex extra; it picks which adapter subclass initAdapter builds and which
     * slot the rest of the screen uses.
     */
    private int playIndex = 0;
    /**
     * Holds the same value as lotteryNo, since both come from the lotNo extra; lotNo chooses the
     * title and the empty-selection toast, and it is sent with the bet.
     */
    String lotNo = "";
    private String batchCode ;
    boolean isSubmitting = false;
    boolean isCancelled = false;
    /**
     * Built with this activity as its ResultCallback, so replies passed to sendSingle come back
     * through errorCode_SUCCESS with their request tag.
     */
    private SuccessHandler lotteryCallbackHelper = new SuccessHandler(this);
    private String userNo = "";
    /**
     * Set just before the shared confirm popup is shown: true for the clear-all prompt from the
     * delete button, false for the keep-bet prompt on back.
     */
    boolean keepBet = true;
    /**
     * Holds the last total read from orderHelper in fillBetParams, before it is scaled by 100.
     */
    private long totalAmount = 0L;
    private String lotteryNo = "";
    private String encPassword ="";
    public BetAndGiftPojo betPojo;
    /**
     * Tag of the balance request; errorCode_SUCCESS and errorCallBack compare against it to tell
     * the balance reply apart from a bet reply.
     */
    private String userInfoRequestCode = "WorldCupOrdersActivityUserInfo";
    String betInfoRequestCode = "JCZQBetInfoRequestCode";
    private String sitesRequestCode = "JCZQBetSitesInfoRequestCode";
    /**
     * submitBet clears this flag, and only placeBet or a failed balance request sets it again, so
     * repeated taps on OK send a single balance request.
     */
    boolean canBet = true;
    @Inject
    UserUtils userUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, or the window rejects the
        // request.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.buy_jc_myolder_layout);

        // Any exception during setup is printed, and the screen stays open in whatever state it
        // had reached.
        try {
            // betPojo has to be loaded first, because readIntent, updateCouponView,
            // bindClickListeners and initLotterySites all read or write it.
            betPojo = numberBasket.getBetAndGift();
            loadUserNo();
            readIntent();
            // orderHelper and worldCupInfoList must exist before initViews, which hands them to
            // the adapter and to OrderSummaryView.setup.
            orderHelper = new OrderSummaryView();
            worldCupInfoList = mWorldCupAddViewMiss.getInfoList();
            initViews();
            bindClickListeners();
            updateCouponView();
            initLotterySites();
            // The user info listener stays registered until onDestroy, whereas the BetService
            // listener is tied to onResume and onPause.
            userCenterService.addListener(this);
            userCenterService.setErrorListener(this);
            qmcActivityManager.pushActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing PlayIndex extra defaults to 0, which selects GuanOrderAdapter; lotNo and batchCode
     * are null when their extras are absent.
     */
    private void readIntent() {
        Intent intent = getIntent();
        this.playIndex = intent.getIntExtra("PlayIndex", 0);
        this.lotteryNo = intent.getStringExtra("lotNo");
        this.batchCode = intent.getStringExtra("batchCode");
        this.lotNo = lotteryNo;
        boolean isLotteryMoneyBuy = intent.getBooleanExtra("isLotteryMoneyBuy", false);
        // The lottery-money flag is stored on betPojo; later code reads it there to skip the
        // bet-count limit, the balance check, the prize optimization button and the site button.
        betPojo.setLotteryMoneyBuy(isLotteryMoneyBuy);
    }

    private void updateCouponView() {
        // With a coupon message, the top select button is hidden and the message is shown; with an
        // empty or null message, the whole coupon row is hidden.
        if (TextUtils.isEmpty(betPojo.getCouponMessage())) {
            couponLayout.setVisibility(View.GONE);
        } else {
            topSelectButton.setVisibility(View.GONE);
            couponLayout.setVisibility(View.VISIBLE);
            couponMessage.setText(betPojo.getCouponMessage());
        }
    }

    private void loadUserNo() {
        // Reads the stored user number, or an empty string when none is saved; it is read again
        // after a login and whenever fillBetParams finds it empty.
        userNo = shellRW.getString2("addInfo", "userno", "");
    }

    /** 初始化UI */
    private void initViews() {
        initTitle();
        initAdapter();
        // 倍数
        setMultipleText();
        initGuoguanText();
        initTeamList();
        bindMultipleClick();
        beishuLayout.setOnClickListener(new WorldCupOrdersClickListener(WorldCupOrdersActivity.this));
    }

    private void setMultipleText() {
        if (betPojo.isLotteryMoneyBuy()) {
            multipleEdit.setText("1");
        } else {
            multipleEdit.setText("1");
        }
    }

    private void initTeamList() {
        orderHelper.setup(this, worldCupInfoList, lotteryNo, infoText, prizeInfoText, multipleEdit);
    }

    private void initTitle() {
        topUpImage.setVisibility(View.GONE);
        topTitleText.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        // When lotNo equals "3012" the champion title is shown, otherwise the champion-runner-up
        // title; the same test chooses the empty-selection toast in onClick.
        if("3012".equals(lotNo)){
            topCenterTitle.setText("冠军竞猜投注");
        }else{
            topCenterTitle.setText("冠亚军竞猜投注");
        }
        topSelectButton.setVisibility(View.GONE);
        optimizationButton.setVisibility(View.GONE);
        backFinishButton.setOnClickListener(this);
    }

    private void initAdapter(){
        try {
            // playIndex 0 builds GuanOrderAdapter and 1 builds GuanyaOrderAdapter, both over the
            // same worldCupInfoList; the list view gets whatever the current slot holds.
            switch(playIndex){
                case 0:
                    orderAdapters[playIndex] = new GuanOrderAdapter(context, worldCupInfoList);
                    break;

                case 1:
                    orderAdapters[playIndex] = new GuanyaOrderAdapter(context, worldCupInfoList);
                    break;

                default:
                    break;
            }
            teamListView.setAdapter(orderAdapters[playIndex]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initGuoguanText() {
        guoguanIcon.setVisibility(View.GONE);
        showGuoguanLayout.setClickable(false);
        // The span runs from the prefix length to the prefix length plus the message length, so
        // only the text after the label is coloured red; the pass-type row is also made
        // unclickable.
        setHighlightText(guoguanText, "过关方式:  ".length(), "过关方式:  ".length() + "仅支持单关".length(), "过关方式:  " + "仅支持单关", getResources().getColor(com.briderel.R.color.red));
    }

    private void bindClickListeners() {
        addTeamLayout.setOnClickListener(this);
        deleteTeamLayout.setOnClickListener(this);
        okButton.setOnClickListener(this);
        showGuoguanLayout.setOnClickListener(this);
        emptyView.setOnClickListener(this);
        // For lottery-money purchases the prize optimization button is hidden instead of being
        // bound.
        if (betPojo.isLotteryMoneyBuy()) {
            optimizationButton.setVisibility(View.GONE);
        } else {
            optimizationButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.backFinishBtn:
                    CommonUtil.hideKeyboard(v);
                    handleBack();
                    break;
                // OK runs its checks in order: bet-count limit, a total above 200000, coupon
                // limits on calcTotalAmount, then a non-empty selection and list. A logged-in user
                // then reaches submitBet; anyone else is sent to login with request 1001, which
                // onActivityResult turns back into a balance request.
                case R.id.buy_jc_older_ok_btn:
                    CommonUtil.hideKeyboard(v);
                    if (checkBetLimit()) {
                        if (orderHelper.getTotalAmount() > 200000) {
                            ToastUtil.showToastMessage(context, com.briderel.R.string.join_max_amount);
                            return;
                        }
                        final String fastBetNum = betPojo.getBatchnum();
                        if (publicMethod.checkCouponMaxLimit(context, betPojo, calcTotalAmount() + "", fastBetNum)) {
                            // hasSelection tests the bet code text and getCount2 tests the rows;
                            // both must be non-empty.
                            if (hasSelection() && orderAdapters[playIndex].getCount2() != 0) {
                                if (userUtils.isLoggedIn()) {
                                    submitBet();
                                } else {
                                    userUtils.startLoginForResult(context, 1001);
                                }
                            } else {
                                if ("3012".equals(lotNo)) {
                                    ToastUtil.showToastMessage(context, "请至少选择一支球队！");
                                } else {
                                    ToastUtil.showToastMessage(context, "请至少选择一组对阵！");
                                }
                            }
                        }
                    }
                    break;
                case R.id.buy_jc_older_add_team:
                    // The list is redrawn and the screen closes, returning to the previous screen
                    // with the selection kept.
                    refreshAdapter();
                    finish();
                    break;
                case R.id.buy_jc_older_delete_team:
                    // The clear-all prompt appears only when rows exist; with an empty list this
                    // button does nothing.
                    if (orderAdapters[playIndex].getCount2() > 0) {
                        keepBet = true;
                        showConfirmPopup(getResources().getString(com.briderel.R.string.toast_touzhu_title), getResources().getString(com.briderel.R.string.buy_alert_clean));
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
     * The per-order bet-count limit comes from stored preferences, with 1000 as the default. For
     * example, 1200 bets against that default shows the toast and returns false; a lottery-money
     * purchase skips the check.
     */
    private boolean checkBetLimit() {
        boolean isResult = true;
        int jczqBetNumLimit = shellRW.getInt2("addInfo", "jczqBetNumLimit", 1000);
        if (orderHelper.getCount() > jczqBetNumLimit && !betPojo.isLotteryMoneyBuy()) {
            isResult = false;
            ToastUtil.showToastMessage(context, "为确保出票成功，单笔注数需≤" + jczqBetNumLimit + "注");
        }
        return isResult;
    }

    private boolean hasSelection() {
        // A selection exists when OrderSummaryView builds a non-empty bet code text.
        return !"".equals(orderHelper.buildTeamIdsText());
    }

    /**
     * Only the first call after canBet is restored sends the balance request; the bet itself
     * continues in placeBet once the reply arrives.
     */
    private void submitBet() {
        try {
            if (canBet) {
                canBet = false;
                //获取用户余额请求
                fetchUserInfo(userNo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs after the balance reply has been saved. It checks the bet-count limit again, fills
     * betPojo, and goes to order confirm for a lottery-money purchase or when the balance covers
     * calcTotalAmount; otherwise it goes to recharge.
     */
    private void placeBet() {
        try{
            if (checkBetLimit()) {
                fillBetParams(false);
                String balance = userBean.getUserAccountBean().getBalance();
                if (betPojo.isLotteryMoneyBuy()) {
                    goToOrderConfirm();
                } else {
                    if (publicMethod.checkArgumentEnough(betPojo, balance, "" + calcTotalAmount())) {
                        goToOrderConfirm();
                    } else {
                        goRecharge();
                    }
                }
                postBetDelayed();
                canBet = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void postBetDelayed() {
        // The Handler binds to the calling thread's looper, and ClearPendingRunnable runs on that
        // looper 500 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new ClearPendingRunnable(this), 500);
    }

    /**跳转到订单确认页面*/
    private void goToOrderConfirm() {
        // The filled pojo is stored back in the shared BetSlipState, and the confirm page starts
        // with request 1000, so a successful result clears the selection and closes this screen.
        numberBasket.setBetAndGift(betPojo);
        Intent intent = new Intent();
        intent.setClass(WorldCupOrdersActivity.this, OrderConfirmActivity.class);
        intent.putExtra("isTurnZhuiHao", false);
        intent.putExtra("turnDirection", "puTongBet");
        intent.putExtra("isDirectionPay", true);
        intent.putExtra("valreDex", betPojo.isValreDex());
        startActivityForResult(intent, 1000);
    }

    @Override
    public void updatePersonalInfo(ReturnBean returnBean, String requestTag) {
        // Balance replies are forwarded to lotteryCallbackHelper, which hands them to
        // errorCode_SUCCESS with the same tag.
        lotteryCallbackHelper.sendSingle(returnBean, requestTag,"single");
    }

    void fetchUserInfo(String userNo) {
        // The loading dialog stays up until errorCode_SUCCESS or errorCallBack dismisses it for
        // this tag.
        progressDialog = CommonUtil.showLoading(context);
        userCenterService.requestPersonalInfo(userNo, userInfoRequestCode);
    }

    /** PersonalInfoService 用户信息回调的时候用到*/
    private void handleUserInfo(ReturnBean returnBean) {
        try {
            // Parses the reply into a UserAccountBean, stores it on the current user and saves it,
            // then calls placeBet, which reads the balance from it; nothing happens when no user
            // bean is stored.
            userBean = userUtils.getUserBean();
            if (userBean != null) {
                UserAccountBean userAccountBean = JsonUtils.parseObject(returnBean.getResult(), UserAccountBean.class);
                userBean.setUserAccountBean(userAccountBean);
                userUtils.saveUserBean(userBean);
                placeBet();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order price is bet count times multiple times 2; for example, 3 bets at multiple 5 give
     * 30. Any exception leaves the result at 0.
     */
    private long calcTotalAmount() {
        long amount = 0;
        try {
            long betCount = orderHelper.getCount();
            long multiple = getMultiple();
            amount = betCount * multiple * 2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return amount;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 1000 (confirm or recharge) and 1005 end with the selection cleared and the
        // screen closed. Request 1001 is the login started from OK, so the user number is reloaded
        // and the balance request sent to continue the bet. Results other than RESULT_OK are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            if ((requestCode == 1000) || (requestCode == 1005)) {
                clearSelection();
                resetOrderHelper();
                finish();
            }else if (requestCode == 1001) {
                loadUserNo();
                fetchUserInfo(userNo);
            } else {
                loadUserNo();
            }
        }
    }

	/** 清空选择*/
    final void clearSelection() {
        try {
            if (worldCupInfoList != null) {
                // Each bean is marked unselected before the list is emptied, so the beans no
                // longer count as chosen; the adapter is then told that the list changed.
                for (WorldCupInfoBean worldCupInfoBean : worldCupInfoList) {
                    worldCupInfoBean.setIsSelected(false);
                }
                worldCupInfoList.clear();
            }
            if (orderAdapters[playIndex] != null) {
                orderAdapters[playIndex].notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the listener and tracker registrations made in onCreate.
        userCenterService.removeListener(this);
        qmcActivityManager.removeActivity(this);
    }

    public int getBetCount() {
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        // The back key is always consumed here: it first closes a showing site dialog, and
        // otherwise runs handleBack with keepBet set to false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (betDialog != null && betDialog.isShowing()) {
                betDialog.dismiss();
            } else {
                keepBet = false;
                handleBack();
            }
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    private void askKeepBet() {
        keepBet = false;
        showConfirmPopup(getResources().getString(com.briderel.R.string.toast_touzhu_title), "是否保留当前投注?");
    }

    /** 对手机的返回键做底层相应*/
    private void handleBack() {
        try {
            // With rows present, back toggles the keep-bet popup: a showing popup is dismissed,
            // otherwise the popup is shown. With no rows, the selection is cleared and the screen
            // closes.
            if (orderAdapters[playIndex] != null && orderAdapters[playIndex].getCount2() > 0) {
                if (commonPopWindow.getPopupWindow() == null) {
                    askKeepBet();
                } else if (commonPopWindow.getPopupWindow().isShowing()) {
                    commonPopWindow.dismiss();
                } else {
                    askKeepBet();
                }
            } else {
                clearSelection();
                resetOrderHelper();
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    final void refreshAdapter() {
        try {
            // The slot is null when initAdapter built nothing for the current playIndex.
            if (orderAdapters[playIndex] != null) {
                orderAdapters[playIndex].notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindMultipleClick() {
        try {
            // The listener receives the multiple text as it was at setup, which setMultipleText
            // has just set to "1".
            String lotMulti = multipleEdit.getText().toString();
            multipleEdit.setOnClickListener(new SubmitOrderClickListener(this,lotMulti));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**跳转到投注成功页面*/
    private void goBetSuccess(ReturnBean returnBean) {
        Intent intent = new Intent(context, BetSuccessActivity.class);
        intent.putExtra("Batchcode", betPojo.getBatchcode());
        intent.putExtra("Lotno", lotNo);
        // The order id and message are read from the JSON result of the bet reply; the batch code
        // and the lottery-money flag come from betPojo.
        intent.putExtra("orderId", JsonUtils.extractString("id", returnBean.getResult()));
        intent.putExtra("orderMessage", JsonUtils.extractString("orderMessage", returnBean.getResult()));
        intent.putExtra("turnDirection", "puTongBet");
        intent.putExtra("isLotteryMoneyBuy", betPojo.isLotteryMoneyBuy());
        intent.setClass(context, BetSuccessActivity.class);
        startActivity(intent);
    }

    /** 把必须的投注参数封装到betPojo对象中*/
    private void fillBetParams(boolean isSecretBet) {
        // The user number is read from storage again when it is empty.
        if(TextUtils.isEmpty(userNo)){
            loadUserNo();
        }
        betPojo.setUserno(userNo);
        betPojo.setLotno(lotNo);
        betPojo.setBettype("bet");
        betPojo.setLotmulti(getMultiple() + "");
        betPojo.setPredictMoney(orderHelper.getBonusRange());
        betPojo.setBet_code(orderHelper.buildTeamIdsText());
        totalAmount = orderHelper.getTotalAmount();
        // Amounts are scaled by 100: a total of 30 is sent as "3000", and 3 bets give a
        // per-multiple money of 600 (3 × 200).
        betPojo.setAmount((totalAmount * 100) + "");
        betPojo.setIsSellWays("1");
        betPojo.setBatchnum("1");
        betPojo.setOneBeiMoney((orderHelper.getCount() * 200L) + "");
        betPojo.setPrizeOptimizeType("0");
        betPojo.setBatchcode(batchCode);

        if (isSecretBet) {
            betPojo.setEncPassword(encPassword);
        }
    }

    private int getMultiple(){
        int multipleNum =1;
        try {
            // Parses the trimmed multiple text after defaultIfEmpty; if parsing throws, the result
            // stays 1.
            multipleNum = Integer.valueOf(LotteryHelper.defaultIfEmpty(multipleEdit.getText().toString().trim()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return multipleNum;
    }

    protected void resetOrderHelper() {
        try {
            // Recomputes OrderSummaryView after the list changes; the adapter's delete listener
            // also calls this method.
            orderHelper.refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String requestTag) {
        // The user info tag leads to the balance step. Any other successful ReturnBean is treated
        // as a placed bet: the selection is cleared, the success page opens and this screen
        // closes.
        if(userInfoRequestCode.equals(requestTag)){//用户信息回调
            CommonUtil.dismissLoading(progressDialog);
            progressDialog = null;
            handleUserInfo((ReturnBean) baseBean);
        }else{
            CommonUtil.dismissLoading(progressDialog);
            if (baseBean instanceof ReturnBean) {
                ReturnBean returnBean = (ReturnBean) baseBean;
                clearSelection();
                resetOrderHelper();
                goBetSuccess(returnBean);
                finish();
            }
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseBeanList, String requestTag) {

    }

    @Override
    public void errorCode_ERROR(String returnCode, String resultCode, String msgTips, String requestTag) {

    }

    /**
     * 改变文本颜色
     */
    public void setHighlightText(TextView textView, int from, int to, String text, int color) {
        // Colours the characters from index from up to, but not including, index to, and shows the
        // text as editable.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(color), from, to, 256);
        textView.setText(builder, TextView.BufferType.EDITABLE);
    }

    private void showConfirmPopup(String title, String msg) {
        // Each call sets up the shared popup again with yes and no buttons and a new
        // OrderDialogListener; the button texts are set after show.
        commonPopWindow.setTwoButtonMode(true);
        commonPopWindow.setTopAndPromptString(title, msg);
        commonPopWindow.show(mainLayout);
        // 更改默认按钮文字
        commonPopWindow.setOkText("是");
        commonPopWindow.setCancelText("否");
        commonPopWindow.setCallback(new OrderDialogListener(WorldCupOrdersActivity.this));
    }

    @Override
    public void updateLotteryCountDown(CurrentBatchCodeBean currentBatchCodeBean, int requestCode, String betedCode) {

    }

    @Override
    public void updateBettingData(String lotno, ReturnBean betResultReturnBean, String requestTag) {
        // Bet replies from BetService take the same route as balance replies and reach
        // errorCode_SUCCESS with their tag.
        lotteryCallbackHelper.sendSingle(betResultReturnBean, requestTag,"single");
    }

    @Override
    public void updateBatchCode(CurrentBatchCodeBean currentBatchCodeBean, String requestTag) {

    }

    @Override
    public void updateLotteryHistory(List<PrizeInfoBean> prizeInfoBeanList, String lotno, String isTrendHistory) {

    }

    @Override
    public void updateBetDetail(ReturnBean returnBean, String requestTag) {

    }

    @Override
    public void updateZhuiBettingData(String lotno, ReturnBean betResultReturnBean) {

    }

    @Override
    public void errorCallBack(String errorCode, final String msgComplete, final String msgTips, String requestTag) {
        // Any failed request closes the loading dialog and clears progressDialog, so a new bet
        // request can start. A failed balance request also restores canBet. The tag and messages
        // are then handed to VerifyOrderRunnable on the UI thread.
        CommonUtil.dismissLoading(progressDialog);
        progressDialog = null;
        if (userInfoRequestCode.equals(requestTag)) {
            canBet = true;
        }
        runOnUiThread(new VerifyOrderRunnable(this, requestTag, msgComplete, msgTips, msgTips));
    }


    final void goRecharge() {
        Intent intent = new Intent(this, RechargeActivity.class);
        // The recharge amount is the order total minus the coupon value when the coupon is valid;
        // for example, 30 with a coupon of 5 gives "25.0元" because the amount is a double. The
        // page starts with request 1000, like the confirm page.
        double orderAmount = orderHelper.getTotalAmount();
        if (CommonUtil.hasValidCoupon(betPojo)) {
            orderAmount -= betPojo.getArgument();
            String couponAmount = betPojo.getArgument() + "元";
            intent.putExtra("couponAmount", couponAmount);
        }

        String amountStr = orderAmount + "元";
        intent.putExtra("orderAmount", amountStr);
        intent.putExtra("isDirectionPay", true);
        intent.putExtra("turnDirection", "puTongBet");
        intent.putExtra("valreDex", betPojo.isValreDex());

        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // BetService delivers bet replies and errors to this screen only between onResume and
        // onPause.
        lotteryService.removeListener(this);
        lotteryService.clearErrorListener();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lotteryService.addListener(this);
        lotteryService.setErrorListener(this);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onBetSitesSelected(String siteName) {
        // Choosing a site starts a bet request on that site.
        submitBetRequest(siteName);
    }

    private void submitBetRequest(String siteName) {
        try {
            // The non-null dialog blocks a duplicate bet submission. progressDialog is set back to
            // null when the balance reply or a failed request dismisses it.
            if (progressDialog == null) {
                // fillBetParams runs again here so the request carries the current multiple and
                // selection.
                progressDialog = CommonUtil.showLoading(context);
                fillBetParams(false);
                lotteryService.requestBetResult(betPojo, siteName, sitesRequestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initLotterySites() {
        try {
            // The site button exists only in test mode, for a logged-in user who is not buying
            // with lottery money. It is shown only when the cached list parses to at least one
            // entry, while its click listener is set whenever the cached JSON is non-empty.
            if (AppConfig.testModeFlag && userUtils.isLoggedIn() && !betPojo.isLotteryMoneyBuy()) {
                SharedPreferences lotterySitesSp = shellRW.getPreferences("lotterybetsites");
                String jsonStr = lotterySitesSp.getString("lotterybetsiteslist", "");
                if (!TextUtils.isEmpty(jsonStr)) {
                    List<LotteryBetSitesBean> lotteryBetSitesBeanList = JsonUtils.parseArray(jsonStr, LotteryBetSitesBean.class);
                    if (userUtils.isLoggedIn() && lotteryBetSitesBeanList != null && lotteryBetSitesBeanList.size() > 0) {
                        lotterySitesButton.setVisibility(View.VISIBLE);
                    }
                    lotterySitesButton.setOnClickListener(new OpenDialogClickListener(this,lotteryBetSitesBeanList));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
