/*
 * Carries the current batch code and its timing strings and flattens them into a Parcel for
 * passing between Android components, while rebuilding from a Parcel is left to a separate creator
 * object.
 */
package com.velrevel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class JdCurrentBatchCodeBean extends JdBaseBean implements Parcelable {
    String batchCode;

    /**
     * 剩余截止秒数
     */
    String remainSeconds;

    String forwardEndTime;

    String endBetTimeFormat;

    public String getEndBetTimeFormat() {

        return endBetTimeFormat;
    }

    public void setEndBetTimeFormat(String endBetTimeFormat) {
        this.endBetTimeFormat = endBetTimeFormat;
    }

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

    public JdCurrentBatchCodeBean() {
        super();
    }

    /**
     * The creator used to rebuild instances must read four strings in the order writeToParcel
     * writes them.
     */
    public static final Creator<JdCurrentBatchCodeBean> CREATOR = new JdCurrentBatchCodeBeanCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is batchCode, remainSeconds, forwardEndTime, endBetTimeFormat; adding or
        // moving a field means changing the creator to match.
        dest.writeString(batchCode);
        dest.writeString(remainSeconds);
        dest.writeString(forwardEndTime);
        dest.writeString(endBetTimeFormat);
    }

}
