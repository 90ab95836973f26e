/*
 * Rebuilds a FormatSettingBean from a Parcel by reading requestCode, settingType and name as
 * strings and then icon as an int, in the order the bean has to write them, because Parcel values
 * are matched by position alone; newArray only allocates an empty array.
 */
package com.briderel.model.format;

import android.os.Parcel;
import android.os.Parcelable;

final class FormatSettingBeanCreator implements Parcelable.Creator<FormatSettingBean> {
    @Override
    public FormatSettingBean createFromParcel(Parcel in) {
        return parseFormatSetting(in);
    }

    @Override
    public FormatSettingBean[] newArray(int size) {
        return newFormatSettingArray(size);
    }

    public FormatSettingBean parseFormatSetting(Parcel in) {
        FormatSettingBean instance = new FormatSettingBean();
        instance.requestCode = in.readString();
        instance.settingType = in.readString();
        instance.name = in.readString();
        instance.icon = in.readInt();
        return instance;
    }

    public FormatSettingBean[] newFormatSettingArray(int size) {
        return new FormatSettingBean[size];
    }
}
