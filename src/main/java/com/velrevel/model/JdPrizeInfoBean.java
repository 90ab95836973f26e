/*
 * Carries draw data as strings plus an Integer list and writes it to an Android Parcel. The public
 * CREATOR, a JdPrizeInfoBeanCreator, rebuilds instances and must read values back in the order
 * writeToParcel writes them.
 */
package com.velrevel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * JD 开奖信息实体
 * 
 */
public class JdPrizeInfoBean extends JdBaseBean {

	private static final int WINCODE_SIZE = 5; //彩票中奖号码的个数
	/**
	 * For a Parcelable type, Android finds this static field by the name CREATOR when
	 * unmarshalling.
	 */
	public static final Parcelable.Creator<JdPrizeInfoBean> CREATOR = new JdPrizeInfoBeanCreator(); 
	/**
	 * Package-private, so classes in com.velrevel.model can set it directly. writeToParcel sends
	 * it with writeList, which records each Integer element.
	 */
	List<Integer>		lotteryCode;
	String				missValue;
	/** 期号 */
	String				batchCode = "";
	/** 开奖时间 */
	String				openTime;
	/** 开奖号码 */
	String				winCode = "";
	/** 试机号 */
	String				tryCode;
	/** 奖池总额 */
	String				prizePoolAmount;
	
	

	public String getWinCode() {
		return winCode;
	}

	public void setWinCode(String winCode) {
		this.winCode = winCode;
	}

	public String getBatchCode() {
		return batchCode;
	}

	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}

	public String getOpenTime() {
		return openTime;
	}

	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}

	public String getTryCode() {
		return tryCode;
	}

	public void setTryCode(String tryCode) {
		this.tryCode = tryCode;
	}

	public String getPrizePoolAmount() {
		return prizePoolAmount;
	}

	public void setPrizePoolAmount(String prizePoolAmount) {
		this.prizePoolAmount = prizePoolAmount;
	}
	
	/**
	 * Static accessor for WINCODE_SIZE. It does not look at the content of any winCode.
	 */
	public static int getWincodeSize() {
		return WINCODE_SIZE;
	}

	public String getMissValue() {
		return missValue;
	}

	public void setMissValue(String missValue) {
		this.missValue = missValue;
	}
	
	@Override
	public int describeContents() {
		// Returning 0 means the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order is batchCode, openTime, winCode, tryCode, prizePoolAmount, lotteryCode,
		// missValue. A reader must take the list between the fifth and sixth strings, or every
		// later value shifts.
		dest.writeString(batchCode);
		dest.writeString(openTime);
		dest.writeString(winCode);
		dest.writeString(tryCode);
		dest.writeString(prizePoolAmount);
		dest.writeList(lotteryCode);
		dest.writeString(missValue);
	}
}
