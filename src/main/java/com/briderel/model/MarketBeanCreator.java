/*
 * Parcelable.Creator for MarketBean. It reads four strings (content, position, type and url) in
 * that order into a new bean, and newArray supplies typed arrays of nulls.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MarketBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readMarketBean(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newMarketBeanArray(size);
    }

    public MarketBean readMarketBean(Parcel parcel) {
        MarketBean marketBean = new MarketBean();
        marketBean.content = parcel.readString();
        // position is read as a string, not an int, so it must also have been written as a string.
        marketBean.position = parcel.readString();
        marketBean.type = parcel.readString();
        marketBean.url = parcel.readString();
        return marketBean;
    }

    public MarketBean[] newMarketBeanArray(int size) {
        return new MarketBean[size];
    }
}
