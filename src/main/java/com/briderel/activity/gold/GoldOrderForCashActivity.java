/*
 * Shows how many gold beans an order is short by and what that costs in yuan, checks the user's
 * exchange limit, then submits the bet together with a gold charge amount. onCreate reads the
 * order amount and balances, computes the shortfall, and asks goldConfigService for the limit
 * under the mark GoldOrderForCashActivity. errorCode_SUCCESS stores that limit in
 * exchangeLimitValue. The confirm button submits only once the limit has loaded and covers the
 * shortfall, and requestExchange then sends betPojo through lotteryService. A successful betting
 * reply is posted to messageHandler, while an error dismisses the loading dialog so the user can
 * try again.
 */
package com.briderel.activity.gold;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import com.briderel.activity.buy.high.BetSuccessActivity;
import com.briderel.application.BetSlipState;
import com.briderel.component.ConfirmPopup;
import com.briderel.controller.service.RecordListenerService;
import com.briderel.controller.service.BettingDataService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BaseBean;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserConsumptionBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UserUtils;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;

import app.toast.ToastUtil;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import storage.PreferenceStore;
import callback.BatchBettingListener;
import callback.PairOutcomeListener;
import callback.ErrorCallback;

import java.text.DecimalFormat;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 金豆不足时兑换金豆并提交订单
 */
public class GoldOrderForCashActivity extends QmcBaseActivity implements View.OnClickListener, ResultCallback, BatchBettingListener, PairOutcomeListener, ErrorCallback {

    //订单金额
    @InjectView(R.id.orderAmount)
    private TextView orderAmountText;
    //余额
    @InjectView(R.id.personBalance)
    private TextView personBalanceText;
    //需要充值金豆的数额
    @InjectView(R.id.rechargeGoldAmount)
    private TextView rechargeGoldAmountText;
    //需要充值人民币
    @InjectView(R.id.rechargeAmount)
    private TextView rechargeAmountText;
    @Inject
    ConfirmPopup commonPopWindow;
    @Inject
    private UserUtils userUtils;
    //兑换额度
    @InjectView(R.id.exchangeLimitAmount)
    private TextView exchangeLimitAmountText;
    //充值金额
    @InjectView(R.id.recharge_amount)
    private TextView rechargeAmountLabel;
    /**
     * Order amount as passed in the intent, with a "金豆" suffix that calculateExchangeAmount strips
     * before parsing, e.g. "1250金豆".
     */
    private String orderAmountValue;
    private String balanceValue;
    /**
     * Gold bean balance of the cached current user; it is assigned only in readIntentExtras and is
     * not reloaded while this screen is open.
     */
    private String goldBalanceValue;
    /**
     * Shortfall in gold beans (order minus gold balance); dividing by 100 gives yuan. It stays 0
     * when an input is empty or fails to parse.
     */
    private double needExchangeAmount;
    private static final int FIRST_STATE = 1;
    private static final int SECOND_STATE = 2;
    private static final int THIRD_STATE = 3;
    private static final int FOURTH_STATE = 4;
    @InjectView(R.id.rechargeContainer)
    private RelativeLayout rechargeContainer;
    //兑换限制说明
    @InjectView(R.id.rechargeLimitExplain)
    private ImageView rechargeLimitExplainImage;

    @Inject
    private BetSlipState numberBasket;
    //投注
    @Inject
    private BettingDataService lotteryService;
    @Inject
    private RecordListenerService goldConfigService;
    // 顶部布局
    @InjectView(R.id.container_all_kind)
    private RelativeLayout allKindContainer;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;
    @InjectView(R.id.backFinishBtn)
    private Button backFinishButton;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    /**
     * Non-null while a submission is in flight. requestExchange uses it to refuse a second submit,
     * and errorCallBack sets it back to null.
     */
    ProgressDialog progressDialog;
    @InjectView(R.id.confirmLayout)
    private RelativeLayout confirmLayout;

