/*
 * Holds one basketball odds panel row as strings. It covers European win/loss odds, handicap (rf)
 * odds and line, and over/under (dx) odds and total, each as an initial and a live value, plus a
 * flag and a change amount for each side. The commented XML sample shows values of this form, such
 * as -9.25 for a handicap line and 204.5 for a total. Setters store and getters return the text
 * exactly as given, with no parsing or range checks, so a missing value stays null. writeToParcel
 * flattens all 28 strings in a fixed order, and the CREATOR reads them back.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * UI欧赔，亚盘界面jason对象
 */
public class LqPanelBean extends BaseBean{

    /*<soso_bq_rangfen>
    <startHo>0.89</startHo>
    <startAo>0.98</startAo>
    <nowHo>0.86</nowHo>
    <nowAo>1.0</nowAo>
    <rfStartHo>0.9</rfStartHo>
    <rfStartAo>0.94</rfStartAo>
    <rfNowHo>0.81</rfNowHo>
    <rfNowAo>1.01</rfNowAo>
    <rfNow>-9.25</rfNow>
    <rfStart>-9.0</rfStart>
    <dxStartUo>0.9</dxStartUo>
    <dxStartOo>0.94</dxStartOo>
    <dxNowOo>0.85</dxNowOo>
    <dxNowUo>0.99</dxNowUo>
    <dxNow>204.5</dxNow>
    <dxStart>203.5</dxStart>
    <dxOoFlag>0</dxOoFlag>
    <dxUoFlag>1</dxUoFlag>
    <oddsAoFlag>0</oddsAoFlag>
    <oddsHoFlag>1</oddsHoFlag>
    <rfAoFlag>1</rfAoFlag>
    <rfHoFlag>0</rfHoFlag>
    <oddsAoPre>-0.04</oddsAoPre>
    <oddsHoPre>0.03</oddsHoPre>
    <rfAoPre>0.07</rfAoPre>
    <rfHoPre>-0.03</rfHoPre>
    <dxOoPre>-0.05</dxOoPre>
    <dxUoPre>0.06</dxUoPre>
</soso_bq_rangfen>*/
    String oddsStartHo;//初始胜赔率(欧赔）

    /**
     * Getters in this class return the stored string unchanged, for example "0.89"; callers do any
     * numeric conversion themselves.
     */
    public String getOddsStartHo() {
        return oddsStartHo;
    }

    public void setOddsStartHo(String oddsStartHo) {
        this.oddsStartHo = oddsStartHo;
    }

    public String getOddsStartAo() {
        return oddsStartAo;
    }

    public void setOddsStartAo(String oddsStartAo) {
        this.oddsStartAo = oddsStartAo;
    }

    public String getOddsNowHo() {
        return oddsNowHo;
    }

    public void setOddsNowHo(String oddsNowHo) {
        this.oddsNowHo = oddsNowHo;
    }

    public String getOddsNowAo() {
        return oddsNowAo;
    }

    public void setOddsNowAo(String oddsNowAo) {
        this.oddsNowAo = oddsNowAo;
    }

    /**
     * These fields are declared after the first getters, but declaration order has no effect on
     * parceling; only the order in writeToParcel matters.
     */
    String oddsStartAo;//初始负赔率
    String oddsNowHo;//即时胜赔率
    String oddsNowAo;//即时负赔率

    /**
     * Handicap odds mirror the European set: Ho for the home side and Ao for the away side, each
     * with an initial and a live value.
     */
    String rfStartHo;//初始胜赔率(让球）
    String rfStartAo;//初始负赔率
    String rfNowHo;//即时胜赔率
    String rfNowAo;//即时负赔率

    /**
     * The handicap line is text that may carry a sign and decimals, such as "-9.25", so it has to
     * be parsed as a signed decimal, not as an integer.
     */
    String rfNow;//让球数即时
    String rfStart;//让球数初始

    /**
     * Over/under set: Oo and Uo are the two sides' odds, and dxNow and dxStart hold the total line
     * as text such as "204.5".
     */
    String dxStartUo;//大小初始赔率
    String dxStartOo;//大小初始赔率
    String dxNowOo;//大小即时赔率
    String dxNowUo;//大小即时赔率
    String dxNow;//大小即
    String dxStart;//大小初

    /**
     * In the sample these flags are "0" or "1"; they are stored as strings, so compare them with
     * equals, not as ints.
     */
    String dxOoFlag;//大小升降标
    String dxUoFlag;

    String oddsAoFlag,oddsHoFlag;   //胜负的升降状态
    String rfAoFlag,rfHoFlag;
    /**
     * Pre fields hold a signed change as text, such as "-0.04" or "0.07"; nothing in this class
     * computes them from the initial and live values.
     */
    String oddsAoPre;//升降变化赔率
    String oddsHoPre;
    String rfAoPre;
    String rfHoPre;
    String dxOoPre;//大小升降变化
    String dxUoPre;

    public String getRfStartHo() {
        return rfStartHo;
    }

    public void setRfStartHo(String rfStartHo) {
        this.rfStartHo = rfStartHo;
    }

    public String getRfStartAo() {
        return rfStartAo;
    }

    public void setRfStartAo(String rfStartAo) {
        this.rfStartAo = rfStartAo;
    }

    public String getRfNowHo() {
        return rfNowHo;
    }

