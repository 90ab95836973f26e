/*
 * Carries recharge state from one screen to the next, such as channel, order amount, direct-pay
 * and H5 redirect flags, coupon data and partType, and flattens it into an Android Parcel. It
 * extends the BaseBean from the analyse.mode package and uses its requestCode.
 * RechargeTransmitBeanCreator in the same package rebuilds it by reading the 19 values in the
 * order writeToParcel writes them: six booleans as bytes and the coupon object as a typed value.
 */
package com.briderel.model.recharge;

import android.os.Parcel;
import android.os.Parcelable;

import com.briderel.analyse.mode.BaseBean;

public class RechargeTransmitBean extends BaseBean {

    /**
     * Starts as "0" rather than null, so a bean that was never configured still writes a channel
     * value.
     */
    String rechargeType = "0";  ///渠道
    public static final Parcelable.Creator<RechargeTransmitBean> CREATOR = new RechargeTransmitBeanCreator();
    boolean isValreDex = false;// 用此判断，当前是向彩金充值还是向彩票充值
    String orderAmount = "";   // 需要充值的金额
    /**
     * Every boolean flag here defaults to false and goes into the parcel as one byte, 1 or 0.
     */
    boolean isDirectionPay = false; //是否直接支付充值
    String h5Amount = "";   //直冲金额，以元为单位,h5使用
    boolean isH5TurnRecharge = false;//是否本页面无渠道跳到h5重新充值
    String turnDirection = ""; //跳转到h5从此rechargeChannel转向的渠道
    String goldExchangeAmount = ""; //兑换彩金的额度
    String couponAmount = "";
    boolean isFromJd = false; //是否从竞彩明细跳过来
    /**
     * Held as a code string; this class only stores and parcels it and applies none of the amount
     * thresholds.
     */
    String partType = "";//no小于20元，old大于20元，new大于800, part小于800
    String h5ChargeAmt = "";//直冲兑换金额
    boolean isH5DirectionPayTurn = false;
    String rechargeChannel = "";//渠道
    boolean isTurnZhuiHao = false;
    String couponId = "";
    /**
     * Null until setCouponInfoBean is called; it is written with writeValue, which also accepts
     * null, so the creator checks the type when reading it back.
     */
    CouponInfoBean couponInfoBean;

    /**
     * 后台配置信息
     */
    String rechargeRule = "";//充值规则

    public String getRechargeRule() {
        return rechargeRule;
    }

    public void setRechargeRule(String rechargeRule) {
        this.rechargeRule = rechargeRule;
    }

    public CouponInfoBean getCouponInfoBean() {
        return couponInfoBean;
    }

    public void setCouponInfoBean(CouponInfoBean couponInfoBean) {
        this.couponInfoBean = couponInfoBean;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestCode);
        dest.writeString(rechargeType);
        dest.writeByte((byte) (isValreDex ? 1 : 0));
        dest.writeString(orderAmount);
        dest.writeByte((byte) (isDirectionPay ? 1 : 0));
        dest.writeString(h5Amount);
        dest.writeByte((byte) (isH5TurnRecharge ? 1 : 0));
        dest.writeString(turnDirection);
        dest.writeString(goldExchangeAmount);
        dest.writeString(couponAmount);
        dest.writeByte((byte) (isFromJd ? 1 : 0));
        dest.writeString(partType);
        dest.writeString(h5ChargeAmt);
        dest.writeByte((byte) (isH5DirectionPayTurn ? 1 : 0));
        dest.writeString(rechargeChannel);
        dest.writeByte((byte) (isTurnZhuiHao ? 1 : 0));
        dest.writeString(couponId);
        // writeValue records a type marker before the object, which lets readValue choose how to
        // rebuild it; the object must be of a type writeValue supports, or the call throws at
        // runtime.
        dest.writeValue(couponInfoBean);
        // rechargeRule is written after the coupon value, so it is also the last read in the
        // creator.
        dest.writeString(rechargeRule);
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public boolean isTurnZhuiHao() {
        return isTurnZhuiHao;
    }

    public void setTurnZhuiHao(boolean turnZhuiHao) {
        isTurnZhuiHao = turnZhuiHao;
    }

    public boolean isValreDex() {
        return isValreDex;
    }

    public void setValreDex(boolean isValreDex) {
        this.isValreDex = isValreDex;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public boolean isDirectionPay() {
        return isDirectionPay;
    }

    public void setDirectionPay(boolean isDirectionPay) {
        this.isDirectionPay = isDirectionPay;
    }

    public String getH5Amount() {
        return h5Amount;
    }

    public void setH5Amount(String h5Amount) {
        this.h5Amount = h5Amount;
    }

    public boolean isH5TurnRecharge() {
        return isH5TurnRecharge;
    }

    public void setH5TurnRecharge(boolean isH5TurnRecharge) {
        this.isH5TurnRecharge = isH5TurnRecharge;
    }

    public String getTurnDirection() {
        return turnDirection;
    }

    public void setTurnDirection(String turnDirection) {
        this.turnDirection = turnDirection;
    }

    public String getGoldExchangeAmount() {
        return goldExchangeAmount;
    }

    public void setGoldExchangeAmount(String goldExchangeAmount) {
        this.goldExchangeAmount = goldExchangeAmount;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public boolean isFromJd() {
        return isFromJd;
    }

    public void setFromJd(boolean isFromJd) {
        this.isFromJd = isFromJd;
    }

    public String getPartType() {
        return partType;
    }

    public void setPartType(String partType) {
        this.partType = partType;
    }

    public String getH5ChargeAmt() {
        return h5ChargeAmt;
    }

    public void setH5ChargeAmt(String h5ChargeAmt) {
        this.h5ChargeAmt = h5ChargeAmt;
    }

    public boolean isH5DirectionPayTurn() {
        return isH5DirectionPayTurn;
    }

    public void setH5DirectionPayTurn(boolean isH5DirectionPayTurn) {
        this.isH5DirectionPayTurn = isH5DirectionPayTurn;
    }

    public String getRechargeChannel() {
        return rechargeChannel;
    }

    public void setRechargeChannel(String rechargeChannel) {
        this.rechargeChannel = rechargeChannel;
    }
}
