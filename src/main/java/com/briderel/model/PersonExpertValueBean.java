/*
 * Holds five strings: amount, level, lotname, lotno and rank. Each starts empty and is read and
 * written only through its getter and setter, and a CREATOR is exposed so the type can be used as
 * an Android Parcelable.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonExpertValueBean extends BaseBean {

    private String amount = "";
    private String level = "";
    private String lotname = "";
    private String lotno = "";
    private String rank = "";

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLotname() {
        return lotname;
    }

    public void setLotname(String lotname) {
        this.lotname = lotname;
    }

    public String getLotno() {
        return lotno;
    }

    public void setLotno(String lotno) {
        this.lotno = lotno;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Android locates this field by the name CREATOR when unparceling, so it has to stay public,
     * static and named exactly so.
     */
    public static final Parcelable.Creator<PersonExpertValueBean> CREATOR = new PersonExpertValueBeanCreator();
}
