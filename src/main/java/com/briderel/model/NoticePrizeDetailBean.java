/*
 * Holds one prize row as three unparsed strings (prizeLevel, prizeNum and pizeAmt) and round-trips
 * it through an Android Parcel. writeToParcel and CREATOR use the same three-string sequence, so a
 * bean that is written and read back ends up with equal field values.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticePrizeDetailBean implements Parcelable {
	private String prizeLevel;
	private String prizeNum;
	private String pizeAmt;
	public String getPrizeLevel() {
		return prizeLevel;
	}
	public void setPrizeLevel(String prizeLevel) {
		this.prizeLevel = prizeLevel;
	}
	public String getPrizeNum() {
		return prizeNum;
	}
	public void setPrizeNum(String prizeNum) {
		this.prizeNum = prizeNum;
	}
	public String getPizeAmt() {
		return pizeAmt;
	}
	public void setPizeAmt(String pizeAmt) {
		this.pizeAmt = pizeAmt;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The sequence is prizeLevel, prizeNum, pizeAmt. createFromParcel reads in this same
		// sequence, so the two methods must change together.
		dest.writeString(prizeLevel);
		dest.writeString(prizeNum);
		dest.writeString(pizeAmt);
	}
	/**
	 * Android looks up this static field by name to rebuild the bean. createFromParcel fills a
	 * fresh instance through its setters, and newArray only allocates an array whose slots are all
	 * null.
	 */
	public static final Parcelable.Creator<NoticePrizeDetailBean> CREATOR = new Parcelable.Creator<NoticePrizeDetailBean>() {
		@Override
		public NoticePrizeDetailBean createFromParcel(Parcel source) {
			NoticePrizeDetailBean bean = new NoticePrizeDetailBean();
			bean.setPrizeLevel(source.readString());
			bean.setPrizeNum(source.readString());
			bean.setPizeAmt(source.readString());
			return bean;
		}
		@Override
		public NoticePrizeDetailBean[] newArray(int size) {
			return new NoticePrizeDetailBean[size];
		}
	};
}
