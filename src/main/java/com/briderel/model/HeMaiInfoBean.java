/*
 * Describes one HeMai entry: lottery, batch, starter, total, safe, bought and minimum amounts, two
 * progress values and canBuyAmt. It writes all fourteen strings to a Parcel for its paired
 * CREATOR. Every value is text, so callers parse amounts and progress before using them as
 * numbers.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HeMaiInfoBean extends BaseBean {

    String id = "";
    String lotNo = "";
    /**
     * lotName, starterUserNo, safeAmt and displayFendaRia have no accessors; outside this package
     * they travel only inside the parcel.
     */
    String lotName = "";
    String batchCode = "";
    String starterName = "";
    String starterUserNo = "";
    /**
     * totalAmt, buyAmt and canBuyAmt are each stored as given. canBuyAmt is not computed from the
     * other two, so nothing here keeps the three consistent.
     */
    String totalAmt = "";
    String safeAmt = "";
    String buyAmt = "";
    String minAmt = "";
    /**
     * buyProgress and safeProgress are plain strings; whether they hold a percentage or a ratio is
     * not fixed by this class.
     */
    String buyProgress = "";
    String safeProgress = "";
    String canBuyAmt = "";
    String displayFendaRia = "";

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

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getStarterName() {
        return starterName;
    }

    public void setStarterName(String starterName) {
        this.starterName = starterName;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    public String getBuyAmt() {
        return buyAmt;
    }

    public void setBuyAmt(String buyAmt) {
        this.buyAmt = buyAmt;
    }

    public String getMinAmt() {
        return minAmt;
    }

    public void setMinAmt(String minAmt) {
        this.minAmt = minAmt;
    }

    public String getBuyProgress() {
        return buyProgress;
    }

    public void setBuyProgress(String buyProgress) {
        this.buyProgress = buyProgress;
    }

    public String getSafeProgress() {
        return safeProgress;
    }

    public void setSafeProgress(String safeProgress) {
        this.safeProgress = safeProgress;
    }

    public String getCanBuyAmt() {
        return canBuyAmt;
    }

    public void setCanBuyAmt(String canBuyAmt) {
        this.canBuyAmt = canBuyAmt;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fourteen strings in declaration order, id first and displayFendaRia last, including the
        // four fields without accessors. Reading back must follow the same sequence.
        dest.writeString(id);
        dest.writeString(lotNo);
        dest.writeString(lotName);
        dest.writeString(batchCode);
        dest.writeString(starterName);
        dest.writeString(starterUserNo);
        dest.writeString(totalAmt);
        dest.writeString(safeAmt);
        dest.writeString(buyAmt);
        dest.writeString(minAmt);
        dest.writeString(buyProgress);
        dest.writeString(safeProgress);
        dest.writeString(canBuyAmt);
        dest.writeString(displayFendaRia);
    }

    /**
     * Paired reader; its order has to match the fourteen writes above.
     */
    public static final Parcelable.Creator<HeMaiInfoBean> CREATOR = new HeMaiInfoBeanCreator();
}
