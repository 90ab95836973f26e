/*
 * Holds seven String values and appends them to BaseBean's Parcel form.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AsiaBean extends BaseBean {

    String companyName = "";
    String firstHomeWin = "";
    String firstStandoff = "";
    String firstGuestWin = "";
    String homeWin = "";
    String standoffWin = "";
    String guestWin = "";

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields are written first, then these seven in declaration order. Reading
        // must follow exactly this order, or values shift into the wrong fields.
        super.writeToParcel(dest, flags);
        dest.writeString(companyName);
        dest.writeString(firstHomeWin);
        dest.writeString(firstStandoff);
        dest.writeString(firstGuestWin);
        dest.writeString(homeWin);
        dest.writeString(standoffWin);
        dest.writeString(guestWin);
    }

    public static final Parcelable.Creator<AsiaBean> CREATOR = new AsiaBeanCreator();
}
