/*
 * Holds the values of one bet or gift order as private fields with accessors, and implements
 * Serializable so the object can be written and restored as one unit. Every String field starts as
 * "" instead of null and amt starts at 2. argument, maxLimited and the four flags start at Java's
 * defaults of 0.0, 0 and false. No accessor validates or converts anything: getters return the
 * stored value and setters replace it.
 */
package com.briderel.data.net.newtransaction;

import java.io.Serializable;

/**
 * 投注与赠送的订单信息，在下单页面之间传递
 */
public class BetAndGiftPojo implements Serializable {

    /**
     * Fixed at 1 so Java serialization keeps accepting stored forms when fields are added or
     * removed. Changing it makes objects written under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Kept as a String while amt below is an int, so code doing arithmetic on amount has to parse
     * it and allow for the empty default.
     */
    private String amount = "";
    private int amt = 2; // yuan a bet: a number-lottery bet costs 2 unless the order says otherwise
    /**
     * The only double field; with no initializer it reads 0.0 until setArgument is called.
     */
    private double argument;
    private String batchcode = "";
    private String batchnum = "";
    private String betOdds = "";
    private String bet_code = "";
    private String buyAmt = "";
    private String channelStr = "";
    private String chaseNumMeal = "";
    private String commisionRation = "";
    private String couponId = "";
    private String couponMessage = "";
    private String couponType = "";
    private String currenDate = "";
    /**
     * Stored and returned exactly as given. The class applies no encoding of its own, so
     * getEncPassword and serialization both see the caller's value.
     */
    private String encPassword = "";
    private String endBetTimeFormat = "";
    private String golgChargeAmt = "";
    private String id = "";
    private String info = "";
    private String isChase = "";
    private String lexuanTrackLevel = "";
    private String lotmulti = "";
    private String lotno = "";
    /**
     * Reads 0 until setMaxLimited is called. Nothing in this class compares it with amt, amount or
     * any other field, so no limit is enforced here.
     */
    private int maxLimited;
    private String minAmt = "";
    private String num = "";
    private String oneBeiMoney = "";
    /**
     * orderAmount, amount, buyAmt and oneBeiMoney are separate fields, and none is computed from
     * the others here, so each must be set on its own.
     */
    private String orderAmount = "";
    private String predictMoney = "";
    private String prizeOptimizeType = "";
    private String safeAmt = "";
    private String trackType = "";
    private String type = "";
    private String userno = "";
    private String visibility = "";
    private String zhushu = "";
    /**
     * fromJd is read through isFromJd but written through setIsFromJd, so a name-based bean mapper
     * treats the pair as two separate properties rather than one fromJd property.
     */
    private boolean fromJd;
    /**
     * goldBuy and lotteryMoneyBuy are independent flags, and nothing here stops both being true,
     * or both false, at once.
     */
    private boolean goldBuy;
    private boolean lotteryMoneyBuy;
    private boolean valreDex;
    private String bettype = "";
    private String description = "";
    private String isSellWays = "";
    private String oneAmount = "";
    private String phonenum = "";
    private String sellway = "";
    private String sessionid = "";

    public String getAmount() {
        return amount;
    }

    /**
     * Like every setter here, this stores the reference as given: setAmount(null) replaces the ""
     * default, so getAmount then returns null to any later caller.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * A new object returns 2 here, and after setAmt(5) it returns 5. setAmt(0) or a negative value
     * is stored unchanged because there is no range check.
     */
    public int getAmt() {
        return amt;
    }

    public void setAmt(int amt) {
        this.amt = amt;
    }

    public double getArgument() {
        return argument;
    }

    /**
     * Any double is accepted, including NaN and negative values.
     */
    public void setArgument(double argument) {
        this.argument = argument;
    }

    public String getBatchcode() {
        return batchcode;
    }

    public void setBatchcode(String batchcode) {
        this.batchcode = batchcode;
    }

    public String getBatchnum() {
        return batchnum;
    }

    public void setBatchnum(String batchnum) {
        this.batchnum = batchnum;
    }

    public String getBetOdds() {
        return betOdds;
    }

    public void setBetOdds(String betOdds) {
        this.betOdds = betOdds;
    }

    public String getBet_code() {
        return bet_code;
    }

    public void setBet_code(String bet_code) {
        this.bet_code = bet_code;
    }

    public String getBuyAmt() {
        return buyAmt;
    }

    public void setBuyAmt(String buyAmt) {
        this.buyAmt = buyAmt;
    }

    public String getChannelStr() {
        return channelStr;
    }

