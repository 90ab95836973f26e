/*
 * Shows the outcome of a direct payment for a bet order and decides where the user goes next.
 * onCreate reads the order from the shared bet slip and from the intent extras, then
 * updatePayStatus picks a layout from the status string: "1" and "2" are handled alike, "4" gives
 * the success view, and anything else gives the failure view, with valreDex, isReback and isFromJd
 * choosing the variant. Pay failures, bet details, network errors and countdown ticks are all
 * posted as messages to uiHandler, which DirectionPayHandler handles. The paying flag gates the
 * continue-pay, retry and exit actions. Each exit either returns status, orderId and transactionId
 * to the caller or opens an order-detail page.
 */
package com.briderel.activity.buy.high;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.buy.zixuan.AddView;
import com.briderel.activity.lottery.join.JoinDetailActivity;
import com.briderel.activity.usercenter.MoneyDetailCommonActivity;
import com.briderel.activity.usercenter.ZhuihaoQueryActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.application.BetSlipState;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.ShareInputDialog;
import com.briderel.constants.LotteryManager;
import com.briderel.controller.service.BetService;
import com.briderel.controller.service.AddCopyRecordService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.LotteryTypeUtil;
import com.velrevel.model.JdReturnBean;
import com.umeng.analytics.MobclickAgent;

import app.toast.ToastUtil;
import app.request.PayService;
import app.listener.PayListener;
import storage.PreferenceStore;
import callback.BettingUpdateListener;
import callback.ErrorCallback;
import http.LotteryApi;

import java.util.List;

import roboguice.inject.InjectView;

/**
 * Registers itself with the pay and bet services in onCreate and removes itself in
 * unregisterCallbacks from onDestroy; every listener method that reports data forwards it to
 * uiHandler as a message instead of touching views itself.
 */
public class DirectionPaySuccessActivity extends QmcBaseActivity implements View.OnClickListener, BettingUpdateListener, ErrorCallback, PayListener {

    /**
     * Length of each countdown started while the result is being queried; the same value is
     * substituted into the direction_paying_text format string so the text matches the first tick.
     */
    private final int countdownSeconds = 3;
    private final int statusNone = 0;
    private final int statusPending = 1;
    private final int statusProcessing = 2;

    /**
     * Bound to this activity; the code below posts what=0 countdown ticks, what=1 pay failures,
     * what=2 network errors and what=3 bet details to it.
     */
    private Handler uiHandler = new DirectionPayHandler(this);

    @InjectView(R.id.parentLayout)                 private RelativeLayout parentLayout;
    @InjectView(R.id.backFinishBtn)                 private Button backFinishBtn;
    @InjectView(R.id.topCenterLayout)               private RelativeLayout topCenterLayout;
    @InjectView(R.id.topCenterTitle)                private TextView topCenterTitle;
    @InjectView(R.id.imageTopTexture)               private ImageView imageTopTexture;
    @InjectView(R.id.container_all_kind)            private RelativeLayout containerAllKind;
    @InjectView(R.id.topSelectBtn)                  private TextView topSelectBtn;
    @InjectView(R.id.successLayout)                 private RelativeLayout successLayout;
    @InjectView(R.id.rechargeFailLayout)            private RelativeLayout rechargeFailLayout;
    @InjectView(R.id.continueRechargeTv)            private TextView continueRechargeTv;
    @InjectView(R.id.continueBetBtn)                private Button continueBetBtn;
    @InjectView(R.id.checkOrderBtn)                 private Button checkOrderBtn;
    @InjectView(R.id.jianDanItem)                   private RelativeLayout jianDanItem;
    @InjectView(R.id.rechargeStateIcon)             private ImageView rechargeStateIcon;
    @InjectView(R.id.jianDantext)                   private TextView jianDanText;
    @InjectView(R.id.rechargeTips)                  private TextView rechargeTips;
    @InjectView(R.id.click_btn_icon)                private TextView clickBtnIcon;
    @InjectView(R.id.serviceLine)                   private TextView serviceLine;
    @InjectView(R.id.serviceLineLayout)             private LinearLayout serviceLineLayout;
    @InjectView(R.id.betMessageTitle)               private TextView betMessageTitle;
    @InjectView(R.id.stateDescription)              TextView stateDescription;
    @InjectView(R.id.continuePayBtn)                private Button continuePayBtn;
    @InjectView(R.id.faileBtnLayout)                private LinearLayout faileBtnLayout;
    @InjectView(R.id.faileBtn)                      private Button faileBtn;
    @InjectView(R.id.successShowLayout)             private LinearLayout successShowLayout;

