/*
 * Carries an event id and a showLocation string. writeToParcel writes them after the inherited
 * requestCode, and CREATOR rebuilds instances from the parcel.
 */
package com.briderel.model.jc;

import android.os.Parcel;
import android.os.Parcelable;
import com.briderel.model.BaseBean;

public class ZqAwardBean extends BaseBean {

    String eventId = "";
    String showLocation = "";

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getShowLocation() {
        return showLocation;
    }

    public void setShowLocation(String showLocation) {
        this.showLocation = showLocation;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is requestCode, eventId, showLocation, and the reading side must take three
        // strings in the same order.
        dest.writeString(requestCode);
        dest.writeString(eventId);
        dest.writeString(showLocation);
    }

    public static final Parcelable.Creator<ZqAwardBean> CREATOR = new ZqAwardBeanCreator();
}
