/*
 * Describes one settings entry with a type string, a display name and an int icon. The entry is
 * flattened into a Parcel in a fixed order, and CREATOR rebuilds instances from that parcel.
 */
package com.briderel.model.format;

import android.os.Parcel;
import android.os.Parcelable;
import com.briderel.model.BaseBean;

public class FormatSettingBean extends BaseBean {

    String settingType = "";
    String name = "";
    /**
     * The int defaults to 0 when it is never set, unlike the string fields, which default to "".
     */
    int icon;

    public String getSettingType() {
        return settingType;
    }

    public void setSettingType(String settingType) {
        this.settingType = settingType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is requestCode, settingType, name, then the int icon. The reading side must
        // use readString three times and then readInt, or every value shifts into the wrong field.
        dest.writeString(requestCode);
        dest.writeString(settingType);
        dest.writeString(name);
        dest.writeInt(icon);
    }

    public static final Parcelable.Creator<FormatSettingBean> CREATOR = new FormatSettingBeanCreator();
}