    @Inject private LotteryManager lotteryManager;
    @Inject private BetSlipState numberBasket;
    @Inject private LotteryHelper publicMethod;
    @Inject private ActivityTracker qmcActivityManager;
    @Inject private ConfirmPopup commonPopWindow;
    @Inject private BetService lotteryService;
    @Inject private LotteryApi httpCommonInterface;
    @Inject private AddCopyRecordService jdAnalysisService;
    @Inject PayService rechargeService;
    @Inject private PreferenceStore shellRW;

    private String orderId          = "";
    private String lotNo            = "";
    private String batchCode        = "";
    /**
     * Taken from the intent extra "status", so it can be null; updatePayStatus and handleBackPress
     * only compare it with equals on a literal, so null falls through to the failure branch.
     */
    String status                   = "";
    String transactionId            = "";
    private String turnDirection     = "";

    private BetAndGiftPojo betAndGift;

    private boolean isLotteryMoneyBuy;
    /**
     * Read from the intent; when set, a failure offers a customer-service call instead of
     * continue-pay, a "1"/"2" status without result shows the querying state, and back always
     * finishes.
     */
    boolean valreDex         = false;
    private boolean isMachineSelection  = false;
    private boolean isContinueBuy       = false;
    private boolean isH5DirectionPayTurn = false;
    private boolean isFromJd             = false;

    private String serviceTelephone = "400-0123-456";
    private final String successStateKey = "DIRECTIONPAY_STATE_SUCCESS";


    String userNo                   = "";
    private String lotteryType          = "";
    /**
     * Set by the retry and failure branches of updatePayStatus; continuePay, the fail button and
     * the back-exit popup act only while it is true, otherwise a please-wait toast is shown.
     */
    boolean paying                  = false;
    /**
     * Consumed once: updatePayStatus clears it on first use, so a later call with the same status
     * takes the normal branch.
     */
    private boolean isReback            = false;
    private String jdAnalysisExtra      = "";


