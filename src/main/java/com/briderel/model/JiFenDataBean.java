/*
 * Holds one standings row as nine text fields, each starting as an empty string, and flattens them
 * into a Parcel for passing between Android components.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class JiFenDataBean extends BaseBean {

    String ranking = "";
    String teamId = "";
    String teamName = "";
    String matchCount = "";
    String win = "";
    String standoff = "";
    String lose = "";
    String goalDifference = "";
    String integral = "";

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values are read back by position, so this write order must stay the order in
        // which the creator reads them.
        dest.writeString(ranking);
        dest.writeString(teamId);
        dest.writeString(teamName);
        dest.writeString(matchCount);
        dest.writeString(win);
        dest.writeString(standoff);
        dest.writeString(lose);
        dest.writeString(goalDifference);
        dest.writeString(integral);
    }

    public static final Parcelable.Creator<JiFenDataBean> CREATOR = new JiFenDataBeanCreator();
}
