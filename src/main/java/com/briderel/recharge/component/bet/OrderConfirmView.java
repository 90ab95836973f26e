/*
 * Fills one of three bet summaries for an order-confirm screen from a BetAndGiftPojo and the
 * user's balances: a lottery-money bet, a gold-bean bet or a cash bet. initBetInforLayout must run
 * first. It stores the inputs, derives orderAmount by dividing the raw amount by 100, then
 * inflates the matching ViewStub and writes the name, amount, deduction and sum still to recharge.
 * calculationChargeAmount leaves that missing sum in rechargeAmount, which getRechargeAmount
 * returns and the gold path parses into lackGoldMoney for checkGoldLimit. The cash summary's
 * coupon row either opens a no-coupon popup or starts a coupon page for a result, using a URL
 * built from the host activity.
 */
package com.briderel.recharge.component.bet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briderel.activity.buy.BaseOrderConfirmActivity;
import com.briderel.component.ConfirmPopup;
import com.briderel.constants.AppConfig;
import com.briderel.constants.LotteryManager;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.UserBean;
import com.briderel.recharge.R;
import com.briderel.recharge.acitivity.RechargeActivity;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.UserUtils;
import com.briderel.util.CommonUtil;

import app.toast.ToastUtil;

import java.text.DecimalFormat;

/**
 * 订单确认界面信息
 */
public class OrderConfirmView extends LinearLayout implements View.OnClickListener{

    /**
     * Cash balance parsed in getUserData; an empty or "-" balance counts as 0.
     */
    private double banlance;
    private double goldBanlance;
    /**
     * Order total after the raw amount is divided by 100; stays 0 if parsing fails before the
     * first successful parse.
     */
    private double orderAmount;
    private BetAndGiftPojo betInfo;
    private TextView cashBatchCodeShow,actionBatchCodeShow,goldBatchCodeShow;
    /**
     * Selects the gold layout, but only when the bet is not a lottery-money buy.
     */
    private boolean isValreDex;
    private String lotNo;
    private LotteryManager lotteryManager;
    private View cashBetInfoView,actionBetInfoView,goldBetInfoView;
    private TextView cashLotteryNameView, cashOrderAmountView, cashBalanceDeductionView,cashRechargeAmountView,cashCounponMessageView;
    private ImageView cashLotteryNameImage;
    private RelativeLayout  cashRechargeLayout,cashCounponLayout;
    private ImageView cashNoCounponUseView,cashCounponArrowView;
    private TextView actionLotteryNameView,actionOrderAmountView,actionBalanceDeductionView;
    private TextView valreDexNameView,goldOrderAmountView,goldBalanceDeductionView,goldRechargeAmountView;
    private TextView cashBalanceDeductionGoldView,stillNeedGoldView,goldExchangeLimitView;
    /**
     * Package-visible so PopWindowCallback can dismiss it.
     */
    ConfirmPopup commonPopWindow;
    private UserBean userBean;
    private UserUtils userUtils;
    /**
     * When true, the cash recharge row is hidden on first inflation.
     */
    private boolean isFromOrderConfirm = true;
    /**
     * -1 means no limit has been set through setGoldExchangeLimit yet, and checkGoldLimit blocks
     * the bet while it stays -1.
     */
    private double exchangeLimitAmt = -1;
    private double lackGoldMoney;
    /**
     * Set by calculationChargeAmount: "0" when balance or coupon covers the order, otherwise the
     * unformatted double, e.g. "2.5"; null before any calculation.
     */
    private String rechargeAmount;
    /**
     * Last count given to setCounponMessage; onClick uses it to choose between the popup and the
     * coupon page.
     */
    private int couponCount = 0;
    /**
     * Request code for startActivityForResult in getUserCounpon; replaceable through
     * setResultCode.
     */
    private int resultCode = 1001;
    private ViewStub cashBetInfoLayout,actionBetInfoLayout,goldBetInfoLayout;
    private LinearLayout parentLayout;

