/*
 * Holds six percentage strings, three plain ones and three with the Rq suffix, and flattens them
 * into a Parcel for JCAnalysisBetScaleBeanCreator to rebuild. JCAnalysisBaseDataBean nests this
 * type as betScaleBean.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class JCAnalysisBetScaleBean extends BaseBean{
    /**
     * The fields have no initializer, so each value is null until set; writeString and readString
     * carry null through a parcel unchanged.
     */
    String winPer;//赢盘
    String drawPer;//走盘
    String losePer;//输盘
    String winPerRq;//让分赢盘
    String drawPerRq;//让分走盘
    String losePerRq;//让分输盘


    public String getWinPer() {
        return winPer;
    }

    public String getDrawPer() {
        return drawPer;
    }
    public String getLosePer() {
        return losePer;
    }

    public String getWinPerRq() {
        return winPerRq;
    }

    public String getDrawPerRq() {
        return drawPerRq;
    }

    public String getLosePerRq() {
        return losePerRq;
    }


    public void setWinPer(String winPer) {
        this.winPer = winPer;
    }
    public void setDrawPer(String drawPer) {
        this.drawPer = drawPer;
    }

    public void setLosePer(String losePer) {
        this.losePer = losePer;
    }

    public void setWinPerRq(String winPerRq) {
        this.winPerRq = winPerRq;
    }

    public void setDrawPerRq(String drawPerRq) {
        this.drawPerRq = drawPerRq;
    }

    public void setLosePerRq(String losePerRq) {
        this.losePerRq = losePerRq;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds the bean from a Parcel; it has to read exactly six strings in the order used by
     * writeToParcel.
     */
    public static final Parcelable.Creator<JCAnalysisBetScaleBean> CREATOR = new JCAnalysisBetScaleBeanCreator();
    /**
     * The plain values come first and the Rq values after, each group in win, draw, lose order. A
     * Parcel keeps no field names, so the creator must read them in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(winPer);
        dest.writeString(drawPer);
        dest.writeString(losePer);
        dest.writeString(winPerRq);
        dest.writeString(drawPerRq);
        dest.writeString(losePerRq);
    }


}