    @Inject
    PreferenceStore shellRW;
    @Inject
    LotteryHelper publicMethod;
    @Inject
    protected FeedbackHandler qmcErrorHandler;
    private boolean isTurnZhuiHao = false;
    protected SuccessHandler resultHandler = new SuccessHandler(this);
    Context context = this;
    private BetAndGiftPojo betPojo;
    /**
     * Exchange limit in yuan. The value -1 means the limit reply has not been handled yet, and the
     * confirm button checks for it.
     */
    private double exchangeLimitValue = -1;
    /**
     * Receives the successful betting reply that updateBettingData posts as a message.
     */
    private Handler messageHandler = new GoldOrderForCashHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.gold_order_for_cash_layout);
            readIntentExtras();
            initViews();
            //计算需要充值的金额
            calculateExchangeAmount();
            // betPojo must be set before requestExchange or jumpToBetSuccess read it, and
            // onDestroy resets its charge amount.
            betPojo = numberBasket.getBetAndGift();
            // The cast selects the addListener overload for PairOutcomeListener, so
            // onExchangeLimitLoaded can be delivered. The next call registers the activity again
            // without the cast.
            goldConfigService.addListener((PairOutcomeListener) this);
            goldConfigService.addListener(this);
            // The limit reply is sent back with this mark, and errorCode_SUCCESS uses the mark to
            // pass it to updateExchangeLimit.
            goldConfigService.requestHistory(userUtils.getCurrentUser().getUserno(), "GoldOrderForCashActivity");
            // Registers for betting replies (updateBettingData) and for errors;
            // unregisterListeners removes these registrations.
            lotteryService.addListener((BatchBettingListener) this);
            lotteryService.addListener(this);
            lotteryService.setErrorListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void readIntentExtras() {
        Intent intent = getIntent();
        orderAmountValue = intent.getStringExtra("orderAmount");
        isTurnZhuiHao = intent.getBooleanExtra("isTurnZhuiHao", false);
        // Both balances come from the cached current user's account bean; a missing user or bean
        // throws, and onCreate catches it.
        balanceValue = userUtils.getCurrentUser().getUserAccountBean().getBalance();
        goldBalanceValue = userUtils.getCurrentUser().getUserAccountBean().getGoldBalance();
    }

    private void initViews() {
        topSelectButton.setVisibility(View.GONE);
        allKindContainer.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setText("兑换金豆");

        confirmLayout.setOnClickListener(this);
        backFinishButton.setOnClickListener(this);
        rechargeLimitExplainImage.setOnClickListener(this);

        orderAmountText.setText(orderAmountValue);
        personBalanceText.setText(goldBalanceValue + "金豆");
    }

    private void calculateExchangeAmount() {
        try {
            // All three strings must be non-empty, otherwise the amount texts keep their layout
            // defaults. balanceValue is checked here but takes no part in the calculation.
            if (!TextUtils.isEmpty(balanceValue) && !TextUtils.isEmpty(goldBalanceValue) && !TextUtils.isEmpty(orderAmountValue)) {
                String orderAmount = orderAmountValue.replace("金豆", "");
                DecimalFormat format = new DecimalFormat("0.00");
                // Example: order "1250金豆" with gold balance "300.5" leaves 949.5 beans short,
                // shown as "949.50金豆", and ceilYuan turns it into 9.50 yuan.
                double orderAmountDouble = Double.valueOf(orderAmount);
                double goldBalanceDouble = Double.valueOf(goldBalanceValue);
                needExchangeAmount = orderAmountDouble - goldBalanceDouble;
                rechargeGoldAmountText.setText(format.format(needExchangeAmount) + "金豆");
                rechargeAmountText.setText("(需花费" + format.format(ceilYuan(needExchangeAmount)) + "元兑换金豆)");
                rechargeAmountLabel.setText(format.format(ceilYuan(needExchangeAmount)) + "元");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rounds a bean amount up to a whole bean and converts it to yuan at 100 beans per yuan, e.g.
     * 949.5 -> 950 -> 9.5.
     */
    private double ceilYuan(double currencyUnitFen) {
        return Math.ceil(currencyUnitFen) / 100;
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.backFinishBtn:
                    finish();
                    break;
                case R.id.confirmLayout:
                    // Confirmation waits until updateExchangeLimit has replaced the -1
                    // placeholder.
                    if (exchangeLimitValue == -1) {
                        ToastUtil.showToast(this, "兑换额度加载中。");
                        return;
                    }
                    // Both sides are in yuan, and the unrounded shortfall is compared rather than
                    // the ceiled charge. For example, a limit of 5.00 against 949.5 beans (9.495
                    // yuan) is refused.
                    if (exchangeLimitValue < needExchangeAmount / 100) {
                        ToastUtil.showToast(this, "兑换额度不足。");
                        return;
                    }
                    requestExchange();
                    break;
                case R.id.rechargeLimitExplain:
                    String goldExchangeLimitTitle = "兑换额度说明";
                    String goldExchangeLimit = getResources().getString(com.briderel.R.string.gold_exchange_limit_tips);
                    showLimitPopup(goldExchangeLimitTitle, goldExchangeLimit, true, "优惠明细", "我知道了");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLimitPopup(final String goldExchangeLimitTitle, final String tips, final boolean singleStatusFlag, final String okString, final String calcelString) {
        // The shared popup is dismissed first so it can be set up again. Clicks on its buttons go
        // to GoldOrderDialogListener.
        if (commonPopWindow.isShowing()) {
            commonPopWindow.dismiss();
        }
        commonPopWindow.setTwoButtonMode(singleStatusFlag);
        commonPopWindow.setTopAndPromptString(goldExchangeLimitTitle, tips);
        commonPopWindow.show(rechargeContainer);
        commonPopWindow.setOkText(okString);
        commonPopWindow.setCancelText(calcelString);
        commonPopWindow.watchLayoutWidth();
        commonPopWindow.setCallback(new GoldOrderDialogListener(this, singleStatusFlag));
    }

    public void requestExchange() {
        // One submission at a time: while progressDialog is set, further taps do nothing.
        if (progressDialog == null) {
            progressDialog = CommonUtil.showLoading(context);
            // The charge is the ceiled yuan amount converted back to beans, e.g. 9.5 * 100 = 950.
            // Math.round strips float error such as 949.9999 before the value becomes text.
            double orderAmountDouble = ceilYuan(needExchangeAmount) * 100;
            betPojo.setGolgChargeAmt(Math.round(orderAmountDouble) + "");
            // The mark passed here is the one updateBettingData checks before forwarding the
            // reply.
            lotteryService.submitBetting(betPojo, true, "GoldOrderForCashActivity");
        }
    }

    private void updateExchangeLimit(ReturnBean returnBean) {
        try {
            // The reply's balance is in beans and is stored and shown in yuan, e.g. 500 -> 5.00元.
            // If parsing fails before the assignment, exchangeLimitValue keeps its old value (-1
            // at first), so confirm keeps showing the loading toast.
            UserConsumptionBean limitBean = JsonUtils.parseObject(returnBean.getResult(), UserConsumptionBean.class);
            double limitBalance = Double.valueOf(limitBean.getBalance());
            DecimalFormat format = new DecimalFormat("0.00");
            exchangeLimitValue = limitBalance / 100;
            exchangeLimitAmountText.setText(format.format(limitBalance / 100) + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters first so that later service replies do not reach a finishing activity. It then
     * opens BetSuccessActivity with the batch and lottery from betPojo and with the order id and
     * message taken from the reply's result JSON. RESULT_OK tells the caller that the order went
     * through before this screen finishes.
     */
    final void jumpToBetSuccess(ReturnBean returnBean, String turnDirection) {
        unregisterListeners();
        Intent intent = new Intent();
        intent.putExtra("Batchcode", betPojo.getBatchcode());
        intent.putExtra("Lotno", betPojo.getLotno());
        intent.putExtra("orderId", JsonUtils.extractString("id", returnBean.getResult()));
        intent.putExtra("isTurnZhuiHao", isTurnZhuiHao);
        intent.putExtra("turnDirection", turnDirection);
        intent.putExtra("valreDex", true);
        intent.putExtra("isMachineSelection", false);
        intent.putExtra("isContinueBuy", false);
        intent.putExtra("isLotteryMoneyBuy", betPojo.isLotteryMoneyBuy());
        intent.putExtra("orderMessage", JsonUtils.extractString("orderMessage", returnBean.getResult()));

        intent.setClass(context, BetSuccessActivity.class);
        startActivity(intent);
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void unregisterListeners() {
        goldConfigService.removeListener(this);
        lotteryService.removeListener(this);
        lotteryService.removeErrorCallback(this);
    }

    @Override
    public void onAndroidConfigLoaded(ReturnBean returnBean, String mark) {

    }

    @Override
    public void onExchangeLimitLoaded(ReturnBean returnBean, String mark) {
        // Hands the limit reply to resultHandler with its mark; errorCode_SUCCESS handles the mark
        // GoldOrderForCashActivity.
        resultHandler.sendSingle(returnBean, mark, "single");
    }

    @Override
    public void errorCallBack(String result, String code, String msg, String mark) {
        // An error ends the in-flight submission. Clearing progressDialog re-enables
        // requestExchange, and qmcErrorHandler then reports the error for this context.
        CommonUtil.dismissLoading(progressDialog);
        progressDialog = null;
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.sendCommand(result, code, msg, mark);
    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String mark) {
        try {
            // Only the exchange-limit reply is handled here; other marks are ignored.
            if ("GoldOrderForCashActivity".equals(mark)) {
                updateExchangeLimit((ReturnBean) baseBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> list, String s) {

    }

    @Override
    public void errorCode_ERROR(String result, String code, String msg, String mark) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Resets the gold charge that requestExchange set on betPojo so it does not stay on the
        // bet object after this screen closes. Listeners are removed here even if jumpToBetSuccess
        // already removed them.
        if (betPojo != null) {
            betPojo.setGolgChargeAmt("0");
        }
        unregisterListeners();
        super.onDestroy();
    }

    @Override
    public void onBatchesLoaded(List<CurrentBatchCodeBean> batches, String errCode, String msg) {

    }

    @Override
    public void updateBettingData(String errCode, ReturnBean returnBean, String mark) {
        // Forwards only the success code "0000" for this screen's mark; other codes or marks are
        // ignored here. The handler receives the reply as obj, with what set to 2.
        if ("GoldOrderForCashActivity".equals(mark) && "0000".equals(returnBean.getErrorCode())) {
            Message message = messageHandler.obtainMessage();
            message.obj = returnBean;
            message.what = 2;
            message.sendToTarget();
        }
    }
}