    private Context mContext;

    /**
     * Inflates the shared layout and looks up the three stubs; mContext is kept for colors, toasts
     * and starting the coupon activity.
     */
    public OrderConfirmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.order_confirm_info_layout, this, true);
        parentLayout = (LinearLayout) findViewById(R.id.parentLayout);
        cashBetInfoLayout = (ViewStub) findViewById(R.id.cashBetInfoLayout);
        actionBetInfoLayout = (ViewStub) findViewById(R.id.actionBetInfoLayout);
        goldBetInfoLayout = (ViewStub) findViewById(R.id.goldBetInfoLayout);
        mContext = context;
    }
    /**
     * Same setup as the attribute constructor, for creating the view in code.
     */
    public OrderConfirmView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.order_confirm_info_layout, this, true);
        parentLayout = (LinearLayout) findViewById(R.id.parentLayout);
        cashBetInfoLayout = (ViewStub) findViewById(R.id.cashBetInfoLayout);
        actionBetInfoLayout = (ViewStub) findViewById(R.id.actionBetInfoLayout);
        goldBetInfoLayout = (ViewStub) findViewById(R.id.goldBetInfoLayout);
        mContext = context;
    }
    
    /**
     * Entry point. betInfo and userBean must be stored before getUserData, which computes the
     * amounts, and getUserData must finish before initBetLayout formats them. Any exception, such
     * as an unparsable balance, is printed, and the summary is then left unfilled.
     */
    public void initBetInforLayout(BetAndGiftPojo betAndGiftPojo, LotteryManager lotteryManager, UserUtils userUtils,
            boolean isValreDex, ConfirmPopup commonPopWindow,boolean isFromOrderConfirm) {
        try {
            this.betInfo = betAndGiftPojo;
            this.lotteryManager = lotteryManager;
            this.userUtils = userUtils;
            this.isValreDex = isValreDex;
            this.commonPopWindow = commonPopWindow;
            this.isFromOrderConfirm = isFromOrderConfirm;
            this.lotNo = betInfo.getLotno();
            this.userBean = userUtils.getUserBean();
            getUserData();
            initBetLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lottery-money buys win over isValreDex, and cash is the fallback. It can run again because
     * each init method inflates its stub only once.
     */
    public void initBetLayout() {
        if (betInfo.isLotteryMoneyBuy()) {
            initActionBetInfoView();
            setActionBetInfo();
        } else if (isValreDex) {
            initGoldBetInfoView();
            setGoldBetInfo();
        } else {
            initCashBetInfoView();
            setCashBetInfo();
        }
    }

    /**
     * With empty info, batchnum "3" and amount "200", the result is 200/100 = 2.0 and then 3 × 2.0
     * = 6.0. With non-empty info, the batch count is ignored and the result is 2.0.
     */
    private void setNormalOrderAmount() {
        try {
            if (TextUtils.isEmpty(betInfo.getInfo())) {
                // An empty batch count is treated as one batch.
                String betNum = TextUtils.isEmpty(this.betInfo.getBatchnum()) ? "1" : this.betInfo.getBatchnum();
                double orderAmountTemp = Double.valueOf(this.betInfo.getAmount()) / 100;
                orderAmount = Integer.valueOf(betNum) * orderAmountTemp;
            } else {
                orderAmount = Double.valueOf(this.betInfo.getAmount()) / 100;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chase-meal orders carry their own total, so only the division by 100 applies.
     */
    private void setChaseNumTaocaoAmount() {
        try {
            orderAmount = Double.valueOf(betInfo.getOrderAmount()) / 100;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns placeholder balances into "0" so Double.valueOf can parse them.
     */
    private String checkBalance(String options) {
        return TextUtils.isEmpty(options) || "-".equals(options) ? "0" : options;
    }

    /**
     * Throws if the balance string is not numeric. The exception reaches initBetInforLayout, which
     * then skips initBetLayout.
     */
    private void getUserData(){
        banlance = Double.valueOf(checkBalance(userBean.getUserAccountBean().getBalance()));
        if (!TextUtils.isEmpty(betInfo.getChaseNumMeal())){
            setChaseNumTaocaoAmount();
        } else {
            setNormalOrderAmount();
        }
    }

    /**
     * ViewStub.inflate detaches the stub from its parent, so the getParent check stops a second
     * inflate. The view lookups and the recharge-row visibility run only while cashBetInfoView is
     * null.
     */
    protected void initCashBetInfoView() {
        try {
            if (cashBetInfoView == null) {
                if (cashBetInfoLayout.getParent() != null) {
                    cashBetInfoView = cashBetInfoLayout.inflate();
                }
                cashLotteryNameView = (TextView) findViewById(R.id.cashLotteryNameView);
                cashLotteryNameImage = (ImageView) findViewById(R.id.cashLotteryNameImage);
                cashOrderAmountView = (TextView) findViewById(R.id.cashOrderAmountView);
                cashCounponMessageView = (TextView) findViewById(R.id.cashCounponMessageView);
                cashBalanceDeductionView = (TextView) findViewById(R.id.cashBalanceDeductionView);
                cashRechargeAmountView = (TextView) findViewById(R.id.cashRechargeAmountView);
                cashBatchCodeShow = (TextView) findViewById(R.id.cashBatchCodeShow);
                cashCounponLayout = (RelativeLayout) findViewById(R.id.cashCounponLayout);
                cashCounponArrowView = (ImageView) findViewById(R.id.cashCounponArrowView);
                cashNoCounponUseView = (ImageView) findViewById(R.id.cashNoCounponUseView);
                cashRechargeLayout = (RelativeLayout) findViewById(R.id.cashRechargeLayout);

                if (isFromOrderConfirm) {
                    cashRechargeLayout.setVisibility(View.GONE);
                } else {
                    cashRechargeLayout.setVisibility(View.VISIBLE);
                }
            }
            // After inflation, ViewStub.setVisibility applies to the inflated view, so this shows
            // the summary each time.
            cashBetInfoLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void initActionBetInfoView(){
        try {
            if (actionBetInfoView == null) {
                if (actionBetInfoLayout.getParent() != null) {
                    actionBetInfoView = actionBetInfoLayout.inflate();
                }
                actionLotteryNameView = (TextView) findViewById(R.id.actionLotteryNameView);
                actionOrderAmountView = (TextView) findViewById(R.id.actionOrderAmountView);
                actionBalanceDeductionView = (TextView) findViewById(R.id.actionBalanceDeductionView);
                actionBatchCodeShow = (TextView) findViewById(R.id.actionBatchCodeShow);
            }
            actionBetInfoLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void initGoldBetInfoView(){
        try {
            if (goldBetInfoView == null) {
                if (goldBetInfoLayout.getParent() != null) {
                    goldBetInfoView = goldBetInfoLayout.inflate();
                }
                valreDexNameView = (TextView) findViewById(R.id.valreDexNameView);
                goldOrderAmountView = (TextView) findViewById(R.id.goldOrderAmountView);
                goldBalanceDeductionView = (TextView) findViewById(R.id.goldBalanceDeductionView);
                goldRechargeAmountView = (TextView) findViewById(R.id.goldRechargeAmountView);
                goldBatchCodeShow = (TextView) findViewById(R.id.goldBatchCodeShow);
                cashBalanceDeductionGoldView = (TextView) findViewById(R.id.cashBalanceDeductionGoldView);
                stillNeedGoldView = (TextView) findViewById(R.id.stillNeedGoldView);
                goldExchangeLimitView = (TextView) findViewById(R.id.goldExchangeLimitView);
            }

            goldBetInfoLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * calculationChargeAmount also sets rechargeAmount as a side effect, so the recharge text and
     * getRechargeAmount stay in step.
     */
    public void setCashBetInfo() {
        try{
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            cashLotteryNameView.setText(checkString(lotteryManager.getLotterySubName(lotNo)));
            cashLotteryNameImage.setImageResource(lotteryManager.getLotteryIconRes(lotNo));
            cashOrderAmountView.setText(decimalFormat.format(orderAmount) + "元");
            cashBalanceDeductionView.setText(calculationBalanceDeduction(banlance) + "元");
            cashRechargeAmountView.setText(calculationChargeAmount(banlance) + "元");
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty couponName shows that name and leaves the icon and arrow as they are. A count of
     * 0 or less shows the no-coupon icon. Otherwise the text shows "可用N张" with the arrow. The cash
     * summary must already be inflated.
     */
    public void setCounponMessage(int couponCount,String couponName) {
        this.couponCount = couponCount;
        if (!TextUtils.isEmpty(couponName)) {
            cashCounponMessageView.setText(couponName);
            cashCounponMessageView.setTextColor(mContext.getResources().getColor(R.color.order_confirm_counpon_use_num_text_color));
        } else if (couponCount <= 0){
            cashNoCounponUseView.setVisibility(View.VISIBLE);
            cashCounponArrowView.setVisibility(View.GONE);
            cashCounponMessageView.setText("暂无可用优惠券");
            cashCounponMessageView.setTextColor(mContext.getResources().getColor(R.color.order_confirm_no_counpon_use_text_color));
        } else {
            cashCounponArrowView.setVisibility(View.VISIBLE);
            cashNoCounponUseView.setVisibility(View.GONE);
            cashCounponMessageView.setText("可用" + couponCount + "张");
            cashCounponMessageView.setTextColor(mContext.getResources().getColor(R.color.order_confirm_info_name_text_color));
        }
    }

    /**
     * A preset coupon id shows its message in a disabled row with no arrow; without one the row is
     * hidden. The no-coupon icon is hidden in both cases.
     */
    public void setCounponMessageForDirection() {
        if (!TextUtils.isEmpty(betInfo.getCouponId())) {
            cashCounponLayout.setEnabled(false);
            cashCounponLayout.setVisibility(View.VISIBLE);
            cashCounponArrowView.setVisibility(View.GONE);
            cashCounponMessageView.setText(betInfo.getCouponMessage());
        } else {
            cashCounponLayout.setVisibility(View.GONE);
        }
        this.cashNoCounponUseView.setVisibility(View.GONE);
    }

    /**
     * Clicks arrive in onClick, which reacts only to this row's id.
     */
    public void setCouponLayoutClick() {
        cashCounponLayout.setOnClickListener(this);
    }

    public void setCouponLayoutEnable(boolean isEnable) {
        cashCounponLayout.setEnabled(isEnable);
    }

    public void hideCouponLayout() {
        cashCounponLayout.setVisibility(View.GONE);
    }

    /**
     * Lottery-money bets deduct the whole order amount, so no balance is compared and
     * rechargeAmount is not touched.
     */
    private void setActionBetInfo() {
        try {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            actionLotteryNameView.setText(checkString(lotteryManager.getLotterySubName(lotNo)));
            actionOrderAmountView.setText(decimalFormat.format(orderAmount) + "元");
            actionBalanceDeductionView.setText(decimalFormat.format(orderAmount) + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The gold balance is read only here, and amounts are shown in beans while the recharge is
     * shown in yuan.
     */
    private void setGoldBetInfo() {
        try {
            goldBanlance = Double.valueOf(checkBalance(userBean.getUserAccountBean().getGoldBalance()));
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            valreDexNameView.setText(checkString(lotteryManager.getLotteryNameWithFallback(lotNo, isValreDex)));
            goldOrderAmountView.setText(decimalFormat.format(orderAmount) + "金豆");
            goldBalanceDeductionView.setText(calculationBalanceDeduction(goldBanlance) + "金豆");
            // This call must come before the next statement, because that statement parses the
            // rechargeAmount written here.
            goldRechargeAmountView.setText(calculationChargeAmount(goldBanlance) + "元");
            // The beans still missing, which checkGoldLimit compares with the exchange limit.
            lackGoldMoney = Double.valueOf(rechargeAmount);
            // Placeholders. In this code only the limit text is later replaced, by
            // setGoldExchangeLimit.
            cashBalanceDeductionGoldView.setText("——");
            stillNeedGoldView.setText("——");
            goldExchangeLimitView.setText("——");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Uses the same priority as initBetLayout. Empty codes are ignored, and the target view must
     * already be inflated.
     */
    public void setBatchCode(String batchCode) {
        if (!TextUtils.isEmpty(batchCode)){
            if (betInfo.isLotteryMoneyBuy()) {
                actionBatchCodeShow.setText(batchCode);
            } else if (isValreDex) {
                goldBatchCodeShow.setText(batchCode);
            } else {
                cashBatchCodeShow.setText(batchCode);
            }
        }
    }
    /**
     * Examples with an order of 6 and a valid coupon of 2: a balance of 10 gives 6-2 = 4.00; a
     * balance of 4 gives 2+4 ≥ 6, so 4.00; a balance of 3 gives 2+3 < 6, so 3.00. Without a
     * coupon, a balance of 3 gives 3.00. Any exception gives "——".
     */
    private String calculationBalanceDeduction(double balnace) {
        String result;
        try {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            if (balnace >= orderAmount) {
                if (CommonUtil.hasValidCoupon(betInfo)){
                    result = decimalFormat.format(orderAmount - Double.valueOf(betInfo.getArgument()));
                }else{
                    result = decimalFormat.format(orderAmount);
                }
            }
            else {
                if (CommonUtil.hasValidCoupon(betInfo) && (Double.valueOf(betInfo.getArgument()) + balnace >= orderAmount)){
                    result = decimalFormat.format(orderAmount - Double.valueOf(betInfo.getArgument()));
                }else {
                    result = decimalFormat.format(balnace);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "——";
        }
        return result;
    }

    /**
     * A balance of at least the order amount needs no recharge. With a valid coupon, zero recharge
     * requires the coupon plus the balance to be strictly greater than the order. If they are
     * exactly equal, the result goes through CommonUtil.subtractAll.
     */
    private String calculationChargeAmount(double banlance) {

        String result;
        try {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");

            if(banlance >= orderAmount) {
                rechargeAmount = "0";
                result = "0.00";
            }
            else {
                double chargeAmount;
                if (CommonUtil.hasValidCoupon(betInfo)) {
                    if ((Double.valueOf(betInfo.getArgument()) + banlance) > orderAmount) {
                        rechargeAmount = "0";
                        return "0.00";
                    } else {
                        chargeAmount = CommonUtil.subtractAll(orderAmount, banlance, Double.valueOf(betInfo.getArgument()));
                    }
                } else {
                    chargeAmount = CommonUtil.subtract2(orderAmount, banlance);
                }
                // Amounts of 1 or more are kept as they are, e.g. 2.5 stays 2.5. Smaller ones
                // round up, e.g. 0.3 becomes 1.0.
                if (chargeAmount >= 1) {

                } else {
                    chargeAmount = Math.ceil(chargeAmount);
                }
                rechargeAmount = chargeAmount + "";
                result = decimalFormat.format(chargeAmount);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "——";
        }

        return result;
    }

    /**
     * If parsing fails, exchangeLimitAmt keeps its previous value (-1 at first) and the text is
     * left unchanged.
     */
    public void setGoldExchangeLimit(String exchangeLimit) {
        try {
            this.exchangeLimitAmt = Double.valueOf(exchangeLimit);
            goldExchangeLimitView.setText(exchangeLimit+"元");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning true means the bet is blocked and a toast has been shown; non-gold bets always
     * return false. With lackGoldMoney 250 and a limit of 2, the check 2 < 2.5 fails the bet; with
     * a limit of 2.5, it passes. The zero-lack check comes before the loading check.
     */
    public boolean checkGoldLimit() {
        if (!isValreDex) {
            return false;
        } else {
            double result = getRechangeMoney(lackGoldMoney);
            double gold = result > 0 ? result :0.0;
            // With lackGoldMoney 0, gold is 0 and its rounded value is 0, so this branch fires
            // exactly when nothing is missing.
            if (lackGoldMoney == 0  && getRechangeMoney(gold) == 0) {
                ToastUtil.showToastMessage(mContext, "您的账户余额发生变化，请重新投注.");
                return true;
            }else if (exchangeLimitAmt == -1) {
                ToastUtil.showToastMessage(mContext, "兑换额度加载中。");
                return true;
            }else if (exchangeLimitAmt < (lackGoldMoney/100.0)) {
                ToastUtil.showToastMessage(mContext, "兑换额度不足。");
                return true;
            }
            return false;
        }
    }

    /**
     * Divides by 100 and rounds up, e.g. 250 gives 3.0 and 200 gives 2.0.
     */
    private double getRechangeMoney(double earn) {
        return Math.ceil(earn / 100.0);
    }

    /**
     * Because ViewStub forwards visibility after inflation, this hides the summaries that were
     * already inflated as well as the stubs.
     */
    public void setDefaultState() {
        cashBetInfoLayout.setVisibility(GONE);
        actionBetInfoLayout.setVisibility(GONE);
        goldBetInfoLayout.setVisibility(GONE);
    }

    private String checkString(String content){
        return TextUtils.isEmpty(content) ? "——" : content;
    }

    /**
     * Returns null until a cash or gold summary has been calculated.
     */
    public String getRechargeAmount() {
        return rechargeAmount;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cashCounponLayout) {
            if (this.couponCount <=0) {
                creatNoCounponUsePopWindow();
            } else {
                getUserCounpon();
            }
        }
    }
    /**
     * Only BaseOrderConfirmActivity and RechargeActivity hosts supply a coupon id; any other host
     * sends an empty one. moneyPart is orderAmount's default double text, e.g. 6.0.
     */
    private String installUrl() {
        String couponId = "";
        if (mContext instanceof BaseOrderConfirmActivity) {
            couponId = ((BaseOrderConfirmActivity)mContext).getOrderSummary();
        } else if (mContext instanceof  RechargeActivity) {
            couponId = ((RechargeActivity)mContext).getCouponId();
        }
        return AppConfig.useCouponUrl + "&couponId=" + couponId + "&lotNo="
                + LotteryTypeUtil.getLotteryTypeCode(lotNo)
                + "&moneyPart=" + orderAmount
                + "&fendaRia=" + betInfo.getBet_code()
                + "&trackType=" + betInfo.getIsChase();
    }
    //获取用户优惠券
    private void getUserCounpon(){
        // The target activity is named as a string, and mContext must be an Activity. Otherwise
        // the exception is printed and no page opens.
        Intent intent = new Intent();
        try{
            intent.setClassName(mContext, "com.briderel.activity.information.ActionDetailActivity");
            intent.putExtra("linkUrl",installUrl());
            ((Activity)mContext).startActivityForResult(intent, resultCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires initBetInforLayout to have stored commonPopWindow. The OK text and callback are set
     * after show, and OK then dismisses the popup through PopWindowCallback.
     */
    public void creatNoCounponUsePopWindow() {
        commonPopWindow.setTwoButtonMode(false);
        commonPopWindow.watchLayoutWidth();
        commonPopWindow.setTopAndPromptString("温馨提示", "订单金额不符合优惠券使用条件或暂无该彩种可用优惠券。");
        commonPopWindow.show(parentLayout);
        commonPopWindow.setOkText("我知道了");
        commonPopWindow.setCallback(new PopWindowCallback(this));
    }
    /**
     * Takes effect on the next coupon page started by getUserCounpon.
     */
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
    public double getOrderAmount() {
        return orderAmount;
    }
}