    public void setChannelStr(String channelStr) {
        this.channelStr = channelStr;
    }

    public String getChaseNumMeal() {
        return chaseNumMeal;
    }

    public void setChaseNumMeal(String chaseNumMeal) {
        this.chaseNumMeal = chaseNumMeal;
    }

    public String getCommisionRation() {
        return commisionRation;
    }

    public void setCommisionRation(String commisionRation) {
        this.commisionRation = commisionRation;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponMessage() {
        return couponMessage;
    }

    public void setCouponMessage(String couponMessage) {
        this.couponMessage = couponMessage;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCurrenDate() {
        return currenDate;
    }

    public void setCurrenDate(String currenDate) {
        this.currenDate = currenDate;
    }

    public String getEncPassword() {
        return encPassword;
    }

    public void setEncPassword(String encPassword) {
        this.encPassword = encPassword;
    }

    public String getEndBetTimeFormat() {
        return endBetTimeFormat;
    }

    public void setEndBetTimeFormat(String endBetTimeFormat) {
        this.endBetTimeFormat = endBetTimeFormat;
    }

    public String getGolgChargeAmt() {
        return golgChargeAmt;
    }

    public void setGolgChargeAmt(String golgChargeAmt) {
        this.golgChargeAmt = golgChargeAmt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * isChase is a String, not a boolean, so callers compare its text; a new object returns an
     * empty string.
     */
    public String getIsChase() {
        return isChase;
    }

    public void setIsChase(String isChase) {
        this.isChase = isChase;
    }

    public String getLexuanTrackLevel() {
        return lexuanTrackLevel;
    }

    public void setLexuanTrackLevel(String lexuanTrackLevel) {
        this.lexuanTrackLevel = lexuanTrackLevel;
    }

    public String getLotmulti() {
        return lotmulti;
    }

    public void setLotmulti(String lotmulti) {
        this.lotmulti = lotmulti;
    }

    public String getLotno() {
        return lotno;
    }

    public void setLotno(String lotno) {
        this.lotno = lotno;
    }

    public int getMaxLimited() {
        return maxLimited;
    }

    public void setMaxLimited(int maxLimited) {
        this.maxLimited = maxLimited;
    }

    public String getMinAmt() {
        return minAmt;
    }

    public void setMinAmt(String minAmt) {
        this.minAmt = minAmt;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getOneBeiMoney() {
        return oneBeiMoney;
    }

    public void setOneBeiMoney(String oneBeiMoney) {
        this.oneBeiMoney = oneBeiMoney;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getPredictMoney() {
        return predictMoney;
    }

    public void setPredictMoney(String predictMoney) {
        this.predictMoney = predictMoney;
    }

    public String getPrizeOptimizeType() {
        return prizeOptimizeType;
    }

    public void setPrizeOptimizeType(String prizeOptimizeType) {
        this.prizeOptimizeType = prizeOptimizeType;
    }

    public String getSafeAmt() {
        return safeAmt;
    }

    public void setSafeAmt(String safeAmt) {
        this.safeAmt = safeAmt;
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

    public String getUserno() {
        return userno;
    }

    public void setUserno(String userno) {
        this.userno = userno;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public String getZhushu() {
        return zhushu;
    }

    public void setZhushu(String zhushu) {
        this.zhushu = zhushu;
    }

    public boolean isFromJd() {
        return fromJd;
    }

    public boolean isGoldBuy() {
        return goldBuy;
    }

    public void setGoldBuy(boolean goldBuy) {
        this.goldBuy = goldBuy;
    }

    public boolean isLotteryMoneyBuy() {
        return lotteryMoneyBuy;
    }

    public void setLotteryMoneyBuy(boolean lotteryMoneyBuy) {
        this.lotteryMoneyBuy = lotteryMoneyBuy;
    }

    public boolean isValreDex() {
        return valreDex;
    }

    public void setValreDex(boolean valreDex) {
        this.valreDex = valreDex;
    }

    /**
     * The setters from here to the end of the class have no matching getter in it, so their values
     * cannot be read back through this class's methods.
     */
    public void setBettype(String bettype) {
        this.bettype = bettype;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Writes the flag that isFromJd returns. There is no setFromJd, so apart from deserialization
     * this is the only way to change it.
     */
    public void setIsFromJd(boolean fromJd) {
        this.fromJd = fromJd;
    }

    public void setIsSellWays(String isSellWays) {
        this.isSellWays = isSellWays;
    }

    public void setOneAmount(String oneAmount) {
        this.oneAmount = oneAmount;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public void setSellway(String sellway) {
        this.sellway = sellway;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }
}
