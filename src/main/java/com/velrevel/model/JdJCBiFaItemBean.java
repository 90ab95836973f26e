/*
 * Holds five string values, lastOdds, amount, per, winLoss and hotWeight, with getters and
 * setters, and writes them to an Android Parcel in a fixed order.
 */
package com.velrevel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class JdJCBiFaItemBean implements Parcelable {

    /**
     * All five fields are package-private and start null, so classes in this package can read or
     * set them directly, bypassing the accessors.
     */
    String lastOdds;
    String amount;
    String per;
    String winLoss;
    String hotWeight;

    public void setLastOdds(String lastOdds) {
        this.lastOdds = lastOdds;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPer(String per) {
        this.per = per;
    }

    public void setWinLoss(String winLoss) {
        this.winLoss = winLoss;
    }

    public void setHotWeight(String hotWeight) {
        this.hotWeight = hotWeight;
    }

    public String getLastOdds() {
        return lastOdds;
    }

    public String getAmount() {
        return amount;
    }

    public String getPer() {
        return per;
    }

    public String getWinLoss() {
        return winLoss;
    }

    public String getHotWeight() {
        return hotWeight;
    }
    
    /**
     * The framework finds this CREATOR by name when rebuilding the object from a Parcel.
     */
    public static final Parcelable.Creator<JdJCBiFaItemBean> CREATOR = new JdJCBiFaItemBeanCreator();
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the layout a reader must follow; a new field has to be appended here
        // and read back at the same position.
        dest.writeString(lastOdds);
        dest.writeString(amount);
        dest.writeString(per);
        dest.writeString(winLoss);
        dest.writeString(hotWeight);
    }

}
