/*
 * Collects the parameters of one bet or payment request as plain strings: routing values such as
 * command and requestType, session and device values, and order details such as lot, batch, bet
 * numbers, multiple, amounts, coupon and recharge channel. Every field starts as an empty string
 * except prizeOptimizeType, which starts as "0", so getters return non-null values unless a setter
 * is handed null. Accessors only store and return; nothing here validates, converts or links one
 * field to another.
 */
package com.velrevel.model;

public class JdH5DirectionPayBean extends JdBaseBean {

    private String command = "";
    private String requestType = "";

    /**
     * accessToken and token below are separate fields; setting one leaves the other as it was.
     */
    private String accessToken = "";
    private String channel = "";
    private String token = "";
    private String imei = "";
    private String platform = "";
    private String version = "";
    private String productName = "";
    /**
     * Stored exactly as passed in; nothing in this class encrypts, checks or clears it.
     */
    private String encPassword = "";

    private String userNo = "";//用户编号
    private String lotNo = "";
    private String batchCode = "";
    private String fendaRia = "";//投注号码
    /**
     * multiple, oneAmount and amt are independent fields; changing multiple leaves amt unchanged,
     * so any total a caller needs is its own to compute and store.
     */
    private String multiple = "";//倍数
    /**
     * amount sits beside amt with no link between them; each has its own setter and getter.
     */
    private String amount = "";
    private String amt = "";//投注的金额
    private String oneAmount = "";//单注金额
    private String expectPrizeAmt = "";//总预计奖金
    private String couponsId = "";//优惠券
    /**
     * The only non-empty default, so an unset optimize flag reads as "0" rather than "".
     */
    private String prizeOptimizeType = "0";//是否支持奖金优化
    private String argument= "";
    private String rechargeChannel = "";//充值渠道
    public String getRechargeChannel() {
        return rechargeChannel;
    }

    /**
     * Stores null as given; the empty-string default holds only until a setter is called.
     */
    public void setRechargeChannel(String rechargeChannel) {
        this.rechargeChannel = rechargeChannel;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public void setFendaRia(String fendaRia) {
        this.fendaRia = fendaRia;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public void setOneAmount(String oneAmount) {
        this.oneAmount = oneAmount;
    }

    public void setExpectPrizeAmt(String expectPrizeAmt) {
        this.expectPrizeAmt = expectPrizeAmt;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCommand() {
        return command;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getLotNo() {
        return lotNo;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public String getFendaRia() {
        return fendaRia;
    }

    public String getMultiple() {
        return multiple;
    }

    public String getAmt() {
        return amt;
    }

    public String getOneAmount() {
        return oneAmount;
    }

    public String getExpectPrizeAmt() {
        return expectPrizeAmt;
    }

    public String getChannel() {
        return channel;
    }

    public String getToken() {
        return token;
    }

    public String getImei() {
        return imei;
    }

    public String getPlatform() {
        return platform;
    }

    public String getVersion() {
        return version;
    }

    public String getProductName() {
        return productName;
    }

    public void setEncPassword(String encPassword) {
        this.encPassword = encPassword;
    }

    public String getEncPassword() {
        return encPassword;
    }

    /**
     * Overwrites amount only; amt keeps whatever value it had.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setPrizeOptimizeType(String prizeOptimizeType) {
        this.prizeOptimizeType = prizeOptimizeType;
    }

    public String getPrizeOptimizeType() {
        return prizeOptimizeType;
    }

    /**
     * Leaves every field at its declared default.
     */
    public JdH5DirectionPayBean() {
        super();
    }

    public String getCouponsId() {
        return couponsId;
    }

    public void setCouponsId(String couponsId) {
        this.couponsId = couponsId;
    }

    public String getArgument() {
        return argument;
    }

    public void setArgument(String argument) {
        this.argument = argument;
    }
}
