/*
 * Holds five text values, a start date, an end date and a current date plus remainNums and
 * remainNum, and writes all five into a Parcel in declaration order.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MySsqBean extends BaseBean {

    String startDate = "";
    String endDate = "";
    /**
     * remainNums and remainNum are distinct fields, each with its own accessors and its own parcel
     * slot, so an edit to one leaves the other untouched.
     */
    String remainNums = "";
    String currenDate = "";
    String remainNum = "";

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getRemainNums() {
        return remainNums;
    }

    public void setRemainNums(String remainNums) {
        this.remainNums = remainNums;
    }

    public String getCurrenDate() {
        return currenDate;
    }

    public void setCurrenDate(String currenDate) {
        this.currenDate = currenDate;
    }

    public String getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(String remainNum) {
        this.remainNum = remainNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The creator reads in this write order, so keep the two remain fields in place when
        // adding others.
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(remainNums);
        dest.writeString(currenDate);
        dest.writeString(remainNum);
    }

    public static final Parcelable.Creator<MySsqBean> CREATOR = new MySsqBeanCreator();
}
