package com.velrevel.model;

public class JdBetAndGiftPojo extends JdBaseBean {

	private String amount = "";
	private Integer amt;
	private Integer argument;
	private String batchcode = "";
	private String batchnum = "";
	private String bet_code = "";
	private String encPassword = "";
	private String lotmulti = "";
	private String lotno = "";
	private String oneBeiMoney = "";
	private String predictMoney = "";
	private String prizeOptimizeType = "";
	private String trackType = "";
	private String userno = "";
	private boolean lotteryMoneyBuy;
	private String bettype = "";
	private String couponId = "";
	private String isSellWays = "";

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public Integer getAmt() {
		return amt;
	}

	public void setAmt(Integer amt) {
		this.amt = amt;
	}

	public Integer getArgument() {
		return argument;
	}

	public void setArgument(Integer argument) {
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

	public String getBet_code() {
		return bet_code;
	}

	public void setBet_code(String bet_code) {
		this.bet_code = bet_code;
	}

	public String getEncPassword() {
		return encPassword;
	}

	public void setEncPassword(String encPassword) {
		this.encPassword = encPassword;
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

	public String getOneBeiMoney() {
		return oneBeiMoney;
	}

	public void setOneBeiMoney(String oneBeiMoney) {
		this.oneBeiMoney = oneBeiMoney;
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

	public String getTrackType() {
		return trackType;
	}

	public void setTrackType(String trackType) {
		this.trackType = trackType;
	}

	public String getUserno() {
		return userno;
	}

	public void setUserno(String userno) {
		this.userno = userno;
	}

	public boolean isLotteryMoneyBuy() {
		return lotteryMoneyBuy;
	}

	public void setLotteryMoneyBuy(boolean lotteryMoneyBuy) {
		this.lotteryMoneyBuy = lotteryMoneyBuy;
	}

	public void setBettype(String bettype) {
		this.bettype = bettype;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public void setIsSellWays(String isSellWays) {
		this.isSellWays = isSellWays;
	}
}
