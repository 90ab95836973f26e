/*
 * Describes one selectable site by id, name and address text, plus a selection flag that list code
 * can toggle through isSelected and setIsSelected.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LotteryBetSitesBean extends BaseBean {

    String id = "";
    String name = "";
    String address = "";
    /**
     * writeToParcel does not write this flag, so the selection does not travel through a Parcel;
     * on a new object it starts false.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIsSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings are written as id, name, address, and the reader must take them back in the
        // same order.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(address);
    }

    public static final Parcelable.Creator<LotteryBetSitesBean> CREATOR = new LotteryBetSitesBeanCreator();
}
