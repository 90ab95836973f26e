/*
 * Describes the current batch: its code, the remaining seconds and two end-time texts, all
 * strings. It writes these four to a Parcel for its paired CREATOR.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CurrentBatchCodeBean extends BaseBean {

    String batchCode = "";
    /**
     * remainSeconds is a string, so a countdown must parse it first. Integer.parseInt on the empty
     * default throws NumberFormatException, so callers check for "" before parsing.
     */
    String remainSeconds = "";
    String forwardEndTime = "";
    String endBetTimeFormat = "";

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getRemainSeconds() {
        return remainSeconds;
    }

    public void setRemainSeconds(String remainSeconds) {
        this.remainSeconds = remainSeconds;
    }

    public String getForwardEndTime() {
        return forwardEndTime;
    }

    public void setForwardEndTime(String forwardEndTime) {
        this.forwardEndTime = forwardEndTime;
    }

    public String getEndBetTimeFormat() {
        return endBetTimeFormat;
    }

    public void setEndBetTimeFormat(String endBetTimeFormat) {
        this.endBetTimeFormat = endBetTimeFormat;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is batchCode, remainSeconds, forwardEndTime, endBetTimeFormat; the reader must
        // take the four strings back in this same order.
        dest.writeString(batchCode);
        dest.writeString(remainSeconds);
        dest.writeString(forwardEndTime);
        dest.writeString(endBetTimeFormat);
    }

    public static final Parcelable.Creator<CurrentBatchCodeBean> CREATOR = new CurrentBatchCodeBeanCreator();
}
