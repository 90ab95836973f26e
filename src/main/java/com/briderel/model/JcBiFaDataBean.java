/*
 * Groups three JCBiFaItemBean entries for win, draw and loss with one JCBiFaAverageBean and a text
 * string, each reachable through its own getter and setter.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class JcBiFaDataBean extends BaseBean {
    /**
     * The nested beans start null, and the setters store the given references, so a caller that
     * changes a returned JCBiFaItemBean changes the one held here.
     */
    private JCBiFaItemBean win;
    private JCBiFaItemBean draw;
    private JCBiFaItemBean loss;
    private JCBiFaAverageBean average;
    private String text;

    public void setWin(JCBiFaItemBean win) {
        this.win = win;
    }

    public void setDraw(JCBiFaItemBean draw) {
        this.draw = draw;
    }

    public void setLoss(JCBiFaItemBean loss) {
        this.loss = loss;
    }

    public void setAverage(JCBiFaAverageBean average) {
        this.average = average;
    }

    public void setText(String text) {
        this.text = text;
    }

    public JCBiFaItemBean getWin() {
        return win;
    }

    public JCBiFaItemBean getDraw() {
        return draw;
    }

    public JCBiFaItemBean getLoss() {
        return loss;
    }

    public JCBiFaAverageBean getAverage() {
        return average;
    }

    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
    /**
     * The Parcelable framework looks up this field by the name CREATOR when it rebuilds this type
     * from a Parcel.
     */
    public static final Parcelable.Creator<JcBiFaDataBean> CREATOR
            = new JcBiFaDataBeanCreator();
}
