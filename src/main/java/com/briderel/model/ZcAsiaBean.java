/*
 * Stores one named row of odds as plain strings: three f_ values and their three second-row r_
 * counterparts. It flattens them into a Parcel and implements Parcelable itself instead of
 * extending BaseBean, so only these seven fields are written. ZcAsiaBeanCreator rebuilds the bean
 * from them.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ZcAsiaBean implements Parcelable {
    String c_na;//名称
    String f_g;//主队赔率
    String f_u;//让球
    String f_d;//客队赔率
    String r_g;//历史主队赔率（第二排）
    String r_u;//历史让球（第二排）
    String r_d;//历史客队赔率（第二排）

    public String getC_na() {
        return c_na;
    }

    public void setC_na(String c_na) {
        this.c_na = c_na;
    }

    public String getF_g() {
        return f_g;
    }

    public void setF_g(String f_g) {
        this.f_g = f_g;
    }

    public String getF_u() {
        return f_u;
    }

    public void setF_u(String f_u) {
        this.f_u = f_u;
    }

    public String getF_d() {
        return f_d;
    }

    public void setF_d(String f_d) {
        this.f_d = f_d;
    }

    public String getR_g() {
        return r_g;
    }

    public void setR_g(String r_g) {
        this.r_g = r_g;
    }

    public String getR_u() {
        return r_u;
    }

    public void setR_u(String r_u) {
        this.r_u = r_u;
    }

    public String getR_d() {
        return r_d;
    }

    public void setR_d(String r_d) {
        this.r_d = r_d;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // The order is c_na, then f_g, f_u, f_d, then r_g, r_u, r_d. The creator must read in
        // exactly this order, because a Parcel holds no field names.
        dest.writeString(c_na);
        dest.writeString(f_g);
        dest.writeString(f_u);
        dest.writeString(f_d);
        dest.writeString(r_g);
        dest.writeString(r_u);
        dest.writeString(r_d);
    }

    public static final Parcelable.Creator<ZcAsiaBean> CREATOR = new ZcAsiaBeanCreator();

}
