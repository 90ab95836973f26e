/*
 * Carries one package-private description string with no accessors, written as the sole entry when
 * the object is parceled.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RechargeTypeBean extends BaseBean {

    String description = "";

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
    }

    public static final Parcelable.Creator<RechargeTypeBean> CREATOR = new RechargeTypeBeanCreator();
}
