/*
 * Holds one draw's strings plus a list of integers and flattens them into an Android Parcel.
 * openTime, prizePoolAmount and lotteryCode have no accessors here and are reachable only from
 * this package.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class PrizeInfoBean extends BaseBean {

    String batchCode = "";
    String openTime = "";
    String winCode = "";
    String tryCode = "";
    String prizePoolAmount = "";
    String missValue = "";
    /**
     * Unlike the string fields, lotteryCode has no initial value and stays null until package code
     * assigns a list.
     */
    List<Integer> lotteryCode;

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

    public String getTryCode() {
        return tryCode;
    }

    public void setTryCode(String tryCode) {
        this.tryCode = tryCode;
    }

    public String getMissValue() {
        return missValue;
    }

    public void setMissValue(String missValue) {
        this.missValue = missValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(batchCode);
        dest.writeString(openTime);
        dest.writeString(winCode);
        dest.writeString(tryCode);
        dest.writeString(prizePoolAmount);
        dest.writeString(missValue);
        // writeList accepts a null list and writes each Integer with a type tag. The reader must
        // therefore take this list last, after the six strings.
        dest.writeList(lotteryCode);
    }

    public static final Parcelable.Creator<PrizeInfoBean> CREATOR = new PrizeInfoBeanCreator();
}
