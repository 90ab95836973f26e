/*
 * Carries an event string, a betLotno string and a fendaRia string array. writeToParcel flattens
 * them into a Parcel, and CREATOR rebuilds instances from it.
 */
package com.briderel.model.replay;

import android.os.Parcel;
import android.os.Parcelable;
import com.briderel.model.BaseBean;

public class OrderFendaRiaBean extends BaseBean {

    String event = "";
    String betLotno = "";
    /**
     * The array defaults to null. The setter keeps the caller's array reference, and the getter
     * returns that same array.
     */
    String[] fendaRia;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getBetLotno() {
        return betLotno;
    }

    public void setBetLotno(String betLotno) {
        this.betLotno = betLotno;
    }

    public String[] getFendaRia() {
        return fendaRia;
    }

    public void setFendaRia(String[] fendaRia) {
        this.fendaRia = fendaRia;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing starts directly with event, with no requestCode ahead of it, and the reader must
        // match that exact sequence.
        dest.writeString(event);
        dest.writeString(betLotno);
        // Parcel.writeStringArray writes a length and then each element, and it also accepts a
        // null array. The reader takes the array back as the third value.
        dest.writeStringArray(fendaRia);
    }

    public static final Parcelable.Creator<OrderFendaRiaBean> CREATOR = new OrderFendaRiaCreator();
}
