/*
 * Holds three percentage strings named winPer, drawPer and losePer, and flattens them into an
 * Android Parcel in that fixed order.
 */
package com.velrevel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class JdJCBiFaAverageBean implements Parcelable {

    /**
     * Package-private with no initializer, so each is null until its setter runs;
     * Parcel.writeString accepts null.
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

    public static final Parcelable.Creator<JdJCBiFaAverageBean> CREATOR = new JdJCBiFaAverageBeanCreator();
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data is positional: a reader must read the strings back in this same win, draw,
        // lose order, or values land in the wrong fields.
        dest.writeString(winPer);
        dest.writeString(drawPer);
        dest.writeString(losePer); 
    }

}
