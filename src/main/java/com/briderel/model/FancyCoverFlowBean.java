/*
 * Describes one item for a cover-flow view: icon address or icon id, index, type, name and an
 * order position. It writes requestCode followed by its own six fields to a Parcel for its paired
 * CREATOR.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FancyCoverFlowBean extends BaseBean {

    String iconAddress = "";
    /**
     * index has a setter but no getter, so outside this package it can be read back only through
     * the parcel.
     */
    String index = "";
    String type = "";
    /**
     * iconId and orderLocation are ints that default to 0 until set; a 0 iconId is
     * indistinguishable from an unset one.
     */
    int iconId;
    String name = "";
    int orderLocation;

    public String getIconAddress() {
        return iconAddress;
    }

    public void setIconAddress(String iconAddress) {
        this.iconAddress = iconAddress;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrderLocation() {
        return orderLocation;
    }

    public void setOrderLocation(int orderLocation) {
        this.orderLocation = orderLocation;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // requestCode comes first, then the fields in declaration order, with the two ints at
        // positions five and seven. A reader that skipped requestCode would take it as iconAddress
        // and shift every later field.
        dest.writeString(requestCode);
        dest.writeString(iconAddress);
        dest.writeString(index);
        dest.writeString(type);
        dest.writeInt(iconId);
        dest.writeString(name);
        dest.writeInt(orderLocation);
    }

    public static final Parcelable.Creator<FancyCoverFlowBean> CREATOR = new FancyCoverFlowBeanCreator();
}
