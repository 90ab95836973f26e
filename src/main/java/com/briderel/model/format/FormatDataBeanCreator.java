/*
 * Rebuilds a FormatDataBean from a Parcel, reading requestCode, iconAddress, description and name
 * as strings in that order, which must match the bean's writeToParcel order because Parcel values
 * carry no field names; newArray only allocates an empty array.
 */
package com.briderel.model.format;

import android.os.Parcel;
import android.os.Parcelable;

final class FormatDataBeanCreator implements Parcelable.Creator<FormatDataBean> {
    @Override
    public FormatDataBean createFromParcel(Parcel in) {
        return parseFormatData(in);
    }

    @Override
    public FormatDataBean[] newArray(int size) {
        return newFormatDataArray(size);
    }

    public FormatDataBean parseFormatData(Parcel in) {
        FormatDataBean instance = new FormatDataBean();
        instance.requestCode = in.readString();
        instance.iconAddress = in.readString();
        instance.description = in.readString();
        instance.name = in.readString();
        return instance;
    }

    public FormatDataBean[] newFormatDataArray(int size) {
        return new FormatDataBean[size];
    }
}
