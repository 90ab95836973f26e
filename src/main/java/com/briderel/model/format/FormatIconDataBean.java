/*
 * Holds one icon entry's display settings and flattens them into a Parcel for
 * FormatIconDataBeanCreator, reached through CREATOR, to read back. writeToParcel and the
 * creator's parseFormatIconData must list the fields in the same order and with the same types,
 * because a Parcel is read by position. The getters and setters only read and store fields, with
 * no checks.
 */
package com.briderel.model.format;

import android.os.Parcel;
import android.os.Parcelable;

import com.briderel.model.BaseBean;

public class FormatIconDataBean extends BaseBean {

    /**
     * Android finds this static CREATOR by name when unparcelling; it delegates to
     * FormatIconDataBeanCreator.
     */
    public static final Parcelable.Creator<FormatIconDataBean> CREATOR = new FormatIconDataBeanCreator();

    /**
     * An int, unlike the String icon_address below; the two are separate fields, parceled
     * separately with writeInt and writeString.
     */
    int iconAddress;
    String description;
    String positionType;
    String type;
    String iconid;
    int icon_location;
    String icon_address;
    String icon_content;
    String icon_link;
    String islogin;
    /**
     * Crosses the parcel as a single byte, 1 for true and 0 for false.
     */
    boolean isDefault;
    String icon_short_name;

    public String getIcon_short_name() {
        return icon_short_name;
    }

    public void setIcon_short_name(String icon_short_name) {
        this.icon_short_name = icon_short_name;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getIslogin() {
        return islogin;
    }

    public void setIslogin(String islogin) {
        this.islogin = islogin;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIconid() {
        return iconid;
    }

    public void setIconid(String iconid) {
        this.iconid = iconid;
    }

    public int getIcon_location() {
        return icon_location;
    }

    public void setIcon_location(int icon_location) {
        this.icon_location = icon_location;
    }

    public String getIcon_address() {
        return icon_address;
    }

    public void setIcon_address(String icon_address) {
        this.icon_address = icon_address;
    }

    public String getIcon_content() {
        return icon_content;
    }

    public void setIcon_content(String icon_content) {
        this.icon_content = icon_content;
    }

    public String getIcon_link() {
        return icon_link;
    }

    public void setIcon_link(String icon_link) {
        this.icon_link = icon_link;
    }

    public String getPositionType() {
        return positionType;
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    public int getIconAddress() {
        return iconAddress;
    }

    public void setIconAddress(int iconAddress) {
        this.iconAddress = iconAddress;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returning 0 means the parceled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestCode);
        dest.writeInt(iconAddress);
        dest.writeString(description);
        dest.writeString(positionType);
        dest.writeString(type);
        dest.writeString(iconid);
        dest.writeInt(icon_location);
        dest.writeString(icon_address);
        dest.writeString(icon_content);
        dest.writeString(icon_link);
        dest.writeString(islogin);
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeString(icon_short_name);
    }

}
