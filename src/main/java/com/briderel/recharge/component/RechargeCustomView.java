/*
 * Builds the recharge panel that shows exactly one of three stub-inflated layouts: plain top-up,
 * gold-bean exchange, or order/activity payment. The host calls initRechargeData first; it caches
 * the user's balance and the order data, then chooseRechargeView picks a layout and fills it. The
 * chosen setter writes the amount to pay into rechargeAmount, which getRechargeAmount returns. On
 * the plain layout, the quick-amount buttons and the clear icon route through onClick, and a
 * RechargeAmountWatcher is attached to the amount field. checkGoldLimit and setGoldExchangeLimit
 * act on the limit fields that the exchange path fills.
 */
package com.briderel.recharge.component;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briderel.model.UserBean;
import com.briderel.model.recharge.CouponInfoBean;
import com.briderel.model.recharge.RechargeTransmitBean;
import com.briderel.recharge.R;
import com.briderel.util.UserUtils;

import app.toast.ToastUtil;

import java.text.DecimalFormat;

public class RechargeCustomView extends LinearLayout implements View.OnClickListener {
    //真实充值钱数
    String rechargeAmount="";
    //快速充值的固定金额
    private String firstRechargeAmount = "50", twoRechargeAmount = "200", threeRechargeAmount = "500", fourRechargeAmount = "1000";
    /**
     * Captures the four quick amounts in button order; index i must match rechargeBtnArray[i] for
     * setQuickRechargeClickState to highlight the right button.
     */
    private String[] rechargeAmountArray = new String[]{firstRechargeAmount, twoRechargeAmount, threeRechargeAmount, fourRechargeAmount};
    /**
     * Gold shortfall scaled by 100, e.g. an exchange amount of "12.5" is stored as 1250.0. It
     * stays 0 until setCashForExchangeData runs.
     */
    private double lackGoldMoney;
    /**
     * -1 means no limit has arrived yet; checkGoldLimit treats it as still loading until
     * setGoldExchangeLimit replaces it.
     */
    private double exchangeLimitAmt = -1;
    private String orderAmount;
    private String balance;
    /**
     * Suffix stripped from the amount strings with replace() before parsing, e.g. "80元" becomes
     * "80". It is "金豆" when the transmit bean flags gold beans.
     */
    private String unit = "元";
    private UserUtils userUtils;
    private UserBean userBean;
    RechargeTransmitBean transmitBean;
    private CouponInfoBean couponBean;
    //普通充值信息布局
    private ViewStub cashRechargeInfoLayout;
    private View cashRechargeInfoView;
    //金豆充值布局获取
    private ViewStub cashForExchangeLayout;
    private View cashForExchangeView;
    private TextView exchangeAmountView;
    private TextView balanceForExchangeView;
    private TextView exchangeLimitView;
    private TextView rechargeForExchangeAmountView;
    //活动充值布局获取
    private ViewStub actionRechargeLayout;
    private View actionRechargeView;
    private TextView actionAmountView;
    private TextView balanceForActionView;
    private TextView rechargeForActionAmountView;
    //普通充值信息获取
    private TextView personBalanceView;
    EditText rechargeAmountView;
    private ImageView clearRechargeAmountImg;
    private TextView quickRechargeOneBtn;
    private TextView quichRechargeTwoBtn;
    private TextView quickRechargeThreeBtn;
    private TextView quickRechargeFourBtn;
    private RelativeLayout rechargeCounponLayout;
    private TextView counponTextView;
    private Context mContext;
    private TextView[] rechargeBtnArray;

