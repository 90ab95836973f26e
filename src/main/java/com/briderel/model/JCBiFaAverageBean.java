/*
 * Holds three percentage strings for win, draw and lose and writes them to a Parcel in that order,
 * which any reader of the parcel must follow.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class JCBiFaAverageBean implements Parcelable {
    /**
     * The fields have package access, so other classes in com.briderel.model can read and assign
     * them without the accessors.
     */
    String winPer;
    String drawPer;
    String losePer;

    public void setWinPer(String winPer) {
        this.winPer = winPer;
    }

    public void setDrawPer(String drawPer) {
        this.drawPer = drawPer;
    }

    public void setLosePer(String losePer) {
        this.losePer = losePer;
    }

    public String getWinPer() {
        return winPer;
    }

    public String getDrawPer() {
        return drawPer;
    }

    public String getLosePer() {
        return losePer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(winPer);
        parcel.writeString(drawPer);
        parcel.writeString(losePer);
    }
    public static final Creator<JCBiFaAverageBean> CREATOR
            = new JCBiFaAverageBeanCreator();
}
