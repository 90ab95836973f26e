/*
 * Carries the parameters of one recharge request, such as channel, user number, amount, card and
 * identity details, coupon, bank and gift settings, and writes them to an Android Parcel so they
 * can be passed between components. RechargeDataBeanCreator in the same package rebuilds the bean,
 * assigning package-private fields directly and private ones through setters. writeToParcel and
 * that creator's readFromParcel must list the same 22 values in the same order, starting with the
 * requestCode inherited from BaseBean.
 */
package com.briderel.model.recharge;

import android.os.Parcel;
import android.os.Parcelable;

import com.briderel.model.BaseBean;

public class RechargeDataBean extends BaseBean {

    /**
     * Package-private so the creator can assign it without a setter; fields with no initializer
     * start as null and go through the parcel as null.
     */
    String rechargeType;  ///渠道
    String userNo; //用户编号
    /**
     * Held as text, so any arithmetic needs parsing by the caller; this class does not check that
     * the value parses.
     */
    String amount;     // 充值数量，以分为单位
    String goldChargeAmt;   // 直接充值的数量
    String supportList; // 是否显示推荐充值, 1 显示, 0 不显示
    String name;
    String cardNo;
    String certId;
    String url;
    String mobileId;   //关联mobile.id，直充不需要，点卡需要
    String directionChargeAmount;
    /**
     * Fields initialized to "" start empty rather than null, so callers can compare them without a
     * null check until a setter stores null.
     */
    String partType = "";   // no (原充值方式)；old奖金用户；allNew老彩金用户；part新彩金用户
    /**
     * 活动
     */
    private String couponId = "";  // 使用优惠券的id
    private String bankName;  // 银行名

    private String rechargeChannel = "";//渠道
    /**
     * 标记动态是否配置
     */
    String dynamicType = "";
    private String payRequestType = "";//按照老的方式
    private String gift = "";//赠送的方案 格式：1 2 3 4...

    /**
     * 充值 0充彩金  1充彩票
     */
    private String buyType = "";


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

    public String getPayRequestType() {
        return payRequestType;
    }

    public void setPayRequestType(String payRequestType) {
        this.payRequestType = payRequestType;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public String getPartType() {
        return partType;
    }

    public void setPartType(String partType) {
        this.partType = partType;
    }

    public String getRechargeChannel() {
        return rechargeChannel;
    }

    public void setRechargeChannel(String rechargeChannel) {
        this.rechargeChannel = rechargeChannel;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Written and read as a single byte, 1 for true and 0 for false, directly after amount.
     */
    boolean isValreDex;

    public String getDirectionChargeAmount() {
        return directionChargeAmount;
    }

    public void setDirectionChargeAmount(String directionChargeAmount) {
        this.directionChargeAmount = directionChargeAmount;
    }

    public String getMobileId() {
        return mobileId;
    }

    public void setMobileId(String mobileId) {
        this.mobileId = mobileId;
    }

    /**
     * Android looks up this static CREATOR field to rebuild the bean from a parcel; it hands the
     * work to RechargeDataBeanCreator.
     */
    public static final Parcelable.Creator<RechargeDataBean> CREATOR = new RechargeDataBeanCreator();

    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getGoldChargeAmt() {
        return goldChargeAmt;
    }

    public void setGoldChargeAmt(String goldChargeAmt) {
        this.goldChargeAmt = goldChargeAmt;
    }

    public boolean isValreDex() {
        return isValreDex;
    }

    public void setIsValreDex(boolean isValreDex) {
        this.isValreDex = isValreDex;
    }

    public String getSupportList() {
        return supportList;
    }

    public void setSupportList(String supportList) {
        this.supportList = supportList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCertId() {
        return certId;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 动态配置
     */
    public void setDynamicType(String dynamicType) {
        this.dynamicType = dynamicType;
    }

    /**
     *动态配置
     */
    public String getDynamicType() {
        return dynamicType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // requestCode from BaseBean is written first, matching the first read in the creator.
        dest.writeString(requestCode);
        dest.writeString(rechargeType);
        dest.writeString(userNo);
        dest.writeString(amount);
        // The flag is packed as a byte, 1 or 0; the creator treats any nonzero byte as true.
        dest.writeByte((byte) (isValreDex ? 1 : 0));
        dest.writeString(goldChargeAmt);
        dest.writeString(supportList);
        dest.writeString(name);
        dest.writeString(cardNo);
        dest.writeString(certId);
        dest.writeString(url);
        dest.writeString(mobileId);
        dest.writeString(directionChargeAmount);
        dest.writeString(partType);
        dest.writeString(dynamicType);
        dest.writeString(rechargeRule);
        // The six private fields are written after all the package-private ones, and the creator
        // restores these six through setters.
        dest.writeString(couponId);
        dest.writeString(bankName);
        dest.writeString(rechargeChannel);
        dest.writeString(payRequestType);
        dest.writeString(gift);
        dest.writeString(buyType);
    }
}
