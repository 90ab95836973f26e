/*
 * Carries an event string and five result strings named bf, bqc, jqs, rqSpf and spf. All six
 * default to "". writeToParcel writes them in declaration order, and CREATOR rebuilds instances
 * from the parcel.
 */
package com.briderel.model.replay;

import android.os.Parcel;
import android.os.Parcelable;
import com.briderel.model.BaseBean;

public class OrderGameResultsBean extends BaseBean {

    String event = "";
    /**
     * These five values are opaque strings here. Nothing in this class parses them or checks them
     * against each other.
     */
    String bf = "";
    String bqc = "";
    String jqs = "";
    String rqSpf = "";
    String spf = "";

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getBf() {
        return bf;
    }

    public void setBf(String bf) {
        this.bf = bf;
    }

    public String getBqc() {
        return bqc;
    }

    public void setBqc(String bqc) {
        this.bqc = bqc;
    }

    public String getJqs() {
        return jqs;
    }

    public void setJqs(String jqs) {
        this.jqs = jqs;
    }

    public String getRqSpf() {
        return rqSpf;
    }

    public void setRqSpf(String rqSpf) {
        this.rqSpf = rqSpf;
    }

    public String getSpf() {
        return spf;
    }

    public void setSpf(String spf) {
        this.spf = spf;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six strings are written with no leading requestCode. A reader must call readString six
        // times, taking event first and spf last, so that each value returns to its own field.
        dest.writeString(event);
        dest.writeString(bf);
        dest.writeString(bqc);
        dest.writeString(jqs);
        dest.writeString(rqSpf);
        dest.writeString(spf);
    }

    public static final Parcelable.Creator<OrderGameResultsBean> CREATOR = new OrderGameResultsCreator();
}
