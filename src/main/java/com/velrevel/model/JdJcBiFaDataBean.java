/*
 * Bundles three JdJCBiFaItemBean rows named win, draw and loss with a JdJCBiFaAverageBean and a
 * text string; each is set and read by reference, with no logic between them.
 */
package com.velrevel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 竞彩足球-必发
 */
public class JdJcBiFaDataBean extends JdBaseBean {

    /**
     * All five fields start null; reading getWin().getLastOdds() before setWin has run throws
     * NullPointerException.
     */
    private JdJCBiFaItemBean win;
    
    private JdJCBiFaItemBean draw;
    
    private JdJCBiFaItemBean loss;
    
    private JdJCBiFaAverageBean average;
    
    private String text;
    

    public void setWin(JdJCBiFaItemBean win) {
        this.win = win;
    }

    public void setDraw(JdJCBiFaItemBean draw) {
        this.draw = draw;
    }

    public void setLoss(JdJCBiFaItemBean loss) {
        this.loss = loss;
    }

    public void setAverage(JdJCBiFaAverageBean average) {
        this.average = average;
    }

    public void setText(String text) {
        this.text = text;
    }

    public JdJCBiFaItemBean getWin() {
        return win;
    }

    public JdJCBiFaItemBean getDraw() {
        return draw;
    }

    public JdJCBiFaItemBean getLoss() {
        return loss;
    }

    public JdJCBiFaAverageBean getAverage() {
        return average;
    }

    public String getText() {
        return text;
    }
    
    /**
     * The Android framework looks up this public static field to rebuild the type from a Parcel.
     */
    public static final Parcelable.Creator<JdJcBiFaDataBean> CREATOR = new JdJcBiFaDataBeanCreator();
    
    /**
     * Returning 0 marks that the flattened content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