    /**
     * Created only after a successful recommendation whose response asks for a reason dialog;
     * showTipDialog attaches its listener.
     */
    ShareInputDialog recommendDialog;
    /**
     * Sent with the reason text by CommentTask.
     */
    int commentLevel;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            setContentView(R.layout.direction_pay_success_layout);
            initViews();
            // Extras must be read before the status update, since that step branches on status,
            // valreDex, isReback and isFromJd.
            readIntentExtras();
            // Called with result true, so a "1" or "2" status without isReback starts the
            // countdown straight away.
            updatePayStatus(status, true);
            //清除通道
            clearChannel();
            initServicePhone();
            // User number read from the "addInfo" preference group, empty when absent.
            userNo = shellRW.getString2("addInfo", "userno", "");
            rechargeService.addListener((PayListener) this);
            rechargeService.addListener(this);
            lotteryService.addListener((BettingUpdateListener) this);
            // Tracked so the activity manager knows this page is open; onDestroy removes it again.
            qmcActivityManager.pushActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 如果来自竞彩足球或篮球，且状态为成功，在该页面显示自动推荐入库按钮
     */
    private void showRecommendEntry() {
        try {
            // The && terms bind before ||, so the test reads: status "4" and either football with
            // preference newBetLocation "1" or basketball with newBetLocationLq "1"; both
            // preferences default to "0", which keeps the entry hidden.
            if ("4".equals(status) && (LotteryTypeUtil.isFootball(lotNo) && "1".equals(shellRW.getString2("recommendLottery", "newBetLocation", "0"))
                    || LotteryTypeUtil.isBasketball(lotNo) && "1".equals(shellRW.getString2("recommendLottery", "newBetLocationLq", "0")))) {
                betAndGift = numberBasket.getBetAndGift();
                // Even with the preference on, the entry stays hidden for orders from a
                // recommendation, prize-optimized orders (type "1"), lottery-money or valreDex
                // purchases, and lotNo "3014".
                if (!betAndGift.isFromJd() && !"1".equals(betAndGift.getPrizeOptimizeType())
                        && !betAndGift.isLotteryMoneyBuy()
                        && !betAndGift.isValreDex() && !"3014".equals(lotNo)) {
                    jianDanItem.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a status to one of five screens; result only matters for "1"/"2", where it chooses
     * between the countdown view and the valreDex or failure views, and isReback takes priority
     * over both.
     */
    void updatePayStatus(String status, boolean result) {
        try {
            if("2".equals(status) || "1".equals(status)) {
                // A returning user sees the failure layout with the querying title, and paying is
                // set so the fail button (tag "1") and continue-pay respond.
                if (isReback) {
                    isReback = false;
                    paying = true;
                    showFailLayout();
                    rechargeStateIcon.setBackgroundResource(com.briderel.R.drawable.direction_paying_icon);
                    betMessageTitle.setText("充值结果查询中");
                    faileBtn.setTag("1");
                } else if (result) {
                    // The success layout is reused as a waiting screen: the fail-button row
                    // replaces the success buttons until the countdown finishes.
                    showSuccessLayout();
                    rechargeStateIcon.setBackgroundResource(com.briderel.R.drawable.direction_paying_icon);
                    betMessageTitle.setText("充值结果查询中");
                    faileBtnLayout.setVisibility(View.VISIBLE);
                    successShowLayout.setVisibility(View.GONE);
                    faileBtn.setTag("1");

                    startCountdown(countdownSeconds);
                    String payingText = String.format(getResources().getString(com.briderel.R.string.direction_paying_text), countdownSeconds);
                    stateDescription.setText(payingText);
                } else if (valreDex) {
                    showQueryingState();
                } else {
                    showFailLayout();
                }
            } else if("4".equals(status)) {
                // Bet state is reset before the success view is built, so the recommendation check
                // and analysis below read the bet slip after this reset.
                clearNumberBasket();
                showSuccessLayout();
                rechargeStateIcon.setBackgroundResource(com.briderel.R.drawable.buy_sucess_icon);
                betMessageTitle.setText("充值成功");
                stateDescription.setText(com.briderel.R.string.direction_pay_success_text);
                faileBtnLayout.setVisibility(View.GONE);
                successShowLayout.setVisibility(View.VISIBLE);
                // Orders from a recommendation or the H5 pay flow return to the caller at once, so
                // the recommend entry, analysis report and tips are skipped.
                if(isFromJd || isH5DirectionPayTurn){
                    finishWithResult();
                }else{
                    //判断是否为竞足自动推荐入口
                    showRecommendEntry();
                    //来自荐单时上报投注信息
                    submitJdAnalysis();
                    // Relies on betAndGift having just been read from the bet slip by
                    // submitJdAnalysis.
                    updateRechargeTips();
                }
            } else {
                if (valreDex) {
                    showSuccessLayout();
                    rechargeStateIcon.setBackgroundResource(com.briderel.R.drawable.direction_pay_failure_icon);
                    betMessageTitle.setText("充值失败");
                    stateDescription.setText(com.briderel.R.string.direction_pay_faile_text);
                    faileBtnLayout.setVisibility(View.VISIBLE);
                    successShowLayout.setVisibility(View.GONE);
                    continuePayBtn.setVisibility(View.GONE);
                    faileBtn.setText("拨打客服电话");
                    faileBtn.setTag("2"); //2 call tel
                } else { //fail
                    showFailLayout();
                    rechargeStateIcon.setBackgroundResource(com.briderel.R.drawable.direction_paying_icon);
                    betMessageTitle.setText("充值结果查询中");
                    // Enables continue-pay and the back-exit popup for this failure view.
                    paying = true;
                    faileBtnLayout.setVisibility(View.VISIBLE);
                    continuePayBtn.setVisibility(View.VISIBLE);
                    successShowLayout.setVisibility(View.GONE);
                    faileBtn.setTag("1");
                }
            }
            // A View keeps a single click listener, so setting it on each call replaces rather
            // than stacks it.
            faileBtn.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateRechargeTips(){
        // Hides the recharge tips for lottery-money and valreDex purchases and shows them for all
        // other successful orders.
        if(betAndGift.isLotteryMoneyBuy()||betAndGift.isValreDex()||betAndGift.isValreDex()) {
            rechargeTips.setVisibility(View.GONE);
        } else {
            rechargeTips.setVisibility(View.VISIBLE);
        }
    }

    private void submitJdAnalysis(){
            // Reported at most once per bet: the isFromJd flag is cleared before the request, so a
            // later success call skips it.
            betAndGift = numberBasket.getBetAndGift();
            if (betAndGift.isFromJd()) {
                try {
                    betAndGift.setIsFromJd(false);
                    // Amount is converted with integer division by 100, e.g. "1250" gives 12; a
                    // non-numeric amount throws, is logged, and no report is sent, though the flag
                    // stays cleared.
                    int amountInt = (Integer.valueOf(betAndGift.getAmount())) / 100;
                    String amountParam = amountInt+ "";
                    // Falls back to "jczq" when readIntentExtras found neither football nor
                    // basketball.
                    jdAnalysisService.requestAddCopyRecord(betAndGift.getUserno(), amountParam, orderId, TextUtils.isEmpty(lotteryType) ? "jczq" : lotteryType, betAndGift.getBet_code(), jdAnalysisExtra);
                } catch (Exception e) {
                    e.printStackTrace();
                }

        }
    }

    /**
     * Each call starts an independent thread, so a retry from the fail button runs a new countdown
     * alongside any earlier one.
     */
    private void startCountdown(int time) {
        try {
            CountdownThread countdownThread = new CountdownThread();
            countdownThread.setSecondsLeft(time);
            countdownThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initServicePhone(){
        try{
            // Falls back to the built-in default when the field is empty, keeping the label and
            // the dial target equal.
            if(TextUtils.isEmpty(serviceTelephone)){
                serviceLine.setText("400-0123-456");
                serviceTelephone = "400-0123-456";
            }else{
                serviceLine.setText(serviceTelephone);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 清空号码栏
     */
    private void clearNumberBasket() {
        try {
            // Resets the shared bet slip so the next bet starts empty; failures are logged only.
            numberBasket.resetBetState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearChannel() {
        // Blanks the payment channel on the shared bet slip so it is not reused; does nothing if
        // there is no slip.
        BetAndGiftPojo betAndGiftPojo = numberBasket.getBetAndGift();
        if (null != betAndGiftPojo) {
            betAndGiftPojo.setChannelStr("");
        }
    }

    private void readIntentExtras() {
        try{
            // The bet-slip fields sit in their own try so a missing slip only leaves lotNo,
            // batchCode and lotteryType empty, and the intent extras below are still read.
            betAndGift = numberBasket.getBetAndGift();
            lotNo               = betAndGift.getLotno();
            batchCode           = betAndGift.getBatchcode();
            // lotteryType is set only for football ("jczq") or basketball ("jclq") and stays empty
            // otherwise.
            if(LotteryTypeUtil.isFootball(lotNo)) {
                lotteryType = "jczq";
            } else if (LotteryTypeUtil.isBasketball(lotNo)) {
                lotteryType = "jclq";
            }
        }catch(Exception e) {
            e.printStackTrace();
        }

        // getStringExtra returns null for absent extras, so orderId, transactionId and
        // turnDirection can be null after this.
        Intent intent = getIntent();
        status              = intent.getStringExtra("status");
        isMachineSelection  = intent.getBooleanExtra("isMachineSelection", false);
        isContinueBuy       = intent.getBooleanExtra("isContinueBuy", false);
        isLotteryMoneyBuy = intent.getBooleanExtra("isLotteryMoneyBuy", false);
        orderId             = intent.getStringExtra("orderId");
        transactionId       = intent.getStringExtra("transactionId");
        turnDirection       = intent.getStringExtra("turnDirection");
        valreDex         = getIntent().getBooleanExtra("valreDex", false);
        isH5DirectionPayTurn  = intent.getBooleanExtra("isH5DirectionPayTurn", false);
        isFromJd            = intent.getBooleanExtra("isFromJd", false);
        isReback            = intent.getBooleanExtra("isReback", false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses and resumes the analytics session in step with the activity lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops receiving pay and bet callbacks once the page is gone.
        unregisterCallbacks();
        qmcActivityManager.removeActivity(this);
    }

    private void initViews() {
        // Hides the generic title-bar controls and shows only the centered title; faileBtn gets
        // its listener in updatePayStatus instead.
        containerAllKind.setVisibility(View.GONE);
        topSelectBtn.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setText("彩票付款");
        imageTopTexture.setVisibility(View.GONE);
        //设置点击事件
        continuePayBtn.setOnClickListener(this);
        backFinishBtn.setOnClickListener(this);
        continueBetBtn.setOnClickListener(this);
        checkOrderBtn.setOnClickListener(this);
        jianDanItem.setOnClickListener(this);
        serviceLine.setOnClickListener(this);
    }

    private void resetAddView() {
        try {
            // Clears the picked codes of the shared add view so a later selection page opens
            // empty; no-op when none exists.
            AddView addView = numberBasket.getAddView();
            if (null != addView) {
                addView.clearCodeInfos();
                numberBasket.setAddView(addView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.backFinishBtn:
                handleBackPress();
                break;
            case R.id.jianDanItem:
                requestJdRecommend();
                break;
            case R.id.continueBetBtn:
                // The next bet page opens only for machine selection or continue-buy, but the page
                // always finishes with the result afterwards.
                if(isMachineSelection || isContinueBuy) {
                    openNextBetPage();
                }
                finishWithResult();
                break;
            case R.id.checkOrderBtn:
                // Orders spanning more than one batch go to the chase-order list; single-batch
                // orders go to the join detail or to a bet-detail request.
                if(hasMultipleBatches()) {
                    Intent intent = new Intent(this, ZhuihaoQueryActivity.class);
                    intent.putExtra("valreDex", valreDex);
                    startActivity(intent);
                    setResult(RESULT_OK);
                    resetAddView();
                    finish();
                } else {
                    if("JoinActivity".equals(turnDirection)) {
                        openJoinDetail();
                    } else {
                        // orderId is also passed as the request id so updateBetDetail can ignore
                        // replies for other orders.
                        lotteryService.requestBetDetail(orderId, valreDex, isLotteryMoneyBuy, orderId);
                    }
                }
                break;
            case R.id.faileBtn:
                onFailButtonClick(view);
                break;
            case R.id.continuePayBtn:
                continuePay();
                break;
            case R.id.serviceLine:
                dialServicePhone();
                break;
        }
    }

    /**
     * Tag "1" restarts the query countdown on the waiting screen and clears paying; tag "2" dials
     * customer service; both act only while paying is true.
     */
    private void onFailButtonClick(View view) {
        if (paying) {
            String tag = (String) view.getTag();
            if ("1".equals(tag)) {
                showSuccessLayout();
                paying = false;
                startCountdown(countdownSeconds);
                String payingText = String.format(getResources().getString(com.briderel.R.string.direction_paying_text), countdownSeconds);
                stateDescription.setText(payingText);
            } else if ("2".equals(tag)) {
                dialServicePhone();
            }
        } else {
            ToastUtil.showToast(this, "充值结果查询中，请稍等片刻...");
        }
    }

    private void continuePay() {
        if (paying) {
            // Hands the order back with continueCart set so the caller can resume payment for the
            // same order and transaction.
            Intent intent = new Intent();
            intent.putExtra("continueCart", true);
            intent.putExtra("orderId", orderId);
            intent.putExtra("transactionId", transactionId);
            intent.putExtra("status", status);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtil.showToast(this, "充值结果查询中，请稍等片刻...");
        }
    }

    /**
     * 带上当前支付状态返回并关闭页面
     */
    final void finishWithResult() {
        // Returns RESULT_OK with status, orderId and transactionId; extras that were null are
        // passed as null.
        Intent intent = new Intent();
        intent.putExtra("status", status);
        intent.putExtra("orderId", orderId);
        intent.putExtra("transactionId", transactionId);
        setResult(RESULT_OK, intent);
        finish();
    }

    private boolean hasMultipleBatches() {
        try{
            // e.g. batchnum "3" gives true and "1" gives false; a null slip or non-numeric value
            // throws, is logged, and yields false.
            if( Integer.valueOf(betAndGift.getBatchnum()) > 1) {
                return true;
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void dialServicePhone(){
        // ACTION_DIAL opens the dialer with the number filled in and leaves the call to the user;
        // NEW_TASK starts it in its own task.
        Intent phone_intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + serviceTelephone));
        phone_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(phone_intent);
    }

    private void requestJdRecommend(){
        try{
            // Refreshes betAndGift from the bet slip because the background task reads its fields.
            betAndGift  = numberBasket.getBetAndGift();
            JdRecommendTask jdRecommendTask = new JdRecommendTask();
            jdRecommendTask.execute("");
            // Disabled to prevent repeat submissions; JdRecommendTask enables it again only on an
            // error response.
            jianDanItem.setEnabled(false);
            LogUtils.logInvocation("betAndGiftPojo",
                    "tBet_code =" + betAndGift.getBet_code());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts the paid order as a recommendation in the background and updates the recommend entry
     * on the UI thread.
     */
    class JdRecommendTask extends AsyncTask<String,String,JdReturnBean>{


        @Override
        protected JdReturnBean doInBackground(String... strings) {
            JdReturnBean returnBean = null;
            try {
                // Runs off the UI thread; any network or parse failure is logged and makes the
                // task return null.
                String resultStr = httpCommonInterface.addJiandanOrder(betAndGift.getUserno(),betAndGift.getLotno(),betAndGift.getBet_code(),
                        betAndGift.getLotmulti(),betAndGift.getAmount(), betAndGift.getOneBeiMoney(), betAndGift.getPredictMoney(), orderId, lotteryType);

                returnBean = JsonUtils.parseObject(resultStr,JdReturnBean.class);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return returnBean;
        }



        @Override
        protected void onPostExecute(JdReturnBean jdReturnBean) {
            // A null result changes nothing, so the recommend entry stays disabled.
            if(null != jdReturnBean){
                try {
                    // Only error code "0000" counts as success; the entry then stays disabled and
                    // shows the done text.
                    if("0000".equals(jdReturnBean.getErrorCode())){
                        //成功
                        jianDanText.setText("您已经成功荐单！");
                        jianDanText.setTextColor(getResources().getColor(com.briderel.R.color.gray_little_color));
                        clickBtnIcon.setVisibility(View.GONE);
                        ToastUtil.showToast(DirectionPaySuccessActivity.this, jdReturnBean.getMessage());
                        //大神且isShowDialog为0时弹出推荐理由输入框
                        if (1 == jdReturnBean.getIsdashen() && jdReturnBean.getIsShowDialog() == 0) {
                            // Shown with outside touches ignored, so the user must act on the
                            // dialog itself.
                            recommendDialog = new ShareInputDialog(DirectionPaySuccessActivity.this);
                            recommendDialog.setCanceledOnTouchOutside(false);
                            recommendDialog.show();
                            showTipDialog(jdReturnBean.getRecommendLotteryId());
                        }
                    }else{

                        jianDanItem.setEnabled(true);
                        //失败
                        if(!TextUtils.isEmpty(jdReturnBean.getMessage()) && jdReturnBean.getMessage().contains("荐单失败")){
                            ToastUtil.showToast(DirectionPaySuccessActivity.this, jdReturnBean.getMessage());
                        }else{
                            ToastUtil.showToast(DirectionPaySuccessActivity.this, "荐单失败:"+ jdReturnBean.getMessage());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Counts down on a background thread and reports each second through uiHandler, since it
     * cannot touch views itself.
     */
    private class CountdownThread extends Thread {

        private int  secondsLeft = 0;

        public void setSecondsLeft(int tSecondsLeft){
            secondsLeft = tSecondsLeft;
        }

        @Override
        public void run() {
                try {
                    // Decrements before sleeping, so a start of 3 sends arg1 values 2, 1 and 0,
                    // one second apart, each with what=0.
                    while(secondsLeft > 0) {
                        --secondsLeft;
                        try {
                            Thread.sleep(1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Message message = uiHandler.obtainMessage();
                        message.arg1 = secondsLeft;
                        message.what = 0;
                        uiHandler.sendMessage(message);
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }

    private void showTipDialog(String title) {
        // Ties the reason dialog to the recommendation id returned by the server.
        recommendDialog.setListener(new DecodeUrlCallback(this,title));
    }

    @Override
    public void onPayFailure(ReturnBean result, String payment) {
        try {
            Message message = uiHandler.obtainMessage();
            message.what = 1;
            message.obj = result;
            uiHandler.sendMessage(message);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPayDone(ReturnBean result) {
    }

    private void showCancelPopup(String cancelText, String cancelPrompt) {
        // Two-button popup anchored to the root layout; its callback, CancelDialogListener,
        // receives the user's choice.
        commonPopWindow.setTwoButtonMode(true);
        commonPopWindow.setOutsideTouchable(true);
        commonPopWindow.setTopAndPromptString(cancelText, cancelPrompt);
        commonPopWindow.show(parentLayout);
        commonPopWindow.setOkText("我再看看");
        commonPopWindow.setCancelText("果断退出");
        commonPopWindow.watchLayoutWidth();
        commonPopWindow.setCallback(new CancelDialogListener(this));
    }

    private void openNextBetPage(){
        try {
            // Clears the previous picks, then opens the selection page whose class name is mapped
            // from lotNo; any exception, including a missing mapping, is only logged.
            numberBasket.getAddView().clearCodeInfos();
            numberBasket.setAddView(numberBasket.getAddView());

            Intent Intent = new Intent();
            Intent.setClassName(this, lotteryManager.classNameMap.get(lotNo));
            startActivity(Intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisterCallbacks(){
        // Also called by openMoneyDetail before destruction, so a later onDestroy removes the
        // listeners again.
        lotteryService.removeListener(this);
        rechargeService.removeListener(this);
    }

    final void openMoneyDetail(ReturnBean result) {
        // Opens the money detail for this order with the returned result, clears the add view,
        // then finishes and stops listening.
        Intent intent = new Intent();
        intent.setClass(this, MoneyDetailCommonActivity.class);
        intent.putExtra("ReturnBean", result);
        intent.putExtra("orderId", orderId);
        intent.putExtra("lotNo", lotNo);
        intent.putExtra("Batchcode", batchCode);
        intent.putExtra("turnDirection", turnDirection);
        intent.putExtra("valreDex", valreDex);
        intent.putExtra("isMachineSelection", isMachineSelection);
        intent.putExtra("isLotteryMoneyBuy", isLotteryMoneyBuy);
        startActivity(intent);
        resetAddView();
        setResult(RESULT_OK);
        finish();
        unregisterCallbacks();
    }

    private void openJoinDetail() {
        Intent intent = new Intent(this, JoinDetailActivity.class);
        intent.putExtra("lotno", lotNo);
        intent.putExtra("turnDirection", "MoneyDetailActivity");
        intent.putExtra("hemaiid", orderId);
        // CLEAR_TOP brings back an existing join-detail page and removes activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

// Update methods
    @Override
    public void updateLotteryCountDown(CurrentBatchCodeBean currentBatchCode, int flag, String lotno) { }

    @Override
    public void updateBettingData(String flag, ReturnBean requestResult, String lotNo) { }

    @Override
    public void updateBatchCode(CurrentBatchCodeBean currentBatchCode, String lotno) { }

    @Override
    public void updateLotteryHistory(List<PrizeInfoBean> prizeInfo, String date, String lotno) { }

    @Override
    public void updateBetDetail(ReturnBean result, String requestOrderId) {
        // The bet service is shared, so replies whose request id is empty or differs from this
        // order are dropped.
        if(TextUtils.isEmpty(requestOrderId) || !requestOrderId.equals(orderId)) {
            return;
        }
        Message message = uiHandler.obtainMessage();
        message.obj     = result;
        message.what    = 3;
        uiHandler.sendMessage(message);
    }

    @Override
    public void updateZhuiBettingData(String returnType, ReturnBean result) { }

    private void showExitPopup(){
        // Acts as a toggle: a showing popup is dismissed, otherwise the exit confirmation is
        // shown.
        if(commonPopWindow.isShowing()){
            commonPopWindow.dismiss();
        }else{
            showCancelPopup("温馨提示", getResources().getString(com.briderel.R.string.direction_reacharge_fail_pop_info));
        }
    }

    private void handleBackPress() {
        // valreDex orders and status "4" can leave at once; other states need paying set,
        // otherwise only a please-wait toast appears.
        if (valreDex) {
            finishWithResult();
        } else if ("4".equals(status)) {
            finishWithResult();
        } else {
            if (paying) {
                showExitPopup();
            } else {
                ToastUtil.showToast(this, "充值结果查询中，请稍等片刻...");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // The back key is always consumed and routed through handleBackPress, so the system never
        // finishes the page directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void errorCallBack(String url, String code, String data, String message) {
        try {
            // Packs data under "message", code under "code" and message under "requestCode", then
            // posts it as what=2.
            Message msg = uiHandler.obtainMessage();
            msg.what = 2;
            Bundle bundle = new Bundle();
            bundle.putString("message", data);
            bundle.putString("code", code);
            bundle.putString("requestCode", message);
            msg.setData(bundle);
            uiHandler.sendMessage(msg);
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    final void showFailLayout(){
        // The service-phone line is shown only with the failure layout.
        successLayout.setVisibility(View.GONE);
        serviceLineLayout.setVisibility(View.VISIBLE);
        rechargeFailLayout.setVisibility(View.VISIBLE);
    }

    private void showSuccessLayout(){
        // Mutually exclusive with showFailLayout: one layout is visible and the other, plus the
        // service line, is hidden.
        successLayout.setVisibility(View.VISIBLE);
        rechargeFailLayout.setVisibility(View.GONE);
        serviceLineLayout.setVisibility(View.GONE);
    }

    final void showQueryingState() {
        // Waiting view used for valreDex orders whose "1"/"2" status arrives without result.
        showSuccessLayout();
        rechargeStateIcon.setBackgroundResource(com.briderel.R.drawable.direction_paying_icon);
        betMessageTitle.setText("充值结果查询中");
        stateDescription.setText(com.briderel.R.string.direction_pay_retext);
    }

    /**
     * Sends a recommendation reason in the background; the caller must pass two strings, since
     * strings[1] and strings[0] are both read.
     */
    class CommentTask extends AsyncTask<String,String,ReturnBean>{


        @Override
        protected ReturnBean doInBackground(String... strings) {
            ReturnBean returnBean = null;
            try {
                // Arguments are passed as strings[1] then strings[0], together with commentLevel
                // and the user from betAndGift.
                String resultStr = httpCommonInterface.updateRecommendReason(betAndGift.getUserno(),commentLevel,strings[1],strings[0]);

                returnBean = JsonUtils.parseObject(resultStr,ReturnBean.class);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return returnBean;
        }



        @Override
        protected void onPostExecute(ReturnBean returnBean) {
            super.onPostExecute(returnBean);
            if(null != returnBean){
                // A null result, from a failed request or parse, shows no toast at all.
                if("0000".equals(returnBean.getErrorCode())){
                    ToastUtil.showToast(DirectionPaySuccessActivity.this,"评论成功，请在荐单详情中查看");
                }else{
                    ToastUtil.showToast(DirectionPaySuccessActivity.this,"推荐理由失败:" + returnBean.getMessage());
                }
            }
        }
    }

}
