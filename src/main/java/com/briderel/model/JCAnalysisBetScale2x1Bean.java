/*
 * Holds two percentage strings and flattens them into a Parcel, homeNegatePer first and then
 * homeSurePer, with JCAnalysisBetScale2x1BeanCreator as the reading side.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class JCAnalysisBetScale2x1Bean extends BaseBean{
    String homeNegatePer;//输2
    String homeSurePer;//赢3
    public String getHomeNegatePer() {
        return homeNegatePer;
    }
    public String getHomeSurePer() {
        return homeSurePer;
    }

    public void setHomeNegatePer(String homeNegatePer) {
        this.homeNegatePer = homeNegatePer;
    }

    public void setHomeSurePer(String homeSurePer) {
        this.homeSurePer = homeSurePer;
    }



    public static final Parcelable.Creator<JCAnalysisBetScale2x1Bean> CREATOR = new JCAnalysisBetScale2x1BeanCreator();
    /**
     * The reader must read the two strings in this order; swapping them silently exchanges the two
     * values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(homeNegatePer);
        dest.writeString(homeSurePer);
    }


}
