/*
 * Recreates a EuropeBean from a Parcel: createEuropeBean reads the company name and then six odds
 * strings, the three first values followed by the three current ones, and newArray delegates to
 * createEuropeBeanArray.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 欧赔
 */
final class EuropeBeanCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return this.createEuropeBean(in);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createEuropeBeanArray(size);
    }

    public EuropeBean createEuropeBean(Parcel in) {
        EuropeBean europeBean = new EuropeBean();
        europeBean.companyName = in.readString();
        europeBean.firstHomeWin = in.readString();
        europeBean.firstStandoff = in.readString();
        europeBean.firstGuestWin = in.readString();
        // Current odds follow the first ones; since the parcel carries no field names, this
        // grouping must match the order used when the bean was written.
        europeBean.homeWin = in.readString();
        europeBean.standoffWin = in.readString();
        europeBean.guestWin = in.readString();
        return europeBean;
    }

    public EuropeBean[] createEuropeBeanArray(int size) {
        return new EuropeBean[size];
    }

}
