/*
 * Holds one lineup entry, an id plus a last name and a primary position, and writes all three into
 * a Parcel.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LqLineUpPersonalBean extends BaseBean {

    /**
     * This field has no accessor here, yet it is written first, so the reader must take it before
     * lastName.
     */
    String _id = "";
    String lastName = "";
    String primaryPosition = "";

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPrimaryPosition() {
        return primaryPosition;
    }

    public void setPrimaryPosition(String primaryPosition) {
        this.primaryPosition = primaryPosition;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(lastName);
        dest.writeString(primaryPosition);
    }

    public static final Parcelable.Creator<LqLineUpPersonalBean> CREATOR = new LqLineUpPersonalBeanCreator();
}
