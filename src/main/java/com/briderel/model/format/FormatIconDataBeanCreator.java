/*
 * Rebuilds a FormatIconDataBean from a Parcel by reading each field back in the order and type
 * that FormatIconDataBean.writeToParcel wrote it; newArray only allocates an empty typed array.
 */
package com.briderel.model.format;

import android.os.Parcel;
import android.os.Parcelable;

final class FormatIconDataBeanCreator implements Parcelable.Creator<FormatIconDataBean> {
    @Override
    public FormatIconDataBean createFromParcel(Parcel in) {
        return parseFormatIconData(in);
    }

    @Override
    public FormatIconDataBean[] newArray(int size) {
        return newFormatIconDataArray(size);
    }

    /**
     * Reads are positional: swapping two lines, or reading iconAddress as a string instead of an
     * int, would shift every later value onto the wrong field.
     */
    public FormatIconDataBean parseFormatIconData(Parcel in) {
        FormatIconDataBean instance = new FormatIconDataBean();
        instance.requestCode = in.readString();
        instance.iconAddress = in.readInt();
        instance.description = in.readString();
        instance.positionType = in.readString();
        instance.type = in.readString();
        instance.iconid = in.readString();
        instance.icon_location = in.readInt();
        instance.icon_address = in.readString();
        instance.icon_content = in.readString();
        instance.icon_link = in.readString();
        instance.islogin = in.readString();
        // Any nonzero byte becomes true.
        instance.isDefault = in.readByte() != 0;
        instance.icon_short_name = in.readString();
        return instance;
    }

    public FormatIconDataBean[] newFormatIconDataArray(int size) {
        return new FormatIconDataBean[size];
    }
}
