/*
 * Holds five strings for one outcome entry and writes them to a Parcel as lastOdds, amount, per,
 * winLoss and hotWeight, in that order.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class JCBiFaItemBean implements Parcelable {
    /**
     * These package-private fields all start null; writeString accepts null and writes a marker
     * that the matching readString turns back into null.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the parcel format: swapping two writes makes a reader that reads in
        // declaration order assign each value to the wrong field.
        parcel.writeString(lastOdds);
        parcel.writeString(amount);
        parcel.writeString(per);
        parcel.writeString(winLoss);
        parcel.writeString(hotWeight);
    }
    public static final Parcelable.Creator<JCBiFaItemBean> CREATOR
            = new JCBiFaItemBeanCreator();
}
