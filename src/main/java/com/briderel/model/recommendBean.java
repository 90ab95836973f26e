/*
 * Holds one recommendation record as plain string fields with getters and setters, and can be sent
 * through a Parcel: writeToParcel writes the strings one by one in a fixed order, and the static
 * CREATOR is the object Android uses to read them back.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class recommendBean extends BaseBean {

    /**
     * Fields other than warMark have package access, so other classes in com.briderel.model can
     * read and assign them directly as well as through the accessors.
     */
    String confidence;
    String result;
    String content;
    String homeRecent;
    String guestRecent;
    String homePanLv;
    String guestPanLv;
    String home;
    String guest;
    String comment;

    String sfForecast;
    String rfsfForecast;
    String dxfForecast;
    String sfcForecast;
    private String warMark;

    /**
     * Each accessor below only reads or replaces its field, with no copying, trimming or null
     * check.
     */
    public String getConfidence() {
        return confidence;
    }

    public void setConfidence(String confidence) {
        this.confidence = confidence;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHomeRecent() {
        return homeRecent;
    }

    public void setHomeRecent(String homeRecent) {
        this.homeRecent = homeRecent;
    }

    public String getGuestRecent() {
        return guestRecent;
    }

    public void setGuestRecent(String guestRecent) {
        this.guestRecent = guestRecent;
    }

    public String getHomePanLv() {
        return homePanLv;
    }

    public void setHomePanLv(String homePanLv) {
        this.homePanLv = homePanLv;
    }

    public String getGuestPanLv() {
        return guestPanLv;
    }

    public void setGuestPanLv(String guestPanLv) {
        this.guestPanLv = guestPanLv;
    }

    public String getWarMark() {
        return warMark;
    }

    public void setWarMark(String warMark) {
        this.warMark = warMark;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getGuest() {
        return guest;
    }

    public void setGuest(String guest) {
        this.guest = guest;
    }

    public String getComment() {
        return comment;
    }

    public String getSfForecast() {
        return sfForecast;
    }

    public String getRfsfForecast() {
        return rfsfForecast;
    }

    public String getDxfForecast() {
        return dxfForecast;
    }

    public String getSfcForecast() {
        return sfcForecast;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSfForecast(String sfForecast) {
        this.sfForecast = sfForecast;
    }

    public void setRfsfForecast(String rfsfForecast) {
        this.rfsfForecast = rfsfForecast;
    }

    public void setDxfForecast(String dxfForecast) {
        this.dxfForecast = dxfForecast;
    }

    public void setSfcForecast(String sfcForecast) {
        this.sfcForecast = sfcForecast;
    }

    /**
     * Android finds the decoder through a public static field named exactly CREATOR; renaming or
     * removing it makes unparceling this class fail.
     */
    public static final Parcelable.Creator<recommendBean> CREATOR = new recommendBeanCreator();

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Parcel data carries no field names, so this sequence of writeString calls is the format
        // itself: the reader must take the strings back in this same order, and inserting a field
        // anywhere but the end shifts every later value.
        dest.writeString(this.confidence);
        dest.writeString(this.result);

        dest.writeString(this.content);
        dest.writeString(this.homeRecent);
        dest.writeString(this.guestRecent);
        dest.writeString(this.homePanLv);
        dest.writeString(this.guestPanLv);
        dest.writeString(this.home);
        dest.writeString(this.guest);
        dest.writeString(this.comment);
        dest.writeString(this.sfForecast);
        dest.writeString(this.rfsfForecast);
        dest.writeString(this.dxfForecast);
        dest.writeString(this.sfcForecast);
    }
}
