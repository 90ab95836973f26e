/*
 * Holds one entry of odds movement: a name, start and current values for two sides with handicap
 * text, a bid, change flags, over/under and colon-pair strings, and a nested JdLqOuKellyBean. All
 * scalar values are strings. writeToParcel emits a fixed sequence of ten strings with no
 * base-class call, and describeContents reports no special contents. The CREATOR from
 * JdLqOuOddsDetailBeanCreator has to read in that same sequence.
 */
package com.velrevel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 欧亚赔率走势(杯赛结构有所不同)
 * JdLqOuOddsDetailBean
 */
public class JdLqOuOddsDetailBean extends JdBaseBean {
	// 本场情况 字段
	String name;// "皇马",
	/**
	 * The fields from here through aOFlag have no access modifier, so classes in the same package
	 * can assign them without the setters. The over/under fields further down are private.
	 */
	String nowAO;// "3.65",
	String nowHO;// "2.04",
	String startAO;// "3.75",
	String startHO;// "2.04",
	String startHs;// "0:0.50/1",
	String nowHs;// "0:1"

	// 其他币赔率字段
	String bid;// "1104"

	/**
	 * The field names start with a lowercase letter followed by a capital O, while the accessors
	 * are getHOFlag and getAOFlag. Name-based mapping sees these two different spellings.
	 */
	String hOFlag;// "0",
	String aOFlag;// "1"

	private String startOO;
	private String startUO;
	/**
	 * The samples show startZF and nowZF as colon-separated pairs such as "0:106" and "0:2", so
	 * splitting on ':' gives two parts.
	 */
	private String startZF;// "0:106",//初始比分

	private String nowOO;
	private String nowUO;
	private String nowZF;// "0:2",//即时比分
	private String oOFlag;// "2",
	private String uOFlag;// "1",

	/**
	 * setKelly stores the reference it is given, so changes made through getKelly() show up in
	 * this entry.
	 */
	private JdLqOuKellyBean kelly;

	public static final Parcelable.Creator<JdLqOuOddsDetailBean> CREATOR = new JdLqOuOddsDetailBeanCreator();

	public String getHOFlag() {
		return hOFlag;
	}

	public void setHOFlag(String hOFlag) {
		this.hOFlag = hOFlag;
	}

	public String getBid() {
		return bid;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNowHO() {
		return nowHO;
	}

	public void setNowHO(String nowHO) {
		this.nowHO = nowHO;
	}

	public String getNowAO() {
		return nowAO;
	}

	public void setNowAO(String nowAO) {
		this.nowAO = nowAO;
	}

	public String getStartAO() {
		return startAO;
	}

	public void setStartAO(String startAO) {
		this.startAO = startAO;
	}

	public String getStartHO() {
		return startHO;
	}

	public void setStartHO(String startHO) {
		this.startHO = startHO;
	}

	public JdLqOuKellyBean getKelly() {
		return kelly;
	}

	public void setKelly(JdLqOuKellyBean kelly) {
		this.kelly = kelly;
	}

	public String getStartHs() {
		return startHs;
	}

	public void setStartHs(String startHs) {
		this.startHs = startHs;
	}

	public String getNowHs() {
		return nowHs;
	}

	public void setNowHs(String nowHs) {
		this.nowHs = nowHs;
	}

	// Parcelable override methods start
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is aOFlag, hOFlag, bid, name, nowAO, nowHO, startAO, startHO, startHs,
		// nowHs, which is not the declaration order. No base-class section comes before these
		// strings, so the reader must start with aOFlag.
		dest.writeString(aOFlag);
		dest.writeString(hOFlag);

		dest.writeString(bid);
		dest.writeString(name);

		dest.writeString(nowAO);
		dest.writeString(nowHO);

		dest.writeString(startAO);
		dest.writeString(startHO);
		dest.writeString(startHs);
		dest.writeString(nowHs);

	}

	@Override
	public int describeContents() {
		// Zero declares that the flattened form holds no special objects such as file descriptors.
		return 0;
	}

	public String getStartOO() {
		return startOO;
	}

	public void setStartOO(String startOO) {
		this.startOO = startOO;
	}

	public String getStartUO() {
		return startUO;
	}

	public void setStartUO(String startUO) {
		this.startUO = startUO;
	}

	public String getStartZF() {
		return startZF;
	}

	public void setStartZF(String startZF) {
		this.startZF = startZF;
	}

	public String getNowOO() {
		return nowOO;
	}

	public void setNowOO(String nowOO) {
		this.nowOO = nowOO;
	}

	public String getNowUO() {
		return nowUO;
	}

	public void setNowUO(String nowUO) {
		this.nowUO = nowUO;
	}

	public String getOOFlag() {
		return oOFlag;
	}

	public void setOOFlag(String oOFlag) {
		this.oOFlag = oOFlag;
	}

	public String getUOFlag() {
		return uOFlag;
	}

	public void setUOFlag(String uOFlag) {
		this.uOFlag = uOFlag;
	}

	public String getNowZF() {
		return nowZF;
	}

	public void setNowZF(String nowZF) {
		this.nowZF = nowZF;
	}

	public String getAOFlag() {
		return aOFlag;
	}

	public void setAOFlag(String aOFlag) {
		this.aOFlag = aOFlag;
	}
}