    /**
     * Inflates the shared layout into this view and keeps only the three ViewStubs; their contents
     * are inflated later, on demand, by the init methods.
     */
    public RechargeCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.recharge_center_custom_layout, this);
        cashRechargeInfoLayout = (ViewStub) findViewById(R.id.cashRechargeInfoLayout);
        cashForExchangeLayout = (ViewStub) findViewById(R.id.cashForExchangeLayout);
        actionRechargeLayout = (ViewStub) findViewById(R.id.actionRechargeLayout);
        mContext = context;
    }

    public RechargeCustomView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.recharge_center_custom_layout, this);
        cashRechargeInfoLayout = (ViewStub) findViewById(R.id.cashRechargeInfoLayout);
        cashForExchangeLayout = (ViewStub) findViewById(R.id.cashForExchangeLayout);
        actionRechargeLayout = (ViewStub) findViewById(R.id.actionRechargeLayout);
        mContext = context;
    }


    //初始化数据
    public void initRechargeData(UserUtils userUtils, RechargeTransmitBean rechargeTransmitBean) {
        // Must run before any other method, since every later step reads userUtils, transmitBean,
        // balance or orderAmount. Any exception, such as a missing account, is printed and
        // swallowed, so no layout becomes visible.
        try {
            this.userUtils = userUtils;
            transmitBean = rechargeTransmitBean;
            userBean = userUtils.getUserBean();
            balance = userBean.getUserAccountBean().getBalance();
            orderAmount = rechargeTransmitBean.getOrderAmount();
            unit = rechargeTransmitBean.isValreDex() ? "金豆" : "元";

            chooseRechargeView();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //选择显示哪个布局
    private void chooseRechargeView() {
        // Checks run in priority order: a non-empty gold exchange amount wins even for H5 entries,
        // non-H5 entries get the plain layout, and the H5 entries fall through to
        // rechargeMessageFormH5.
        try {
            if (!TextUtils.isEmpty(transmitBean.getGoldExchangeAmount())) {
                initCashForExchangeInfoView();
                setCashForExchangeData();
            } else if (!transmitBean.isH5TurnRecharge() && !transmitBean.isH5DirectionPayTurn()) {
                initCashRechangeInfoView();
                setNormalRechargeData();
            } else {
                rechargeMessageFormH5();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void rechargeMessageFormH5() {
        // The first match wins. Part type uses the activity layout with H5ChargeAmt, a coupon id
        // or H5 amount or recharge rule uses the plain layout, and direction-pay uses the activity
        // layout with orderAmount.
        try {
            if (!TextUtils.isEmpty(transmitBean.getPartType())) {
                initActionExchangeInfoView();
                // Strips the unit suffix so that setCashForActionData can parse the amount as a
                // double.
                setCashForActionData(transmitBean.getH5ChargeAmt().replace(unit, ""));
            } else if (!TextUtils.isEmpty(transmitBean.getCouponId())) {
                initCashRechangeInfoView();
                setNormalRechargeData();
                setCounponData();
            } else if (!TextUtils.isEmpty(transmitBean.getH5Amount())) {
                initCashRechangeInfoView();
                setNormalRechargeData();
                setH5RechargeAmount(transmitBean.getH5Amount());
            } else if (!TextUtils.isEmpty(transmitBean.getRechargeRule())) {
                initCashRechangeInfoView();
                setNormalRechargeData();
                // The recharge-rule case pre-fills the field with H5ChargeAmt, whereas the branch
                // above uses H5Amount.
                setH5RechargeAmount(transmitBean.getH5ChargeAmt());
            } else if (transmitBean.isH5DirectionPayTurn()) {
                initActionExchangeInfoView();
                setCashForActionData(transmitBean.getOrderAmount().replace(unit, ""));
            } else {
                initCashRechangeInfoView();
                setNormalRechargeData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //初始化购买金豆的布局
    private void initCashForExchangeInfoView() {
        // A ViewStub can be inflated only once and then leaves its parent, so the getParent check
        // guards against a second inflate. The view lookups run only on the first call.
        try {
            if (cashForExchangeView == null) {
                if (cashForExchangeLayout.getParent() != null) {
                    cashForExchangeView = cashForExchangeLayout.inflate();
                }
                exchangeAmountView = (TextView) findViewById(R.id.exchangeAmountView);
                balanceForExchangeView = (TextView) findViewById(R.id.balanceForExchangeView);
                exchangeLimitView = (TextView) findViewById(R.id.exchangeLimitView);
                rechargeForExchangeAmountView = (TextView) findViewById(R.id.rechargeForExchangeAmountView);
            }
            // After inflation, ViewStub.setVisibility is forwarded to the inflated view, so this
            // shows the exchange layout whether or not it was just inflated.
            cashForExchangeLayout.setVisibility(VISIBLE);
            setRechargeEdittextListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化订单兑换活动酬金的布局
    private void initActionExchangeInfoView() {
        try {
            if (actionRechargeView == null) {
                if (actionRechargeLayout.getParent() != null) {
                    actionRechargeView = actionRechargeLayout.inflate();
                }
                actionAmountView = (TextView) findViewById(R.id.actionAmountView);
                balanceForActionView = (TextView) findViewById(R.id.balanceForActionView);
                rechargeForActionAmountView = (TextView) findViewById(R.id.rechargeForActionAmountView);
            }
            // Nothing is attached to this layout here: it has no input field or buttons, only the
            // three labels filled by setCashForActionData.
            actionRechargeLayout.setVisibility(VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化普通充值的布局
    private void initCashRechangeInfoView() {
        try {
            if (cashRechargeInfoView == null) {
                if (cashRechargeInfoLayout.getParent() != null) {
                    cashRechargeInfoView = cashRechargeInfoLayout.inflate();
                }
                personBalanceView = (TextView) findViewById(R.id.personBalanceView);
                rechargeAmountView = (EditText) findViewById(R.id.rechargeAmountView);
                clearRechargeAmountImg = (ImageView) findViewById(R.id.clearRechargeAmountImg);
                quickRechargeOneBtn = (TextView) findViewById(R.id.quickRechargeOneBtn);
                quichRechargeTwoBtn = (TextView) findViewById(R.id.quichRechargeTwoBtn);
                quickRechargeThreeBtn = (TextView) findViewById(R.id.quickRechargeThreeBtn);
                quickRechargeFourBtn = (TextView) findViewById(R.id.quickRechargeFourBtn);
                rechargeCounponLayout = (RelativeLayout) findViewById(R.id.rechargeCounponLayout);
                counponTextView = (TextView) findViewById(R.id.counponTextView);
                rechargeBtnArray = new TextView[]{quickRechargeOneBtn, quichRechargeTwoBtn, quickRechargeThreeBtn, quickRechargeFourBtn};
            }
            // Listeners are set on every call, outside the first-inflate block, so calling this
            // again re-binds the same handler.
            clearRechargeAmountImg.setOnClickListener(this);
            quickRechargeOneBtn.setOnClickListener(this);
            quichRechargeTwoBtn.setOnClickListener(this);
            quickRechargeThreeBtn.setOnClickListener(this);
            quickRechargeFourBtn.setOnClickListener(this);
            cashRechargeInfoLayout.setVisibility(VISIBLE);
            setRechargeEdittextListener();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //初始化余额支付
    private void setBalanceForPay(TextView textView, String balance, String orderAmount) {
        // Shows whichever is smaller, as the part of the order the balance can pay. For example,
        // balance "30" and order "80" show "30元", while balance "100" and order "80" show "80元".
        // Unparseable strings throw, the exception is printed, and the label keeps its text.
        try {
            if (Double.valueOf(balance) > Double.valueOf(orderAmount)) {
                textView.setText(orderAmount + "元");
            } else {
                textView.setText(balance + "元");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setCashForActionData(final String orderAmount) {
        try {
            // Uses the balance cached by initRechargeData; the next lines then re-read the balance
            // from userUtils before computing the amount still owed.
            setBalanceForPay(balanceForActionView, balance, orderAmount);
            actionAmountView.setText(orderAmount + "元");
            balance = userUtils.getUserBean().getUserAccountBean().getBalance();
            double personBalance = Double.valueOf(balance);
            double orderAmt = Double.valueOf(orderAmount);
            // Rounds the shortfall up to whole yuan. For example, order 80 and balance 30.5 give
            // ceil(49.5) = 50, shown as "50元" and stored as "50". The label shows 0 when the
            // balance covers the order.
            orderAmt = Math.ceil(orderAmt - personBalance);
            rechargeForActionAmountView.setText((int) (orderAmt < 0 ? 0 : orderAmt) + "元");
            rechargeAmount = (int) orderAmt + "";
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setCashForExchangeData() {
        try {
            // Stores the shortfall scaled by 100. checkGoldLimit divides it back down and compares
            // it with the exchange limit.
            lackGoldMoney = Double.valueOf(transmitBean.getGoldExchangeAmount()) * 100;
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            exchangeAmountView.setText(transmitBean.getGoldExchangeAmount() + "元");
            balanceForExchangeView.setText(balance + "元");
            // Placeholder until setGoldExchangeLimit supplies the real limit.
            exchangeLimitView.setText("——");
            double rechargeAmt = Double.valueOf(orderAmount.replace(unit, ""));
            rechargeForExchangeAmountView.setText(decimalFormat.format(rechargeAmt));
            // Rounds up to whole yuan, e.g. "12.80" shows as 12.80 and is stored as "13", as the
            // other paths do with ceil.
            rechargeAmount = (int) Math.ceil(rechargeAmt) + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For example, "300" sets the sentinel to 300.0 and shows "300元". A parse failure leaves
     * exchangeLimitAmt at -1, so checkGoldLimit keeps reporting that the limit is loading.
     */
    public void setGoldExchangeLimit(final String limitAmt) {
        try {
            exchangeLimitAmt = Double.valueOf(limitAmt);
            exchangeLimitView.setText(limitAmt + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setNormalRechargeData() {
        personBalanceView.setText(balance + "元");
    }

    private void setH5RechargeAmount(String minAmount) {
        // An empty value is ignored, so whatever the field already holds stays in place.
        if (!TextUtils.isEmpty(minAmount)) {
            rechargeAmountView.setText(minAmount);
        }
    }

    private void setCounponData() {
        // Runs only while the amount field is empty. A type "0" coupon pre-fills it with the
        // transmit bean's coupon amount.
        if (TextUtils.isEmpty(rechargeAmountView.getText().toString())) {
            couponBean = transmitBean.getCouponInfoBean();
            if ("0".equals(couponBean.getCouponType())) {
                setH5RechargeAmount(transmitBean.getCouponAmount());
            }
            if (!TextUtils.isEmpty(transmitBean.getCouponId())) {
                // Moves the cursor to the end of any pre-filled amount. The coupon's own threshold
                // is passed as the amount, so isUseCouponId compares the threshold with itself and
                // passes.
                rechargeAmountView.setSelection(rechargeAmountView.getText().length());
                rechargeCounponLayout.setVisibility(VISIBLE);
                setCouponDes(couponMessageTip(transmitBean.getCouponInfoBean().getCouponAmount()));
            }
        }
    }

    /**
     * Returns true when it has shown a toast, which means the caller should stop. It always
     * returns false when the recharge is not in gold beans.
     */
    public boolean checkGoldLimit() {
        boolean result = false;
        if (!transmitBean.isValreDex()) {
            //不是金豆，不作限额检测
        } else {
            double actualRechargeGoldMoney = getRechangeMoney(lackGoldMoney);
            actualRechargeGoldMoney = actualRechargeGoldMoney > 0 ? actualRechargeGoldMoney : 0;
            // Fires whenever lackGoldMoney is 0, because ceil(0 / 100) is 0 both times; this also
            // covers the case where the exchange layout never filled it.
            if (lackGoldMoney == 0 && getRechangeMoney(actualRechargeGoldMoney) == 0) {
                ToastUtil.showToastMessage(mContext, "您的账户余额发生变化，请重新投注.");
                result = true;
            } else if (exchangeLimitAmt == -1) {
                ToastUtil.showToastMessage(mContext, "兑换额度加载中。");
                result = true;
            } else if (exchangeLimitAmt < (lackGoldMoney / 100)) {
                ToastUtil.showToastMessage(mContext, "兑换额度不足。");
                result = true;
            }
        }
        return result;
    }

    private double getRechangeMoney(final double balanceRequired) {
        // Converts hundredths to whole yuan rounding up, e.g. 1250 gives 13.0 and 1201 gives 13.0.
        double actualRechargeMoney = Math.ceil(balanceRequired / 100);
        return actualRechargeMoney;
    }

    final void setCouponDes(final String des) {
        counponTextView.setText(des);
    }

    /**
     * With no usable rechargeAmount ("" or "0") only the description is returned. For a qualifying
     * amount, type "0" appends "。", type "1" appends the couponTip bonus, and any other type
     * yields "". Amounts below the threshold get a "no bonus below" note.
     */
    final String couponMessageTip(final String amount) {
        String tipMessage = "";
        if (!TextUtils.isEmpty(rechargeAmount) && !"0".equals(rechargeAmount)) {
            if (isUseCouponId(amount)) {
                if ("0".equals(couponBean.getCouponType())) {
                    tipMessage = couponBean.getCouponDes() + "。";
                } else if ("1".equals(couponBean.getCouponType())) {
                    tipMessage = couponBean.getCouponDes() + couponTip(couponBean, amount);
                }
            } else {
                tipMessage = couponBean.getCouponDes() + "，<" + couponBean.getCouponAmount() + "不加送。";
            }
        } else {
            tipMessage = couponBean.getCouponDes();
        }
        return tipMessage;
    }

    /**
     * Both strings go through Integer.valueOf, so a decimal such as "50.5" throws a
     * NumberFormatException that this method does not catch. For example, amount "100" against
     * threshold "50" gives true.
     */
    public boolean isUseCouponId(final String amount) {
        final String couponLimitAmount = transmitBean.getCouponInfoBean().getCouponAmount();
        boolean result = false;
        if (TextUtils.isEmpty(amount)) {
            result = false;
        } else {
            int amountInt = Integer.valueOf(amount);
            int couponLimitAmountInt = Integer.valueOf(couponLimitAmount);
            result = amountInt >= couponLimitAmountInt ? true : false;
        }
        return result;
    }

    private String couponTip(CouponInfoBean infoBean, final String amount) {
        String tip = "";
        try {
            double couponAmount = Double.valueOf(amount);
            double couponRate = Double.valueOf(infoBean.getCouponRate());
            double upLimit = Double.valueOf(infoBean.getUpLimit());
            // The bonus is amount × rate, capped by upLimit. For example, "200" at rate 0.1 with a
            // limit of 50 gives "，即20.00元彩金。", while "1000" gives 100 > 50 and so "，最高加送50.00元。".
            // A parse failure returns "".
            couponAmount = couponAmount * couponRate;
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            tip = couponAmount <= upLimit ? "，即" + decimalFormat.format(couponAmount) + "元彩金。" : "，最高加送" + decimalFormat.format(upLimit) + "元。";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tip;
    }

    /**
     * Hides the clear icon while the field is empty, so clearing has nothing to act on.
     */
    final void setClearImgStatus() {
        if (TextUtils.isEmpty(rechargeAmountView.getText().toString())) {
            clearRechargeAmountImg.setVisibility(View.GONE);
        } else {
            clearRechargeAmountImg.setVisibility(View.VISIBLE);
        }
    }

    private void setRechargeEdittextListener() {
        rechargeAmountView.addTextChangedListener(new RechargeAmountWatcher(this));
    }

    /**
     * Highlights only the button whose preset equals amount, e.g. "200" highlights index 1, and
     * resets the others. An amount matching no preset resets all four; a null amount throws inside
     * the try and is only printed.
     */
    final void setQuickRechargeClickState(final String amount) {
        try {
            for (int i = 0; i < rechargeAmountArray.length; i++) {
                if (amount.equals(rechargeAmountArray[i])) {
                    rechargeBtnArray[i].setBackgroundResource(R.drawable.on_click_bg);
                    rechargeBtnArray[i].setTextColor(Color.WHITE);
                } else {
                    rechargeBtnArray[i].setBackgroundResource(R.drawable.common_btn_normal);
                    rechargeBtnArray[i].setTextColor(mContext.getResources().getColor(R.color.jc_xi_data_text));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setQuickRechargeAmount(final String amount) {
        // Highlights before setting the text, so the field's text-change listener sees the new
        // value with the button state already updated.
        setQuickRechargeClickState(amount);
        rechargeAmountView.setText(amount);
    }

    /**
     * Hides only the plain top-up layout; through the stub, this also reaches it after it has been
     * inflated.
     */
    public void setDefaultState() {
        cashRechargeInfoLayout.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            if (id == R.id.clearRechargeAmountImg) {
                // Clears the stored amount as well as the field, so getRechargeAmount returns ""
                // afterwards.
                rechargeAmount = "";
                rechargeAmountView.setText("");
            } else if (id == R.id.quickRechargeOneBtn) {
                setQuickRechargeAmount(firstRechargeAmount);
            } else if (id == R.id.quichRechargeTwoBtn) {
                setQuickRechargeAmount(twoRechargeAmount);
            } else if (id == R.id.quickRechargeThreeBtn) {
                setQuickRechargeAmount(threeRechargeAmount);
            } else if (id == R.id.quickRechargeFourBtn) {
                setQuickRechargeAmount(fourRechargeAmount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the amount to pay as the last setter left it: a whole-yuan string on the exchange
     * and activity paths, "" after clearing, or "" if no setter ran.
     */
    public String getRechargeAmount() {
        return rechargeAmount;
    }

}
