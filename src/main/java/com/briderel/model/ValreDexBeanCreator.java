/*
 * Rebuilds a ValreDexBean from a Parcel: createValreDexBean reads a request code, lottery number,
 * an int icon and seven more strings in a fixed order, and newArray forwards to the typed array
 * factory.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 粱金彩种
 */
final class ValreDexBeanCreator implements Parcelable.Creator {

    /**
     * This rebuilds a ValreDexBean through the typed factory.
     */
    @Override
    public Object createFromParcel(Parcel in) {
        return this.createValreDexBean(in);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createValreDexBeanArray(size);
    }

    public ValreDexBean createValreDexBean(Parcel in) {
        ValreDexBean valreDexBean = new ValreDexBean();
        valreDexBean.requestCode = in.readString();
        valreDexBean.lotNo = in.readString();
        // lotteryIcon is the only int; it must be read with readInt here, between lotNo and
        // lotteryName, or every later string is read from the wrong place.
        valreDexBean.lotteryIcon = in.readInt();
        valreDexBean.lotteryName = in.readString();
        valreDexBean.description = in.readString();
        valreDexBean.status = in.readString();
        valreDexBean.persent = in.readString();
        valreDexBean.limit = in.readString();
        valreDexBean.img = in.readString();
        valreDexBean.url = in.readString();

        return valreDexBean;
    }

    public ValreDexBean[] createValreDexBeanArray(int size) {
        return new ValreDexBean[size];
    }

}
