/*
 * Carries the draw detail for one issue as unparsed strings (issue code, winning code, prize
 * detail, open time, pool and sales amounts, match info and try code) and flattens them into an
 * Android Parcel. Amounts and times are kept exactly as given; nothing here parses or checks them.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeDetailBean implements Parcelable {
	private String matchInfoDetail;
	private String batchCode;//第几期
//	具体开奖号码
	private String winCode;
//	奖级
	private String prizeDetail;
	
	private String openTime;
	
//	奖池
	private String poolAmount;
//	销售额
	private String saleAmount;
	
//	试机号
	private String tryCode;

	public String getMatchInfoDetail() {
		return matchInfoDetail;
	}

	public void setMatchInfoDetail(String matchInfoDetail) {
		this.matchInfoDetail = matchInfoDetail;
	}

	public String getBatchCode() {
		return batchCode;
	}

	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}

	public String getWinCode() {
		return winCode;
	}

	public void setWinCode(String winCode) {
		this.winCode = winCode;
	}

	public String getPrizeDetail() {
		return prizeDetail;
	}

	public void setPrizeDetail(String prizeDetail) {
		this.prizeDetail = prizeDetail;
	}

	public String getOpenTime() {
		return openTime;
	}

	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}

	public String getPoolAmount() {
		return poolAmount;
	}

	public void setPoolAmount(String poolAmount) {
		this.poolAmount = poolAmount;
	}

	public String getSaleAmount() {
		return saleAmount;
	}

	public void setSaleAmount(String saleAmount) {
		this.saleAmount = saleAmount;
	}

	public String getTryCode() {
        return tryCode;
    }

    public void setTryCode(String tryCode) {
        this.tryCode = tryCode;
    }

    @Override
	public int describeContents() {
		// Returns 0 because none of the fields holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The strings are written in this fixed sequence, starting with batchCode, not in
		// declaration order. A reader must call readString in exactly this sequence. writeString
		// accepts null, so a field that was never set travels as null.
		dest.writeString(batchCode);
		dest.writeString(winCode);
		dest.writeString(prizeDetail);
		dest.writeString(openTime);
		dest.writeString(poolAmount);
		dest.writeString(matchInfoDetail);
		dest.writeString(tryCode);
	}
}
