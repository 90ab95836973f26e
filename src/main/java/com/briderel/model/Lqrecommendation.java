/*
 * Holds basketball prediction text: a comment plus forecasts for over/under, handicap, win margin
 * and win/loss, all stored and returned as unchanged strings. writeToParcel writes the five
 * strings in declaration order, and the CREATOR rebuilds the object from them.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 篮球推荐预测
 */
public class Lqrecommendation extends BaseBean {

    String comment;
    String dxfforecast;//大小
    String rfsfforecast;//让分
    String sfcforecast;//胜负差
    String sfforecast;//胜负

    public String getComment() {
	return comment;
    }

    public void setComment(String comment) {
	this.comment = comment;
    }

    public String getDxfforecast() {
	return dxfforecast;
    }

    public void setDxfforecast(String dxfforecast) {
	this.dxfforecast = dxfforecast;
    }

    public String getRfsfforecast() {
	return rfsfforecast;
    }

    public void setRfsfforecast(String rfsfforecast) {
	this.rfsfforecast = rfsfforecast;
    }

    public String getSfcforecast() {
	return sfcforecast;
    }

    public void setSfcforecast(String sfcforecast) {
	this.sfcforecast = sfcforecast;
    }

    public String getSfforecast() {
	return sfforecast;
    }

    public void setSfforecast(String sfforecast) {
	this.sfforecast = sfforecast;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are read back by position, so comment has to be read first and sfforecast last.
        dest.writeString(this.comment);
        dest.writeString(this.dxfforecast);
        dest.writeString(this.rfsfforecast);
        dest.writeString(this.sfcforecast);
        dest.writeString(this.sfforecast);
    }

    public static final Parcelable.Creator<Lqrecommendation> CREATOR = new LqrecommendationCreator();
}
