/*
 * Collects the parameters of an H5 direction payment: amounts, lottery and batch, multiple and
 * count, coupon, encPassword, recharge channel, track type and user number. All 21 are strings
 * with getters and setters. Nothing here checks or combines them; the class only stores what
 * callers set. It has no writeToParcel of its own, so parceling writes requestCode and none of
 * these fields.
 */
package com.briderel.model;

public class H5DirectionPayBean extends BaseBean {

    /**
     * amount and amt are separate fields with no link between them; setting one leaves the other
     * untouched.
     */
    private String amount = "";
    private String amt = "";
    /**
     * argument is opaque text; this class never parses or splits it.
     */
    private String argument = "";
    private String batchCode = "";
    private String buyType = "";
    private String couponsId = "";
    /**
     * Stores whatever text the caller passes; this class performs no encryption or masking itself.
     */
    private String encPassword = "";
    private String expectPrizeAmt = "";
    private String fendaRia = "";
    private String gift = "";
    private String id = "";
    private String lotNo = "";
    /**
     * multiple and num are strings, so computing anything from them needs parsing.
     * Integer.parseInt on the empty default throws NumberFormatException.
     */
    private String multiple = "";
    private String num = "";
    /**
     * oneAmount and orderAmount are not derived from each other or from multiple and num. Any
     * relation between them has to be kept by the caller.
     */
    private String oneAmount = "";
    private String orderAmount = "";
    private String prizeOptimizeType = "";
    /**
     * rechargeChannel and trackType are free text; no set of allowed values is enforced.
     */
    private String rechargeChannel = "";
    private String trackType = "";
    private String type = "";
    /**
     * userNo, like every field here, starts as an empty string. A setter may replace it with null,
     * and the getter then returns null.
     */
    private String userNo = "";

    /**
     * Getters return the stored string as is, with no formatting, trimming or fallback.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getArgument() {
        return argument;
    }

    public void setArgument(String argument) {
        this.argument = argument;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public String getCouponsId() {
        return couponsId;
    }

    public void setCouponsId(String couponsId) {
        this.couponsId = couponsId;
    }

    public String getEncPassword() {
        return encPassword;
    }

    public void setEncPassword(String encPassword) {
        this.encPassword = encPassword;
    }

    public String getExpectPrizeAmt() {
        return expectPrizeAmt;
    }

    public void setExpectPrizeAmt(String expectPrizeAmt) {
        this.expectPrizeAmt = expectPrizeAmt;
    }

    public String getFendaRia() {
        return fendaRia;
    }

    public void setFendaRia(String fendaRia) {
        this.fendaRia = fendaRia;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public String getMultiple() {
        return multiple;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getOneAmount() {
        return oneAmount;
    }

    public void setOneAmount(String oneAmount) {
        this.oneAmount = oneAmount;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getPrizeOptimizeType() {
        return prizeOptimizeType;
    }

    public void setPrizeOptimizeType(String prizeOptimizeType) {
        this.prizeOptimizeType = prizeOptimizeType;
    }

    public String getRechargeChannel() {
        return rechargeChannel;
    }

    public void setRechargeChannel(String rechargeChannel) {
        this.rechargeChannel = rechargeChannel;
    }

    public String getTrackType() {
        return trackType;
    }

    public void setTrackType(String trackType) {
        this.trackType = trackType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
