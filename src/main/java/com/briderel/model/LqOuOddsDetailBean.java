/*
 * Carries one company's basketball European odds row for the detail page. It holds initial and
 * live home/away odds, initial and live scores, a handicap set (ZF/OO/UO), flag strings for each
 * side and a nested Kelly bean. Values are plain strings filled and read by setters and getters
 * with no parsing, so a field stays null until it is set. As a Parcelable it writes ten of its
 * strings in a fixed order and relies on a CREATOR to rebuild itself, and describeContents reports
 * that the parcel holds no file descriptors.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 篮球欧赔详细页面数据
 */
public class LqOuOddsDetailBean extends BaseBean {

    /**
     * { "nowHO":"2.9",//即时主胜 "startAO":"1.41",//初始客胜 "name":"Bet 365",
     * "nowAO":"1.41",//即时客胜 "bid":"3",//公司id "startHO":"2.75",//初始主胜 }
     */

    String startHs; //初始分数
    String nowHs;		//即时分数
    String startHO;		//初始胜
    String nowHO;		//即时胜
    String startAO;		//初始负
    String nowAO;		//即时负

    /**
     * Handicap set: ZF holds the score line and OO and UO the win and loss odds, each with an
     * initial and a live value.
     */
    private String startZF;//让分初始分数
    private String nowZF;//让分即时分数
    private String startOO;//让分初始胜
    private String nowOO;//让分即时胜
    private String startUO;//让分初始负
    private String nowUO;//让分即时负

    String name;		//公司名称
    /**
     * The flag strings are passed through as text; this class never interprets them.
     */
    String aOFlag;	    //客胜升降标
    String hOFlag;      //主胜升将
    private String oOFlag;
    private String uOFlag;
    String bid;//公司id

    /**
     * Nested Kelly and probability values; null until setKelly is called.
     */
    private LqOuKellyBean kelly;//凯利等数据

    /**
     * Rebuilds instances from a Parcel, so its read order has to match writeToParcel below.
     */
    public static final Parcelable.Creator<LqOuOddsDetailBean> CREATOR = new LqOuOddsDetailBeanCreator();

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

    public LqOuKellyBean getKelly() {
        return kelly;
    }

    public void setKelly(LqOuKellyBean kelly) {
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written by position: a reader has to take the two flags, bid, name, the live odds, the
        // initial odds and then the two score strings in exactly this order.
        dest.writeString(this.aOFlag);
        dest.writeString(this.hOFlag);
        dest.writeString(this.bid);
        dest.writeString(this.name);
        dest.writeString(this.nowAO);
        dest.writeString(this.nowHO);
        dest.writeString(this.startAO);
        dest.writeString(this.startHO);
        dest.writeString(this.startHs);
        dest.writeString(this.nowHs);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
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
