/*
 * Holds six bet-proportion strings, win, draw and lose each in a plain form and an Rq form, and
 * flattens them into a Parcel for passing between Android components, with rebuilding left to a
 * separate creator.
 */
package com.velrevel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 投注比例
 */
public class JdJCAnalysisBetScaleBean extends JdBaseBean {
    /**
     * No defaults, so every field starts null; Parcel.writeString accepts null values.
     */
    String winPer;
    String drawPer;
    String losePer;
    String winPerRq;
    String drawPerRq;
    String losePerRq;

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

    public static final Parcelable.Creator<JdJCAnalysisBetScaleBean> CREATOR = new JdJCAnalysisBetScaleBeanCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is winPer, drawPer, losePer, then the three Rq values; the creator must read in
        // the same sequence or values land in the wrong fields.
        dest.writeString(winPer);
        dest.writeString(drawPer);
        dest.writeString(losePer);
        dest.writeString(winPerRq);
        dest.writeString(drawPerRq);
        dest.writeString(losePerRq);
    }
}