    public void setRfNowHo(String rfNowHo) {
        this.rfNowHo = rfNowHo;
    }

    public String getRfNowAo() {
        return rfNowAo;
    }

    public void setRfNowAo(String rfNowAo) {
        this.rfNowAo = rfNowAo;
    }

    public String getRfNow() {
        return rfNow;
    }

    public void setRfNow(String rfNow) {
        this.rfNow = rfNow;
    }

    public String getRfStart() {
        return rfStart;
    }

    public void setRfStart(String rfStart) {
        this.rfStart = rfStart;
    }

    public String getDxStartUo() {
        return dxStartUo;
    }

    public void setDxStartUo(String dxStartUo) {
        this.dxStartUo = dxStartUo;
    }

    public String getDxStartOo() {
        return dxStartOo;
    }

    public void setDxStartOo(String dxStartOo) {
        this.dxStartOo = dxStartOo;
    }

    public String getDxNowUo() {
        return dxNowUo;
    }

    public void setDxNowUo(String dxNowUo) {
        this.dxNowUo = dxNowUo;
    }

    public String getDxNowOo() {
        return dxNowOo;
    }

    public void setDxNowOo(String dxNowOo) {
        this.dxNowOo = dxNowOo;
    }

    public String getDxNow() {
        return dxNow;
    }

    public void setDxNow(String dxNow) {
        this.dxNow = dxNow;
    }

    public String getDxStart() {
        return dxStart;
    }

    public void setDxStart(String dxStart) {
        this.dxStart = dxStart;
    }

    public String getOddsAoFlag() {
        return oddsAoFlag;
    }

    public void setOddsAoFlag(String oddsAoFlag) {
        this.oddsAoFlag = oddsAoFlag;
    }

    public String getOddsHoFlag() {
        return oddsHoFlag;
    }

    public void setOddsHoFlag(String oddsHoFlag) {
        this.oddsHoFlag = oddsHoFlag;
    }

    public String getRfAoFlag() {
        return rfAoFlag;
    }

    public void setRfAoFlag(String rfAoFlag) {
        this.rfAoFlag = rfAoFlag;
    }

    public String getRfHoFlag() {
        return rfHoFlag;
    }

    public void setRfHoFlag(String rfHoFlag) {
        this.rfHoFlag = rfHoFlag;
    }

    public String getOddsAoPre() {
        return oddsAoPre;
    }

    public void setOddsAoPre(String oddsAoPre) {
        this.oddsAoPre = oddsAoPre;
    }

    public String getOddsHoPre() {
        return oddsHoPre;
    }

    public void setOddsHoPre(String oddsHoPre) {
        this.oddsHoPre = oddsHoPre;
    }

    public String getRfAoPre() {
        return rfAoPre;
    }

    public void setRfAoPre(String rfAoPre) {
        this.rfAoPre = rfAoPre;
    }

    public String getRfHoPre() {
        return rfHoPre;
    }

    public void setRfHoPre(String rfHoPre) {
        this.rfHoPre = rfHoPre;
    }

    public String getDxOoPre() {
        return dxOoPre;
    }

    public void setDxOoPre(String dxOoPre) {
        this.dxOoPre = dxOoPre;
    }

    public String getDxUoPre() {
        return dxUoPre;
    }

    public void setDxUoPre(String dxUoPre) {
        this.dxUoPre = dxUoPre;
    }

    public String getDxOoFlag() {
        return dxOoFlag;
    }

    public void setDxOoFlag(String dxOoFlag) {
        this.dxOoFlag = dxOoFlag;
    }

    public String getDxUoFlag() {
        return dxUoFlag;
    }

    public void setDxUoFlag(String dxUoFlag) {
        this.dxUoFlag = dxUoFlag;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All 28 strings go out by position in this order: European odds, handicap odds, handicap
        // line, over/under odds and line, flags, then changes. Whatever reads them must follow the
        // same sequence, or every later field shifts.
        dest.writeString(this.oddsStartHo);
        dest.writeString(this.oddsStartAo);
        dest.writeString(this.oddsNowHo);
        dest.writeString(this.oddsNowAo);
        dest.writeString(this.rfStartHo);
        dest.writeString(this.rfStartAo);
        dest.writeString(this.rfNowHo);
        dest.writeString(this.rfNowAo);
        dest.writeString(this.rfNow);
        dest.writeString(this.rfStart);
        dest.writeString(this.dxStartUo);
        dest.writeString(this.dxStartOo);
        dest.writeString(this.dxNowOo);
        dest.writeString(this.dxNowUo);
        dest.writeString(this.dxNow);
        dest.writeString(this.dxStart);
        dest.writeString(this.dxOoFlag);
        dest.writeString(this.dxUoFlag);
        dest.writeString(this.oddsAoFlag);
        dest.writeString(this.oddsHoFlag);
        dest.writeString(this.rfAoFlag);
        dest.writeString(this.rfHoFlag);
        dest.writeString(this.oddsAoPre);
        dest.writeString(this.oddsHoPre);
        dest.writeString(this.rfAoPre);
        dest.writeString(this.rfHoPre);
        dest.writeString(this.dxOoPre);
        dest.writeString(this.dxUoPre);
    }

    /**
     * Entry point the framework uses to rebuild a panel from a Parcel.
     */
    public static final Parcelable.Creator<LqPanelBean> CREATOR = new LqPanelBeanCreator();

}
